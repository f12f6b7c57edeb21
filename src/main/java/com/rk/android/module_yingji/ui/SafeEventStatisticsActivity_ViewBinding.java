/*
 * Connects SafeEventStatisticsActivity to four views in its layout: two bar charts and two count
 * labels. unbind clears them again. Any lookup that finds no view, or a view of the wrong type,
 * throws while the binding is constructed.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rk.android.module_yingji.R;

public class SafeEventStatisticsActivity_ViewBinding implements Unbinder {
  public SafeEventStatisticsActivity target;

  @UiThread
  public SafeEventStatisticsActivity_ViewBinding(SafeEventStatisticsActivity target) {
    // The decor view is the lookup root, so the layout must already be on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeEventStatisticsActivity_ViewBinding(SafeEventStatisticsActivity target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tvTodayCount, "field 'tvTodayCount'", TextView.class);
    target.tvAllTotal = Utils.findRequiredViewAsType(source, R.id.tvAllTotal, "field 'tvAllTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeEventStatisticsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.barChart = null;
    target.tvTodayCount = null;
    target.tvAllTotal = null;
  }
}
