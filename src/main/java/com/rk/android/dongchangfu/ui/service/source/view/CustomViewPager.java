/*
 * A page swiper whose finger swiping can be turned off with setScroll, and whose one-argument
 * setCurrentItem always jumps straight to the page without the slide animation.
 */
package com.rk.android.dongchangfu.ui.service.source.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {
    public boolean scrollEnabled;

    public CustomViewPager(Context context) {
        super(context);
        scrollEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When scrolling is off this returns false without asking the parent, so touch events go
        // on to the child pages instead of being taken as a swipe.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    /**
     *  禁止滑动时不处理触摸事件，ViewPager不会切换page
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }

    public void setScroll(boolean enable) {
        this.scrollEnabled = enable;
    }

    /*
     * 重写此方法后可以取消切换的动画
     */
    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }
}
