/*
 * Binds the refresh layout and the recycler view of EntInspectionHisActivity by id from a source
 * view, and clears both in unbind. findRequiredViewAsType fails if either view is missing or of
 * another type.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntInspectionHisActivity_ViewBinding implements Unbinder {
  public EntInspectionHisActivity target;

  @UiThread
  public EntInspectionHisActivity_ViewBinding(EntInspectionHisActivity target) {
    // Defaults the source to the activity's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntInspectionHisActivity_ViewBinding(EntInspectionHisActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntInspectionHisActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
