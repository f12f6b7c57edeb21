package com.rk.android.dongchangfu.ui.my;

import static com.rk.android.dongchangfu.ui.my.MyFragmentTest.clickEntry;
import static com.rk.android.dongchangfu.ui.my.MyFragmentTest.idle;
import static com.rk.android.dongchangfu.ui.my.MyFragmentTest.myTab;
import static com.rk.android.dongchangfu.ui.my.MyFragmentTest.signIn;
import static com.rk.android.dongchangfu.ui.my.MyFragmentTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.nav.UserSession;

/** Switching to another account kept from an earlier sign-in, from the "我的" tab's 切换用户. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserActivityTest {

    @Before
    public void startServer() throws Exception {
        MyFragmentTest.freshApp();
    }

    @Test
    public void switchToAStoredAccount() throws Exception {
        signIn("zhangwei", "gov123", R.id.llZw);
        signIn("lina", "person123", R.id.llGr);
        MainActivity main = startMain();
        clickEntry(myTab(main), "切换用户");
        Intent opened = shadowOf(main).getNextStartedActivity();
        ChangeUserActivity change = Robolectric.buildActivity(ChangeUserActivity.class, opened).setup().get();

        assertEquals(3, change.adapter.getCount());
        View first = change.gridView.getChildAt(0);
        assertEquals("张伟", ((TextView) first.findViewById(R.id.tvName)).getText().toString());
        first.performClick();
        for (int i = 0; i < 100 && !change.isFinishing(); i++) idle();

        assertTrue(change.isFinishing());
        assertEquals("zhangwei", UserSession.getLoginName());
        assertEquals("2", UserSession.getUser().getUserType());
        assertEquals("张伟", myTab(main).userNameTV.getText().toString());
    }
}
