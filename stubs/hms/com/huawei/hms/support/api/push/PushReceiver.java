/* Stand-in for Huawei HMS push 2.x (not served): base of the app's push receiver. No push service runs
 * here; what the push service would send arrives as its broadcasts (e.g. from the launcher's broadcast
 * command or a test): REGISTRATION ("device_token") goes to onToken, RECEIVE ("msg_data") to onPushMsg while
 * pass-through messages are switched on, NOTIFICATION_OPENED to onEvent while notification messages are switched
 * on; the app's push switches turn those two on and off. The service sends bytes; a text extra is taken as UTF-8. */
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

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
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = intent.getAction();
        if (ACTION_TOKEN.equals(action)) {
            byte[] token = payload(intent, "device_token");
            onToken(context, token == null ? null : new String(token, StandardCharsets.UTF_8), extras);
        } else if (ACTION_PUSH_MESSAGE.equals(action) && receiveNormalMsg) {
            byte[] msg = payload(intent, "msg_data");
            if (msg != null) onPushMsg(context, msg, extras);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action) && receiveNotifyMsg) {
            onEvent(context, Event.NOTIFICATION_OPENED, extras);
        }
    }

    private static byte[] payload(Intent intent, String key) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        return value instanceof byte[] ? (byte[]) value : value == null ? null : value.toString().getBytes(StandardCharsets.UTF_8);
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
