/*
 * String-result callback for an other-info submission. It parses the reply into MessageInfo and
 * posts code 100068 when getMessage equals "success"; any other reply, and any failure, shows the
 * same fixed toast.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EventOtherInfo;
import com.rk.android.dongchangfu.entity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class OtherInfoSubmitTask implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    public EventOtherInfo otherInfo;

    public OtherInfoSubmitTask(Activity activity, boolean showProgress, EventOtherInfo otherInfo){
        this.activity = activity;
        this.showProgress = showProgress;
        this.otherInfo = otherInfo;
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast("上报失败");
    }

    @Override
    public void success(String val) {
        MessageInfo message = CommonHelper.fromJsonClass(val, MessageInfo.class);
        // The null check comes first and equals is called on the literal, so a missing object or
        // missing message falls into the toast branch instead of throwing.
        if (message != null && "success".equals(message.getMessage())){
            CommonHelper.postMessage(100068, EventBus.getDefault());
        }else{
            ToastUtils2.showShortToast("上报失败");
        }
    }
}
