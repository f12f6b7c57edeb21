package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.XunJian;

/**
 * Patrol event counts for a screen with a handler: 100081 with the parsed XunJian, 100082 on
 * failure. The caller sets type before sending the request.
 */
public class XunJianCallback implements StringResultCallback {
    public Activity context;
    public boolean showLoading;
    public Handler handler;
    public String type;

    public XunJianCallback(Activity context, boolean showLoading, Handler handler) {
        this.context = context;
        this.showLoading = showLoading;
        this.handler = handler;
    }

    @Override
    public void failed(String message) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100082;
        handler.sendMessage(msg);
    }

    @Override
    public void success(String result) {
        if (handler == null) {
            return;
        }
        XunJian xunJian = CommonHelper.fromJsonClass(result, XunJian.class);
        if (xunJian == null) {
            failed(null);
            return;
        }
        Message msg = new Message();
        msg.what = 100081;
        msg.obj = xunJian;
        handler.sendMessage(msg);
    }
}
