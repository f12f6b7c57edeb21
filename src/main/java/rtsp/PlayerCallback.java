package rtsp;

import android.os.Bundle;

/**
 * Receives what an RtspPlayer reports: play status codes (10000 stream started, 10001 player
 * failed, 10002 playing, 10003 stopped, 10006 RTSP link failed, 10010-10012 not playing) and
 * messages for the screen (999 PTZ reply, 888 playback URL, 10014 PTZ while not playing).
 */
public interface PlayerCallback {
    void onPlayerStatus(int status);

    void onPlayerMessage(int what, Bundle data, Object obj);
}
