/*
 * Binds the refresh layout and recycler view of EntGridSelectorActivity from its window, and
 * clears both fields again on unbind, which throws if called a second time.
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

public class EntGridSelectorActivity_ViewBinding implements Unbinder {
  public EntGridSelectorActivity target;

  @UiThread
  public EntGridSelectorActivity_ViewBinding(EntGridSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntGridSelectorActivity_ViewBinding(EntGridSelectorActivity target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntGridSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that still runs, such as a late network response, must
    // check the refresh layout for null.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
