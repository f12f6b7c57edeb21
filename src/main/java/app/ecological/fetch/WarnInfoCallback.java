/*
 * Delivers warning entries to a Handler. success parses a WarnEntity array into an ArrayList and
 * sends it under what 100081, and failed sends an empty message under 100082. Both invoke
 * handleMessage synchronously and return early when no handler was given.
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

public class WarnInfoCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;

    public WarnInfoCallback(Activity activity, boolean showLoading, Handler handler) {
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
        // A missing or empty array is replaced by a new empty list, so the handler always receives
        // a non-null ArrayList. For example, a three-element array gives a three-element list, and
        // an empty one gives an empty list.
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
