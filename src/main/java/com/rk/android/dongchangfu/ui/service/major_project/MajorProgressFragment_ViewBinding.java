/*
 * Fills the progress fragment's refresh layout, list, time text and date icon fields from a root
 * view, and unbind clears all four along with the stored target.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MajorProgressFragment_ViewBinding implements Unbinder {
  public MajorProgressFragment target;

  @UiThread
  public MajorProgressFragment_ViewBinding(MajorProgressFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvTime and ivDate must exist in the layout as a TextView and an ImageView. A missing id or a
    // wrong type throws at bind time, and the error names the field from the quoted text.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProgressFragment target = this.target;
    // Nulling the target before clearing the fields makes a repeated unbind fail here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.ivDate = null;
  }
}
