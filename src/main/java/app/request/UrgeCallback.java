/*
 * String-result callback that parses the reply into CuiBan. When its message equals "success", the
 * data list is posted with code 100165; otherwise the message is toasted and code 100166 is
 * posted.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.CuiBan;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class UrgeCallback implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public UrgeCallback(Activity activity, boolean showProgress, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast(msg);
        CommonHelper.postMessage(100166, EventBus.getDefault());
    }

    @Override
    public void success(String val) {
        CuiBan result = CommonHelper.fromJsonClass(val, CuiBan.class);
        if (result.getMessage().equals("success")){
            CommonHelper.postMessageList(100165, result.getData(), EventBus.getDefault());
        }else{
            // Reusing failed means a non-success reply toasts the server's own message and posts
            // the same failure code as a failed call.
            failed(result.getMessage());
        }
    }
}
