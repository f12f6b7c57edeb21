/*
 * Parses the registration response. Retcode "000000" toasts success, closes this screen and opens
 * login with "other_key" set to "0". Other codes toast the server's message, and a response
 * without data toasts a fixed failure text.
 */
package my;

import app.json.CommonHelper;

import android.content.Intent;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ZwLoginResult;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.dongchangfu.ui.my.RegisterActivity;

import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

public class RegisterCallback implements StringResultCallback {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String msg) {
        // The message is shown as given, even when empty.
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(String json) {
        ZwLoginResult result = CommonHelper.fromJsonClass(json, ZwLoginResult.class);
        if (result.getData() != null) {
            if (result.getData().getRetcode().equals("000000")) {
                ToastUtils2.showShortToast(activity.getString(R.string.str_register_success));

                // finish() only schedules closing, so the activity can still launch LoginActivity
                // right after.
                activity.finish();
                Intent intent = new Intent();
                intent.putExtra("other_key", "0");
                activity.toActivity(LoginActivity.class, intent);
            } else {
                ToastUtils2.showShortToast(result.getData().getMsg());
            }
        } else {
            ToastUtils2.showShortToast("注册失败！");
        }
    }
}
