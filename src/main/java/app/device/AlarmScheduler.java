/*
 * Schedules exact wake-up alarms that start LocationService, either now or 30 seconds from now,
 * and cancels them. One shared instance is created lazily and keeps the first Context it was
 * given. initAlarm must run before scheduleNow or scheduleDelayed, because those two only read the
 * static alarmManager and pendingIntent that initAlarm fills in. cancelAlarm rebuilds both fields
 * itself, so it does not need a prior initAlarm. Each alarm method catches every exception and
 * does nothing with it, so a failure leaves no alarm set and reports nothing.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.rk.android.dongchangfu.keep_alive.service.LocationService;

public class AlarmScheduler {
    /**
     * 报警管理器
     */
    public static AlarmManager alarmManager;
    /**
     * 报警管理器启动的服务
     */
    public static PendingIntent pendingIntent;

    public Context context;
    
    /**
     * 单例
     */
    public static AlarmScheduler instance;

    public AlarmScheduler(Context context){
        this.context = context;
    }

    /**
     * Double-checked creation under the class lock. Once an instance exists, the context passed on
     * later calls is ignored.
     */
    public static AlarmScheduler getInstance(Context context){
        if(instance == null){
            synchronized (AlarmScheduler.class){
                if(instance == null){
                    instance = new AlarmScheduler(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化报警管理器和启动定位服务的PendingIntent
     */
    public void initAlarm(){
        try {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent =new Intent(context,LocationService.class);
            // Request code 0 with the same service Intent makes this PendingIntent match the one
            // cancelAlarm rebuilds, which is what lets cancel remove an alarm set here.
            pendingIntent=PendingIntent.getService(context, 0, intent, 0);
        } catch (Exception e) {
        }
    }
    
    /**
     * 立即启动服务
     */
    @SuppressLint("NewApi")
    public void scheduleNow(){
        try {
            // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
            // versions use plain setExact.
            if (Build.VERSION.SDK_INT >= 23) {
                // A trigger time of the current wall-clock time makes the alarm fire at once.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 延迟启动服务
     */
    @SuppressLint("NewApi")
    public void scheduleDelayed(){
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // 1000 * 30 = 30,000 ms, so the service starts about 30 seconds after this call.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 30, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 30, pendingIntent);
            }
        } catch (Exception e) {
        }
    }

    public void cancelAlarm() {
        try {
            // Rebuilds the manager and intent rather than trusting the static fields, so
            // cancelling works even when initAlarm never ran.
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent =new Intent(context,LocationService.class);
            pendingIntent=PendingIntent.getService(context, 0, intent, 0);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
        }
    }
}
