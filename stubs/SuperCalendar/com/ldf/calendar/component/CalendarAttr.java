/* Stand-in for SuperCalendar (MagicMashRoom, not served): the calendar's layout choices, a month grid or a single week, and
 * the first day of the week. */
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType {
        WEEK, MONTH
    }

    public enum WeekArrayType {
        Sunday, Monday
    }
}
