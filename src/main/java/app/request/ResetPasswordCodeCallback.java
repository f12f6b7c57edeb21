/*
 * Handles the reply to a reset-password code request. success needs a DataResult_ whose message is
 * exactly "success" and then posts code 100059. Otherwise failed posts 100060. It also toasts the
 * server message, or the reset-failed string read through the shared RequestContext activity.
 */
package app.request;

import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordCodeCallback implements DataCallback<String> {
    public final RequestContext params;

    public ResetPasswordCodeCallback(RequestContext requestContext) {
        this.params = requestContext;
    }

    @Override
    public void failed(String message) {
        EventBus.getDefault().post(new MessageEvent(100060));
        ToastUtils2.showShortToast(
                TextUtils.isEmpty(message) ? params.activity.getString(R.string.str_reset_failed)
                        : message);
    }

    @Override
    public void success(DataResult_<String> dataResult) {
        if (dataResult == null || !"success".equals(dataResult.getMessage())) {
            // A null result passes null, so the toast falls back to the reset-failed string.
            failed(dataResult == null ? null : dataResult.getMessage());
            return;
        }
        CommonHelper.postMessage(100059, EventBus.getDefault());
    }
}
