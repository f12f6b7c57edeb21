package com.rk.android.dongchangfu.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppStartLog;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.WelcomeActivity;
import com.rk.android.dongchangfu.ui.base.BaseBusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** About (from MyFragment's 关于我们): version check, version history and its details, start-up log. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @After
    public void close() {
        if (BaseBusActivity.dialog != null) BaseBusActivity.dialog.dismiss();
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the activity the given one started, as Android would, checking its class. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** MyFragment: intent.setClass(mActivity, AboutActivity.class), no extras. */
    private AboutActivity openAbout() {
        return open(AboutActivity.class, new Intent().setClass(RuntimeEnvironment.getApplication(), AboutActivity.class));
    }

    @Test
    public void aboutChecksVersionThenListsVersionsAndShowsOne() throws Exception {
        AboutActivity about = openAbout();
        about.findViewById(R.id.llCheckUpdate).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.llVersion).performClick();
        VersionActivity versions = next(about, VersionActivity.class);
        await(() -> versions.adapter.getItemCount() > 0);
        assertEquals(1, versions.adapter.getItemCount());
        versions.recyclerView.getChildAt(0).findViewById(R.id.RlItem).performClick();

        VersionDetailActivity detail = next(versions, VersionDetailActivity.class);
        assertEquals("1.0.0", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2026-01-05 09:00", ((TextView) detail.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("首个版本。", ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void startLogOfTheAppStartOpensAfterNineQuickTapsOnTheName() throws Exception {
        WelcomeActivity welcome = open(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        opened.add(main);
        main.windowFocusChanged(true);
        while (shadowOf(main.get()).getNextStartedActivity() != null) ; // what MainActivity opened itself

        AboutActivity about = openAbout();
        for (int i = 0; i < 8; i++) about.findViewById(R.id.tvName).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.tvName).performClick();

        AppStartLogActivity logs = next(about, AppStartLogActivity.class);
        ListView list = (ListView) logs.findViewById(R.id.lvLogs);
        assertEquals(1, list.getAdapter().getCount());
        AppStartLog log = (AppStartLog) list.getAdapter().getItem(0);
        assertEquals("cold", log.getType());
        assertTrue(Long.parseLong(log.getDuration()) > 0);
    }

    @Test
    public void pagesOfTheHistoryFollowOneAnother() throws Exception {
        // 24 releases older than the one of versions.json (versionCode 1, the app's own), so the check stays "up to date".
        for (int code = 2; code <= 25; code++) {
            JsonObject v = new JsonObject();
            v.addProperty("packageName", "com.rk.android.dongchangfu");
            v.addProperty("versionCode", -code);
            v.addProperty("title", "0." + code);
            v.addProperty("creDate", "2025-01-01 09:00:00");
            StubServer.get().records().add("versions", null, v);
        }
        AboutActivity about = openAbout();
        about.findViewById(R.id.llVersion).performClick();
        VersionActivity versions = next(about, VersionActivity.class);
        await(() -> versions.adapter.getItemCount() > 0);
        assertEquals(20, versions.adapter.getItemCount());

        versions.onLoadMore(versions.refreshLayout);
        await(() -> versions.adapter.getItemCount() > 20);
        assertEquals(25, versions.adapter.getItemCount());
        assertEquals("1.0.0", versions.adapter.getData().get(0).getTitle());
        assertEquals("0.25", versions.adapter.getData().get(24).getTitle());
    }

    @Test
    public void aNewerReleaseWithADownloadOffersTheUpdateInsteadOfTheToast() throws Exception {
        JsonObject v = new JsonObject();
        v.addProperty("packageName", "com.rk.android.dongchangfu");
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "1.1.0");
        v.addProperty("description", "修复问题。");
        v.addProperty("downloadUrl", StubServer.get().url("weather") + "app.apk");
        StubServer.get().records().add("versions", null, v);

        AboutActivity about = openAbout();
        about.findViewById(R.id.llCheckUpdate).performClick();
        await(() -> BaseBusActivity.dialog != null && BaseBusActivity.dialog.isShowing());
        assertTrue(BaseBusActivity.dialog.isShowing());
        assertEquals("修复问题。", BaseBusActivity.dialog.getContentView().getText().toString());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(about).getNextStartedService());
    }
}
