/*
 * Connects ProjectVideoListActivity's recyclerView field to the view with id recyclerView inside
 * the given root, and clears the field again on unbind.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectVideoListActivity_ViewBinding implements Unbinder {
  public ProjectVideoListActivity target;

  @UiThread
  public ProjectVideoListActivity_ViewBinding(ProjectVideoListActivity target, View source) {
    this.target = target;

    // Binding fails here if the layout lacks that id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectVideoListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
