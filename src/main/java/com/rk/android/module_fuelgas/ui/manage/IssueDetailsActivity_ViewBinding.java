/*
 * Looks up ten views in the issue-details layout and assigns each to the matching field of the
 * activity, then sets those fields back to null on unbind. Both constructors are marked for the UI
 * thread and expect the activity's content view to be set already, because the lookups start from
 * the window's decor view or from a root that is passed in.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;

/**
 * Holds the activity only between binding and unbind; a null target means the bindings were
 * already released.
 */
public class IssueDetailsActivity_ViewBinding implements Unbinder {
  public IssueDetailsActivity target;

  @UiThread
  public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target) {
    // Uses the window's whole view tree as the search root, so any id in the content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueDetailsActivity_ViewBinding(IssueDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type, so a layout without one of these views fails when binding rather than later.
    target.civQueName = Utils.findRequiredViewAsType(source, R.id.civQueName, "field 'civQueName'", ContentItemView.class);
    target.civSources = Utils.findRequiredViewAsType(source, R.id.civSources, "field 'civSources'", ContentItemView.class);
    target.civCheckEnt = Utils.findRequiredViewAsType(source, R.id.civCheckEnt, "field 'civCheckEnt'", ContentItemView.class);
    target.civCheckUnit = Utils.findRequiredViewAsType(source, R.id.civCheckUnit, "field 'civCheckUnit'", ContentItemView.class);
    target.civCheckProject = Utils.findRequiredViewAsType(source, R.id.civCheckProject, "field 'civCheckProject'", ContentItemView.class);
    target.civCheckType = Utils.findRequiredViewAsType(source, R.id.civCheckType, "field 'civCheckType'", ContentItemView.class);
    target.civCheckMethod = Utils.findRequiredViewAsType(source, R.id.civCheckMethod, "field 'civCheckMethod'", ContentItemView.class);
    target.civCheckContent = Utils.findRequiredViewAsType(source, R.id.civCheckContent, "field 'civCheckContent'", ContentItemView.class);
    target.civDescribe = Utils.findRequiredViewAsType(source, R.id.civDescribe, "field 'civDescribe'", ContentItemView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailsActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civQueName = null;
    target.civSources = null;
    target.civCheckEnt = null;
    target.civCheckUnit = null;
    target.civCheckProject = null;
    target.civCheckType = null;
    target.civCheckMethod = null;
    target.civCheckContent = null;
    target.civDescribe = null;
    target.rvPhoto = null;
  }
}
