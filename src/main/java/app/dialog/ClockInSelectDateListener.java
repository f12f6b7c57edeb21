/*
 * Applies date picks on the clock-in calendar. The chosen date becomes the activity's current date
 * and its date label in year-month-day form without padding. A tap on a day of another month turns
 * the calendar by that offset.
 */
package app.dialog;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.rk.android.dongchangfu.ui.patrol.ClockInActivity;

public class ClockInSelectDateListener implements OnSelectDateListener {
    public final ClockInActivity activity;

    public ClockInSelectDateListener(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectDate(CalendarDate date) {
        activity.currentDate = date;

        activity.dateText = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();

        activity.tvDate.setText(activity.dateText);
    }

    @Override
    public void onSelectOtherMonth(int offset) {
        activity.calendarView.selectOtherMonth(offset);
    }
}
