/*
 * A page swiper whose finger swiping can be turned off with setPagingEnabled; page changes made
 * from code work either way.
 */
package com.rk.android.dongchangfu.ui.service.source.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFreeScroll extends ViewPager {
    public boolean scrollEnabled;

    public ViewPagerFreeScroll(Context context) {
        super(context);
        scrollEnabled = true;
    }

    public ViewPagerFreeScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false without asking the parent while paging is off lets touches reach the
        // pages' own views.
        return scrollEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
