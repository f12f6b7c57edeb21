/*
 * Parses a JSON array of WarnEntity into an ArrayList and delivers it to a Handler under what
 * 100081; on failure it sends an empty message under 100082. handleMessage is called directly, so
 * the handler code runs on the thread that invoked this callback. Nothing is sent when the handler
 * is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.WarnEntity;

import java.util.ArrayList;
import java.util.Arrays;

public class WarnCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;

    public WarnCallback(Activity activity, boolean showLoading, Handler handler) {
        this.activity = activity;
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
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        WarnEntity[] array = CommonHelper.fromJsonClass(json, WarnEntity[].class);
        ArrayList<WarnEntity> list;
        // Null and empty results both become an empty list, so the receiver never gets null under
        // the success code.
        if (array == null || array.length == 0) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(Arrays.asList(array));
        }
        Message msg = new Message();
        msg.what = 100081;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
