/*
 * Copies the LoadingLayout with id loading into the target activity's loading field, and clears
 * that field again on unbind.
 */
package com.rk.android.dongchangfu.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

import ezy.ui.layout.LoadingLayout;

public class NoTitleBrowserActivity_ViewBinding implements Unbinder {
  public NoTitleBrowserActivity target;

  @UiThread
  public NoTitleBrowserActivity_ViewBinding(NoTitleBrowserActivity target, View source) {
    this.target = target;

    // This throws if the source has no view with this id of the LoadingLayout type.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTitleBrowserActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
