/*
 * Binds the refresh layout and list fields of the issue list activity and sends clicks on the add
 * button to baseOnClick. It keeps a reference to that button so unbind can detach the listener.
 * The search root is the window's decor view unless another view is passed in.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssueListActivity_ViewBinding implements Unbinder {
  public IssueListActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  public View ivAddView;

  @UiThread
  public IssueListActivity_ViewBinding(IssueListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueListActivity_ViewBinding(final IssueListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'baseOnClick'");
    ivAddView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps, so one quick double tap
    // does not call baseOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baseOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener stops a late click from calling baseOnClick on an activity that has
    // been unbound.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
