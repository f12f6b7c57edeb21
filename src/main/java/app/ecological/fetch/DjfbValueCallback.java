/*
 * Receives the string result of a request and passes it to a Handler as a Message. On success the
 * parsed DjfbValue object is sent under what 100266, and on failure an empty message is sent under
 * 100267. Nothing is sent when the handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.DjfbValue;

public class DjfbValueCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String code;
    public String name;
    public boolean showMessage;

    public DjfbValueCallback(Activity activity, boolean showLoading, Handler handler, String code, String name, boolean showMessage) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.code = code;
        this.name = name;
        this.showMessage = showMessage;
    }

    @Override
    public void failed(String message) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100267;
        // handleMessage is called directly, so the handler code runs synchronously on whatever
        // thread invoked this callback, not through the handler's message queue.
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100266;
        msg.obj = CommonHelper.fromJsonClass(json, DjfbValue.class);
        handler.handleMessage(msg);
    }
}
