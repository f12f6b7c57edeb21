/*
 * Fills LoginTypeActivity.menuLV from the layout when constructed and sets it back to null on
 * unbind. Item clicks are wired by the activity's own initListener, not here.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  public LoginTypeActivity target;

  @UiThread
  public LoginTypeActivity_ViewBinding(LoginTypeActivity target, View source) {
    this.target = target;

    target.menuLV = Utils.findRequiredViewAsType(source, R.id.menuLV, "field 'menuLV'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTypeActivity target = this.target;
    // Calling unbind again after bindings are cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuLV = null;
  }
}
