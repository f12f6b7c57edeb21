package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** 智慧创城's menu as the service grid opens it: entries by the user's menu, entry and query gated by sub-role. */
@RunWith(RobolectricTestRunner.class)
public class ZhccActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    private RecyclerView menu(String user, String password) throws Exception {
        screens = new ZhccScreens(user, password);
        ZhccActivity zhcc = screens.open(ZhccActivity.class, null);
        RecyclerView menu = zhcc.findViewById(R.id.rcyMenu);
        waitFor(() -> menu.getAdapter().getItemCount() > 1);
        return menu;
    }

    private static List<String> names(RecyclerView menu) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) names.add(((TextView) row(menu, i).findViewById(R.id.tvName)).getText().toString());
        return names;
    }

    @Test
    public void theMenuHoldsTheUsersEntriesAndTheirTypeOpensEntryAndQuery() throws Exception {
        RecyclerView menu = menu("zhangwei", "gov123");
        assertEquals("[信息录入, 事件处理, 事件查询, 法律法规, 问卷调查]", names(menu).toString());
        tap(menu, 0);
        XxlrNewActivity entry = screens.next(XxlrNewActivity.class);
        assertEquals("网格员", ((TextView) entry.findViewById(R.id.tvUserType)).getText().toString());
        tap(menu, 2);
        // 创城办 (369) queries every event
        assertTrue(screens.next(ZhccSjcxListActivity.class).getIntent().getBooleanExtra("key_entity", false));
    }

    @Test
    public void aFieldSupervisorEntersAsSuchAndQueriesOnlyHisOwnEvents() throws Exception {
        RecyclerView menu = menu("liuyang", "zhcc123");
        assertEquals("[信息录入, 事件查询, 法律法规, 问卷调查]", names(menu).toString());
        tap(menu, 0);
        assertEquals("实地督导", ((TextView) screens.next(XxlrNewActivity.class).findViewById(R.id.tvUserType)).getText().toString());
        tap(menu, 1);
        ZhccSjcxListActivity query = screens.next(ZhccSjcxListActivity.class);
        assertFalse(query.getIntent().getBooleanExtra("key_entity", true));
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // the events he reported
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
