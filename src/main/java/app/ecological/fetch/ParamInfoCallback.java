/*
 * Parses a JSON array of ParamInfo into an ArrayList and delivers it to a Handler under what
 * 100081; on failure it sends an empty message under 100082. Nothing is sent when the handler is
 * null.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class ParamInfoCallback implements StringResultCallback {

    public Activity activity;
    public boolean showLoading;
    public Handler handler;
    public String code;
    public String name;
    public boolean showMessage;

    public ParamInfoCallback(Activity activity, boolean showLoading, Handler handler, String code, String name, boolean showMessage) {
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
        msg.what = 100082;
        handler.handleMessage(msg);
    }

    @Override
    public void success(String json) {
        if (handler == null) {
            return;
        }
        ParamInfo[] array = CommonHelper.fromJsonClass(json, ParamInfo[].class);
        ArrayList<ParamInfo> list;
        // A null result and an empty array both become a new empty list, so the handler always
        // gets a non-null list under the success code and never has to check for null.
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
