package calendar;

import java.util.Calendar;

/**
 * Calendar sums of the date pickers.
 */
public class CalendarUtils {

    /** The number of days of the month (1 to 12) in the year, e.g. 29 for February 2024. */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
