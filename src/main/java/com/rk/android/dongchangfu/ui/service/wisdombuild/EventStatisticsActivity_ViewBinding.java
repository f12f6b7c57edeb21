/*
 * Looks up the activity's pie chart, tab strip, pager and container by id and stores them in its
 * fields when constructed. unbind nulls those fields and clears target first, so a second unbind
 * throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.charts.PieChart;
import com.rk.android.dongchangfu.ui.view.MyViewPager;
import com.rk.android.library.ui.view.XunjianPagerSlidingTabStrip;

public class EventStatisticsActivity_ViewBinding implements Unbinder {
    public EventStatisticsActivity target;

    @UiThread
    public EventStatisticsActivity_ViewBinding(EventStatisticsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has another type, so after
        // this constructor all four fields are non-null.
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XunjianPagerSlidingTabStrip.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
        target.rlXj = Utils.findRequiredViewAsType(source, R.id.rlXj, "field 'rlXj'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EventStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail fast.
        this.target = null;

        target.pieChart = null;
        target.tabs = null;
        target.viewpager = null;
        target.rlXj = null;
    }
}
