package com.rk.android.dongchangfu.ui.service;

import static com.rk.android.dongchangfu.ui.home.HomeScreens.clickRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.home.HomeScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import dialog.picker.DownloadDialog;
import prefs.AppChannel;
import storage.StorageUtils;

/** The government service tab: the tiles of the account's menu tree, banner and notices, and where each tile leads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RenriToFragmentTest {
    private MainActivity main;
    private RenriToFragment grid;

    @Before
    public void fresh() throws Exception {
        testsupport.FreshApp.start();
    }

    private void openGrid(String user, String password, int tiles) throws Exception {
        testsupport.FreshApp.signIn(user, password);
        main = HomeScreens.startMain();
        grid = HomeScreens.tab(main, RenriToFragment.class);
        waitFor(() -> grid.menuAdapter.getData().size() == tiles);
        shadowOf(main).clearNextStartedActivities();
    }

    /** Taps the tile of that code (the banner header is row 0). */
    private void tap(String bh) {
        for (int i = 0; i < grid.menuAdapter.getData().size(); i++) {
            if (bh.equals(grid.menuAdapter.getData().get(i).getBh())) {
                ShadowToast.reset();
                clickRow(grid.recyclerView, i + 1);
                return;
            }
        }
        throw new AssertionError("no tile " + bh);
    }

    @Test
    public void showsTheTilesOfTheAccountsMenuWithTheBannerAndTheNotices() throws Exception {
        openGrid("zhangwei", "gov123", 29);
        assertEquals("智慧办公", grid.menuAdapter.getData().get(0).getName());
        assertEquals("批示", grid.menuAdapter.getData().get(28).getName());
        waitFor(() -> ((ViewPager) grid.banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) grid.banner.getChildAt(0)).getAdapter().getCount() == 2);
        assertEquals(2, ((ViewPager) grid.banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(AppChannel.getStringValue("service_splash").length() > 0);
        waitFor(() -> grid.noticeView.getChildCount() == 2);
        assertEquals(View.VISIBLE, grid.noticeLayout.getVisibility());
    }

    @Test
    public void eachCodeOpensItsTarget() throws Exception {
        openGrid("zhangwei", "gov123", 29);
        String[][] targets = {
                {"101", "com.rk.android.dongchangfu.ui.service.zhbg.ZhbgActivity"},
                {"102", "com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity"},
                {"103", "com.rk.android.dongchangfu.ui.base.BrowserActivity"},
                {"104", "com.rk.android.dongchangfu.ui.service.talvaren.activity.TalvaRenActivity"},
                {"105", "com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity"},
                {"106", "com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty"},
                {"107", "com.rk.android.dongchangfu.ui.service.ydjc.MobileMonitorBrowserActivity"},
                {"108", "com.rk.android.dongchangfu.ui.service.wisdombuild.WisdomBuildActivity"},
                {"110", "com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity"},
                {"111", "com.rk.android.dongchangfu.ui.service.unified_video.UnifiedVideoActivity"},
                {"112", "com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity"},
                {"114", "com.rk.android.dongchangfu.ui.service.notice_issued.NoticeIssuedActivity"},
                {"116", null},
                {"117", "com.rk.android.dongchangfu.ui.service.notepad.NotepadActivity"},
                {"118", "com.rk.android.module.grid.ui.AirXunJianActivity"},
                {"119", "com.rk.android.dongchangfu.ui.service.report.ReportOperateActivity"},
                {"122", "com.rk.android.dongchangfu.ui.service.eltalin.EltaLinActivity"},
                {"123", "com.rk.android.module_yingji.ui.newui.SafeMainActivity"},
                {"124", "com.rk.android.module_fuelgas.ui.FuelMainActivity"},
                {"200", "com.rk.android.dongchangfu.ui.service.zhrs.ZhrsActivity"},
                {"202", "com.rk.android.dongchangfu.ui.service.zhcc.ZhccActivity"}};
        for (String[] t : targets) {
            tap(t[0]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(t[0], t[1], started == null ? null : started.getComponent().getClassName());
            // declared in the manifest, or a device refuses to start it (NameNotFoundException)
            if (started != null) main.getPackageManager().getActivityInfo(started.getComponent(), 0);
            if (t[1] == null) assertEquals("建设中", ShadowToast.getTextOfLatestToast());
            if (started != null && started.hasExtra("key_entity") && !t[0].equals("118")) {
                assertEquals(t[0], ((Menu) started.getSerializableExtra("key_entity")).getBh());
            }
            if (t[0].equals("200")) assertTrue(started.getStringExtra("key_entity_1").endsWith("/media/pages/zhrs.html"));
            if (t[0].equals("118")) assertEquals("2", started.getStringExtra("bussType"));
            if (t[0].equals("103")) assertTrue(HomeScreens.page(started.getStringExtra("browser_url")).contains("<h1>政务公开</h1>"));
            shadowOf(main).clearNextStartedActivities();
        }
    }

    @Test
    public void aTileWithoutPermissionIsRefusedAndOthersFollowTheirPath() throws Exception {
        openGrid("wangfang", "gov456", 6);
        tap("105");
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap("999");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("外部链接", page.getStringExtra("browser_title"));
        assertTrue(HomeScreens.page(page.getStringExtra("browser_url")).contains("<h1>外部链接</h1>"));

        tap("998");
        assertEquals("建设中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void partnerAppsAreDownloadedWhenMissingAndLaunchedWithTheAccountWhenInstalled() throws Exception {
        openGrid("zhangwei", "gov123", 29);
        File apk = new File(StorageUtils.getStoragePath("/rk_air_dongchangfu/temp"), "智慧政协.apk");
        tap("120");
        android.app.Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadDialog);
        // the dialog closes once the whole file is written, and starts the installer 200 ms later
        waitFor(() -> !download.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/pages/zhengxie.apk")), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        HomeScreens.install("com.telchina.umms");
        tap("109");
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.telchina.umms.ui.StartLogin_", launch.getComponent().getClassName());
        assertEquals("zhangwei", launch.getStringExtra("user"));
        assertEquals("gov123", launch.getStringExtra("pwd"));
        assertEquals("127.0.0.1:18765", launch.getStringExtra("serve"));
    }
}
