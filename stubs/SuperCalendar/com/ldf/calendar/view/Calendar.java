/* Stand-in for SuperCalendar (MagicMashRoom, not served): one page of the calendar, a six-week month grid or a single week,
 * drawn cell by cell with its day renderer. A tap on a cell goes to the adapter, which selects the day. */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

public class Calendar extends View {
    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final CalendarViewAdapter adapter;
    private final IDayRenderer renderer;
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private CalendarDate seedDate = new CalendarDate();
    private int rows = ROWS;
    private float downX;
    private float downY;

    public Calendar(Context context, CalendarViewAdapter adapter, IDayRenderer renderer) {
        super(context);
        this.adapter = adapter;
        this.renderer = renderer;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Fills the page around the seed date, as a month or as the seed's week. */
    public void showDate(CalendarDate seed, CalendarAttr.CalendarType type, CalendarAttr.WeekArrayType weekArrayType,
                         CalendarDate selected) {
        seedDate = seed;
        if (type == CalendarAttr.CalendarType.WEEK) {
            rows = 1;
            CalendarDate start = seed.modifyDay(-column(seed, weekArrayType));
            for (int col = 0; col < COLUMNS; col++) {
                CalendarDate date = start.modifyDay(col);
                days[0][col] = new Day(date.equals(selected) ? State.SELECT : State.CURRENT_MONTH, date, 0, col);
            }
        } else {
            rows = ROWS;
            CalendarDate first = new CalendarDate(seed.year, seed.month, 1);
            CalendarDate start = first.modifyDay(-column(first, weekArrayType));
            for (int row = 0; row < ROWS; row++) {
                for (int col = 0; col < COLUMNS; col++) {
                    CalendarDate date = start.modifyDay(row * COLUMNS + col);
                    State state;
                    int monthIndex = date.year * 12 + date.month;
                    int seedIndex = seed.year * 12 + seed.month;
                    if (monthIndex < seedIndex) {
                        state = State.PAST_MONTH;
                    } else if (monthIndex > seedIndex) {
                        state = State.NEXT_MONTH;
                    } else {
                        state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
                    }
                    days[row][col] = new Day(state, date, row, col);
                }
            }
        }
        invalidate();
    }

    private static int column(CalendarDate date, CalendarAttr.WeekArrayType weekArrayType) {
        int dayOfWeek = date.dayOfWeek();
        return weekArrayType == CalendarAttr.WeekArrayType.Monday ? (dayOfWeek + 5) % 7 : dayOfWeek - 1;
    }

    /** The row holding the selected day, else the row holding the seed date. */
    public int getSelectedRowIndex() {
        int seedRow = 0;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                Day day = days[row][col];
                if (day == null) continue;
                if (day.getState() == State.SELECT) return row;
                if (day.getDate().equals(seedDate)) seedRow = row;
            }
        }
        return seedRow;
    }

    /** The selected day in the given row if there is one, else that row's first day of the page's month. */
    public CalendarDate getDateInRow(int row) {
        row = Math.max(0, Math.min(rows - 1, row));
        CalendarDate fallback = null;
        for (int col = 0; col < COLUMNS; col++) {
            Day day = days[row][col];
            if (day == null) continue;
            if (day.getState() == State.SELECT) return day.getDate();
            if (fallback == null && (day.getState() == State.CURRENT_MONTH)) fallback = day.getDate();
        }
        return fallback != null ? fallback : days[row][0] != null ? days[row][0].getDate() : seedDate;
    }

    private int cellHeight() {
        return getHeight() / ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = cellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) return;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                if (days[row][col] != null) renderer.drawDay(canvas, days[row][col], cellWidth, cellHeight);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    int cellWidth = getWidth() / COLUMNS;
                    int cellHeight = cellHeight();
                    if (cellWidth <= 0 || cellHeight <= 0) return true;
                    int col = (int) (event.getX() / cellWidth);
                    int row = (int) (event.getY() / cellHeight);
                    if (row >= 0 && row < rows && col >= 0 && col < COLUMNS && days[row][col] != null) {
                        performClick();
                        adapter.onDayClicked(days[row][col]);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
