package app.player;

import android.os.Environment;
import android.view.SurfaceView;

import com.hik.mcrsdk.rtsp.RtspClient;
import com.hik.mcrsdk.rtsp.RtspClientCallback;

import org.MediaPlayer.PlayM4.Player;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils2;
import rtsp.PlayerCallback;
import rtsp.PtzCommandTask;

/**
 * RTSP live player of the Hikvision video screen: takes the stream with the RTSP client, decodes
 * it with the PlayM4 player onto a SurfaceView, and can capture a picture, record the stream to a
 * file, play sound and send PTZ commands. Every result goes to the PlayerCallback as a status code.
 * state: 0 idle, 1 taking the stream, 2 playing.
 */
public class RtspPlayer implements RtspClientCallback {
    /** RTSP client data type of the stream header. */
    public static final int DATATYPE_HEADER = 1;
    /** RTSP client message type of a broken stream. */
    public static final int MSG_STREAM_ABNORMAL = 1;

    public String url;
    public String userName;
    public String password;
    public int state = 0;
    public PlayerCallback callback;
    public SurfaceView surfaceView;
    public int engineId = -1;
    public int port = -1;
    public FileOutputStream recordStream;
    public byte[] streamHeader;

    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    public PlayerCallback getCallback() {
        return callback;
    }

    public int getPlayStatus() {
        return state;
    }

    /**
     * Starts taking the stream of url; playback begins when the stream header arrives.
     */
    public void start(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        state = 1;
        RtspClient client = RtspClient.getInstance();
        engineId = client.createRtspClientEngine(this, 0);
        if (engineId < 0) {
            state = 0;
            status(10006);
            return;
        }
        if (!client.startRtspProc(engineId, url)) {
            client.releaseRtspClientEngineer(engineId);
            engineId = -1;
            state = 0;
            status(10006);
            return;
        }
        status(10000);
    }

    @Override
    public void onDataCallBack(int engineId, int dataType, byte[] data, int size, int mediaType, int frameNum, int timeStamp) {
        Player player = Player.getInstance();
        if (dataType == DATATYPE_HEADER) {
            streamHeader = new byte[size];
            System.arraycopy(data, 0, streamHeader, 0, size);
            port = player.getPort();
            if (port < 0 || !player.setStreamOpenMode(port, 0) || !player.openStream(port, data, size, 2 * 1024 * 1024)
                    || !player.play(port, surfaceView.getHolder())) {
                status(10001);
                stop();
                return;
            }
            state = 2;
            status(10002);
        } else if (port >= 0) {
            player.inputData(port, data, size);
        }
        writeRecord(data, size);
    }

    @Override
    public void onMessageCallBack(int engineId, int msgType, int msgCode, int resHandle, int sequence) {
        if (msgType == MSG_STREAM_ABNORMAL) {
            status(10006);
        }
    }

    public void stop() {
        RtspClient client = RtspClient.getInstance();
        if (engineId >= 0) {
            client.stopRtspProc(engineId);
            client.releaseRtspClientEngineer(engineId);
            engineId = -1;
        }
        if (port >= 0) {
            Player player = Player.getInstance();
            player.stopSound();
            player.stop(port);
            player.closeStream(port);
            player.freePort(port);
            port = -1;
        }
        stopRecording();
        state = 0;
        status(10003);
    }

    public void stopPlay() {
        if (state != 0) {
            stop();
        }
    }

    public boolean capturePicture(String dirPath, String fileName) {
        if (state != 2) {
            status(10010);
            return false;
        }
        if (!sdCardReady()) {
            return false;
        }
        Player player = Player.getInstance();
        Player.MPInteger width = new Player.MPInteger();
        Player.MPInteger height = new Player.MPInteger();
        if (!player.getPictureSize(port, width, height) || width.value <= 0 || height.value <= 0) {
            return false;
        }
        byte[] buffer = new byte[width.value * height.value * 3 / 2];
        Player.MPInteger pictureSize = new Player.MPInteger();
        if (!player.getJPEG(port, buffer, buffer.length, pictureSize) || pictureSize.value <= 0) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dirPath, fileName));
            out.write(buffer, 0, pictureSize.value);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    public boolean startRecording(String dirPath, String fileName) {
        if (state != 2) {
            status(10011);
            return false;
        }
        if (!sdCardReady()) {
            return false;
        }
        try {
            recordStream = new FileOutputStream(new File(dirPath, fileName));
            if (streamHeader != null) {
                recordStream.write(streamHeader);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            stopRecording();
            return false;
        }
    }

    public void stopRecording() {
        closeQuietly(recordStream);
        recordStream = null;
    }

    public boolean startAudio() {
        if (state != 2) {
            status(10012);
            return false;
        }
        return Player.getInstance().playSound(port);
    }

    public void stopAudio() {
        Player.getInstance().stopSound();
    }

    /**
     * Starts moving the camera in the direction; the reply comes back as message 999.
     */
    public void controlPtz(String direction, String indexCode) {
        PtzCommandTask task = new PtzCommandTask(this, direction, indexCode);
        task.action = "0";
        new Thread(task).start();
    }

    /**
     * Asks the platform for the playback RTSP address of the camera between the two times; the
     * address (or null) comes back as message 888.
     */
    public void connect(final String indexCode, final String beginTime, final String endTime, final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new HashMap<>();
                params.put("cameraIndexCode", indexCode);
                params.put("beginTime", beginTime);
                params.put("endTime", endTime);
                params.put("protocol", "rtsp");
                if (path != null && path.length() > 0) {
                    params.put("recordLocation", path);
                }
                String playbackUrl = null;
                try {
                    String reply = AppUtils2.postRequest("/artemis/api/video/v1/cameras/playbackURLs", params);
                    if (reply != null) {
                        JSONObject json = new JSONObject(reply);
                        JSONObject data = json.optJSONObject("data");
                        if ("0".equals(json.optString("code")) && data != null) {
                            playbackUrl = data.optString("url", null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onPlayerMessage(888, null, playbackUrl);
                }
            }
        }).start();
    }

    private void writeRecord(byte[] data, int size) {
        if (recordStream == null) {
            return;
        }
        try {
            recordStream.write(data, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
            stopRecording();
        }
    }

    /** Reports 10008 when there is no external storage and 10009 when it has under 10 MB free. */
    private boolean sdCardReady() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            status(10008);
            return false;
        }
        if (Environment.getExternalStorageDirectory().getUsableSpace() < 10L * 1024 * 1024) {
            status(10009);
            return false;
        }
        return true;
    }

    private void status(int code) {
        if (callback != null) {
            callback.onPlayerStatus(code);
        }
    }

    private static void closeQuietly(FileOutputStream out) {
        if (out == null) {
            return;
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
