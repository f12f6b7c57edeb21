package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing opens, started as `start` does: a station's 排名 and 今日事件. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void paiMingListsTheStationsOfItsKindInRankOrderAndTitlesTheStationsRank() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        PaiMingActivity paiMing = station(PaiMingActivity.class, "gk01", "东昌府区环保局", 1);
        waitFor(() -> paiMing.stations.size() > 1);
        int rank = 0;
        for (int i = 0; i < paiMing.stations.size(); i++) {
            ZhanDianDetail s = paiMing.stations.get(i);
            assertEquals(i, s.getStationOrder());
            if ("gk01".equals(s.getCode())) rank = i + 1;
        }
        assertTrue(rank > 0);
        assertEquals("东昌府区环保局（排名：" + rank + "）", paiMing.titleView.getText().toString());
    }

    @Test
    public void toDayEventShowsTodaysCloseRateAndTheShareClosedInTime() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        ToDayEventActivity today = Robolectric.setupActivity(ToDayEventActivity.class);
        waitFor(() -> today.timelyRateText.getText().length() > 0);
        int closed = 0, late = 0;
        for (JsonObject e : EcoFlow.events()) {
            if (e.get("daysAgo").getAsInt() != 0 || e.get("state").getAsInt() != 7) continue;
            closed++;
            if (e.has("inTime") && !e.get("inTime").getAsBoolean()) late++;
        }
        assertTrue(closed > 0);
        assertEquals(String.format("%.2f", (closed - late) * 100f / closed) + "%", today.timelyRateText.getText().toString());
    }
}
