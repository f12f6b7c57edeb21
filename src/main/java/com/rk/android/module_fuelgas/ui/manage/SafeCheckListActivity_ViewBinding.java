/*
 * Binds the four views SafeCheckListActivity declares for its layout and clears them again on
 * unbind. The activity's null checks on refreshLayout in its request callbacks cover that cleared
 * state.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeCheckListActivity_ViewBinding implements Unbinder {
  public SafeCheckListActivity target;

  @UiThread
  public SafeCheckListActivity_ViewBinding(SafeCheckListActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckListActivity_ViewBinding(SafeCheckListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rvTitle, "field 'rvTitle'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so unbinding a second time
    // throws.
    this.target = null;

    target.rvTitle = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
