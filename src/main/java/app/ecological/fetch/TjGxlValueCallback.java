/*
 * Parses a response into a single GxlValue and delivers it to a Handler under what 100264; on
 * failure it sends an empty message under 100265. Nothing is sent when the handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.GxlValue;

public class TjGxlValueCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String code;
    public String name;
    public boolean showMessage;

    public TjGxlValueCallback(Activity activity, boolean showLoading, Handler handler, String code, String name, boolean showMessage) {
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
        msg.what = 100265;
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 100264;
        // The parse result goes out as is, and handleMessage runs directly on the calling thread
        // rather than through the handler's queue.
        msg.obj = CommonHelper.fromJsonClass(json, GxlValue.class);
        handler.handleMessage(msg);
    }
}
