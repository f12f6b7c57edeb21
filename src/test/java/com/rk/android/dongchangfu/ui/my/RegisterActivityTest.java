package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.freshStart;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.tap;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import stubserver.StubServer;

/** Registering from LoginActivity's individual tab, in two steps, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void startServer() throws Exception {
        freshStart();
    }

    /** Opens RegisterActivity as LoginActivity does, from its individual tab. */
    private RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.llGr));
        tap(login.findViewById(R.id.registerTV));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    private static void stepOne(RegisterActivity r, String name, String phone) {
        r.etName.setText(name);
        r.etNum.setText("11010519491231002X");
        r.etPhone.setText(phone);
        tap(r.btnRegister);
    }

    private static void stepTwo(RegisterActivity r, String account, String pwd, String confirm) {
        r.userNameET.setText(account);
        r.pwdET1.setText(pwd);
        r.pwdET2.setText(confirm);
        tap(r.btnRegister);
    }

    @Test
    public void registeredAccountSignsIn() throws Exception {
        RegisterActivity r = openFromLogin();
        stepOne(r, "王小明", "13800000009");
        // Both password fields mask what is typed, as the login screen's does.
        assertTrue(r.pwdET1.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(r.pwdET2.getTransformationMethod() instanceof PasswordTransformationMethod);
        stepTwo(r, "wangxm", "wang12345", "wang12345");
        waitFor(r::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = StubServer.get().records().first("users", "loginNm", "wangxm");
        assertEquals("13800000009", stored.get("mobile").getAsString());
        // The login screen it opens takes the new account on the individual tab.
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals("0", next.getStringExtra("other_key"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        tap(login.findViewById(R.id.llGr));
        login.userNameET.setText("wangxm");
        login.pwdET.setText("wang12345");
        tap(login.loginBtn);
        waitFor(UserSession::isLogin);
        assertEquals("wangxm", UserSession.getUser().getLoginNm());
    }

    @Test
    public void stepChecksAndTakenAccount() throws Exception {
        RegisterActivity r = openFromLogin();
        stepOne(r, "Wang", "13800000009");
        assertEquals("请输入正确的名字", ShadowToast.getTextOfLatestToast());
        stepOne(r, "王小明", "12345");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        stepOne(r, "王小明", "13800000009");
        assertEquals("确认", r.btnRegister.getText().toString());
        stepTwo(r, "wangxm", "wang12345", "wang54321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.get().records().first("users", "loginNm", "wangxm"));
        // An account name already there is refused with the server's message.
        ShadowToast.reset();
        stepTwo(r, "lina", "wang12345", "wang12345");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("该帐号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());
    }
}
