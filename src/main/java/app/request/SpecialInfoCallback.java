/*
 * String-result callback that parses the reply into SpecialInfo and posts its data list with code
 * 100103 when the message is "success". An empty reply, any other message or a failed call posts
 * code 100104.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.SpecialInfo;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

public class SpecialInfoCallback implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;

    public SpecialInfoCallback(Activity activity, boolean showProgress){
        this.activity = activity;
        this.showProgress = showProgress;
    }

    @Override
    public void failed(String msg) {
        CommonHelper.postMessage(100104, EventBus.getDefault());
    }

    @Override
    public void success(String val) {
        // An empty body is caught here, before parsing, so it never reaches fromJsonClass.
        if (TextUtils.isEmpty(val)){
            failed("");
        }else{
            SpecialInfo result = CommonHelper.fromJsonClass(val, SpecialInfo.class);
            if (!result.getMessage().equals("success")){
                failed("");
            }else{
                CommonHelper.postMessageList(100103, result.getData(), EventBus.getDefault());
            }
        }
    }
}
