/* Stand-in for SuperCalendar (MagicMashRoom, not served): told about a tapped day, and about a tap on a day of the previous
 * (-1) or next (1) month. */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
