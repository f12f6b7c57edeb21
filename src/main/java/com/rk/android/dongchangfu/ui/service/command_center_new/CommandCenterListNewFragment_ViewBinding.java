/*
 * Binds the fragment's four annotated view fields by id when its view is created and clears them
 * on unbind. findRequiredViewAsType fails, naming the quoted field, if an id is missing or has the
 * wrong type. unbind nulls every field, which is why the fragment null-checks refreshLayout in
 * late callbacks.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommandCenterListNewFragment_ViewBinding implements Unbinder {
  public CommandCenterListNewFragment target;

  @UiThread
  public CommandCenterListNewFragment_ViewBinding(CommandCenterListNewFragment target,
      View source) {
    this.target = target;

    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterListNewFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.rvMenu = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
