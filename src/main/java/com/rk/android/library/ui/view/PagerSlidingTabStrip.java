package com.rk.android.library.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dialog.picker.TabClickListener;

/**
 * Tab strip of a ViewPager whose tabs switch pages through TabClickListener: the tab being left is
 * shown deselected before the pager moves; a tab that is already current is "reselected".
 */
public class PagerSlidingTabStrip extends XunjianPagerSlidingTabStrip {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    public OnTabReselectedListener tabReselectedListener;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        this.tabReselectedListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
    }

    /** Shows the given tab as not selected. */
    public void deselectTab(View tab) {
        if (tab == null) {
            return;
        }
        tab.setSelected(false);
        if (tab instanceof TextView) {
            ((TextView) tab).setTextColor(normalColor);
        }
    }
}
