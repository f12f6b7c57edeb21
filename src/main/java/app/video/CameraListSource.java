package app.video;

import com.rk.android.hkvideo.HkVideoActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ArtemisApi;
import ya.q_2;
import ya.r_2;

public class CameraListSource implements r_2<String> {
    public final String treeNode;

    public CameraListSource(HkVideoActivity activity, String treeNode) {
        this.treeNode = treeNode;
    }

    @Override
    public void subscribe(q_2 rxEmitter) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Requests the first 1000 cameras under treeNode in a single page. Later pages are not
        // fetched.
        params.put("start", "0");
        params.put("size", "1000");
        params.put("treeNode", treeNode);
        String cameraJson2 = ArtemisApi.postRequest("/artemis/api/common/v1/remoteControlUnitRestService/findCameraInfoPageByTreeNode", params);
        // Emits the raw response string once, then completes.
        rxEmitter.onNext(cameraJson2);
        rxEmitter.onComplete();
    }
}
