/*
 * Binds the two views WisdomBuildActivity declares with @BindView, viewpager and commonTab, by id
 * from source, and throws IllegalStateException if either id is absent. unbind nulls both fields
 * and the stored target, so a second unbind call throws.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class WisdomBuildActivity_ViewBinding implements Unbinder {
  public WisdomBuildActivity target;

  @UiThread
  public WisdomBuildActivity_ViewBinding(WisdomBuildActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WisdomBuildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above fail on a repeated call.
    this.target = null;

    target.viewpager = null;
    target.commonTab = null;
  }
}
