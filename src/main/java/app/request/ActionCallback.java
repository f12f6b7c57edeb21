/*
 * Response callback that posts event code 100022 on the default EventBus when a call succeeds and
 * does nothing when it fails, keeping the activity, progress flag and key it was built with.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;

import org.greenrobot.eventbus.EventBus;

import app.json.CommonHelper;

public class ActionCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public ActionCallback(Activity activity, boolean showProgress, String action, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    @Override
    public void failed(String code, String msg, Object data) {

    }

    @Override
    public void success(RKResponse result) {
        // The response content is not read, so only the fact of success is signalled.
        CommonHelper.postMessage(100022, EventBus.getDefault());
    }
}
