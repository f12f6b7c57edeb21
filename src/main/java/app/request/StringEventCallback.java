/*
 * Forwards a non-empty string reply unchanged as event 100019. An empty or null reply, like any
 * failure, posts event 100082 through CommonHelper and shows nothing to the user.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

public class StringEventCallback implements app.callback.StringResultCallback {
    public Activity activity;
    public boolean showLoading;

    public StringEventCallback(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void failed(String message) {
        CommonHelper.postMessage(100082, EventBus.getDefault());
    }

    @Override
    public void success(String result) {

        // failed does not read its message, so null is enough here.
        if (TextUtils.isEmpty(result)) {
            failed(null);
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(100019,result));
    }
}
