/*
 * Produces one preview-URL response for a camera as an RxJava source: it posts the camera's index
 * code to the video preview endpoint, emits the returned string, then completes.
 */
package app.handlers;

import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_LocationActivity;

import app.util.AppUtils2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PreviewUrlEmitter implements ObservableOnSubscribe<String> {

    public final HkCamera.DataBean bean;

    public PreviewUrlEmitter(ZJ_LocationActivity activity, HkCamera.DataBean dataBean) {
        this.bean = dataBean;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Map<String, String> paramMaps = new HashMap<>();
        // subStream and protocol are both sent as "0"; an exception from postRequest is routed by
        // RxJava to the observer's onError.
        paramMaps.put("cameraIndexCode", bean.getIndexcode());
        paramMaps.put("subStream", "0");
        paramMaps.put("protocol", "0");
        String previewUrlJson = AppUtils2.postRequest("/artemis/api/video/v1/preview", paramMaps);
        emitter.onNext(previewUrlJson);
        emitter.onComplete();
    }
}
