/*
 * Timer tick for the forgot-password countdown. Each run decrements the activity's counter and
 * posts event 200003, or posts 200004 at zero and cancels the timer.
 */
package my;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.ui.my.ForgetPwdActivity;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CountdownTask extends TimerTask {
    public final ForgetPwdActivity activity;

    public CountdownTask(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        // Only an exact zero ends the countdown, so the counter must start positive.
        if (activity.countdown == 0) {
            CommonHelper.postMessage(200004, EventBus.getDefault());
            activity.cancelTimer();
        } else {
            CommonHelper.postMessage(200003, EventBus.getDefault());
        }
    }
}
