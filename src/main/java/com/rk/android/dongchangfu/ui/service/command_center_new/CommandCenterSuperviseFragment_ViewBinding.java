/*
 * Sets the three views that the supervise fragment marks with @BindView from the inflated layout,
 * and clears them again on unbind.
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

public class CommandCenterSuperviseFragment_ViewBinding implements Unbinder {
  public CommandCenterSuperviseFragment target;

  @UiThread
  public CommandCenterSuperviseFragment_ViewBinding(CommandCenterSuperviseFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout must contain all three.
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterSuperviseFragment target = this.target;
    // Unbinding works only once. The target reference is cleared here, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so its callbacks must check them before
    // use.
    target.commonTab = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
