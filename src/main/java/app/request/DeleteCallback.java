/*
 * Response callback for a delete call: a failure shows a toast with the server message, and a
 * success posts a MessageEvent with code 100073 on the default EventBus and then toasts a fixed
 * success text.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

public class DeleteCallback implements ResponseCallBack{

    public Activity activity;
    public boolean showProgress;
    public String key;

    public DeleteCallback(Activity activity, boolean showProgress, String key){
        this.activity = activity;
        this.showProgress = showProgress;
        this.key = key;
    }

    @Override
    public void failed(String code, String msg, Object data) {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank server message
        // falls back to the fixed failure text.
        if (TextUtils.isEmpty(msg)){
            msg = "删除失败！";
        }
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(RKResponse result) {
        EventBus.getDefault().post(new MessageEvent<String>(100073));
        ToastUtils2.showShortToast("删除成功！");
    }
}
