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

        // The payload is decoded as UTF-8 JSON into PushMsg. Any decode or handling error is
        // printed and dropped, so a bad message never escapes the receiver.
        if(msg != null && AppHelper.isLoginInfoComplete()){
            try {
                Log.e("ww","推送消息-------"+new String(msg,"UTF-8"));
                Gson gson = new Gson();
                PushMsg message = gson.fromJson(new String(msg, "UTF-8"),PushMsg.class);
                message.handlerMsg(context);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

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
    public void onPushState(Context context, boolean b) {
        Log.e("ww","推送开启状态-------"+b);
        if(b){
           return;
        }
        // 关闭订阅开关
        PushChannelSwitch switch1 = new PushChannelSwitch();
        switch1.enabled = false;
        switch1.apply();
        // 关闭通知栏开关
        PushNotifySwitch switch2 = new PushNotifySwitch();
        switch2.enabled = false;
        switch2.apply();
    }

    @Override
    public void onToken(Context context, String s, Bundle extras) {
        // An empty token or incomplete login info leaves both switches untouched. Otherwise both
        // switches are turned on and the token is posted on the default EventBus with event code
        // 100021 for subscribers.
        if (!TextUtils.isEmpty(s) && AppHelper.isLoginInfoComplete()) {
            // 打开Push订阅开关
            Log.e("ww","开启推送-----------------------------------------");
            PushChannelSwitch switch1 = new PushChannelSwitch();
            switch1.enabled = true;
            switch1.apply();
            // 打开通知栏开关
            PushNotifySwitch switch2 = new PushNotifySwitch();
            switch2.enabled = true;
            switch2.apply();
            Log.e("RKHuaweiPushReceiver", "token = " + s);
            EventBus.getDefault().post(new MessageEvent<>(100021,s));
        }
    }
}
