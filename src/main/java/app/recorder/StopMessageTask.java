/*
 * A TimerTask that sends a message to the activity's volumeHandler, so the work runs on the
 * handler's thread rather than the Timer's.
 */
package app.recorder;

import android.os.Message;

import com.rk.android.dongchangfu.sound_recorder.AudioActivity;

import java.util.TimerTask;

public class StopMessageTask extends TimerTask {

    public final AudioActivity activity;

    public StopMessageTask(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        // Same code that StartMessageTask sends.
        message.what = 1;
        activity.volumeHandler.sendMessage(message);
    }
}
