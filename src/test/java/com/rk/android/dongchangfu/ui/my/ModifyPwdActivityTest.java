package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.freshStart;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.tap;
import static com.rk.android.dongchangfu.ui.my.AccountScreens.waitFor;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import stubserver.StubServer;

/** Changing the password of the signed-in account, opened as MyFragment's settings list does. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @Before
    public void signIn() throws Exception {
        freshStart();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameET.setText("zhangwei");
        login.pwdET.setText("gov123");
        tap(login.loginBtn);
        waitFor(UserSession::isLogin);
        assertTrue(UserSession.isLogin());
    }

    private static ModifyPwdActivity open() {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class);
        return Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
    }

    private static void submit(ModifyPwdActivity m, String current, String newPwd, String ensure) {
        ShadowToast.reset();
        m.etInitPwd.setText(current);
        m.etNewPwd.setText(newPwd);
        m.etEnsurePwd.setText(ensure);
        tap(m.findViewById(R.id.rightTv1));
    }

    @Test
    public void changedPasswordIsSentEncrypted() throws Exception {
        ModifyPwdActivity m = open();
        submit(m, "gov123", "newpass99", "newpass99");
        waitFor(m::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = StubServer.get().records().all("pwdchanges").get(0);
        assertFalse(sent.get("newPassword").getAsString().isEmpty());
        assertNotEquals("newpass99", sent.get("newPassword").getAsString());
        assertNotEquals("gov123", sent.get("oldPassword").getAsString());
    }

    @Test
    public void emptyWrongOrMismatchedPasswordsAreRefused() throws Exception {
        ModifyPwdActivity m = open();
        submit(m, "gov123", "", "");
        assertEquals(m.getString(R.string.str_not_full), ShadowToast.getTextOfLatestToast());
        submit(m, "gov124", "newpass99", "newpass99");
        assertEquals("请输入正确的原始密码", ShadowToast.getTextOfLatestToast());
        submit(m, "gov123", "newpass99", "newpass98");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        assertTrue(StubServer.get().records().all("pwdchanges").isEmpty());
    }
}
