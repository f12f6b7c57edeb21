/*
 * Binds the container view of UnifiedVideoActivity by id and sets the field back to null when
 * unbind is called.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class UnifiedVideoActivity_ViewBinding implements Unbinder {
  public UnifiedVideoActivity target;

  @UiThread
  public UnifiedVideoActivity_ViewBinding(UnifiedVideoActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no container of type
    // RelativeLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedVideoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
