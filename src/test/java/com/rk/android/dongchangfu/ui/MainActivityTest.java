package com.rk.android.dongchangfu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AppStartLog;
import com.rk.android.dongchangfu.keep_alive.service.TimingService;
import com.rk.android.dongchangfu.ui.base.BaseBusActivity;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.dongchangfu.ui.my.MyFragment;
import com.rk.android.library.service.DownloadNewVersionService;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;
import prefs.AppChannel;
import storage.PathUtils;
import stubserver.StubServer;
import testsupport.FreshApp;

/** The shell: tabs per kind of account, their rebuild at sign-in and sign-out, the update check, leaving with back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
        BaseBusActivity.dialog = null;
        // utilcode (which hands the update to the installer) works for this test's application
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.STORAGE_PERMISSION_LIST);
    }

    /** Signs in through LoginActivity on the account type's tab, until the session holds the user. */
    static MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_auto_login", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String tabs(MainActivity main) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < main.mTabLayout.getTabCount(); i++) {
            shown.add(main.tabTitles.get(i) + ":" + main.fragments.get(i).getClass().getSimpleName());
        }
        return shown.toString();
    }

    @Test
    public void tabsFollowTheKindOfAccount() throws Exception {
        assertEquals("[首页:HomeNewFragment, 我的:MyFragment]", tabs(startMain()));
        FreshApp.signIn("lina", "person123", R.id.llGr);
        assertEquals("[首页:HomeNewFragment, 服务:PersonalServiceFragment, 我的:MyFragment]", tabs(startMain()));
        FreshApp.signIn("hengda", "ent123", R.id.llQy);
        assertEquals("[首页:HomeNewFragment, 服务:EntServiceFragment, 我的:MyFragment]", tabs(startMain()));
        FreshApp.signIn("wangfang", "gov456", R.id.llZw);
        assertEquals("[首页:HomeNewFragment, 服务:RenriToFragment, 我的:MyFragment]", tabs(startMain()));
        FreshApp.signIn("zhangwei", "gov123", R.id.llZw);
        MainActivity main = startMain();
        assertEquals("[首页:HomeNewFragment, 任务:TaskFragment, 服务:RenriToFragment, 通讯录:AddressBookFragment, 我的:MyFragment]", tabs(main));
        assertEquals(2, main.mViewPager.getCurrentItem());
    }

    @Test
    public void aPatrolUserPatrolsAwake() throws Exception {
        FreshApp.signIn("zhaolei", "patrol123", R.id.llZw);
        MainActivity main = startMain();
        assertEquals("[首页:PatrolFragment, 我的:MyFragment]", tabs(main));
        assertTrue(AppHelper.wakeLock.isHeld());
        assertTrue(main.screenReceiver != null);
        assertTrue(ShadowLog.getLogsForTag("ww").stream().anyMatch(l -> l.msg.equals("悬浮窗显示了")));
        boolean timing = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            timing |= i.getComponent().getClassName().equals(TimingService.class.getName());
        }
        assertTrue(timing);
    }

    @Test
    public void aNewDeviceIsAskedForStorageAndAllowingCreatesTheFolders() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MainActivity.STORAGE_PERMISSION_LIST);
        MainActivity main = startMain();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        // declared in the manifest, or a device refuses to start it (NameNotFoundException)
        main.getPackageManager().getActivityInfo(asked.getComponent(), 0);
        File share = new File(PathUtils.buildPath("/rk_air_dongchangfu/share"));
        assertFalse(share.exists());

        // allowed: the system grants and answers the activity that asked, with its request code (0 is PERMISSION_GRANTED)
        PermissionActivity request = Robolectric.buildActivity(PermissionActivity.class, asked).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.STORAGE_PERMISSION_LIST);
        ShadowActivity.PermissionsRequest r = shadowOf(request).getLastRequestedPermission();
        request.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
        // AndPermission checks again 100 ms later, then calls onGranted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(share.isDirectory());
    }

    @Test
    public void signInAndOutRebuildTheTabsAndTheOldPagesLeave() throws Exception {
        MainActivity main = startMain();
        Fragment oldMy = main.fragments.get(1);
        FreshApp.signIn("zhangwei", "gov123", R.id.llZw);
        assertEquals(5, main.mTabLayout.getTabCount());
        // the signed-out pages left the FragmentManager (and so the event bus) with the rebuild
        assertFalse(main.getSupportFragmentManager().getFragments().contains(oldMy));
        assertNull(oldMy.getActivity());
        MyFragment my = (MyFragment) main.fragments.get(4);
        main.mViewPager.setCurrentItem(4);
        FreshApp.waitFor(() -> my.userNameTV != null);
        assertEquals("张伟", my.userNameTV.getText().toString());

        AppHelper.logoutUser(main);
        FreshApp.waitFor(() -> main.mTabLayout.getTabCount() == 2);
        assertEquals("[首页:HomeNewFragment, 我的:MyFragment]", tabs(main));
        assertFalse(main.getSupportFragmentManager().getFragments().contains(my));
    }

    static void release(boolean forced) {
        JsonObject v = new JsonObject();
        v.addProperty("packageName", "com.rk.android.dongchangfu");
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "1.1.0");
        v.addProperty("forceUpdate", forced);
        v.addProperty("description", "修复已知问题。");
        v.addProperty("downloadUrl", StubServer.get().url("media") + "pages/dongchangfu-1.1.apk");
        StubServer.get().records().add("versions", null, v);
    }

    /** The new-version dialog (BaseBusActivity keeps it), once the version check has answered. */
    static MaterialDialog updateDialog() throws InterruptedException {
        FreshApp.waitFor(() -> BaseBusActivity.dialog != null && BaseBusActivity.dialog.isShowing());
        return BaseBusActivity.dialog;
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        release(false);
        MainActivity main = startMain();
        MaterialDialog dialog = updateDialog();
        assertEquals("修复已知问题。", dialog.getContentView().getText().toString());
        assertEquals("取消", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        // the package goes to the shared storage, as on a device with its card mounted
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadNewVersionService.class.getName(), download.getComponent().getClassName());
        DownloadNewVersionService service = Robolectric.buildService(DownloadNewVersionService.class, download).create().startCommand(0, 1).get();
        FreshApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(StubServer.DIR, "pages", "dongchangfu-1.1.apk")),
                Files.readAllBytes(new File(service.apkPath).toPath())));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        release(true);
        startMain();
        MaterialDialog dialog = updateDialog();
        assertEquals("", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsMovesTheAppBack() throws Exception {
        MainActivity main = startMain();
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.lastBackPressTime = System.currentTimeMillis() - 2500;
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aFullStartLogKeepsTheNewestStart() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<AppStartLog> logs = new ArrayList<>();
        for (int i = 0; i < 100; i++) logs.add(new AppStartLog("2026-12-01 08:00:00", "cold", "900"));
        AppChannel.setStringValue("app_start_logs", AppUtils2.desEncryptHex(new Gson().toJson(logs)));
        main.saveAppStartLog(new AppStartLog("2026-12-18 09:00:00", "hot", "300"));
        logs = new Gson().fromJson(AppUtils2.desDecryptHex(AppChannel.getStringValue("app_start_logs")), new TypeToken<List<AppStartLog>>() {}.getType());
        assertEquals(100, logs.size());
        assertEquals("2026-12-18 09:00:00", logs.get(99).getTime());
    }
}
