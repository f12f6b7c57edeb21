package rtsp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.player.RtspPlayer;
import app.util.AppUtils2;

/**
 * Sends one PTZ command of a camera to the video platform and reports the reply to the player's
 * callback as message 999: "success" when the platform accepted it, otherwise its text.
 * action "0" starts moving in the direction, "1" stops it.
 */
public class PtzCommandTask implements Runnable {
    public final RtspPlayer player;
    public final String command;
    public final String indexCode;
    public String action = "1";

    public PtzCommandTask(RtspPlayer player, String command, String indexCode) {
        this.player = player;
        this.command = command;
        this.indexCode = indexCode;
    }

    @Override
    public void run() {
        Map<String, String> params = new HashMap<>();
        params.put("cameraIndexCode", indexCode);
        params.put("action", action);
        params.put("command", command);
        params.put("speed", "50");
        String reply = AppUtils2.postRequest("/artemis/api/video/v1/ptzs/controlling", params);
        String result = reply;
        try {
            if (reply != null && "0".equals(new JSONObject(reply).optString("code"))) {
                result = "success";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player.getCallback() != null) {
            player.getCallback().onPlayerMessage(999, null, result == null ? "" : result);
        }
    }
}
