/*
 * Binds and later releases the two views SafeCheckDetailActivity takes from its layout; the
 * activity looks up its header views itself.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeCheckDetailActivity_ViewBinding implements Unbinder {
  public SafeCheckDetailActivity target;

  @UiThread
  public SafeCheckDetailActivity_ViewBinding(SafeCheckDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckDetailActivity_ViewBinding(SafeCheckDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
