/*
 * Provides a ViewPager whose swiping can be switched off with setPagingEnabled; while off, it
 * neither intercepts nor handles touches, leaving them to its children. The one-argument
 * setCurrentItem always jumps to the page without animation.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPage 自由滑动
 */

public class ViewPagerFreeScroll extends ViewPager {

	public boolean pagingEnabled = true;

	public ViewPagerFreeScroll(Context context) {
		super(context);
	}

	public ViewPagerFreeScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		if (pagingEnabled) {
			return super.onInterceptTouchEvent(event);
		}
		return false;

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (pagingEnabled) {
			return super.onTouchEvent(event);
		}
		return false;

	}

	public void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

	@Override
	public void setCurrentItem(int item) {
		// The two-argument overload is not overridden and still follows its own smoothScroll flag.
		super.setCurrentItem(item, false);
	}
}
