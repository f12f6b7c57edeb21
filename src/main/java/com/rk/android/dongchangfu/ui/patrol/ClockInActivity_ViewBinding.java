/*
 * Binds ClockInActivity's four view fields by id from the given root and clears them again on
 * unbind. The constructor requires each view to exist with the stated type. unbind nulls the
 * target reference first, so a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.R;

public class ClockInActivity_ViewBinding implements Unbinder {
  public ClockInActivity target;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The layout id calendar_view maps to the calendarView field and must be a MonthPager.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", MonthPager.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call fails at the check above
    // instead of writing to a released activity.
    this.target = null;

    target.tvDate = null;
    target.calendarView = null;
    target.content = null;
    target.recyclerView = null;
  }
}
