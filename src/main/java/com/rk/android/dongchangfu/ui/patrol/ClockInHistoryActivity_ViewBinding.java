/*
 * Finds ClockInHistoryActivity's calendar pager, list and coordinator layout by id in the given
 * root and stores them on the activity; unbind reverses this once. Each lookup is required and
 * typed, so a missing or mismatched view fails at bind time with the field name in the message.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.R;

public class ClockInHistoryActivity_ViewBinding implements Unbinder {
  public ClockInHistoryActivity target;

  @UiThread
  public ClockInHistoryActivity_ViewBinding(ClockInHistoryActivity target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MonthPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInHistoryActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.recyclerView = null;
    target.content = null;
  }
}
