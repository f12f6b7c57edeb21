/*
 * Binds CameraVideoActivity's three fields to views in the inflated layout and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which throws if a view is missing
 * or has the wrong type. unbind nulls the fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.rk.android.dongchangfu.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CameraVideoActivity_ViewBinding implements Unbinder {
  public CameraVideoActivity target;

  @UiThread
  public CameraVideoActivity_ViewBinding(CameraVideoActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvEmpty = null;
  }
}
