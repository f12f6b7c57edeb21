/* Stand-in for FlycoTabLayout 2.1.x (support build not served): SegmentTabLayout, a row of text segments filled from titles.
 * Taps switch the segment and call the OnTabSelectListener. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.Arrays;

public class SegmentTabLayout extends FrameLayout {
    private final TabStrip strip;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strip = new TabStrip(context);
        strip.handler = new TabStrip.TabClickHandler() {
            @Override
            public void onTabClicked(int position) {
                TabStrip.dispatch(strip, position, listener);
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        strip.setTabs(Arrays.asList(titles), null, true);
    }

    public void setCurrentTab(int currentTab) {
        strip.setCurrent(currentTab);
    }

    public int getCurrentTab() {
        return strip.currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
