package com.rk.android.dongchangfu.ui.service.command_center_new;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.showPage;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.rk.android.dongchangfu.ui.DateSelectActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.library.ui.view.PickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** 统计: the events by type, source and state over a period; a custom period from DateSelectActivity. */
@RunWith(RobolectricTestRunner.class)
public class CommandCenterStatisticsNewFragmentTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static String counts(CommandCenterStatisticsNewFragment stats) {
        StringBuilder sb = new StringBuilder();
        for (CommandCenterEventType t : stats.stateAdapter.getData()) sb.append(t.getTypeName()).append(t.getTypeCount()).append(' ');
        return sb.toString().trim();
    }

    /** The picker lets go on this value, as after a drag. */
    static void pick(PickerView picker, String value) {
        picker.setSelected(value);
        picker.listener.onItemSelected(picker.getSelectedItem());
    }

    @Test
    public void theDayShowsTodaysEventsAndACustomPeriodMustNotEndBeforeItStarts() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterStatisticsNewFragment stats = showPage(center, 1);
        waitFor(() -> stats.stateAdapter.getData().size() == 7 && stats.barChartReport.getData() != null);
        // The year, its choice shown: a bar per type, a completion rate per type.
        assertTrue(((RadioButton) stats.getView().findViewById(com.rk.android.dongchangfu.R.id.rbYear)).isChecked());
        assertEquals(6, stats.barChartReport.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(6, stats.eventCompAdapter.getData().size());

        stats.getView().findViewById(com.rk.android.dongchangfu.R.id.rbDay).performClick();
        waitFor(() -> counts(stats).startsWith("上报数9"));
        assertEquals("上报数9 待办数7 指派数2 查阅数3 催办数1 办结数2 督办数1", counts(stats));
        assertEquals("33%", String.valueOf((int) (Float.parseFloat(stats.eventCompAdapter.getData().get(0).getTypeRate()) * 100)) + "%");

        stats.rbCustom.performClick();
        Intent asked = shadowOf(center).getNextStartedActivityForResult().intent;
        DateSelectActivity dates = Robolectric.buildActivity(DateSelectActivity.class, asked).setup().get();
        String today = LocalDate.now().toString();
        assertEquals(today, dates.tvStartTime.getText().toString());
        dates.llEnd.performClick();
        pick(dates.yearPicker, String.valueOf(LocalDate.now().getYear() - 1));
        dates.rightTv1.performClick();
        assertEquals("结束时间不可大于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(dates.isFinishing());

        pick(dates.yearPicker, String.valueOf(LocalDate.now().getYear()));
        assertEquals(today, dates.tvEndTime.getText().toString());
        dates.rightTv1.performClick();
        assertTrue(dates.isFinishing());
        shadowOf(center).receiveResult(asked, Activity.RESULT_OK, shadowOf(dates).getResultIntent());
        assertEquals(today + " ~ " + today, stats.rbCustom.getText().toString());
        assertEquals(today, stats.endDate);

        // a period without events: every count is 0
        shadowOf(android.os.Looper.getMainLooper()).idle();
        stats.rbCustom.performClick();
        shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("start_time", "2000-01-01").putExtra("end_time", "2000-12-31"));
        waitFor(() -> counts(stats).startsWith("上报数0"));
        assertEquals("上报数0 待办数0 指派数0 查阅数0 催办数0 办结数0 督办数0", counts(stats));
    }
}
