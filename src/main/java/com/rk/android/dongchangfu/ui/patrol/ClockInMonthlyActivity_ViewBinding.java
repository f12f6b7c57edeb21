/*
 * Connects ClockInMonthlyActivity's four view fields to views in the given root, and attaches a
 * click handler on rlBack that calls the activity's onViewClicked. The back view is kept in
 * rlBackView so unbind can remove its listener after nulling the activity fields. unbind works
 * only once and throws on a repeated call.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClockInMonthlyActivity_ViewBinding implements Unbinder {
  public ClockInMonthlyActivity target;

  /**
   * Held only so unbind can detach the click listener it set.
   */
  public View rlBackView;

  @UiThread
  public ClockInMonthlyActivity_ViewBinding(final ClockInMonthlyActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetail, "field 'recyclerViewDetail'", RecyclerView.class);
    // rlBack has no field on the activity. It is looked up only to attach the click handler, and
    // the method name appears in the failure message.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener keeps rapid repeated taps from calling onViewClicked more than once
    // at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInMonthlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.recyclerViewDetail = null;

    // Removing the listener drops the handler, which holds the target activity through the final
    // constructor parameter.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
