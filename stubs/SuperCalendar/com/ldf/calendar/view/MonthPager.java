/* Stand-in for SuperCalendar (MagicMashRoom, not served): the pager that holds the calendar pages, CURRENT_DAY_INDEX being
 * the page of the seed date. Its height is set with setViewHeight, one sixth of which is a day row. */
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.ldf.calendar.component.CalendarViewAdapter;

public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    /** The pager's page change listener, as the calendar code names it. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    private int viewHeight;
    private int cellHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        this.cellHeight = viewHeight / Calendar.ROWS;
        requestLayout();
    }

    public int getCellHeight() {
        return cellHeight;
    }

    /** The row of the selected day on the current page. */
    public int getRowIndex() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof CalendarViewAdapter)) return 0;
        java.util.ArrayList<Calendar> pages = ((CalendarViewAdapter) adapter).getPagers();
        return pages.get(getCurrentItem() % pages.size()).getSelectedRowIndex();
    }

    /** Turns offset pages, -1 to the previous month and 1 to the next. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
