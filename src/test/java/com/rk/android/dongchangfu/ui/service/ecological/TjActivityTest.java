package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** 统计 of a station: today's hours, then this month's days, with the AQI level shares and the pollutants' contributions. */
@RunWith(RobolectricTestRunner.class)
public class TjActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static float sum(IDataSet<?> set) {
        float s = 0;
        for (int i = 0; i < set.getEntryCount(); i++) s += set.getEntryForIndex(i).getY();
        return s;
    }

    @Test
    public void countsTheDaysOfTheMonthByLevelAndSharesTheContributions() throws Exception {
        open(DongChangEnvironmentActivity.class, "112");
        TjActivity stats = station(TjActivity.class, "gk01", "东昌府区环保局", 1);
        waitFor(() -> stats.dayView.gxlChart.getData() != null && stats.dayView.paramList.size() > 0);
        // today's hours so far, one value each
        assertEquals(java.time.LocalTime.now().getHour() + 1, stats.dayView.paramList.get(0).getList().size());

        stats.monthTab.performClick();
        waitFor(() -> stats.monthView.djfbChart.getData() != null && stats.monthView.gxlChart.getData() != null);
        assertEquals(LocalDate.now().getDayOfMonth(), stats.monthView.paramList.get(0).getList().size());
        // the level shares of the month's days (无: days still to come) and the six contributions make up the whole
        assertEquals(100f, sum(stats.monthView.djfbChart.getData().getDataSetByIndex(0)), 0.5f);
        assertEquals(1f, sum(stats.monthView.gxlChart.getData().getDataSetByIndex(0)), 0.01f);
    }
}
