/*
 * A record listener whose completion callback does nothing; the activity passed in is not stored.
 */
package app.recorder;

import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.module.grid.sound_recorder.RecordView;

public class IdleRecordListener implements RecordView.RecordListener {

    public IdleRecordListener(AudioActivity activity) {}

    @Override
    public void onRecordComplete() {}
}
