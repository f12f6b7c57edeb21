/* Stand-in for SuperCalendar (MagicMashRoom, not served): the pages of a MonthPager. Three Calendar pages are reused in turn;
 * the page at MonthPager.CURRENT_DAY_INDEX shows the seed date (today at first) and each page further on is one month (or
 * one week) later. A tapped day becomes the selected day and is passed to the OnSelectDateListener; a tapped day of the
 * previous or next month also asks for that month. */
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private static final int PAGES = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private CalendarAttr.CalendarType calendarType;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private CalendarDate seedDate = new CalendarDate();
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    private CalendarDate selectedDate = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        this.calendarType = calendarType;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < PAGES; i++) {
            calendars.add(new Calendar(context, this, i == 0 ? dayView : dayView.copy()));
        }
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        this.onCalendarTypeChangedListener = listener;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
        refreshPages();
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Shows the given date on the current page, and its neighbours around it. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        seedPosition = currentPosition;
        refreshPages();
    }

    /** Turns to week pages, starting from the week in the given row of the current month page. */
    public void switchToWeek(int rowIndex) {
        Calendar current = calendars.get(currentPosition % PAGES);
        seedDate = current.getDateInRow(rowIndex);
        seedPosition = currentPosition;
        calendarType = CalendarAttr.CalendarType.WEEK;
        refreshPages();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(calendarType);
        }
    }

    /** Called by a page when one of its days is tapped. */
    public void onDayClicked(Day day) {
        selectedDate = day.getDate();
        refreshPages();
        if (onSelectDateListener == null) return;
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
        onSelectDateListener.onSelectDate(day.getDate());
    }

    private CalendarDate dateForPosition(int position) {
        int offset = position - seedPosition;
        return calendarType == CalendarAttr.CalendarType.WEEK ? seedDate.modifyWeek(offset) : seedDate.modifyMonth(offset);
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            Object tag = calendar.getTag();
            int position = tag instanceof Integer ? (Integer) tag : currentPosition;
            calendar.showDate(dateForPosition(position), calendarType, weekArrayType, selectedDate);
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % PAGES);
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showDate(dateForPosition(position), calendarType, weekArrayType, selectedDate);
        container.addView(calendar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        Object tag = view.getTag();
        if (tag instanceof Integer && (Integer) tag == position) {
            container.removeView(view);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
