/*
 * Emits the raw JSON reply of a preview request for one camera index code, then completes. The
 * request runs inside subscribe.
 */
package app.video;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils2;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class PreviewUrlSource implements ObservableOnSubscribe<String> {
    public final String cameraIndexCode;

    public PreviewUrlSource(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    @Override
    public void subscribe(ObservableEmitter<String> rxEmitter) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("cameraIndexCode", cameraIndexCode);
        // All parameters are sent as strings, and subStream and protocol are fixed at "0" for
        // every camera.
        params.put("subStream", "0");
        params.put("protocol", "0");
        String previewJson = AppUtils2.postRequest("/artemis/api/video/v1/preview", params);
        rxEmitter.onNext(previewJson);
        rxEmitter.onComplete();
    }
}
