/*
 * Butter Knife binder that fills EntDetailActivity's two navigation-row fields from a root view
 * and clears them on unbind.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EntDetailActivity_ViewBinding implements Unbinder {
  public EntDetailActivity target;

  @UiThread
  public EntDetailActivity_ViewBinding(EntDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a LinearLayout.
    target.llDaoHang =Utils.findRequiredViewAsType(source,R.id.llDaoHang,"field 'llDaoHang'",LinearLayout.class);
    target.llZhiFa =Utils.findRequiredViewAsType(source,R.id.llZhiFa,"field 'llZhiFa'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDaoHang = null;
    target.llZhiFa = null;

  }
}
