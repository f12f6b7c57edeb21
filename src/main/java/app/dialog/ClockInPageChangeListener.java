/*
 * Tracks the clock-in month pager. Each selected page is stored as the activity's day index. The
 * seed date of the matching calendar pager becomes the current date and the text of the date
 * label.
 */
package app.dialog;

import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.ui.patrol.ClockInActivity;

public class ClockInPageChangeListener implements MonthPager.OnPageChangeListener {
    public final ClockInActivity activity;

    public ClockInPageChangeListener(ClockInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.dayIndex = position;

        // The pager list is re-read on each selection and indexed by position modulo its size, so
        // position 1001 with three pagers maps to entry 2.
        activity.calendars = activity.calendarAdapter.getPagers();
        if (activity.calendars.get(position % activity.calendars.size()) != null) {
            CalendarDate date = activity.calendars.get(position % activity.calendars.size()).getSeedDate();
            activity.currentDate = date;

            // Month and day are not zero-padded, so month 3, day 5 gives a string ending in -3-5.
            activity.dateText = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();

            activity.tvDate.setText(activity.dateText);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
