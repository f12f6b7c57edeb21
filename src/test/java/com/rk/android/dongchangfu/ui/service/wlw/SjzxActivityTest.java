package com.rk.android.dongchangfu.ui.service.wlw;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.ecological.XunJianRank;
import com.rk.android.dongchangfu.ui.service.ecological.EcoFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 事件统计 from the 环保物联网 menu: today's events by source in the pie, the grids ranked by close rate. */
@RunWith(RobolectricTestRunner.class)
public class SjzxActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static int today(int... sources) {
        int n = 0;
        for (JsonObject e : EcoFlow.events()) {
            for (int s : sources) if (e.get("daysAgo").getAsInt() == 0 && e.has("source") && e.get("source").getAsInt() == s) n++;
        }
        return n;
    }

    @Test
    public void piesTodaysEventsBySourceAndRanksTheGridsByCloseRate() throws Exception {
        HbwlwActivty hub = open(HbwlwActivty.class, "106");
        int position = 0;
        while (!hub.menuList.get(position).getName().equals("事件统计")) position++;
        hub.menuSGV.performItemClick(null, position, position);
        SjzxActivity stats = EcoFlow.next(hub, SjzxActivity.class);
        waitFor(() -> stats.pieChart.getData() != null);
        IDataSet<?> slices = stats.pieChart.getData().getDataSetByIndex(0);
        // 实时监测 (sources 5 and 6), 公众上报, 督查上报, 自查自纠 (自查上报, source 44), 巡查上报
        int[] expected = {today(5, 6), today(2), today(3), today(44), today(120)};
        assertTrue(today(44) > 0);
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], slices.getEntryForIndex(i).getY(), 0f);

        waitFor(() -> stats.rankFragment1 != null && stats.rankFragment1.adapter.getCount() == 3);
        java.util.List<XunJianRank> ranks = stats.rankFragment1.adapter.items;
        assertEquals(3, ranks.size());
        for (int i = 1; i < ranks.size(); i++) assertTrue(ranks.get(i - 1).getComplateRate() >= ranks.get(i).getComplateRate());
    }
}
