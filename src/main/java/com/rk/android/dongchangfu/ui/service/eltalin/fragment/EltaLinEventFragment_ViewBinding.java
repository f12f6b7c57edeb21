/*
 * Wires the two annotated views of EltaLinEventFragment from its inflated layout and releases them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind nulls those fields and drops the target, so a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class EltaLinEventFragment_ViewBinding implements Unbinder {
  public EltaLinEventFragment target;

  @UiThread
  public EltaLinEventFragment_ViewBinding(EltaLinEventFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw, with the field name in
    // the message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaLinEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
