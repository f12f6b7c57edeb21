/*
 * Relays date picks on the history calendar to the activity. A chosen date becomes the current
 * date and title before history is requested. A tap on another month's day turns the calendar by
 * that offset.
 */
package app.dialog;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.rk.android.dongchangfu.ui.patrol.ClockInHistoryActivity;

public class ClockInHistorySelectDateListener implements OnSelectDateListener {
    public final ClockInHistoryActivity activity;

    public ClockInHistorySelectDateListener(ClockInHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        activity.currentDate = date;
        activity.setTitle(activity.formatDate(activity.currentDate));
        activity.requestHistory();
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        activity.calendarView.selectOtherMonth(offset);
    }
}
