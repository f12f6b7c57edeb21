/* Stand-in for a helper of the vendor's com.mobile demo (not in the sources): a timer on the main thread.
 * startTime runs the task after the period; the task calls updataTime to be run again one period later;
 * stopTime cancels it. */
package com.mobile.testDemo;

import android.os.Handler;
import android.os.Looper;

public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long periodMs;

    public void startTime(Runnable task, long periodMs) {
        stopTime();
        this.task = task;
        this.periodMs = periodMs;
        handler.postDelayed(task, periodMs);
    }

    public void updataTime() {
        if (task != null) {
            handler.removeCallbacks(task);
            handler.postDelayed(task, periodMs);
        }
    }

    public void stopTime() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
