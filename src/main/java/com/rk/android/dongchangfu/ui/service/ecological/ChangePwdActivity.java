/*
 * Lets the signed-in user change their password. The button handler checks the three fields
 * locally and, if every check passes and the network is up, starts ChangePwdCallback with this
 * screen's handler. initUI wires the views and creates a PasswordChangeHandler.
 * handleChangeSuccess shows the success message and closes the screen, and onDestroy drops the
 * handler.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.ChangePwdCallback;

import app.ecological.events.PasswordChangeHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    public EditText etOldPassword, etNewPassword, etConfirmNewPassword;

    @Override
    public void doFinish() {
        // Finishing is paired with a right-out exit animation, and both the back key and the back
        // row come here.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public int setLayout() {
        return R.layout.change_pwd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            // Checks run in a fixed order and stop at the first failure, each with its own
            // message: a field is empty, the old password differs from the one in UserSession, the
            // two new entries differ, the new password equals the old, or the network is down.
            // With old "a" and both new fields "a", the first three checks pass and the fourth
            // stops it.
            case R.id.btnChange:
                String oldPwd = etOldPassword.getText().toString();
                String newPwd = etNewPassword.getText().toString();
                String confirmPwd = etConfirmNewPassword.getText().toString();
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)
                        || TextUtils.isEmpty(confirmPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip1));
                    return;
                }
                if (!oldPwd.equals(UserSession.getPassword())) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip2));
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip3));
                    return;
                }
                if (newPwd.equals(oldPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip4));
                    return;
                }
                if (!AppUtils2.isNetworkAvailable()) {
                    ToastUtils2
                            .showShortMessage(getString(R.string.str_connectivity_failed));
                    return;
                }
                ChangePwdCallback call = new ChangePwdCallback(
                        ChangePwdActivity.this, true, oldPwd, newPwd, handler);
                call.changePassword();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        title.setText(getString(R.string.str_change_pwd));
        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etConfirmNewPassword = (EditText) findViewById(R.id.etConfirmNewPassword);
        Button btnChange = (Button) findViewById(R.id.btnChange);
        btnChange.setOnClickListener(this);
        // Created here so the callback built on a button press has a handler. It is nulled in
        // onDestroy.
        handler = new PasswordChangeHandler(this);
    }

    public Handler handler;

    /**
     * Shows the success message, then leaves through doFinish with the same exit animation as the
     * back key.
     */
    public static void handleChangeSuccess(ChangePwdActivity activity) {
        ToastUtils2.showShortMessage(
                activity.getString(R.string.str_change_success));
        activity.doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
