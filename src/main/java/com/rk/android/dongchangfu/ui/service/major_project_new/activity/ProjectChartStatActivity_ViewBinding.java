/*
 * Assigns the activity's slidingTabLayout and viewpager fields from the layout root by id, each as
 * a required view of its declared type, and nulls both in unbind. unbind releases its own target
 * reference before clearing the fields, so calling it twice throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class ProjectChartStatActivity_ViewBinding implements Unbinder {
  public ProjectChartStatActivity target;

  @UiThread
  public ProjectChartStatActivity_ViewBinding(ProjectChartStatActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectChartStatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
