/*
 * Binds the news fragment's refresh layout and list from its inflated layout into the fragment's
 * fields, and nulls them on unbind. A second unbind throws because target is already null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MajorProjectNewsFragment_ViewBinding implements Unbinder {
  public MajorProjectNewsFragment target;

  @UiThread
  public MajorProjectNewsFragment_ViewBinding(MajorProjectNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProjectNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeated unbind.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
