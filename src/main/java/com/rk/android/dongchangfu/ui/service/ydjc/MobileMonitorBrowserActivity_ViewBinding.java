/*
 * Binds MobileMonitorBrowserActivity's loading layout by id under the given root and clears it on
 * unbind; that activity's other views are looked up in initUI. A missing or wrongly typed loading
 * view makes construction fail, and a second unbind throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.ydjc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

import ezy.ui.layout.LoadingLayout;

public class MobileMonitorBrowserActivity_ViewBinding implements Unbinder {
  public MobileMonitorBrowserActivity target;

  @UiThread
  public MobileMonitorBrowserActivity_ViewBinding(MobileMonitorBrowserActivity target,
      View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileMonitorBrowserActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
