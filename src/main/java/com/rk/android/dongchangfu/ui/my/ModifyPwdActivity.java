/*
 * Change-password screen driven by the title bar's right text action. doRightTv1 checks the three
 * fields, encrypts the username and both passwords with RsaUtil.encryptByPublicKey, and sends
 * modifyPwd through ResultRequest. ModifyInfoCallback supplies the field, userId and value
 * arguments. onMessageEvent reacts to 100005 with the success path and to 100006 with a failure
 * toast.
 */
package com.rk.android.dongchangfu.ui.my;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.ResultRequest;
import app.request.ModifyInfoCallback;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;
import app.nav.RsaUtil;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 修改密码页面
 */
public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.etInitPwd)
    public EditText etInitPwd;
    @BindView(R.id.etNewPwd)
    public EditText etNewPwd;
    @BindView(R.id.etEnsurePwd)
    public EditText etEnsurePwd;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;

    /**
     * Set in doRightTv1 just before the request and handed to ModifyInfoCallback.
     */
    public String encryptedSessionKey = "";
    public String encryptedNewPwd = "";
    public String encryptedInitPwd = "";

    @Override
    public int setLayout() {
        return R.layout.activity_modifypwd;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.str_modify_pwd));
        setRightTv1(getString(R.string.str_submit));
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Back goes through showFinishTip instead of the default finish.
        showFinishTip();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getMsgWhat()) {
            case 100005:
                showModifySuccess();
                break;
            case 100006:
                ToastUtils2.showShortToast(getString(R.string.str_modify_failed));
                break;
        }
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        String currentPwd = etInitPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String ensurePwd = etEnsurePwd.getText().toString();
        // Checks run in order and the first failure shows its toast and stops. The order is: all
        // fields filled, current password equal to UserSession.getPassword(), new password passing
        // isStrongPassword, confirmation equal, network available. For example, a correct old
        // password with a weak new one shows the strength hint even if the confirmation differs.
        if (TextUtils.isEmpty(currentPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(ensurePwd)) {
            ToastUtils2.showShortToast(getString(R.string.str_not_full));
        } else if (!currentPwd.equals(UserSession.getPassword())) {
            ToastUtils2.showShortToast("请输入正确的原始密码");
        } else if (!AppUtils2.isStrongPassword(newPwd)) {
            ToastUtils2.showShortToast(getString(R.string.str_pwd_hint));
        } else if (!newPwd.equals(ensurePwd)) {
            ToastUtils2.showShortToast("两次输入的密码不一致");
        } else if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortToast(getString(R.string.str_connectivity_failed));
        } else {
            try {
                // The username, not a key, is what gets encrypted into encryptedSessionKey.
                encryptedSessionKey = RsaUtil.encryptByPublicKey(UserSession.getUserName());
                encryptedNewPwd = RsaUtil.encryptByPublicKey(newPwd);
                encryptedInitPwd = RsaUtil.encryptByPublicKey(currentPwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ModifyInfoCallback callback = new ModifyInfoCallback(this, true, encryptedSessionKey, encryptedNewPwd, encryptedInitPwd);
            try {
                // The modifyPwd call is built from a fresh RequestService proxy. Errors while
                // building or sending are only printed.
                new ResultRequest(callback, callback.activity, callback.showProgress)
                        .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).modifyPwd(callback.field, callback.userId, callback.value), callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 100319 is posted before the screen finishes.
     */
    public void showModifySuccess() {
        ToastUtils2.showShortToast(getString(R.string.str_modify_success));
        EventBus.getDefault().post(new MessageEvent<>(100319));
        doFinish();
    }
}
