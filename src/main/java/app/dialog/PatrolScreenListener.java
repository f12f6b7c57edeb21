/*
 * Reacts to the screen turning on by keeping the timing service running. When the application
 * instance exists, it raises the thread priority and logs the event. It then starts the timing
 * service if the service is not running, or logs that it is. Screen-off and unlock events are
 * ignored.
 */
package app.dialog;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;
import com.rk.android.dongchangfu.keep_alive.broadcast.ScreenObserverReceiver;
import com.rk.android.dongchangfu.keep_alive.service.TimingService;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;
import com.rk.android.library.BaseApplication;

import app.util.ProcessHelper;

import app.util4.LogUtil;

public class PatrolScreenListener implements ScreenObserverReceiver.ScreenListener {
    public final PatrolFragment fragment;

    public PatrolScreenListener(PatrolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScreenOn() {
        // Any exception in this block is caught and logged.
        try {
            if (BaseApplication.getInstance() != null) {
                ProcessHelper.raiseThreadPriority();

                LogUtil.error("屏幕点亮");
            }

            // The running check matches the service by this class-name string, so the string must
            // change whenever TimingService is renamed or moved, or the check will not find it.
            if (!ServiceUtils.isServiceRunning("com.rk.android.dongchangfu.keep_alive.service.TimingService")) {
                Intent timingIntent = new Intent(BaseApplication.getInstance(), TimingService.class);

                // From Android O on, a service started from the background needs
                // startForegroundService, and that service must then call startForeground shortly
                // after it starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    BaseApplication.getInstance().startForegroundService(timingIntent);
                } else {
                    BaseApplication.getInstance().startService(timingIntent);
                }
            } else {
                Log.e("zhdc", "服务运行中...................");
            }
        } catch (Exception ex) {
            Log.e("zhdc", "onScreenOn failed", ex);
        }
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void onScreenUnlocked() {

    }
}
