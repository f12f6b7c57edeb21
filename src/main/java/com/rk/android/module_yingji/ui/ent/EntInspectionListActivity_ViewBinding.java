/*
 * Binds the five views of EntInspectionListActivity by id, wires the back, left and right controls
 * to its onClickView, and undoes all of it in unbind. The three click targets are kept in fields
 * so that unbind can remove their listeners, while the activity's own fields are set to null.
 * DebouncingOnClickListener ignores further clicks until a posted reset runs, so each tap reaches
 * onClickView once.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntInspectionListActivity_ViewBinding implements Unbinder {
  public EntInspectionListActivity target;

  public View rlBackView;
  public View rlLeftView;
  public View rlRightView;

  @UiThread
  public EntInspectionListActivity_ViewBinding(EntInspectionListActivity target) {
    // Defaults the source to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntInspectionListActivity_ViewBinding(final EntInspectionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // rlSelect is looked up as a TextView; a view of another type under that id makes the lookup
    // fail.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rlSelect, "field 'rlSelect'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails if the id is absent, and its message names onClickView as the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClickView'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLeft, "method 'onClickView'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRight, "method 'onClickView'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntInspectionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because target is already null.
    this.target = null;

    target.tvTitle = null;
    target.rlSelect = null;
    target.tvDate = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
