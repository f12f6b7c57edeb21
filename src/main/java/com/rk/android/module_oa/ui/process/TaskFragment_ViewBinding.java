/*
 * Binds TaskFragment's search box, refresh layout and list to views under the given root. It
 * routes tvScreen clicks to doScreen and rlBack clicks to doBack through debouncing listeners. It
 * has only the explicit-root constructor, so the caller supplies the fragment's inflated view.
 * unbind nulls the fields, detaches both listeners and throws if called again.
 */
package com.rk.android.module_oa.ui.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_oa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment target;

  public View tvScreenView;

  public View rlBackView;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing from the layout or the view has another
    // type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvScreen, "method 'doScreen'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doScreen();
      }
    });
    // The same local variable is reused for the second clickable view; each is stored in its own
    // field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    // A null target marks bindings as already cleared, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so stray clicks cannot reach the
    // unbound fragment.
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
