/*
 * Binds the two views SafeCheckTableActivity needs, btnCommit and llContent, by looking them up in
 * a view tree and writing them into the activity's public fields. unbind later clears those fields
 * so the activity no longer holds the views.
 */
package com.rk.android.module_yingji.ui.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class SafeCheckTableActivity_ViewBinding implements Unbinder {
  public SafeCheckTableActivity target;

  @UiThread
  public SafeCheckTableActivity_ViewBinding(SafeCheckTableActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckTableActivity_ViewBinding(SafeCheckTableActivity target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckTableActivity target = this.target;
    // The first unbind nulls target, so a second call stops here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.llContent = null;
  }
}
