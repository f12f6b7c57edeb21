/* Stand-in for FlycoTabLayout 2.1.x (support build not served): the row of tab views shared by the three tab layouts. A tap on a
 * tab other than the current one selects it and calls onTabSelect; a tap on the current one calls onTabReselect. Setting the
 * current tab from code does not call the listener. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

final class TabStrip extends LinearLayout {
    interface TabClickHandler {
        void onTabClicked(int position);
    }

    static final int COLOR_SELECTED = Color.parseColor("#1E88E5");
    static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    final List<TextView> titles = new ArrayList<>();
    final List<ImageView> icons = new ArrayList<>();
    final List<int[]> iconRes = new ArrayList<>();
    int currentTab;
    TabClickHandler handler;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Rebuilds the tabs; iconPairs holds {selected, unselected} per tab, or is null for text-only tabs. */
    void setTabs(List<String> tabTitles, List<int[]> iconPairs, boolean fillWidth) {
        removeAllViews();
        titles.clear();
        icons.clear();
        iconRes.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            ImageView icon = null;
            if (iconPairs != null) {
                icon = new ImageView(getContext());
                tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                iconRes.add(iconPairs.get(i));
            }
            TextView title = new TextView(getContext());
            title.setText(tabTitles.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (handler != null) handler.onTabClicked(position);
                }
            });
            LayoutParams lp = fillWidth
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(tab, lp);
            titles.add(title);
            icons.add(icon);
        }
        if (currentTab >= titles.size()) currentTab = 0;
        updateSelection();
    }

    void setCurrent(int position) {
        currentTab = position;
        updateSelection();
    }

    void updateSelection() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            View tab = getChildAt(i);
            if (tab != null) tab.setSelected(selected);
            ImageView icon = icons.get(i);
            if (icon != null) {
                int res = iconRes.get(i)[selected ? 0 : 1];
                if (res != 0) icon.setImageResource(res);
            }
        }
    }

    /** The click rule shared by the layouts: select and tell, or tell a reselect. Returns true if the tab changed. */
    static boolean dispatch(TabStrip strip, int position, OnTabSelectListener listener) {
        if (strip.currentTab != position) {
            strip.setCurrent(position);
            if (listener != null) listener.onTabSelect(position);
            return true;
        }
        if (listener != null) listener.onTabReselect(position);
        return false;
    }
}
