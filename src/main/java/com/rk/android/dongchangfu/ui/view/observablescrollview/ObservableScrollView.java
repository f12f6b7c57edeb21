package com.rk.android.dongchangfu.ui.view.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import scroll.listeners.ScrollListener;

/**
 * A ScrollView that reports its scroll position, the direction of each finished drag and the
 * cancelled drags to a ScrollListener.
 */
public class ObservableScrollView extends ScrollView {

    public ScrollListener callbacks;
    public int prevScrollY;
    public int downScrollY;
    public boolean firstScroll;
    public boolean dragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ScrollListener listener) {
        this.callbacks = listener;
    }

    public void scrollVerticallyTo(int y) {
        scrollTo(0, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(t, firstScroll, dragging);
            firstScroll = false;
        }
        prevScrollY = t;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            downScrollY = getScrollY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstScroll = true;
                dragging = true;
                downScrollY = getScrollY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (callbacks != null) {
                    int y = getScrollY();
                    if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        callbacks.onClearScroll();
                    }
                    callbacks.onScrollStateChanged(y > downScrollY ? ScrollState.UP : (y < downScrollY ? ScrollState.DOWN : ScrollState.STOP));
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
