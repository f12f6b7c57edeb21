/*
 * When recording completes, waits two seconds on the activity's playTimer, then marks the activity
 * as no longer recording and stops the recording.
 */
package app.recorder;

import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.module.grid.sound_recorder.RecordView;

import java.util.TimerTask;

public class RecordCompleteListener implements RecordView.RecordListener {

    public final AudioActivity activity;

    public RecordCompleteListener(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordComplete() {

        // The task is also stored in countdownTask, so the activity keeps a reference to it.
        activity.playTimer.schedule(activity.countdownTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread; the flag is cleared before stopRecording is called.
                activity.isRecording = false;
                activity.stopRecording();
            }
        }, 2000L);
    }
}
