/*
 * MediaPlayer completion listener that calls doFinish on the activity it was built with once
 * playback reaches the end.
 */
package app.audio2;

import android.media.MediaPlayer;

import com.rk.android.module.grid.sound_recorder.AudioActivity;

public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioActivity activity;

    public PlaybackCompletionListener(AudioActivity audioActivity) {
        activity = audioActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.doFinish();
    }
}
