/*
 * Binds YQInfoReportActivity's recyclerView to the view with that id under the given root, and
 * clears it on unbind. A missing or wrongly typed view makes construction fail, and a second
 * unbind throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.eltalin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class YQInfoReportActivity_ViewBinding implements Unbinder {
  public YQInfoReportActivity target;

  @UiThread
  public YQInfoReportActivity_ViewBinding(YQInfoReportActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YQInfoReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeat call hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
