/*
 * RecordView listener whose record-completion callback does nothing; the constructor accepts the
 * activity but keeps no reference to it.
 */
package app.audio2;

import com.rk.android.module.grid.sound_recorder.AudioActivity;
import com.rk.android.module.grid.sound_recorder.RecordView;

public class NoOpRecordListener implements RecordView.RecordListener {

    public NoOpRecordListener(AudioActivity audioActivity) {
    }

    @Override
    public void onRecordComplete() {
        // No-op
    }
}
