/*
 * Keeps the clock-in calendar's list in step with the calendar: when the calendar adapter reports
 * a change of calendar type, the activity's recycler view jumps back to its first row.
 */
package app.dialog;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.rk.android.dongchangfu.ui.patrol.ClockInActivity;

/**
 * 日历类型选改变事件
 */
public class ClockInCalendarTypeListener implements CalendarViewAdapter.OnCalendarTypeChanged {
    public final ClockInActivity activity;

    public ClockInCalendarTypeListener(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
        activity.recyclerView.scrollToPosition(0);
    }
}
