/*
 * Keeps the history screen's title in step with the month pager. Each selected page is stored as
 * the activity's day index. The seed date of the matching calendar pager becomes the current date
 * and the formatted title.
 */
package app.dialog;

import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.ui.patrol.ClockInHistoryActivity;

public class ClockInHistoryPageChangeListener implements MonthPager.OnPageChangeListener {
    public final ClockInHistoryActivity activity;

    public ClockInHistoryPageChangeListener(ClockInHistoryActivity activity) {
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

            activity.setTitle(activity.formatDate(activity.currentDate));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
