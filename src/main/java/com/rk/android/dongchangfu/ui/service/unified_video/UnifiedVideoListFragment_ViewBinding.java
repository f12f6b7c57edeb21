/*
 * Binds the tab strip and pager of UnifiedVideoListFragment by id, and on unbind sets both fields
 * back to null.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;

public class UnifiedVideoListFragment_ViewBinding implements Unbinder {
  public UnifiedVideoListFragment target;

  @UiThread
  public UnifiedVideoListFragment_ViewBinding(UnifiedVideoListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks slidingTabLayout or it has
    // another type.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // running twice.
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
