/*
 * Parses a command-center response string with Gson and posts the resulting CommandCenter on the
 * default EventBus under code 100157. The activity, progress flag and params are only stored.
 * failed is empty, so a failed call posts no event.
 */
package app.request;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.CommandCenter;
import com.rk.android.library.entity.MessageEvent;

import app.callback.StringResultCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 指挥中心数据回调
 */
public class CommandCenterDataCallback implements StringResultCallback {
    public Activity activity;
    public boolean showProgress;
    public Map<String,String> params;

    public CommandCenterDataCallback(Activity activity, boolean showProgress, Map<String, String> params) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.params = params;
    }

    @Override
    public void failed(String result) {

    }

    @Override
    public void success(String result) {
        // The raw response is logged at error level before parsing.
        Log.e("TAG", "responseData = " + result);
        Gson gson = new Gson();
        CommandCenter commandCenter = gson.fromJson(result, CommandCenter.class);
        EventBus.getDefault().post(
                new MessageEvent(100157, commandCenter));
    }
}
