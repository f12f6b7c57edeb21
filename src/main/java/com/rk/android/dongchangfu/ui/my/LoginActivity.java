/*
 * The login screen. initData reads an optional "key_entity" extra. When it is absent, initData
 * picks a login type (default "2"), marks the matching tab, and fills in the saved username and,
 * if "remember" is set, the saved password, both read back through AppUtils2.desDecryptHex. Text
 * watchers switch the login button between a dimmed and a full background. The login tap ends a
 * running SubmitStateService instance and passes the credentials and loginType to
 * LoginCallback.login2. onMessageEvent code 100052 stores the delivered User, updates grid data,
 * may start the reporting service, posts 100003 and closes the screen.
 */
package com.rk.android.dongchangfu.ui.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.db.UserDao;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.service.SubmitStateService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.GridInfoLoader;
import app.request.LoginCallback;

import app.util2.AppHelper;

import org.greenrobot.eventbus.EventBus;

import prefs.AppChannel;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    //参数
    public String entityKey;

    //UI布局
    @BindView(R.id.userNameET)
    public EditText userNameET;
    @BindView(R.id.pwdET)
    public EditText pwdET;
    @BindView(R.id.rememberPwdLL)
    public LinearLayout rememberPwdLL;
    @BindView(R.id.rememberPwdIV)
    public ImageView rememberPwdIV;
    @BindView(R.id.forgetPwdTV)
    public TextView forgetPwdTV;
    @BindView(R.id.registerTV)
    public TextView registerTV;
    @BindView(R.id.loginBtn)
    public Button loginBtn;
    @BindView(R.id.llZwLogin)
    public LinearLayout llZwLogin;
    @BindView(R.id.llLoginType)
    public LinearLayout llLoginType;
    @BindView(R.id.tvLoginZW)
    public TextView tvLoginZW;
    @BindView(R.id.vZw)
    public View vZw;
    @BindView(R.id.vGr)
    public View vGr;
    @BindView(R.id.vQy)
    public View vQy;

    /**
     * Type code passed to LoginCallback, set by initData or selectLoginType: "2", "3" or "4" for
     * the government, personal and enterprise tabs, or "" when opened with an entity key. Any
     * other non-empty "other_key" value is kept as is and leaves the tab indicators as the layout
     * declares them.
     */
    public String loginType;
    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        try {
            // getStringExtra gives null when the extra is missing, and TextUtils.isEmpty treats
            // null like "". Both cases take the normal login branch below.
            entityKey = getIntent().getStringExtra("key_entity");
        }catch (Exception e){
            entityKey="";
        }
        try {
            // An empty entity key sets AppHelper.isPlaying true and configures tabs and saved
            // credentials. Otherwise the tabs stay as laid out, loginType becomes "" and isPlaying
            // false.
            if (TextUtils.isEmpty(entityKey)) {
                AppHelper.isPlaying = true;
                loginType = getIntent().getStringExtra("other_key");
                if(TextUtils.isEmpty(loginType)){
                    // With no "other_key" extra, the government tab is chosen. This shows vZw,
                    // right-aligns the forgot-password link and hides register.
                    loginType="2";
                }
                if("2".equals(loginType)){
                    vZw.setVisibility(View.VISIBLE);
                    vGr.setVisibility(View.INVISIBLE);
                    vQy.setVisibility(View.INVISIBLE);
                    forgetPwdTV.setGravity(Gravity.RIGHT);
                    registerTV.setVisibility(View.GONE);
                }else if("4".equals(loginType)){
                    vZw.setVisibility(View.INVISIBLE);
                    vGr.setVisibility(View.INVISIBLE);
                    vQy.setVisibility(View.VISIBLE);
                    forgetPwdTV.setGravity(Gravity.CENTER);
                    registerTV.setVisibility(View.VISIBLE);
                }else if("3".equals(loginType)){
                    vZw.setVisibility(View.INVISIBLE);
                    vGr.setVisibility(View.VISIBLE);
                    vQy.setVisibility(View.INVISIBLE);
                    forgetPwdTV.setGravity(Gravity.CENTER);
                    registerTV.setVisibility(View.VISIBLE);
                }
                // The saved name is decoded twice, once to test and once to set. It is filled in
                // only when it decodes to a non-empty string.
                if (!TextUtils.isEmpty(AppUtils2.desDecryptHex(AppChannel.getStringValue("user_name_last")))) {
                    userNameET.setText(AppUtils2.desDecryptHex(AppChannel.getStringValue("user_name_last")));
                }
                // The password is restored only while the "remember" flag is true, and the check
                // mark always mirrors that flag.
                if (AppChannel.getBooleanValue("remember")) {
                    if (!TextUtils.isEmpty(AppUtils2.desDecryptHex(AppChannel.getStringValue("password_last")))) {
                        pwdET.setText(AppUtils2.desDecryptHex(AppChannel.getStringValue("password_last")));
                    }
                    rememberPwdIV.setSelected(true);
                } else {
                    rememberPwdIV.setSelected(false);
                }
                // The dimmed background is chosen here only when both fields are empty. The
                // watchers below use the full one only when both are filled, so the two rules
                // differ when exactly one field is prefilled.
                if (TextUtils.isEmpty(userNameET.getText().toString()) && TextUtils.isEmpty(pwdET.getText().toString())) {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60_40);
                } else {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60);
                }
            } else {
                loginType = "";
                AppHelper.isPlaying = false;
            }
        }catch (Exception e){
            // Any failure in setup is only printed. Steps after the failing one are skipped for
            // this launch.
            e.printStackTrace();
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        userNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The full background needs this field and the password both non-empty. For example,
            // clearing the username dims the button even while a password remains.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(pwdET.getText().toString())) {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60);
                } else {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60_40);
                }
            }
        });
        pwdET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This mirrors the username watcher: the password and the username must both be
            // non-empty for the full background.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(userNameET.getText().toString())) {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60);
                } else {
                    loginBtn.setBackgroundResource(R.drawable.yuanjiao_blue_solid_60_40);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the llZwLogin form is hidden, back restores the form, forgot-password link,
        // remember row and type tabs and hides tvLoginZW instead of leaving. Otherwise the
        // activity finishes.
        if(llZwLogin.getVisibility()== View.INVISIBLE){
            llZwLogin.setVisibility(View.VISIBLE);
            forgetPwdTV.setVisibility(View.VISIBLE);
            rememberPwdLL.setVisibility(View.VISIBLE);
            llLoginType.setVisibility(View.VISIBLE);
            tvLoginZW.setVisibility(View.GONE);
        }else {
            doFinish();
        }
    }

    @OnClick({R.id.rlBack, R.id.loginBtn, R.id.registerTV, R.id.forgetPwdTV, R.id.rememberPwdLL,R.id.ivZwLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.loginBtn:
                String userName = userNameET.getText().toString();
                String password = pwdET.getText().toString();
                // Both fields must be non-empty. If not, a tip toast is shown and no request is
                // made.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    SubmitStateService service = SubmitStateService.instance;
                    // The service may be started again in onMessageEvent after a successful login
                    // with roleFlag 2.
                    if (service != null) {//登录时需要结束服务
                        service.onDestroy();
                    }
                    // The current loginType travels with the credentials, so the tab selected at
                    // tap time decides the login kind.
                    LoginCallback callback = new LoginCallback(this, true, userName, password,loginType);
                    callback.login2();
                } else {
                    ToastUtils2.showShortToast(getString(R.string.str_login_tip));
                }
                break;
            case R.id.registerTV:
                toActivity(RegisterActivity.class);
                break;
            case R.id.forgetPwdTV:
                toActivity(ForgetPwdActivity.class);
                break;
            case R.id.rememberPwdLL:
                // Turning the option off clears the flag and overwrites both saved values with
                // encrypted empty strings.
                if (rememberPwdIV.isSelected()) {
                    rememberPwdIV.setSelected(false);
                    AppChannel.setBooleanValue("remember", false);
                    AppChannel.setStringValue("user_name_last", AppUtils2.desEncryptHex(""));
                    AppChannel.setStringValue("password_last", AppUtils2.desEncryptHex(""));
                } else {
                    // The check mark is selected even if a field is empty. In that case nothing is
                    // saved and the "remember" flag is left unchanged.
                    rememberPwdIV.setSelected(true);
                    userName = userNameET.getText().toString();
                    password = pwdET.getText().toString();
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        AppChannel.setBooleanValue("remember", true);
                        AppChannel.setStringValue("user_name_last", AppUtils2.desEncryptHex(userName));
                        AppChannel.setStringValue("password_last", AppUtils2.desEncryptHex(password));
                    } else {
                        ToastUtils2.showShortToast(getString(R.string.str_login_tip));
                    }
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100057:
                // String.valueOf turns a null payload into the text "null". Selection then places
                // each cursor at the end of its text.
                String userName = String.valueOf(event.getMsgObj());
                String password = String.valueOf(event.getMsgObjOther());
                userNameET.setText(userName);
                userNameET.setSelection(userName.length());
                pwdET.setText(password);
                pwdET.setSelection(password.length());
                break;
            case 100052:
                User user = (User) event.getMsgObj();
                if (user != null) {
                    UserDao userDao = daoSession.getUserDao();
                    // Any stored row with the same LoginNm is deleted before the insert, so
                    // repeated logins replace that user's row instead of adding another.
                    User queryUser = userDao.queryBuilder().where(UserDao.Properties.LoginNm.eq(user.getLoginNm())).unique();
                    if (queryUser != null) {
                        userDao.delete(queryUser);
                    }
                    userDao.insert(user);
                    // Without hasNestedMenu41, the saved grid id, name and parent are reset to
                    // null instead of loading grid info.
                    if (AppHelper.hasNestedMenu41()) {
                        new GridInfoLoader(this, false).loadGridInfo();
                    } else {
                        UserSession.saveGridId(null);
                        UserSession.saveGridName(null);
                        UserSession.saveGridParent((String) null);
                    }
                    // The status reporting service starts only when login info is complete and the
                    // session user's roleFlag is 2.
                    if (AppHelper.isLoginInfoComplete() && UserSession.getUser().getRoleFlag() == 2) {
                        startService(new Intent(this, SubmitStateService.class));//开启状态上报服务
                    }
                    // Sets the "login_type" flag, posts 100003 with the session user, then closes.
                    // All three happen only for a non-null User.
                    AppChannel.setBooleanValue("login_type", true);
                    EventBus.getDefault().post(new MessageEvent<>(100003, UserSession.getUser()));
                    doFinish();
                }
                break;
        }
    }

    @OnClick({R.id.llZw, R.id.llGr, R.id.llQy})
    public void selectLoginType(View view) {
        switch (view.getId()) {
            case R.id.llZw://政务
                loginType="2";
                vZw.setVisibility(View.VISIBLE);
                vGr.setVisibility(View.INVISIBLE);
                vQy.setVisibility(View.INVISIBLE);
                forgetPwdTV.setGravity(Gravity.RIGHT);
                registerTV.setVisibility(View.GONE);
                break;
            case R.id.llQy://企业
                loginType="4";
                vZw.setVisibility(View.INVISIBLE);
                vGr.setVisibility(View.INVISIBLE);
                vQy.setVisibility(View.VISIBLE);
                forgetPwdTV.setGravity(Gravity.CENTER);
                registerTV.setVisibility(View.VISIBLE);

                break;
            case R.id.llGr://个人
                loginType="3";
                vZw.setVisibility(View.INVISIBLE);
                vGr.setVisibility(View.VISIBLE);
                vQy.setVisibility(View.INVISIBLE);
                forgetPwdTV.setGravity(Gravity.CENTER);
                registerTV.setVisibility(View.VISIBLE);
                break;
        }
    }
}
