/*
 * TimerTask that, on every run, sends a new message with what 1 to the activity's handler, handing
 * each tick from the Timer thread to that handler's looper.
 */
package app.audio2;

import android.os.Message;

import com.rk.android.module.grid.sound_recorder.AudioActivity;

import java.util.TimerTask;

public class ElapsedTimeTask extends TimerTask {

    public final AudioActivity activity;

    public ElapsedTimeTask(AudioActivity audioActivity) {
        activity = audioActivity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
