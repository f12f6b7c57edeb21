/*
 * Connects the activity's two @BindView fields to views in a given layout root and clears them
 * again. The constructor looks up each view by id as a required view of the stated type, and fails
 * when the view is absent or of another type. unbind nulls its own target first, so a second
 * unbind throws instead of touching a released activity.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class MajorProjectMainActivity_ViewBinding implements Unbinder {
  public MajorProjectMainActivity target;

  @UiThread
  public MajorProjectMainActivity_ViewBinding(MajorProjectMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFreeScroll.class);
    target.bottom_navigation_view_linear = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view_linear, "field 'bottom_navigation_view_linear'", BubbleNavigationConstraintView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProjectMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bottom_navigation_view_linear = null;
  }
}
