/*
 * Handles the reply to a token request. A usable reply publishes the session id and starts a state
 * submission; otherwise a toast explains the problem. success checks the response, then the
 * token's result flag, then its sid. When the message reports a wrong password it posts event
 * 100321, and when a sid is present it posts 100051 with that sid. failed, and any exception while
 * reading the reply, show the shared connectivity message. accountName, password and deviceId are
 * only stored here. attempts is an instance field, so it is 1 after construction.
 */
package app.request;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.rk.android.module_oa.entity.AwsToken;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class AwsTokenCallback implements ResponseCallBack {
    public String accountName;
    public String password;
    public String deviceId;
    public String sid = "";
    public int attempts = 0;

    public AwsTokenCallback(String accountName, String password, String deviceId) {
        this.accountName = accountName;
        this.password = password;
        this.deviceId = deviceId;
        attempts++;
    }

    public void showConnectivityError() {
        ToastUtils2.showShortToast(
                    Utils.getApp().getString(R.string.str_connectivity_failed));
    }

    @Override
    public void failed(String url, String code, Object result) {
        AwsToken awsToken = (AwsToken) result;
        showConnectivityError();
    }

    @Override
    public void success(RKResponse rkResponse) {
        try {
            if (rkResponse == null) {
                ToastUtils2.showShortToast("网络连接异常，请稍后重试！");
                return;
            }
            AwsToken token = (AwsToken) rkResponse.getResult();
            // An "error" result ends handling before the sid is read. A message containing the
            // wrong-password phrase gets the localized tip and event 100321; any other message is
            // shown as is.
            if ("error".equals(token.getResult())) {
                if (token.getMsg().contains("密码错误")) {
                    ToastUtils2.showShortToast(
                            Utils.getApp().getResources().
                                    getString(com.rk.android.dongchangfu.R.string.str_error_token_tip));
                    EventBus.getDefault().post(new MessageEvent(100321));
                    return;
                } else {
                    ToastUtils2.showShortToast(token.getMsg());
                    return;
                }

            }

            sid = token.getData().getSid();
            // An empty sid is handled like an explicit error, with the same message checks.
            if (TextUtils.isEmpty(sid)) {
                if (token.getMsg().contains("密码错误")) {
                    ToastUtils2.showShortToast(
                            Utils.getApp().getResources().
                                    getString(com.rk.android.dongchangfu.R.string.str_error_token_tip));
                    EventBus.getDefault().post(new MessageEvent(100321));
                    return;
                } else {
                    ToastUtils2.showShortToast(token.getMsg());
                    return;
                }
            } else {
                EventBus.getDefault().post(new MessageEvent(100051, sid));
                // StateSubmitter gets the new sid right after subscribers have been told about it.
                new StateSubmitter(sid).submitState2();
            }
        } catch (Exception e) {
            // A null token, data or msg makes the dereferences above throw. Handling then ends
            // here with the connectivity message and no event.
            showConnectivityError();
            e.printStackTrace();
        }
    }
}
