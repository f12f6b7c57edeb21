/*
 * Handles the string reply of an app-version request. An empty reply, or one that CommonHelper
 * parses to a null AppVersion, is routed through failed, which shows a toast and posts event code
 * 100010 on the default EventBus. A parsed entity has its content posted as event 100009.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppVersion;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class AppVersionCallback implements StringResultCallback {
    public Activity activity;
    public boolean showLoading;
    public int eventCode;

    public AppVersionCallback(Activity activity, boolean showLoading, int eventCode) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.eventCode = eventCode;
    }

    @Override
    public void failed(String message) {
        // Empty or null text falls back to the load-failure string resource, so the user always
        // sees some text.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_load_fail) : message);
        CommonHelper.postMessage(100010, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        // Empty replies and null parse results both go through failed with the connectivity
        // string, so listeners get 100010 in either case.
        if (TextUtils.isEmpty(result)){
            failed(activity.getString(com.rk.android.hkvideo.R.string.str_connectivity_failed));
            return;
        }
        // The reply is parsed with a Gson TypeToken for AppVersion, and a null result is treated
        // like an empty reply.
        AppVersion entity = (AppVersion) CommonHelper.fromJsonType(result,new TypeToken<AppVersion>(){}.getType());
        if (entity == null){
            failed(activity.getString(com.rk.android.hkvideo.R.string.str_connectivity_failed));
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(100009,entity.getContent()));
    }
}
