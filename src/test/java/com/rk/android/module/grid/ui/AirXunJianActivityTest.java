package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.entity.XunJianRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The dashboard 环境监管 from the service menu: totals, close rate, counts per state and source, the ranking, the mask flag. */
@RunWith(RobolectricTestRunner.class)
public class AirXunJianActivityTest extends GridScreens {

    @Test
    public void showsTheTotalsRateCountsAndRankingOfTheEvents() throws Exception {
        AirXunJianActivity dashboard = dashboard("zhangwei", "gov123");
        assertEquals("环境监管", dashboard.titleView.getText().toString());
        // 7 events, 2 closed: 28.6 %, the ring at 29.
        assertEquals("7", dashboard.allCountView.getText().toString());
        assertEquals("2", dashboard.closedCountView.getText().toString());
        assertEquals("28.6%", dashboard.rateView.getText().toString());
        assertEquals(29, dashboard.rateProgress.progress);
        StringBuilder states = new StringBuilder();
        for (EventStateCount c : dashboard.stateAdapter.getData()) states.append(c.getName()).append(c.getNum()).append(' ');
        assertEquals("待派遣2 待处理2 待核查1 已结案2 ", states.toString());
        assertEquals(5, dashboard.sourceAdapter.getData().size());
        assertEquals("巡查上报", dashboard.sourceAdapter.getData().get(0).getName());
        assertEquals(3, dashboard.sourceAdapter.getData().get(0).getNum());

        // The ranking of the streets by close rate.
        XunjianRankFragment shown = null;
        for (android.support.v4.app.Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof XunjianRankFragment) shown = (XunjianRankFragment) f;
        }
        XunjianRankFragment rank = shown;
        waitFor(() -> rank.adapter.getCount() == 3);
        ListAdapter ranks = rank.listView.getAdapter();
        assertEquals("闫寺街道", ((XunJianRank) ranks.getItem(0)).getGridName());
        assertEquals("100.0%", ((XunJianRank) ranks.getItem(0)).getTargetRate());
        assertEquals("道口铺街道", ((XunJianRank) ranks.getItem(2)).getGridName());
        assertEquals("结案率", rank.titleView.getText().toString());

        // A state opens its list: the events in that state.
        dashboard.onItemClick(dashboard.stateAdapter, null, 1);
        ChuliListActivity list = next(dashboard, ChuliListActivity.class);
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("待处理", list.titleView.getText().toString());
        for (TaskInfo t : list.adapter.getData()) assertEquals("2", t.getStatusCode());
    }

    @Test
    public void theMaskFlagOfTheMenuDecidesWhetherMaskDetectionEventsAreTasks() throws Exception {
        // The menu entry carries "masking": the mask-detection event is one of zhangwei's three tasks.
        AirXunJianActivity dashboard = dashboard("zhangwei", "gov123");
        assertEquals("3", dashboard.numberView.getText().toString());
        assertEquals("东关社区商场人员未佩戴口罩", dashboard.taskList.get(0).getEventTitle());
        closeAll();

        // Without the flag the same account has two tasks, and the per-state list leaves it out too.
        testsupport.FreshApp.start();
        for (JsonObject tree : StubServer.get().records().where("menus", "id", "gov")) {
            for (com.google.gson.JsonElement top : tree.getAsJsonArray("menu")) {
                for (com.google.gson.JsonElement m : top.getAsJsonObject().getAsJsonArray("list")) {
                    if ("118".equals(m.getAsJsonObject().get("bh").getAsString())) m.getAsJsonObject().add("listElements", new JsonArray());
                }
            }
        }
        AirXunJianActivity plain = dashboard("zhangwei", "gov123");
        assertEquals("2", plain.numberView.getText().toString());
        assertEquals(View.VISIBLE, plain.numberView.getVisibility());
        // The figures count what the lists show: 6 events, one waiting for dispatch, none of 口罩检测.
        assertEquals("6", plain.allCountView.getText().toString());
        assertEquals("待派遣", plain.stateAdapter.getData().get(0).getName());
        assertEquals(1, plain.stateAdapter.getData().get(0).getNum());
        assertEquals("口罩检测", plain.sourceAdapter.getData().get(4).getName());
        assertEquals(0, plain.sourceAdapter.getData().get(4).getNum());
        plain.onItemClick(plain.stateAdapter, null, 0);
        ChuliListActivity waiting = next(plain, ChuliListActivity.class);
        waitFor(() -> waiting.adapter.getData().size() > 0);
        assertEquals(1, waiting.adapter.getData().size());
        assertEquals("东关社区工地扬尘未覆盖", waiting.adapter.getData().get(0).getEventTitle());
    }
}
