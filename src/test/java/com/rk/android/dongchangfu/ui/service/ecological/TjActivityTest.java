package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.rk.android.dongchangfu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import app.map.handlers.DatePickerDialog;
import app.map.handlers.MonthPickerDialog;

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
        // 选择日期 stays on the screen below the charts and opens the day picker
        View selectDate = stats.findViewById(R.id.rlSelectDate);
        int[] at = new int[2];
        selectDate.getLocationInWindow(at);
        assertTrue(selectDate.getHeight() > 0 && at[1] + selectDate.getHeight() <= selectDate.getRootView().getHeight());
        selectDate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        stats.monthTab.performClick();
        waitFor(() -> stats.monthView.djfbChart.getData() != null && stats.monthView.gxlChart.getData() != null);
        assertEquals(LocalDate.now().getDayOfMonth(), stats.monthView.paramList.get(0).getList().size());
        // the level shares of the month's days (无: days still to come) and the six contributions make up the whole
        assertEquals(100f, sum(stats.monthView.djfbChart.getData().getDataSetByIndex(0)), 0.5f);
        assertEquals(1f, sum(stats.monthView.gxlChart.getData().getDataSetByIndex(0)), 0.01f);

        // 选择日期 of 月统计: the month's wheel and 确定 have room under the year's; 确定 takes the month chosen
        selectDate.performClick();
        MonthPickerDialog months = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        View sure = months.findViewById(R.id.btnSure);
        assertTrue(months.monthPicker.getHeight() > 0 && sure.getHeight() > 0);
        sure.performClick();
        assertEquals(months.getSelectedDate(), stats.userCode);
    }
}
