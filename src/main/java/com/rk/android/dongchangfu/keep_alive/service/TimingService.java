/*
 * Foreground service that drives AlarmScheduler. Each onStartCommand gets the scheduler singleton
 * and calls initAlarm and then scheduleNow. onDestroy cancels the alarm and starts the service
 * again while UserSession has a token. From Android O it enters the foreground in onCreate, with
 * notification id 1 as LocationService does.
 */
package com.rk.android.dongchangfu.keep_alive.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import app.nav.UserSession;
import app.device.AlarmScheduler;
import com.rk.android.library.BaseApplication;

import java.util.concurrent.Executors;

import notification.NotificationHelper;

public class TimingService extends Service {
    public AlarmScheduler timingHelper;

    public TimingService() {
        Executors.newScheduledThreadPool(2);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, NotificationHelper.getInstance(this).buildNotification(this, -100008));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            AlarmScheduler.getInstance(this).cancelAlarm();
            stopForeground(true);
            // Restarts only while UserSession has a token, so the service stays stopped once the
            // token is empty; exceptions here are swallowed.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                Intent intent = new Intent(BaseApplication.getInstance(), TimingService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
            }
        }catch (Exception e){}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            timingHelper = AlarmScheduler.getInstance(this);
            timingHelper.initAlarm();
            timingHelper.scheduleNow();
        }catch (Exception e){}
        // START_STICKY lets the system restart the service after it is killed, which runs
        // initAlarm and scheduleNow again.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
