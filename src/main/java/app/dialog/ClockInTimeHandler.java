/*
 * Refreshes the clock on the clock-in screen. Each message whose what is 1 stores the current time
 * as HH:mm:ss on the activity and shows it; other messages are ignored.
 */
package app.dialog;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.patrol.ClockInNewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockInTimeHandler extends Handler {

    public final ClockInNewActivity activity;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so build this on
     * the main thread, because handleMessage updates a view.
     */
    public ClockInTimeHandler(ClockInNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 1) {
            long sysTime = System.currentTimeMillis();//获取当前时间

            Date date = new Date(sysTime);

            // A 24-hour clock in the device's default time zone, for example 14:05:09.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

            activity.currentTime = format.format(date);

            activity.tvTime.setText(activity.currentTime);
        }
    }

}
