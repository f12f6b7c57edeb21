/* Stand-in for Huawei HMS push 2.x (not served): base of the app's push receiver. No push service runs
 * here; a broadcast in the service's form, sent to the receiver by a test, reaches the callbacks as the
 * service would deliver it: REGISTRATION ("device_token") to onToken, RECEIVE ("msg_data") to onPushMsg
 * while pass-through messages are switched on, NOTIFICATION_OPENED to onEvent while notification
 * messages are switched on. The app's push switches turn those two on and off. */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {

    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MESSAGE = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.huawei.android.push.intent.NOTIFICATION_OPENED";

    /** Whether pass-through messages and notification messages are delivered. */
    public static boolean receiveNormalMsg = true, receiveNotifyMsg = true;

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, intent.getStringExtra("device_token"), intent.getExtras());
        } else if (ACTION_PUSH_MESSAGE.equals(action) && receiveNormalMsg) {
            onPushMsg(context, intent.getByteArrayExtra("msg_data"), intent.getExtras());
        } else if (ACTION_NOTIFICATION_OPENED.equals(action) && receiveNotifyMsg) {
            onEvent(context, Event.NOTIFICATION_OPENED, intent.getExtras());
        }
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }

    public void onToken(Context context, String token, Bundle extras) {
    }
}
