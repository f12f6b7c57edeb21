package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.freshStart;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.tap;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import stubserver.StubServer;

/** Resetting a forgotten password with the SMS code, from LoginActivity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    private static final String MOBILE = "13800000002";

    private LoginActivity login;
    private ActivityController<ForgetPwdActivity> controller;

    @Before
    public void startServer() throws Exception {
        freshStart();
    }

    /** Opens ForgetPwdActivity as LoginActivity does and has the code sent to MOBILE. */
    private ForgetPwdActivity openAndSendCode() throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.forgetPwdTV));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ForgetPwdActivity.class, intent).setup();
        ForgetPwdActivity f = controller.get();
        f.etPhone.setText(MOBILE);
        tap(f.tvCode);
        waitFor(() -> StubServer.get().records().first("checknums", "mobile", MOBILE) != null);
        return f;
    }

    private static void submit(ForgetPwdActivity f, String code, String pwd, String confirm) {
        ShadowToast.reset();
        f.etCode.setText(code);
        f.etPwd.setText(pwd);
        f.etPwdConfirm.setText(confirm);
        tap(f.findViewById(R.id.btnOperate));
    }

    private static String password() {
        return StubServer.get().records().first("users", "mobile", MOBILE).get("password").getAsString();
    }

    @Test
    public void resetWithTheCodeThenSignIn() throws Exception {
        ForgetPwdActivity f = openAndSendCode();
        JsonObject issued = StubServer.get().records().first("checknums", "mobile", MOBILE);
        submit(f, issued.get("code").getAsString(), "Lina@2026", "Lina@2026");
        waitFor(f::isFinishing);
        controller.destroy();
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Lina@2026", password());
        // The login screen gets the mobile and the new password, and signs in with them.
        assertEquals(MOBILE, login.userNameET.getText().toString());
        assertEquals("Lina@2026", login.pwdET.getText().toString());
        tap(login.findViewById(R.id.llGr));
        tap(login.loginBtn);
        waitFor(UserSession::isLogin);
        assertTrue(UserSession.isLogin());
        assertEquals("lina", UserSession.getUser().getLoginNm());
    }

    @Test
    public void wrongCodeAndNewPasswordChecksAreRefused() throws Exception {
        ForgetPwdActivity f = openAndSendCode();
        submit(f, "000000", "Lina@2026", "Lina@2026");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        submit(f, "000000", "", "");
        assertEquals(f.getString(R.string.str_new_pwd_empty_tip), ShadowToast.getTextOfLatestToast());
        submit(f, "000000", "abcdef1!", "abcdef1!");
        assertEquals(f.getString(R.string.str_pwd_hint), ShadowToast.getTextOfLatestToast());
        submit(f, "000000", "Lina@2026", "Lina@2027");
        assertEquals(f.getString(R.string.str_pwd_dif_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        assertEquals("person123", password());
        controller.destroy();
    }
}
