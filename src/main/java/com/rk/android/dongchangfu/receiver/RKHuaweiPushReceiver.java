/*
 * Receives Huawei HMS push callbacks. Pass-through messages are decoded as UTF-8 JSON into PushMsg
 * and passed to its handlerMsg, but only while login info is complete. A non-empty token received
 * while logged in turns on both the push channel switch and the notification switch. It then posts
 * the token on EventBus as a MessageEvent with code 100021. A push state of off turns both
 * switches off.
 */
package com.rk.android.dongchangfu.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.huawei.hms.support.api.push.PushReceiver;
import com.rk.android.dongchangfu.entity.PushMsg;
import com.rk.android.library.entity.MessageEvent;

import app.push.PushChannelSwitch;
import app.push.PushNotifySwitch;
import app.util2.AppHelper;

import org.greenrobot.eventbus.EventBus;

public class RKHuaweiPushReceiver extends PushReceiver {

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {

        if(msg != null && AppHelper.isLoginInfoComplete()){
            // Any decoding or handling exception is caught and printed, so a malformed payload is
            // dropped without leaving this callback.
            try {
                Log.e("ww","推送消息-------"+new String(msg,"UTF-8"));
                Gson gson = new Gson();
                PushMsg message = gson.fromJson(new String(msg, "UTF-8"),PushMsg.class);
                message.handlerMsg(context);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Returns false whether or not the message was handled.
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

    /**
     * 获取push状态
     */
    @Override
    public void onPushState(Context context, boolean pushOn) {
        Log.e("ww","推送开启状态-------"+pushOn);
        // Only the off state changes anything; an on state leaves both switches as they are.
        if(pushOn){
           return;
        }
        // 关闭订阅开关
        PushChannelSwitch channelSwitch = new PushChannelSwitch();
        channelSwitch.enabled = false;
        channelSwitch.apply();
        // 关闭通知栏开关
        PushNotifySwitch notifySwitch = new PushNotifySwitch();
        notifySwitch.enabled = false;
        notifySwitch.apply();
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        if (!TextUtils.isEmpty(token) && AppHelper.isLoginInfoComplete()) {
            // 打开Push订阅开关
            Log.e("ww","开启推送-----------------------------------------");
            PushChannelSwitch channelSwitch = new PushChannelSwitch();
            channelSwitch.enabled = true;
            channelSwitch.apply();
            // 打开通知栏开关
            PushNotifySwitch notifySwitch = new PushNotifySwitch();
            notifySwitch.enabled = true;
            notifySwitch.apply();
            Log.e("RKHuaweiPushReceiver", "token = " + token);
            // Subscribers identify the token by event code 100021.
            EventBus.getDefault().post(new MessageEvent<>(100021,token));
        }
    }
}
