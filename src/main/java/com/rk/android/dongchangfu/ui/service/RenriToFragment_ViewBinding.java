/*
 * Binds RenriToFragment's SmartRefreshLayout and RecyclerView fields to views found by ID in the
 * given root, and clears them on unbind.
 */
package com.rk.android.dongchangfu.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RenriToFragment_ViewBinding implements Unbinder {
  public RenriToFragment target;

  @UiThread
  public RenriToFragment_ViewBinding(RenriToFragment target, View source) {
    this.target = target;

    // These lookups are required: a missing ID or a view of the wrong class throws at
    // construction, so the layout must contain both views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenriToFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail with IllegalStateException.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
