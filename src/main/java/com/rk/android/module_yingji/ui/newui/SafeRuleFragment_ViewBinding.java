package com.rk.android.module_yingji.ui.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout, and sends the four column tabs to onViewChick.
 */
public class SafeRuleFragment_ViewBinding implements Unbinder {
  public SafeRuleFragment target;

  public View[] tabs;

  @UiThread
  public SafeRuleFragment_ViewBinding(SafeRuleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    int[] ids = {R.id.tvNotice, R.id.tvLaw, R.id.tvPolicy, R.id.tvDynamic};
    tabs = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      tabs[i] = Utils.findRequiredView(source, ids[i], "method 'onViewChick'");
      tabs[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewChick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    for (View tab : tabs) {
      tab.setOnClickListener(null);
    }
    tabs = null;
  }
}
