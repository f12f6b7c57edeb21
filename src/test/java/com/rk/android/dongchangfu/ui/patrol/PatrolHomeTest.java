package com.rk.android.dongchangfu.ui.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.PatrolMenu;
import com.rk.android.dongchangfu.ui.addressbook.ContactActivity;
import com.rk.android.dongchangfu.ui.service.ecological.DongChangEnvironmentActivity;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;
import com.rk.android.dongchangfu.ui.service.wlw.SjzxActivity;
import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;
import com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity;
import com.rk.android.module.grid.ui.AirXunJianActivity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The patrol user's home (PatrolFragment): its badge counts and the screen each tile opens. */
@RunWith(RobolectricTestRunner.class)
public class PatrolHomeTest extends PatrolScreens {

    static int badge(PatrolFragment home, String name) {
        for (PatrolMenu m : home.adapter.getData()) if (m.getName().equals(name)) return m.getValue();
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void badgesCountTodaysEventsByStateAndTheUsersWork() throws Exception {
        PatrolFragment home = patrolHome();
        waitFor(() -> badge(home, "我的任务") == 4);
        // today's events: two to claim, one to audit (state 8), one to handle, one to close; all four of his open ones
        assertEquals(2, badge(home, "认领中"));
        assertEquals(1, badge(home, "审核中"));
        assertEquals(1, badge(home, "处理中"));
        assertEquals(1, badge(home, "结案中"));
        assertEquals(4, badge(home, "我的任务"));
        assertEquals(0, badge(home, "打卡"));

        // an event claimed meanwhile: the counts come again when the home shows again
        JsonObject claimed = new JsonObject();
        claimed.addProperty("state", "2");
        StubServer.get().records().update("patrol_events", "eventId", "pe1", claimed);
        home.onPause();
        home.onResume();
        waitFor(() -> badge(home, "认领中") == 1);
        assertEquals(1, badge(home, "认领中"));
        assertEquals(2, badge(home, "处理中"));
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        PatrolFragment home = patrolHome();
        Object[][] plain = {{"打卡", ClockInNewActivity.class}, {"我要上报", AirReportActivity.class},
                {"污染源巡查", EntIndexActivity.class}, {"我的任务", MyTasksActivity.class}, {"事件中心", SjzxActivity.class}};
        for (Object[] t : plain) {
            tile(home, (String) t[0]);
            started((Class<?>) t[1]);
        }
        String[] states = {"认领中", "审核中", "处理中", "结案中"};
        int[] types = {6, 3, 2, 4};
        for (int i = 0; i < states.length; i++) {
            tile(home, states[i]);
            assertEquals(types[i], started(ChuliListActivity.class).getIntExtra("chuli_type", 0));
        }
        tile(home, "通讯录");
        assertEquals("100056", ((Contact) started(ContactActivity.class).getSerializableExtra("entity_key")).getOid());
        tile(home, "乡呼县应");
        Intent portal = started(GovBrowserActivity.class);
        assertEquals("乡呼县应", portal.getStringExtra("browser_title"));
        assertTrue(portal.getStringExtra("browser_url").contains("/oa/r/w?cmd=com.actionsoft.apps.sdgl.sdglpage.h5_home"));
        tile(home, "东昌环保");
        assertEquals("东昌环保", ((Menu) started(DongChangEnvironmentActivity.class).getSerializableExtra("key_entity")).getName());
        tile(home, "环境监管");
        assertEquals("环境监管", started(AirXunJianActivity.class).getStringExtra("key_entity"));
        tile(home, "智慧社区");
        assertTrue(started(WisdomCommunityActivity.class).getStringExtra("browser_url").endsWith("/media/pages/zhsq.html"));
    }

    @Test
    public void tilesOutsideTheUsersMenuAreRefused() throws Exception {
        JsonObject patrol = StubServer.get().records().first("menus", "id", "patrol");
        for (JsonElement group : patrol.getAsJsonArray("menu")) {
            JsonArray list = group.getAsJsonObject().getAsJsonArray("list");
            for (int i = list.size() - 1; i >= 0; i--) {
                String name = list.get(i).getAsJsonObject().get("name").getAsString();
                if (name.equals("乡呼县应") || name.equals("智慧社区")) list.remove(i);
            }
        }
        PatrolFragment home = patrolHome();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens of the sign-in (MainActivity asks for its permissions)
        }
        for (String name : new String[]{"乡呼县应", "智慧社区"}) {
            ShadowToast.reset();
            tile(home, name);
            assertEquals("无权限", ShadowToast.getTextOfLatestToast());
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                assertTrue(i.toString(), i.getComponent().getClassName().endsWith("PermissionActivity"));
            }
        }
    }
}
