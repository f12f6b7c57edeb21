/*
 * A TimerTask that moves each timer tick to the thread of the activity's volumeHandler by sending
 * it a message.
 */
package app.recorder;

import android.os.Message;

import com.rk.android.dongchangfu.sound_recorder.AudioActivity;

import java.util.TimerTask;

public class StartMessageTask extends TimerTask {

    public final AudioActivity activity;

    public StartMessageTask(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        // Code 1 is the value that the volume handler receives.
        message.what = 1;
        activity.volumeHandler.sendMessage(message);
    }
}
