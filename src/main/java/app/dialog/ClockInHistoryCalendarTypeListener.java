/*
 * Keeps the clock-in history list in step with the calendar: when the calendar adapter reports a
 * change of calendar type, the history activity's recycler view scrolls back to its first row.
 */
package app.dialog;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.rk.android.dongchangfu.ui.patrol.ClockInHistoryActivity;

/**
 * 日历类型选改变事件
 */
public class ClockInHistoryCalendarTypeListener implements CalendarViewAdapter.OnCalendarTypeChanged {
    public final ClockInHistoryActivity activity;

    public ClockInHistoryCalendarTypeListener(ClockInHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
        activity.recyclerView.scrollToPosition(0);
    }
}
