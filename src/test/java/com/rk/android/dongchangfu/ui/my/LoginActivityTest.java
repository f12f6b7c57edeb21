package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import stubserver.StubServer;

/** Signing in from LoginActivity against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start().reload();
    }

    private LoginActivity signIn(String user, String password) throws InterruptedException {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.userNameET)).setText(user);
        ((EditText) activity.findViewById(R.id.pwdET)).setText(password);
        activity.findViewById(R.id.loginBtn).performClick();
        for (int i = 0; i < 100 && !UserSession.isLogin() && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
}
