package com.rk.android.dongchangfu.ui.service.zhbg;

import static com.rk.android.module_oa.OaSession.row;
import static com.rk.android.module_oa.OaSession.started;
import static com.rk.android.module_oa.OaSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.module_oa.OaSession;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.ZhbgBean;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** The office hub (service code 101): the OA menu with counts and its cache, its pages, the Actionsoft apps, the help line. */
@RunWith(RobolectricTestRunner.class)
public class ZhbgActivityTest {

    private static ZhbgActivity open() throws InterruptedException {
        ZhbgActivity hub = Robolectric.buildActivity(ZhbgActivity.class, new Intent().putExtra("key_entity_1", "智慧办公")).setup().get();
        waitFor(() -> hub.adapter.getData().size() == 8);
        return hub;
    }

    /** The row of the entry of that name (the banner header comes first). */
    private static View entry(ZhbgActivity hub, String name) {
        for (int i = 0; i < hub.adapter.getData().size(); i++) {
            if (name.equals(hub.adapter.getData().get(i).getName())) return row(hub.recyclerView, i + 1);
        }
        throw new AssertionError("no entry " + name);
    }

    @Test
    public void theMenuShowsTheOpenItemsOfEachEntryKeepsItAndOpensItsPortalPage() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        ZhbgActivity hub = open();
        int[] counts = new int[8];
        for (int i = 0; i < 8; i++) counts[i] = hub.adapter.getData().get(i).getNum();
        // 我的中心 all, 工作安排, 工作汇报, 会议通知, 公文会签, 传阅任务, then the two apps
        assertEquals("[3, 1, 0, 1, 0, 1, 0, 0]", java.util.Arrays.toString(counts));
        assertEquals(View.GONE, entry(hub, "工作汇报").findViewById(R.id.tvNumber).getVisibility());
        assertEquals(View.VISIBLE, entry(hub, "工作安排").findViewById(R.id.tvNumber).getVisibility());
        assertTrue(SPUtils.getInstance().getString("OA_MENU").contains("\"name\":\"公文会签\""));

        entry(hub, "工作安排").performClick();
        String url = GovBrowserActivity.portalUrl(started(hub, GovBrowserActivity.class));
        assertTrue(url, url.endsWith("oa/r/w?cmd=com.actionsoft.apps.rockontrol.waitpage.h5_home&processDefId="
                + "obj_ebbbfea14281484b8c8b7c9fb691ca25,obj_ddea5c773bd4496d93add00dd19009c7&sid=" + OAPreferenceSetting.getTokenSid()));

        // the session is gone: the menu comes from the cache, with the reason
        StubServer.get().records().remove("sessions", "loginNm", "zhangwei");
        ZhbgActivity again = Robolectric.buildActivity(ZhbgActivity.class, new Intent()).setup().get();
        assertEquals(8, again.adapter.getData().size());
        waitFor(() -> "获取菜单失败，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取菜单失败，请刷新", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ((ZhbgBean) again.adapter.getData().get(0)).getNum());
    }

    @Test
    public void theAppsAreLaunchedOrDownloadedAndTheHelpLineDialled() throws Exception {
        OaSession.signIn("zhangwei", "gov123");
        ZhbgActivity hub = open();
        File apk = new File(storage.StorageUtils.getStoragePath("/rk_air_dongchangfu/temp"), "com.actionsoft.apps.network.android.apk");
        entry(hub, "工作交流").performClick();
        waitFor(() -> !hub.downloadDialog.isShowing());
        assertEquals("stand-in installer of com.actionsoft.apps.network.android", new String(java.nio.file.Files.readAllBytes(apk.toPath()), "UTF-8"));

        PackageInfo calendar = new PackageInfo();
        calendar.packageName = "com.actionsoft.apps.calendar.android";
        shadowOf(hub.getPackageManager()).installPackage(calendar);
        entry(hub, "日程管理").performClick();
        Intent launch = shadowOf(hub).getNextStartedActivity();
        assertEquals("com.actionsoft.apps.calendar.android", launch.getAction());
        assertEquals(OAPreferenceSetting.getTokenSid(), launch.getStringExtra("sid"));
        assertEquals("张伟", launch.getStringExtra("uid"));

        tap(hub.findViewById(R.id.tvTel));
        assertEquals("tel:00000000000", shadowOf(hub).getNextStartedActivity().getDataString());
    }
}
