package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens nothing opens, started as `start` does: a station's 排名 and 日报, 今日事件 and 统计报表. */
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
    public void riBaoOpensOnPm25AndItsHoursShowThatParameter() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        RiBaoNewActivity riBao = station(RiBaoNewActivity.class, "gk01", "东昌府区环保局", 1);
        waitFor(() -> riBao.dayReportView.adapter.getCount() > 0);
        JcParam pm25 = null;
        for (JcParam p : riBao.dayReportView.zhanDianDetails.get(0).getSignalList()) if ("a34004".equals(p.getCode())) pm25 = p;
        // the label names it as the parameter popup does
        assertEquals(pm25.getParamCode(), riBao.currentValueText.getText().toString());
        android.view.View row = riBao.dayReportView.adapter.getView(0, null, riBao.dayReportView.pullListView.getRefreshableView());
        assertEquals(pm25.getValueStr(), ((android.widget.TextView) row.findViewById(com.rk.android.dongchangfu.R.id.tvPm25)).getText().toString());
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

    @Test
    public void toDayEventShowsEachDepartmentsOwnCount() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        ToDayEventActivity today = Robolectric.setupActivity(ToDayEventActivity.class);
        waitFor(() -> today.timelyRateText.getText().length() > 0);
        // the answer of air/sta/home_page with the departments' counts: 10 events in all
        new app.ecological.fetch.XunJianCallback(today, false, today.handler).success("{\"toBeDell\":4,\"toBeClosed\":1,"
                + "\"hasBeenClosed\":5,\"timelyRate\":\"1\",\"eventSourceSta\":{},\"sonGridNum\":["
                + "{\"gridInfo\":{\"gridId\":17},\"totalNum\":\"4\"},{\"gridInfo\":{\"gridId\":183},\"totalNum\":\"3\"},"
                + "{\"gridInfo\":{\"gridId\":209},\"totalNum\":\"2\"},{\"gridInfo\":{\"gridId\":210},\"totalNum\":\"1\"}]}");
        waitFor(() -> "10".equals(today.allCount.getText().toString()));
        assertEquals("10", today.allCount.getText().toString());
        assertEquals("4", today.reportCount.getText().toString());
        assertEquals("3", today.dispatchCount.getText().toString());
        assertEquals("2", today.handleCount.getText().toString());
        assertEquals("1", today.checkCount.getText().toString());
    }

    @Test
    public void reportFormListsTheReportsNewestMonthFirst() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        ReportFormActivity reports = Robolectric.setupActivity(ReportFormActivity.class);
        waitFor(() -> reports.adapter.getCount() == 3);
        String[] months = {"11", "11", "10"};
        for (int i = 0; i < months.length; i++) {
            assertEquals(months[i], ((com.rk.android.dongchangfu.entity.ReportForm) reports.adapter.getItem(i)).getREPORTMONTH());
        }
    }
}
