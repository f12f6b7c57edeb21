/* Stand-in for FlycoTabLayout 2.1.x (support build not served): CommonTabLayout, a row of icon-and-title tabs filled from
 * CustomTabEntity items. Taps switch the tab and call the OnTabSelectListener; callers tie it to their own ViewPager.
 * app:tl_iconVisible="false" leaves the icons out (the words only). */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    private final TabStrip strip;
    private OnTabSelectListener listener;
    private final boolean iconVisible;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iconVisible = attrs == null || attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "tl_iconVisible", true);
        strip = new TabStrip(context);
        strip.handler = new TabStrip.TabClickHandler() {
            @Override
            public void onTabClicked(int position) {
                TabStrip.dispatch(strip, position, listener);
            }
        };
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        List<String> titles = new ArrayList<>();
        List<int[]> iconPairs = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
            iconPairs.add(new int[]{entity.getTabSelectedIcon(), entity.getTabUnselectedIcon()});
        }
        strip.setTabs(titles, iconVisible ? iconPairs : null, true);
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
