package app.recorder;

import android.media.MediaPlayer;

import com.rk.android.dongchangfu.sound_recorder.AudioActivity;

/**
 * Ends the activity by calling doFinish once the MediaPlayer reports that playback has completed.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AudioActivity activity;

    public PlaybackCompletionListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Runs on the thread that the player uses for its callbacks.
        activity.doFinish();
    }
}
