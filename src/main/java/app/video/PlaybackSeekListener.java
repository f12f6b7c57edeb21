/*
 * Lets the user scrub local recording playback. Touching the bar pauses the player port and
 * cancels the progress timer. Dragging seeks to the new position. Releasing resumes playback and
 * restarts progress updates.
 */
package app.video;

import android.widget.SeekBar;

import com.rk.android.hkvideo.LocalRecPlay;

public class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LocalRecPlay player;

    public PlaybackSeekListener(LocalRecPlay player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags cause a seek; progress set from code is ignored here.
        if (fromUser) {
            player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        player.playerSdk.pause(player.port, 1);
        if (player.progressTimer != null) {
            player.progressTimer.cancel();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        player.playerSdk.pause(player.port, 0);
        player.startProgressUpdate();
    }
}
