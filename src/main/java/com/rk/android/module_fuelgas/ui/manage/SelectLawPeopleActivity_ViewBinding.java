/*
 * Connects SelectLawPeopleActivity's refreshLayout and recyclerView fields to the views with
 * matching ids, and clears them again on unbind. The one-argument constructor searches from the
 * window's decor view. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLawPeopleActivity_ViewBinding implements Unbinder {
  public SelectLawPeopleActivity target;

  @UiThread
  public SelectLawPeopleActivity_ViewBinding(SelectLawPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLawPeopleActivity_ViewBinding(SelectLawPeopleActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLawPeopleActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null. After that the
    // activity's view fields are null, which is why getData's callbacks check refreshLayout before
    // using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
