package com.rk.android.dongchangfu.ui.service.zhrs;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.toast;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.nav.UserSession;

/** 智慧人社's menu: each entry opens only for a user whose 智慧人社 role holds it; 信息录入 is the web page of the menu path. */
@RunWith(RobolectricTestRunner.class)
public class ZhrsActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    /** The screen as the service grid's tile 200 opens it, with the tile's path. */
    private ZhrsActivity open() throws InterruptedException {
        String path = null;
        for (Menu top : new Gson().fromJson(UserSession.getControl(), Menu[].class)) {
            if ("1".equals(top.getBh())) for (Menu m : top.getList()) if ("200".equals(m.getBh())) path = m.getPath();
        }
        ZhrsActivity zhrs = screens.open(ZhrsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ZhrsActivity.class).putExtra("key_entity_1", path));
        waitFor(() -> !zhrs.getRoleList().isEmpty());
        return zhrs;
    }

    @Test
    public void entryOpensTheDataEntryPageOfTheMenuPath() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        open().findViewById(R.id.llXxlr).performClick();
        BrowserActivity page = screens.next(BrowserActivity.class);
        assertEquals("http://127.0.0.1:18765/media/pages/zhrs.html", page.getIntent().getStringExtra("browser_url"));
        assertEquals("信息录入", page.getIntent().getStringExtra("browser_title"));
    }

    @Test
    public void withoutTheRoleEveryEntryIsRefused() throws Exception {
        screens = new ZhccScreens("sunli", "zhcc456");
        ZhrsActivity zhrs = screens.open(ZhrsActivity.class, null);
        waitFor(() -> false);
        assertEquals(0, zhrs.getRoleList().size());
        for (int id : new int[]{R.id.llXxlr, R.id.llSjcl, R.id.llSjcx}) {
            zhrs.findViewById(id).performClick();
            assertEquals("暂无权限", toast());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
