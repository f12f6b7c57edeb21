/*
 * Handles a tapped-notification broadcast that carries a PushMsg under "entity_key". It returns
 * early for null arguments, incomplete login info or a missing message. Next it asks
 * ActivityManager for the importance of the process named after the app's package. If that process
 * is not in the foreground and MainActivity is not in the activity stack, it relaunches the app's
 * launcher activity in a new task with the message attached. In every other case it hands the
 * message directly to AppHelper.handlePushMessage.
 */
package com.rk.android.dongchangfu.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.rk.android.dongchangfu.entity.PushMsg;
import com.rk.android.dongchangfu.ui.MainActivity;

import app.util2.AppHelper;

import java.util.List;

//推送消息跳转 广播接收者
public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(context == null || intent == null)
            return;

        if(!AppHelper.isLoginInfoComplete()) //未登录则不跳转
            return;

        PushMsg msg = (PushMsg) intent.getSerializableExtra("entity_key");
        if (msg == null)
            return;

        //首先判断是否是程序是否在前台运行
        boolean isBackground = false;
        //获取应用程序管理器
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历应用程序管理器中所有正在运行的的每一个进程
        List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
        // Only the entry whose process name equals the package name is examined; if none matches,
        // isBackground stays false and the message is handled directly.
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) { //遍历
            //进程所在的包名是否与包名一致
            if (procInfo.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(),"此appimportace ="+procInfo.importance+",context.getClass().getName()="+context.getClass().getName());
                //IMPORTANCE_FOREGROUND表示前台进程，也就是我要操作的程序正在前台运行
                //判断是否处于后台
                if (procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(),"处于后台"+procInfo.processName);
                    // 此时处于后台
                    isBackground = true;
                } else {
                    Log.i(context.getPackageName(),"处于前台"+procInfo.processName);
                    // 此时处于前台
                    isBackground = false;
                }
                // The first matching process decides the result.
                break;
            }
        }
        //判断程序是否在后台运行
        if (isBackground && !ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity;
            // RESET_TASK_IF_NEEDED brings an existing task back to its root.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // The message is reattached under the same "entity_key" it arrived with, for the
            // launched screen to read.
            launchIntent.putExtra("entity_key", msg);
            context.startActivity(launchIntent);
        } else {
            //处理消息
            AppHelper.handlePushMessage(context, msg);
        }
    }
}
