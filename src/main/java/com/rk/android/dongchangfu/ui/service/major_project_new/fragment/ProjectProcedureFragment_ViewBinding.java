/*
 * Binds the refresh layout, list and time label of the procedure fragment and sends taps on the
 * label to onViewClicked. unbind clears the fields and the listener. Construction throws if any
 * view is missing or wrongly typed, and a second unbind throws because target is already null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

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

public class ProjectProcedureFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  public ProjectProcedureFragment target;

  /**
   * Kept so unbind can remove the click listener after it clears target.tvTime.
   */
  public View tvTimeView;

  @UiThread
  public ProjectProcedureFragment_ViewBinding(final ProjectProcedureFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Found as a plain View so one reference serves both the cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProcedureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTime = null;

    // Removing the listener ends the view's reference to the fragment held by the anonymous class.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
