/*
 * Receives a DataResult_<String> from a reset-password call and reports it over EventBus. A null
 * result or a message other than "success" posts event 100058 and toasts. Otherwise event 100057
 * is posted with the owner's first and second parameters.
 */
package app.request;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * 类描述：   重置密码请求回调
 */
public class ResetPasswordCallback implements DataCallback<String> {
    public final ResetPasswordOwner owner;
    public ResetPasswordCallback(ResetPasswordOwner owner) {
        this.owner = owner;
    }

    @Override
    public void failed(String message) {
        EventBus.getDefault().post(new MessageEvent<>(100058));
        ToastUtils2.showShortToast(TextUtils.isEmpty(message)?owner.activity.getString(R.string.str_reset_failed):message);
    }

    @Override
    public void success(DataResult_<String> data) {
        if(data == null || !"success".equals(data.getMessage())) {
            // On a server-side failure the data field becomes the toast text, and empty data falls
            // back to the reset-failed string.
            failed(data == null ? null : data.getData());
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(100057, owner.firstParam, owner.secondParam));
    }
}
