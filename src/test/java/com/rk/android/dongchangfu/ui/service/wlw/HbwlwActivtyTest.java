package com.rk.android.dongchangfu.ui.service.wlw;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.ui.service.ecological.EcoFlow;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 环保物联网 (tile 106): the event counters of today or of all events, and where each counter leads. */
@RunWith(RobolectricTestRunner.class)
public class HbwlwActivtyTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    /** The events in a state (chuli_type), of today or of all. */
    private static int count(int state, boolean today) {
        int n = 0;
        for (JsonObject e : EcoFlow.events()) {
            if (e.get("state").getAsInt() == state && (!today || e.get("daysAgo").getAsInt() == 0)) n++;
        }
        return n;
    }

    @Test
    public void countsTodaysEventsThenAllOfThemWithTheCloseRate() throws Exception {
        // none closed today: the rate reads 0.0%
        JsonObject reopened = new JsonObject();
        reopened.addProperty("state", "4");
        StubServer.get().records().update("patrol_events", "eventId", "pe7", reopened);
        HbwlwActivty hub = open(HbwlwActivty.class, "106");
        waitFor(() -> !TextUtils.isEmpty(hub.tvSb.getText()) && !TextUtils.isEmpty(hub.tvCount.getText()));
        assertEquals(String.valueOf(count(0, true)), hub.tvSb.getText().toString());
        assertEquals(String.valueOf(count(6, true)), hub.tvRl.getText().toString());
        assertEquals(String.valueOf(count(2, true)), hub.tvCl.getText().toString());
        assertEquals("0.0%", hub.jalTV.getText().toString());
        // u1001's open tasks
        assertEquals("4", hub.tvCount.getText().toString());

        tap(hub.tvSb.getRootView(), "全部");
        int closed = count(7, false);
        int total = EcoFlow.events().size();
        waitFor(() -> hub.jaTV.getText().toString().equals("结案率" + closed + "/" + total));
        assertEquals("结案率" + closed + "/" + total, hub.jaTV.getText().toString());
        assertEquals(String.format("%.2f", closed * 100f / total) + "%", hub.jalTV.getText().toString());
        assertEquals(String.valueOf(count(4, false)), hub.tvJa.getText().toString());
        assertEquals(String.valueOf(count(5, false)), hub.tvQr.getText().toString());
    }

    @Test
    public void aCounterOpensTheListOfItsStateInTheShownScopeAndTheMenuItsScreens() throws Exception {
        HbwlwActivty hub = open(HbwlwActivty.class, "106");
        tap(hub.tvSb.getRootView(), "全部");
        tap(hub.tvSb.getRootView(), "认领");
        Intent list = shadowOf(hub).getNextStartedActivity();
        assertEquals(ChuliListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(6, list.getIntExtra("chuli_type", -1));
        assertEquals("", list.getStringExtra("key_entity"));

        tap(hub.tvSb.getRootView(), "我的任务");
        assertEquals(MyTasksActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        String[][] menu = {{"云图", EnvYunTuActivity.class.getName()}, {"事件统计", SjzxActivity.class.getName()},
                {"网格员轨迹", "com.rk.android.dongchangfu.ui.service.grid.GridRouteActivity"},
                {"事件上报", "com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity"},
                {"污染源巡查", "com.rk.android.dongchangfu.ui.yyyd.EntIndexActivity"}};
        for (String[] m : menu) {
            int position = 0;
            while (!hub.menuList.get(position).getName().equals(m[0])) position++;
            hub.menuSGV.performItemClick(null, position, position);
            assertEquals(m[1], shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
