package app.audio2;

import com.rk.android.module.grid.sound_recorder.AudioActivity;
import com.rk.android.module.grid.sound_recorder.RecordView;

import java.util.TimerTask;

public class RecordFinishListener implements RecordView.RecordListener {

    public final AudioActivity activity;

    public RecordFinishListener(AudioActivity audioActivity) {
        activity = audioActivity;
    }

    @Override
    public void onRecordComplete() {
        // Recording stops 2000 ms after completion, on the Timer thread; the task is also stored
        // in activity.playbackTask.
        activity.playbackTimer.schedule(activity.playbackTask = new TimerTask() {

            @Override
            public void run() {
                // recording is cleared before stopRecording() is called.
                activity.recording = false;
                activity.stopRecording();
            }

        }, 2000);
    }

}
