/*
 * Turns a request's JSON array into an ArrayList of HourData and delivers it to a Handler under
 * what 100081; on failure it sends an empty message under 100082. Both paths call handleMessage
 * directly on the current thread and do nothing when the handler is null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.HourData;

import java.util.ArrayList;
import java.util.Arrays;

public class HourDataCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String query;

    public HourDataCallback(Activity activity, boolean showLoading, Handler handler, String query) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.handler = handler;
        this.query = query;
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
        HourData[] array = CommonHelper.fromJsonClass(json, HourData[].class);
        // Copying into a new ArrayList gives the receiver a resizable list, unlike the fixed-size
        // view that Arrays.asList returns.
        ArrayList<HourData> list = new ArrayList<>(Arrays.asList(array));
        Message msg = new Message();
        msg.what = 100081;
        msg.obj = list;
        handler.handleMessage(msg);
    }
}
