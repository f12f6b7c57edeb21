/*
 * Parses a string reply into a XunJian with CommonHelper and posts it as event 100276, carrying
 * whatever the parse returns.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

public class XunJianCallback implements StringResultCallback {
    public Activity activity;
    public boolean showLoading;
    public String xunJianId;


    public XunJianCallback(Activity activity, boolean showLoading, String xunJianId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.xunJianId = xunJianId;
    }

    @Override
    public void failed(String message) {

    }

    @Override
    public void success(String result) {
        // No emptiness check is made first, so the posted value is whatever fromJsonClass yields
        // for the given text.
        XunJian xunJian = CommonHelper.fromJsonClass(result,XunJian.class);
        EventBus.getDefault().post(new MessageEvent<>(100276, xunJian));
    }
}
