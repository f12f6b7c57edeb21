/* Stand-in for SuperCalendar (MagicMashRoom, not served): draws one day cell; each calendar page draws with its own copy. */
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {
    void refreshContent();

    void drawDay(Canvas canvas, Day day, int cellWidth, int cellHeight);

    IDayRenderer copy();
}
