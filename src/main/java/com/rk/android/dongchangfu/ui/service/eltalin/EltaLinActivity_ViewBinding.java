/*
 * Connects EltaLinActivity's pager and tab fields to views found under the given root, and clears
 * them again on unbind. Construction fails if either id is missing or the view has the wrong type.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.rk.android.dongchangfu.ui.service.eltalin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class EltaLinActivity_ViewBinding implements Unbinder {
  public EltaLinActivity target;

  @UiThread
  public EltaLinActivity_ViewBinding(EltaLinActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPagerFreeScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaLinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabLayout = null;
  }
}
