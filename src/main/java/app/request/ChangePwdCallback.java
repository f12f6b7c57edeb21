/*
 * Sends a password change for the logged-in user and reports the result. changePassword builds the
 * request and registers this object as its callback, so success or failed runs next. On success
 * the new password is stored in UserSession and message 100255 goes to the handler. On failure a
 * toast shows the server's msg or a default string. Without a handler both paths return at once,
 * and the password is not saved.
 */
package app.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ChangePwdResult;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

/**
 * 描述　: 修改请求回调处理
 */
public class ChangePwdCallback implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;
    public String oldPassword;
    public String newPassword;
    public Handler handler;

    public ChangePwdCallback(Activity activity, boolean showProgress, String oldPassword, String newPassword, Handler handler) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.handler = handler;
    }

    public void changePassword() {
        try {
            // The activity and showProgress are handed to the request helper here.
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, showProgress);
            RequestUtil instance = RequestUtil.getInstance();
            RequestService requestService = instance.requestService().create(RequestService.class);
            // The login name comes from UserSession when the request is built, not when this
            // object is constructed.
            retrofitUtil.sendRequest(requestService.changePwd(UserSession.getLoginName(), oldPassword, newPassword), this);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request is reported as failed(null),
            // which shows the default text.
            this.failed(null);
        }
    }


    /**
     * 修改成功
     *
     * @param resultString
     */
    @Override
    public void success(String resultString) {
        // With no handler, nothing in the reply is read: no parse, no saved password, no toast.
        if (handler == null) {
            return;
        }

        ChangePwdResult result = CommonHelper.fromJsonClass(resultString, ChangePwdResult.class);
        // Only a result whose state is "success" counts; a rejection shows its msg.
        if (result == null || !result.isSuccess()) {
            failed(result == null ? null : result.getMsg());
            return;
        }
        // The password is saved before the message is sent, so a handler reacting to 100255
        // already sees the new value.
        UserSession.setPassword(newPassword);

        Message msg = new Message();// 建立一个消息对象
        msg.what = 100255;// 设置消息对象的标志
        handler.sendMessage(msg);
    }

    @Override
    public void failed(String reason) {
        if (handler == null) {
            return;
        }

        String defaultMsg = activity.getString(R.string.str_change_failed);

        // An empty or null reason falls back to the resource string. For example, failed(null)
        // shows str_change_failed, and a server msg is shown as is.
        String showMsg = TextUtils.isEmpty(reason) ? defaultMsg : reason;
        ToastUtils2.showShortMessage(showMsg);
    }
}
