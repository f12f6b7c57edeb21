package app.push;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

/**
 * The Huawei push switch for 通知栏 (showing push notifications). There are no Huawei Mobile Services here, so apply() only
 * keeps the wanted state under "push_notify_enabled".
 */
public class PushNotifySwitch {
    public boolean enabled;

    public void apply() {
        SPUtils.getInstance().put("push_notify_enabled", enabled);
        Log.i("PushNotifySwitch", "push_notify_enabled = " + enabled);
    }
}
