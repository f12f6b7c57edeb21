/*
 * Background thread that points the activity's RtspPlayer at the activity URL with fixed
 * credentials. If the player's state is 2 it stops it, and then it starts playback on the surface
 * view when the state is 0.
 */
package app.video;

import com.rk.android.hkvideo.AudioVideoActivity;

import java.util.Objects;

import app.player.RtspPlayer;

public class DeviceLoginThread extends Thread {
    public final AudioVideoActivity activity;

    public DeviceLoginThread(AudioVideoActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        activity.rtspPlayer.url = activity.url;
        activity.rtspPlayer.userName = "admin";
        activity.rtspPlayer.password = "PASSWORD_PLACEHOLDER";
        RtspPlayer rtspPlayer = activity.rtspPlayer;
        if (2 == rtspPlayer.state) {
            rtspPlayer.stop();
        }
        Objects.requireNonNull(activity.rtspPlayer);
        // The state is read again after the possible stop, so start runs only if the player is at
        // 0 at this point.
        if (activity.rtspPlayer.state == 0) {
            activity.rtspPlayer.start(activity.surfaceView);
        }
    }
}
