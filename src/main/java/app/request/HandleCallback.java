/*
 * Parses a string reply into HandleEnt and posts its data list as event 100105 when the entity's
 * message is "success". An empty reply or any other message goes through failed, which posts event
 * 100106 and shows nothing to the user.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.HandleEnt;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

public class HandleCallback implements StringResultCallback{
    public Activity activity;
    public boolean showLoading;

    public HandleCallback(Activity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public void failed(String message) {
        CommonHelper.postMessage(100106, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        if (TextUtils.isEmpty(result))
        {
            failed("");
            return;
        }
        HandleEnt entity = CommonHelper.fromJsonClass(result, HandleEnt.class);
        // The constant-first comparison makes a null message count as failure.
        if (!"success".equals(entity.getMessage())){
            failed("");
            return;
        }

        CommonHelper.postMessageList(100105, entity.getData(), EventBus.getDefault());
    }
}
