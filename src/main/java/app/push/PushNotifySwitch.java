package app.push;

import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * The Huawei push switch for 通知栏 (notification messages): apply() hands the wanted state to the push
 * service (here the HMS stand-in), which delivers notification messages only while on.
 */
public class PushNotifySwitch {
    public boolean enabled;

    public void apply() {
        PushReceiver.receiveNotifyMsg = enabled;
        Log.i("PushNotifySwitch", "receive notification messages = " + enabled);
    }
}
