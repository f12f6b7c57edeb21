/*
 * Lets the user change their password. initUI binds three password fields and a change button, and
 * creates the ChangePwdHandler kept in the handler field. A click on the button runs local checks
 * and, if all pass and a network is available, starts ChangePwdCallback with both passwords and
 * that handler. The static onChangeSuccess shows a success toast, clears the stored
 * "change_password" flag and closes the screen. onDestroy sets handler to null.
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

import prefs.AppChannel;

import handlers.ChangePwdHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class ChangePwdNewActivity extends BaseActivity implements View.OnClickListener
{
    //旧密码
    public EditText etOldPassword;
    //新密码
    public EditText etNewPassword;
    //确认密码
    public EditText etConfirmNewPassword;

    //数据处理
    public Handler handler;

    @Override
    public int setLayout()
    {
        return R.layout.change_pwd;
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initUI()
    {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        // The back row is hidden, so its click case in onClick cannot be reached while it stays
        // GONE; leaving goes through onBackPressed, which calls doFinish.
        rlBack.setVisibility(View.GONE);
        rlBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.str_change_pwd));

        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etConfirmNewPassword = (EditText) findViewById(R.id.etConfirmNewPassword);

        Button changeBtn = (Button) findViewById(R.id.btnChange);
        changeBtn.setOnClickListener(this);

        // Each ChangePwdCallback started from onClick receives this handler; onDestroy sets the
        // field to null.
        handler = new ChangePwdHandler(this);
    }

    @Override
    public void initListener()
    {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent)
    {

    }

    @Override
    public void doFinish()
    {
        finish();
        // Called after finish so the closing screen slides out with right_out while the screen
        // underneath stays still with no_move.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed()
    {
        doFinish();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        handler = null;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.rlBack:
            {
                doFinish();
                break;
            }

            case R.id.btnChange:
            {
                String etOPwd = etOldPassword.getText().toString();
                String eNPwd = etNewPassword.getText().toString();
                String conPwd = etConfirmNewPassword.getText().toString();

                // The checks run in a fixed order and only the first failure is shown: any empty
                // field (tip1), old password not equal to UserSession.getPassword() (tip2), new
                // and confirm differing (tip3), new equal to old (tip4). Example: session "a1",
                // old "a1", new "b2", confirm "b2" passes all four. String.equals is
                // case-sensitive, so "A1" would fail the old-password check.
                if (TextUtils.isEmpty(etOPwd) || TextUtils.isEmpty(eNPwd) || TextUtils.isEmpty(conPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip1));
                } else if (!etOPwd.equals(UserSession.getPassword())) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip2));
                } else if (!eNPwd.equals(conPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip3));
                } else if (eNPwd.equals(etOPwd)) {
                    ToastUtils2.showShortMessage(getString(R.string.str_change_tip4));
                } else {
                    // The network check comes after all local checks, so input errors are reported
                    // even when offline.
                    if (AppUtils2.isNetworkAvailable()) {
                        new ChangePwdCallback(this, true, etOPwd, eNPwd, handler).changePassword();
                    } else {
                        ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
                    }
                }
                break;
            }
        }
    }

    /**
     * Static, so the caller must pass the activity. The flag is cleared before doFinish closes the
     * screen.
     */
    public static void onChangeSuccess(ChangePwdNewActivity activity) {
        ToastUtils2.showShortMessage(activity.getString(R.string.str_change_success));

        //清除需要修改密码的标记
        AppChannel.setBooleanValue("change_password", false);

        activity.doFinish();
    }
}
