/*
 * Wires the refresh layout and list of EltaLinEventStateFragment from its inflated layout and
 * releases them again. The constructor looks up and casts each id in the source view, and unbind
 * nulls both fields and the target. The fragment's callbacks check refreshLayout for null because
 * it is cleared here.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EltaLinEventStateFragment_ViewBinding implements Unbinder {
  public EltaLinEventStateFragment target;

  @UiThread
  public EltaLinEventStateFragment_ViewBinding(EltaLinEventStateFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EltaLinEventStateFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
