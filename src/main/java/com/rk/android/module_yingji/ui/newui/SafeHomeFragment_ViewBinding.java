/*
 * Wires SafeHomeFragment's four tab text views and two recycler views from a source view, and
 * routes a click on any of the four tabs to the fragment's onTabClick. Each tab view is also kept
 * in its own field so that unbind can detach its click listener. unbind first nulls the fragment's
 * view fields, then removes and drops those listeners.
 */
package com.rk.android.module_yingji.ui.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class SafeHomeFragment_ViewBinding implements Unbinder {
  public SafeHomeFragment target;

  /**
   * Held only so unbind can remove the click listener from the tvSnapshot view; the next three
   * fields do the same for tvCheckTable, tvDanger and tvHistory.
   */
  public View view7f0b02f7;

  public View view7f0b0290;

  public View view7f0b0297;

  public View view7f0b02c8;

  @UiThread
  public SafeHomeFragment_ViewBinding(SafeHomeFragment target, View source) {
    this.target = target;

    View view;
    // Fetching the untyped View first and then castView gives one reference for both the field and
    // the listener; a missing or wrongly typed view throws here.
    view = Utils.findRequiredView(source, R.id.tvSnapshot, "field 'tvSnapshot' and method 'onTabClick'");
    target.tvSnapshot = Utils.castView(view, R.id.tvSnapshot, "field 'tvSnapshot'", TextView.class);
    view7f0b02f7 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a rapid double
    // tap normally reaches onTabClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckTable, "field 'tvCheckTable' and method 'onTabClick'");
    target.tvCheckTable = Utils.castView(view, R.id.tvCheckTable, "field 'tvCheckTable'", TextView.class);
    view7f0b0290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDanger, "field 'tvDanger' and method 'onTabClick'");
    target.tvDanger = Utils.castView(view, R.id.tvDanger, "field 'tvDanger'", TextView.class);
    view7f0b0297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "field 'tvHistory' and method 'onTabClick'");
    target.tvHistory = Utils.castView(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    view7f0b02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    target.rcyTaskMenu = Utils.findRequiredViewAsType(source, R.id.rcyTaskMenu, "field 'rcyTaskMenu'", RecyclerView.class);
    target.rcyInfoMenu = Utils.findRequiredViewAsType(source, R.id.rcyInfoMenu, "field 'rcyInfoMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeHomeFragment target = this.target;
    // Without this guard a second call would go on to call setOnClickListener on the view fields
    // that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSnapshot = null;
    target.tvCheckTable = null;
    target.tvDanger = null;
    target.tvHistory = null;
    target.rcyTaskMenu = null;
    target.rcyInfoMenu = null;

    // Each anonymous listener captures target, so leaving them attached would let a view that
    // outlives the fragment keep calling onTabClick.
    view7f0b02f7.setOnClickListener(null);
    view7f0b02f7 = null;
    view7f0b0290.setOnClickListener(null);
    view7f0b0290 = null;
    view7f0b0297.setOnClickListener(null);
    view7f0b0297 = null;
    view7f0b02c8.setOnClickListener(null);
    view7f0b02c8 = null;
  }
}
