/*
 * Binds the annotated fields and the click handler of ProjectReportProblemFragment. The
 * constructor resolves refreshLayout, recyclerView and tvTime from the inflated view and wires a
 * debounced click on tvTime to onViewClicked. unbind nulls those fields and detaches the listener,
 * and it works only once.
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

public class ProjectReportProblemFragment_ViewBinding implements Unbinder {
  public ProjectReportProblemFragment target;

  /**
   * Holds the clicked view itself, so its listener can be removed in unbind whatever state the
   * fragment is in.
   */
  public View tvTimeView;

  @UiThread
  public ProjectReportProblemFragment_ViewBinding(final ProjectReportProblemFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws when tvTime is missing, and the message names both the field and the method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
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
    ProjectReportProblemFragment target = this.target;
    // Nulling target before any cleanup makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTime = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
