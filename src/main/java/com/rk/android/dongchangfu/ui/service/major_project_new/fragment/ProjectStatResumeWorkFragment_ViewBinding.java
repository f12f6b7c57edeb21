/*
 * Butter Knife binding for ProjectStatResumeWorkFragment: the constructor finds the required
 * recyclerView in the source view and stores it in the fragment, and unbind clears it again.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectStatResumeWorkFragment_ViewBinding implements Unbinder {
  public ProjectStatResumeWorkFragment target;

  @UiThread
  public ProjectStatResumeWorkFragment_ViewBinding(ProjectStatResumeWorkFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectStatResumeWorkFragment target = this.target;
    // unbind works once: the first call nulls target, so a second call lands here and throws
    // instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
