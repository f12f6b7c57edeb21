/*
 * Attaches and detaches EseyyCYActivity's tvBasicInfo: the constructor finds it by id in source as
 * a required TextView, and unbind nulls it and drops the target.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EseyyCYActivity_ViewBinding implements Unbinder {
  public EseyyCYActivity target;

  @UiThread
  public EseyyCYActivity_ViewBinding(EseyyCYActivity target, View source) {
    this.target = target;

    target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EseyyCYActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBasicInfo = null;
  }
}
