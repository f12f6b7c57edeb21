/*
 * Starts playback on the shared AppHelper.mediaPlayer, not on the passed player, once preparing
 * finishes.
 */
package app.device;

import android.media.MediaPlayer;

import app.util2.AppHelper;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        AppHelper.mediaPlayer.start();
    }
}
