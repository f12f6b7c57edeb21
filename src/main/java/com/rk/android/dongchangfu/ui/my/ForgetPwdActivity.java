/*
 * Resets a forgotten password by phone number. getCode asks the server to send a verification code
 * and starts a task that runs once per second. operate checks the form and sends the phone, new
 * password and code. onMessageEvent closes the screen after a successful reset and resets the
 * countdown value. It also disables and relabels the code button on ticks and enables it when the
 * countdown ends. cancelTimer stops the timer and task, and onDestroy calls it.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import request.CodeSendCallback;
import app.request.ResetPasswordCallback;
import app.request.ResetPasswordCodeCallback;
import app.request.RequestContext;
import request.ResetPasswordContext;
import app.request.ResetPasswordRequest;
import app.request.StringDataRequest;

import java.util.Timer;
import java.util.TimerTask;

import my.CountdownTask;

import retrofit2.Call;

import app.util4.ToastUtils2;

public class ForgetPwdActivity extends BaseActivity {


    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etPwd)
    public EditText etPwd;
    @BindView(R.id.etPwdConfirm)
    public EditText etPwdConfirm;
    @BindView(R.id.etCode)
    public EditText etCode;
    @BindView(R.id.tvCode)
    public TextView tvCode;

    public Timer timer;
    public TimerTask timerTask;
    /**
     * Seconds shown on the code button; it is set back to 60 before each countdown and by two of
     * the message codes.
     */
    public int countdown = 60;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        setTitle("重置密码");
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling after the base teardown keeps the countdown task from running once the screen
        // is gone.
        cancelTimer();
    }

    @OnClick(R.id.tvCode)
    public void getCode() {
        // Uses the trimmed phone number, whereas operate sends the raw field text.
        String phone = CommonHelper.trimmedEditText(etPhone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast("手机号不能为空！");
            return;
        }
        // The phone goes into the request context as the account and is read back below as
        // callback.params.account; false is the showProgress value the request receives.
        ResetPasswordCodeCallback callback = new ResetPasswordCodeCallback(new RequestContext(this, false, phone));
        RequestService requestService = CommonHelper.createService(RequestService.class);
        Call<String> call = requestService.getCode(callback.params.account);
        StringDataRequest codeRequest = new StringDataRequest(callback.params, callback.params.activity, callback.params.showProgress);
        codeRequest.sendRequest(call, new CodeSendCallback(callback));
        try {
            // The countdown starts as soon as the request is handed off, without waiting for its
            // reply.
            countdown = 60;
            timer = new Timer();
            timerTask = new CountdownTask(this);
            // Runs once with no delay and then every 1000 ms until cancelTimer stops it.
            timer.schedule(timerTask, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            // password reset done
            case 100057:
                ToastUtils2.showShortToast(getString(R.string.str_reset_success));
                doFinish();
                break;
            case 100059:
                // Both codes only reset the counter to 60 and leave the button and timer as they
                // are.
                countdown=60;
                break;
            case 100060:
                countdown=60;
                break;
            // countdown tick
            case 200003:
                tvCode.setEnabled(false);
                // Shows the current count with an s suffix, so 60 becomes "60s", and keeps the
                // button disabled so no further code can be requested meanwhile.
                tvCode.setText(countdown + "s");
                break;
            // countdown finished
            case 200004:
                tvCode.setEnabled(true);
                tvCode.setText("验证码");
                break;
        }
    }

    @OnClick(R.id.btnOperate)
    public void operate() {
        String phone = etPhone.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCode.getText().toString();
        String pwdConf = etPwdConfirm.getText().toString();

        //手机号检测
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast(getString(R.string.str_phoneStr_tip));
            return;
        }
        //验证码检测
        if (TextUtils.isEmpty(code)) {
            ToastUtils2.showShortToast(getString(R.string.str_codeStr_tip));
            return;
        }
        //密码检测
        if(TextUtils.isEmpty(pwd)||TextUtils.isEmpty(pwdConf)){
            ToastUtils2.showShortToast(getString(R.string.str_new_pwd_empty_tip));
            return;
        }
        // The new password needs 8 to 12 characters, including at least one upper-case letter, one
        // lower-case letter, one digit and one of #?!@$%^&*-. For example, "Abcdef1!" passes,
        // "abcdef1!" fails for lacking an upper-case letter, and "Abc1!" fails for having 5
        // characters.
        boolean isLegal = TextUtils.isEmpty(pwd) ? true : pwd.matches("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,12}$");
        if (!isLegal) {
            ToastUtils2.showShortToast(getString(R.string.str_pwd_hint));
            return;
        }
        // This check runs after the format check, so a mismatch is reported only once the first
        // entry is already valid.
        if (!pwdConf.equals(pwd)){
            ToastUtils2.showShortToast(getString(R.string.str_pwd_dif_tip));
            return;
        }

        // showProgress is true here, unlike for the code request, and the server reply is handled
        // by ResetPasswordCallback.
        ResetPasswordContext context = new ResetPasswordContext(this, true, phone, pwd, code);
        RequestService requestService = CommonHelper.createService(RequestService.class);
        Call<String> call = requestService.forgetPwd(context.phone, context.password, context.code);
        ResetPasswordRequest passwordRequest = new ResetPasswordRequest(context, context.activity, context.showProgress);
        passwordRequest.sendRequest(call, new ResetPasswordCallback(context));
    }

    /**
     * Each reference is nulled after it is cancelled, so a second call finds nothing to cancel and
     * does nothing.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
