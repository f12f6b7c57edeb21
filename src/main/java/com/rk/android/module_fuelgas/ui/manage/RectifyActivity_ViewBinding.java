/*
 * Binds the tab layout, refresh layout, list and radio group of the rectification activity. Clicks
 * on the three approval radio buttons go to onViewClick with the clicked view, which tells them
 * apart by id. Each button is kept in a field so unbind can remove its listener.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RectifyActivity_ViewBinding implements Unbinder {
  public RectifyActivity target;

  /**
   * The three button references exist only so unbind can detach their listeners.
   */
  public View rbApprovalYView;

  public View rbApprovalNView;

  public View rbApprovalDView;

  @UiThread
  public RectifyActivity_ViewBinding(RectifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view is of another type, so the layout
   * must contain all seven ids.
   */
  @UiThread
  public RectifyActivity_ViewBinding(final RectifyActivity target, View source) {
    this.target = target;

    View view;
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rgStatus, "field 'rgStatus'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbApprovalY, "method 'onViewClick'");
    rbApprovalYView = view;
    // The clicked view is passed on so one handler can serve all three buttons; the debouncing
    // listener filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbApprovalN, "method 'onViewClick'");
    rbApprovalNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbApprovalD, "method 'onViewClick'");
    rbApprovalDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RectifyActivity target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rgStatus = null;

    // Removing the listeners keeps a late tap from reaching onViewClick on an activity that has
    // been unbound.
    rbApprovalYView.setOnClickListener(null);
    rbApprovalYView = null;
    rbApprovalNView.setOnClickListener(null);
    rbApprovalNView = null;
    rbApprovalDView.setOnClickListener(null);
    rbApprovalDView = null;
  }
}
