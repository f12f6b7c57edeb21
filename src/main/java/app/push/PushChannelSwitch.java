package app.push;

import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

/**
 * The Huawei push switch for 订阅 (receiving pass-through push messages): apply() hands the wanted
 * state to the push service (here the HMS stand-in), which delivers messages to onPushMsg only while on.
 */
public class PushChannelSwitch {
    public boolean enabled;

    public void apply() {
        PushReceiver.receiveNormalMsg = enabled;
        Log.i("PushChannelSwitch", "receive normal messages = " + enabled);
    }
}
