/*
 * Carries one push message (type, title, text and extra content) and turns it into a system
 * notification through handlerMsg. handlerMsg keeps the given Context in the context field and
 * filters by type. It then builds a notification whose tap broadcasts a copy of the message to
 * NotificationReceiver, and posts it with the type as notification id. Because the id and, on
 * newer systems, the channel both come from the type, at most one notification per type is on
 * screen and a newer message of a type replaces the older one.
 */
package com.rk.android.dongchangfu.entity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.receiver.NotificationReceiver;

import java.io.Serializable;

/**
 * @Description: 推送任务
 */

public class PushMsg implements Serializable {
    public static final long serialVersionUID = 2307944327600454287L;

    /**
     * Set only by handlerMsg or setContext; the constructor leaves it null.
     */
    public Context context;

    public int type;              //5 公文消息 6 任务消息 7事件消息
    public String title;          //推送消息的标题
    public String tipMsg;         //推送消息内容
    public String content;        //推送消息扩展

    public PushMsg(int type, String title, String tipMsg, String content) {
        this.type = type;
        this.title = title;
        this.tipMsg = tipMsg;
        this.content = content;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public Context getContext() {
        return context;
    }

    public String getTipMsg() {
        return tipMsg == null ? "" : tipMsg;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * Does nothing for a null context or for a type outside 1, 2, 3, 5, 6 and 7, so 4 or 8 are
     * ignored. It also does nothing when title or tipMsg is null or empty. Any exception while
     * building or posting is printed and swallowed, so the caller learns nothing of a failure.
     */
    public void handlerMsg(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
        if (type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 5 ||
                type == 6 ||
                type == 7) {
            // The copy comes from the constructor, which does not set context, so the copy put
            // into the Intent carries only type, title, tipMsg and content.
            PushMsg entity = new PushMsg(type, title, tipMsg, content);
            if (!TextUtils.isEmpty(entity.getTitle()) && !TextUtils.isEmpty(entity.getTipMsg())) {
                try {
                    NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    NotificationCompat.Builder builder;
                    // From API 26 a notification needs a channel: one channel per type is created
                    // here, with the type as its id, the app name as its visible name, and high
                    // importance.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //当sdk版本大于等于26
                        String id = String.valueOf(entity.getType());
                        String name = context.getString(R.string.app_name);
                        int importance = NotificationManager.IMPORTANCE_HIGH;
                        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                        notificationManager.createNotificationChannel(mChannel);
                        builder = new NotificationCompat.Builder(context, String.valueOf(entity.getType()));
                    } else {
                        //当sdk版本小于26
                        builder = new NotificationCompat.Builder(context);
                    }
                    builder.setAutoCancel(true);//点击后让通知将消失
                    builder.setDefaults(Notification.DEFAULT_ALL);
                    builder.setWhen(System.currentTimeMillis()); //设置通知时间
                    builder.setColor(context.getResources().getColor(R.color.color_icon)); // 背景颜色
                    builder.setSmallIcon(R.drawable.ico_push);
                    Bitmap largeBit = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
                    builder.setLargeIcon(largeBit);
                    builder.setContentTitle(entity.getTitle());//设置通知栏标题
                    builder.setContentText(entity.getTipMsg()); //设置通知栏显示内容
                    Intent intent = new Intent(context, NotificationReceiver.class);
                    intent.putExtra("entity_key", entity);
                    // The request code is the type, so each type has its own PendingIntent and
                    // FLAG_UPDATE_CURRENT only swaps the extras of the notification it replaces.
                    builder.setContentIntent(PendingIntent.getBroadcast(context, entity.getType(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    // With the type as id, a second type 6 message replaces the first type 6
                    // notification instead of adding another.
                    notificationManager.notify(entity.getType(), builder.build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTipMsg(String tipMsg) {
        this.tipMsg = tipMsg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
