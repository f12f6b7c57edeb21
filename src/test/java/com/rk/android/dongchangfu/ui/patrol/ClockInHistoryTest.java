package com.rk.android.dongchangfu.ui.patrol;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import com.ldf.calendar.model.CalendarDate;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ClockInMonthlyAdapter;
import com.rk.android.dongchangfu.entity.ClockInHistory;
import com.rk.android.dongchangfu.entity.ClockInInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The clock-in history: a day chosen on the calendar, and the month in figures (月报). */
@RunWith(RobolectricTestRunner.class)
public class ClockInHistoryTest extends PatrolScreens {

    @Test
    public void showsTheChosenDayAndTheMonthInFigures() throws Exception {
        tile(patrolHome(), "打卡");
        ClockInNewActivity clockIn = next(ClockInNewActivity.class);
        tap(clockIn.findViewById(R.id.rightImg));
        ClockInHistoryActivity history = next(ClockInHistoryActivity.class);
        waitFor(() -> history.adapter.getData().size() == 1);
        assertEquals("08:05:33", history.adapter.getData().get(0).getClockTime());

        // a tap on yesterday in the calendar
        CalendarDate yesterday = new CalendarDate().modifyDay(-1);
        history.dateListener.onSelectDate(yesterday);
        assertEquals(history.formatDate(yesterday), history.tvTitle.getText().toString());
        waitFor(() -> history.adapter.getData().size() == 4);
        List<ClockInHistory> day = history.adapter.getData();
        String[] states = {"上午上班正常", "上午下班早退", "下午上班正常", "夜查"};
        for (int i = 0; i < states.length; i++) assertEquals(states[i], day.get(i).getStateName());
        history.recyclerView.measure(0, 0);
        history.recyclerView.layout(0, 0, 1000, 4000);
        View outing = history.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("外出原因：区环保工作例会", ((TextView) outing.findViewById(R.id.tvOutRemark)).getText().toString());
        assertEquals("外出会议", ((TextView) outing.findViewById(R.id.tvTypeName)).getText().toString());

        tap(history.findViewById(R.id.rightTv1));
        ClockInMonthlyActivity month = next(ClockInMonthlyActivity.class);
        waitFor(() -> month.detailAdapter.getData().size() == 1);
        ClockInInfo mine = month.detailAdapter.getData().get(0);
        // this month's: yesterday's four (when it is still this month) and this morning's
        boolean sameMonth = yesterday.getMonth() == new CalendarDate().getMonth();
        assertEquals(sameMonth ? 3 : 1, mine.getNormal());
        assertEquals(sameMonth ? 1 : 0, mine.getNightClock());
        assertEquals(sameMonth ? 1 : 0, mine.getLateOrEarly());
        // his own figures carry no name
        waitFor(() -> month.recyclerViewDetail.getChildCount() == 1);
        assertEquals(View.GONE, month.recyclerViewDetail.getChildAt(0).findViewById(R.id.tvCheckName).getVisibility());
    }

    @Test
    public void aMonthRowBoundAgainShowsItsFiguresAndEachTimeOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClockInHistory morning = new ClockInHistory();
        morning.setInsertTime("08:05:33");
        ClockInInfo info = new ClockInInfo();
        info.setNormal(1);
        info.setNormalList(Collections.singletonList(morning));
        info.setNightList(new ArrayList<>());
        info.setLateOrEarlyList(new ArrayList<>());
        info.setLostList(new ArrayList<>());
        ClockInMonthlyAdapter adapter = new ClockInMonthlyAdapter(activity, Collections.singletonList(info));
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(row, 0);
        // a recycled row is bound again
        adapter.bindViewHolder(row, 0);
        LinearLayout normal = row.itemView.findViewById(R.id.llNormal);
        assertEquals(2, normal.getChildCount());
        assertEquals("1 ", ((TextView) row.itemView.findViewById(R.id.tvNormal)).getText().toString());
    }
}
