/*
 * Emits the raw JSON from a camera-page request for one tree node, once per subscription, and then
 * completes. postRequest returns the body directly, so the request runs on whatever thread the
 * subscription runs on.
 */
package app.video;

import com.rk.android.hkvideo.HkVideoActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils2;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CameraListSource implements ObservableOnSubscribe<String> {
    public final String treeNode;

    public CameraListSource(HkVideoActivity activity, String treeNode) {
        this.treeNode = treeNode;
    }

    @Override
    public void subscribe(ObservableEmitter rxEmitter) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("start", "0");
        // Requests the first page, starting at index 0, with up to 1000 cameras.
        params.put("size", "1000");
        params.put("treeNode", treeNode);
        String cameraJson = AppUtils2.postRequest("/artemis/api/common/v1/remoteControlUnitRestService/findCameraInfoPageByTreeNode", params);
        rxEmitter.onNext(cameraJson);
        rxEmitter.onComplete();
    }
}
