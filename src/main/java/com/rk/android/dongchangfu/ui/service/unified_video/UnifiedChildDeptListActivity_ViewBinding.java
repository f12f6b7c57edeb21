/*
 * Binds the back button and list of UnifiedChildDeptListActivity by id, and on unbind sets both
 * fields back to null.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class UnifiedChildDeptListActivity_ViewBinding implements Unbinder {
  public UnifiedChildDeptListActivity target;

  @UiThread
  public UnifiedChildDeptListActivity_ViewBinding(UnifiedChildDeptListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id
    // or the view has another type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedChildDeptListActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.recyclerView = null;
  }
}
