package app.push;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

/**
 * The Huawei push switch for 订阅 (receiving push messages). There are no Huawei Mobile Services here, so apply() only
 * keeps the wanted state under "push_channel_enabled".
 */
public class PushChannelSwitch {
    public boolean enabled;

    public void apply() {
        SPUtils.getInstance().put("push_channel_enabled", enabled);
        Log.i("PushChannelSwitch", "push_channel_enabled = " + enabled);
    }
}
