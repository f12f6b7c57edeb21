package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.nav.UserSession;
import stubserver.StubServer;

/** The "我的" tab of MainActivity: signed-in and signed-out states, sign-out, sharing, the settings entries. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void startServer() throws Exception {
        freshApp();
    }

    /** A fresh start (see testsupport.FreshApp). */
    static void freshApp() throws Exception {
        testsupport.FreshApp.start();
    }

    /** Signs in through LoginActivity (typeView: the account type tab), until it has kept the account and closed. */
    static void signIn(String user, String password, int typeView) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(typeView).performClick();
        idle();
        ((EditText) login.findViewById(R.id.userNameET)).setText(user);
        ((EditText) login.findViewById(R.id.pwdET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        for (int i = 0; i < 100 && !login.isFinishing(); i++) idle();
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
    }

    /** MainActivity as WelcomeActivity starts it. */
    static MainActivity startMain() {
        Intent intent = new Intent().putExtra("intent_auto_login", true);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Selects the "我的" tab (always the last) and returns its fragment. */
    static MyFragment myTab(MainActivity main) throws InterruptedException {
        List<Fragment> tabs = main.fragments;
        main.mViewPager.setCurrentItem(tabs.size() - 1);
        idle();
        shadowOf(main).clearNextStartedActivities();
        return (MyFragment) tabs.get(tabs.size() - 1);
    }

    static void clickEntry(MyFragment my, String name) throws InterruptedException {
        for (int i = 0; i < my.adapter.getCount(); i++) {
            if (name.equals(my.adapter.getItem(i).getName())) my.itemPLV.performItemClick(null, i, 0);
        }
        idle();
    }

    static String startedActivity(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signOutFromTheMyTab() throws Exception {
        signIn("zhangwei", "gov123", R.id.llZw);
        MainActivity main = startMain();
        MyFragment my = myTab(main);
        assertEquals("张伟", my.userNameTV.getText().toString());

        my.tvLoginOut.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        assertFalse(UserSession.isLogin());
        assertEquals("", UserSession.getPassword());
        assertEquals("登录账号", myTab(main).userNameTV.getText().toString());
    }

    @Test
    public void shareTheDownloadPage() throws Exception {
        MyFragment my = myTab(startMain());
        clickEntry(my, "好友分享");
        assertTrue(my.popupWindow.isShowing());

        my.popupWindow.getContentView().findViewById(R.id.wxRL).performClick();

        assertFalse(my.popupWindow.isShowing());
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("ShareAction");
        assertEquals(1, shared.size());
        assertTrue(shared.get(0).msg, shared.get(0).msg.matches("share to WEIXIN .*智慧东昌 http\\S+download_dcf\\.html"));
    }

    @Test
    public void signedOutTabOffersOnlySharingAboutAndLogin() throws Exception {
        MainActivity main = startMain();
        MyFragment my = myTab(main);
        assertEquals(2, my.adapter.getCount());
        assertEquals(View.GONE, my.tvLoginOut.getVisibility());

        my.userNameTV.performClick();
        assertEquals(LoginActivity.class.getName(), startedActivity(main));
        my.ivAvatar.performClick();
        assertEquals(LoginActivity.class.getName(), startedActivity(main));
    }

    @Test
    public void signedInEntriesOpenTheirScreens() throws Exception {
        signIn("zhangwei", "gov123", R.id.llZw);
        MainActivity main = startMain();
        MyFragment my = myTab(main);
        assertEquals(View.VISIBLE, my.tvLoginOut.getVisibility());

        clickEntry(my, "修改密码");
        assertEquals(ModifyPwdActivity.class.getName(), startedActivity(main));
        clickEntry(my, "意见反馈");
        assertEquals(FeedbackActivity.class.getName(), startedActivity(main));
        clickEntry(my, "关于我们");
        assertEquals(AboutActivity.class.getName(), startedActivity(main));
        clickEntry(my, "切换用户");
        assertEquals(ChangeUserActivity.class.getName(), startedActivity(main));
        my.ivModify.performClick();
        assertEquals(UserInfoActivity.class.getName(), startedActivity(main));
    }
}
