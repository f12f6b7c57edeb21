package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.freshStart;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.tap;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.waitFor;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;

/** Signing in from LoginActivity against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startServer() throws Exception {
        freshStart();
    }

    private LoginActivity signIn(String user, String password) throws InterruptedException {
        return signIn(0, user, password);
    }

    /** Signs in on the tab clicked first (R.id.llGr, R.id.llQy; 0 keeps the default government tab). */
    private LoginActivity signIn(int tab, String user, String password) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        if (tab != 0) tap(activity.findViewById(tab));
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.userNameET)).setText(user);
        ((EditText) activity.findViewById(R.id.pwdET)).setText(password);
        tap(activity.findViewById(R.id.loginBtn));
        waitFor(() -> UserSession.isLogin() || ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void governmentAccountSignsInAndIsKept() throws Exception {
        signIn("zhangwei", "gov123");
        assertTrue(UserSession.isLogin());
        assertEquals("zhangwei", UserSession.getUser().getLoginNm());
        assertEquals("2", UserSession.getUser().getUserType());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        signIn("zhangwei", "wrong");
        assertFalse(UserSession.isLogin());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountTypeMustFitTheTab() throws Exception {
        // The government tab takes server types up to 2; an individual account is refused.
        signIn("lina", "person123");
        assertFalse(UserSession.isLogin());
        assertEquals("该账号不是政务类型!", ShadowToast.getTextOfLatestToast());
        // The other tabs need the exact type.
        signIn(R.id.llGr, "zhangwei", "gov123");
        assertFalse(UserSession.isLogin());
        assertEquals("请重新选择用户类型", ShadowToast.getTextOfLatestToast());
        // The enterprise tab takes the enterprise account.
        signIn(R.id.llQy, "hengda", "ent123");
        assertTrue(UserSession.isLogin());
        assertEquals("4", UserSession.getUser().getUserType());
    }

    @Test
    public void enterpriseTabOffersRegistering() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity.findViewById(R.id.llQy));
        assertEquals(View.VISIBLE, activity.registerTV.getVisibility());
        assertEquals(Gravity.CENTER, activity.forgetPwdTV.getGravity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        LoginActivity activity = signIn("zhangwei", "");
        assertFalse(UserSession.isLogin());
        assertEquals(activity.getString(R.string.str_login_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedNameAndPasswordAreFilledInNextTime() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        first.userNameET.setText("lina");
        first.pwdET.setText("person123");
        tap(first.findViewById(R.id.rememberPwdLL));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("lina", again.userNameET.getText().toString());
        assertEquals("person123", again.pwdET.getText().toString());
        assertTrue(again.rememberPwdIV.isSelected());
        // Unticking forgets both.
        tap(again.findViewById(R.id.rememberPwdLL));
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", third.userNameET.getText().toString());
        assertEquals("", third.pwdET.getText().toString());
        assertFalse(third.rememberPwdIV.isSelected());
    }
}
