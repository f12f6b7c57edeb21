/*
 * Binds only recyclerView of ProjectStatProceduresFragment. The fragment finds its header views by
 * hand, so unbind does not clear them.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectStatProceduresFragment_ViewBinding implements Unbinder {
  public ProjectStatProceduresFragment target;

  @UiThread
  public ProjectStatProceduresFragment_ViewBinding(ProjectStatProceduresFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStatProceduresFragment target = this.target;
    // unbind works once. A repeated call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
