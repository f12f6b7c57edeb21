/*
 * Connects the safety-check list screen's layout to its activity. The constructor finds the
 * refresh layout and the list for the activity's fields, and routes debounced clicks on the add
 * icon to doAdd. unbind, allowed once, clears those fields and removes the click listener.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeCheckActivity_ViewBinding implements Unbinder {
  public SafeCheckActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this view.
   */
  public View ivAddView;

  @UiThread
  public SafeCheckActivity_ViewBinding(SafeCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCheckActivity_ViewBinding(final SafeCheckActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'doAdd'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCheckActivity target = this.target;
    // A second call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
