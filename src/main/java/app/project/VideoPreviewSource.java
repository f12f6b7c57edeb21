/*
 * Observable source that makes a synchronous POST for a camera's preview address and emits the raw
 * response once, then completes. The activity argument is not kept. An exception thrown by the
 * request leaves subscribe, and RxJava passes it to the observer's onError.
 */
package app.project;

import app.util.AppUtils2;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectVideoListActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoPreviewSource implements ObservableOnSubscribe<String> {

    public final String cameraIndexCode;

    public VideoPreviewSource(ProjectVideoListActivity activity, String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("cameraIndexCode", this.cameraIndexCode);
        paramsMap.put("subStream", "0");
        paramsMap.put("protocol", "0");
        String result = AppUtils2.postRequest("/artemis/api/video/v1/preview", paramsMap);
        emitter.onNext(result);
        emitter.onComplete();
    }
}
