/*
 * Butter Knife binding for the statistics fragment. The constructor looks up each required view in
 * source and assigns it to the fragment's fields. It also gives the four period radio buttons
 * debounced click listeners that forward to onViewClick. unbind reverses this: it nulls the
 * fragment fields and detaches the four listeners. It may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.rk.android.dongchangfu.R;

public class CommandCenterStatisticsNewFragment_ViewBinding implements Unbinder {
  public CommandCenterStatisticsNewFragment target;

  /**
   * The clicked views are kept here only so that unbind can detach their listeners.
   */
  public View customView;

  public View yearView;

  public View monthView;

  public View dayView;

  @UiThread
  public CommandCenterStatisticsNewFragment_ViewBinding(CommandCenterStatisticsNewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The message text names both
    // the field and the method, because rbCustom serves both.
    view = Utils.findRequiredView(source, R.id.rbCustom, "field 'rbCustom' and method 'onViewClick'");
    target.rbCustom = Utils.castView(view, R.id.rbCustom, "field 'rbCustom'", RadioButton.class);
    customView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEvent, "field 'rvEvent'", RecyclerView.class);
    target.pieChartEvent = Utils.findRequiredViewAsType(source, R.id.pieChartEvent, "field 'pieChartEvent'", PieChart.class);
    target.barChartReport = Utils.findRequiredViewAsType(source, R.id.barChartReport, "field 'barChartReport'", BarChart.class);
    target.rvSource = Utils.findRequiredViewAsType(source, R.id.rvSource, "field 'rvSource'", RecyclerView.class);
    target.pieChartSource = Utils.findRequiredViewAsType(source, R.id.pieChartSource, "field 'pieChartSource'", PieChart.class);
    target.rvState = Utils.findRequiredViewAsType(source, R.id.rvState, "field 'rvState'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rbYear, "method 'onViewClick'");
    yearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMonth, "method 'onViewClick'");
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbDay, "method 'onViewClick'");
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterStatisticsNewFragment target = this.target;
    // Guards against a second unbind, since all the cleanup below needs the fields still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCustom = null;
    target.rvEvent = null;
    target.pieChartEvent = null;
    target.barChartReport = null;
    target.rvSource = null;
    target.pieChartSource = null;
    target.rvState = null;

    // Listeners are removed before the references are dropped, so that a late click cannot reach a
    // fragment whose views have been cleared.
    customView.setOnClickListener(null);
    customView = null;
    yearView.setOnClickListener(null);
    yearView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    dayView.setOnClickListener(null);
    dayView = null;
  }
}
