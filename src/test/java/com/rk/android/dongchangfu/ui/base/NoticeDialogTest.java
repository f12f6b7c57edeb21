package com.rk.android.dongchangfu.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.my.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppHelper;
import stubserver.StubServer;
import testsupport.FreshApp;

/** The new-notice popup: with "get_notice" on, each screen checks the newest pop-up notice and shows it once. */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
        AppHelper.noticeDialog = null;
        SPUtils.getInstance().put("get_notice", true);
    }

    static DialogFragment shown(AboutActivity screen) throws InterruptedException {
        FreshApp.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void theNewestNoticeShowsOnceAfterTheFirstStart() throws Exception {
        AboutActivity first = Robolectric.buildActivity(AboutActivity.class).setup().get();
        FreshApp.waitFor(() -> !SPUtils.getInstance().getString("notice_id").isEmpty());
        assertEquals("p1", SPUtils.getInstance().getString("notice_id"));
        assertNull(first.getSupportFragmentManager().findFragmentByTag("dialog"));

        JsonObject notice = new JsonObject();
        notice.addProperty("id", "p3");
        notice.addProperty("title", "关于寒潮天气的提醒");
        notice.addProperty("content", "<p>本周有寒潮，请注意防寒。</p>");
        notice.addProperty("type", "1");
        notice.addProperty("releaseType", "3");
        notice.addProperty("createTime", "2026-12-16 08:00:00");
        StubServer.get().records().add("notices", null, notice);
        AboutActivity second = Robolectric.buildActivity(AboutActivity.class).setup().get();
        DialogFragment dialog = shown(second);
        assertEquals("关于寒潮天气的提醒", ((TextView) dialog.getView().findViewById(R.id.tvNoticeTitle)).getText().toString());
        assertEquals("本周有寒潮，请注意防寒。", ((TextView) dialog.getView().findViewById(R.id.tvNoticeContent)).getText().toString());
        dialog.getView().findViewById(R.id.btnNoticeOk).performClick();

        AboutActivity third = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Thread.sleep(500);
        FreshApp.waitFor(() -> true);
        assertNull(third.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
