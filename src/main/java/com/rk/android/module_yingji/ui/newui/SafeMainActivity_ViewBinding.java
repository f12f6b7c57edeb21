/*
 * Looks up SafeMainActivity's tab bar and page container, using the window's decor view as the
 * root by default, and stores them in the activity's public fields. unbind clears them and can run
 * only once.
 */
package com.rk.android.module_yingji.ui.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_yingji.R;

public class SafeMainActivity_ViewBinding implements Unbinder {
  public SafeMainActivity target;

  @UiThread
  public SafeMainActivity_ViewBinding(SafeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeMainActivity_ViewBinding(SafeMainActivity target, View source) {
    this.target = target;

    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    // The view with id viewpager must be a ViewPagerFreeScroll or this lookup throws; initUI
    // relies on that type for setPagingEnabled.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeMainActivity target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTab = null;
    target.viewpager = null;
  }
}
