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
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.dayIndex = i;

        // The pager list is read again from the adapter on every page selection.
        activity.calendars = activity.calendarAdapter.getPagers();
        // The page index is taken modulo the number of pagers, so larger indexes wrap around; for
        // example page 7 with 3 pagers reads entry 1.
        if (activity.calendars.get(i % activity.calendars.size()) != null) {
            CalendarDate date = activity.calendars.get(i % activity.calendars.size()).getSeedDate();
            activity.currentDate = date;

            activity.dateText = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();

            activity.tvDate.setText(activity.dateText);

        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
