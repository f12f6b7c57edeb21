/*
 * Parses a response into a single SywrwValue and delivers it to a Handler under what 100264; on
 * failure it sends an empty message under 100265. handleMessage is called directly, so it runs on
 * the thread that invoked this callback. Nothing is sent when the handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.SywrwValue;

public class SywrwValueCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String taskId;

    public SywrwValueCallback(Activity activity, boolean showLoading, Handler handler, String taskId) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.taskId = taskId;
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
        // The parse result is passed on unchecked, so the handler may receive a null obj under the
        // success code.
        msg.obj = CommonHelper.fromJsonClass(json, SywrwValue.class);
        handler.handleMessage(msg);
    }
}
