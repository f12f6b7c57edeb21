/*
 * Binds the refresh layout and the list of the problem fragment into its fields, and clears them
 * on unbind. Each lookup throws if its view is absent or of the wrong type. unbind throws on a
 * second call because target is already null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectProblemFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  public ProjectProblemFragment target;

  @UiThread
  public ProjectProblemFragment_ViewBinding(ProjectProblemFragment target, View source) {
    this.target = target;

    // Both lookups fail fast when the layout lacks the id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind is caught by the check above.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
