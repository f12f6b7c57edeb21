/*
 * Wires GridCheckActivity's four annotated views and routes clicks on the back, previous-month,
 * next-month and clear-search views to its onClick. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind also clears every bound field on the activity and may run
 * only once.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GridCheckActivity_ViewBinding implements Unbinder {
  public GridCheckActivity target;

  /**
   * Each of these four view fields exists only so unbind can remove the click listener it set.
   */
  public View rlBackView;

  public View leftIVView;

  public View rightIVView;

  public View searchClearRLView;

  @UiThread
  public GridCheckActivity_ViewBinding(final GridCheckActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a layout missing any of these ids makes the constructor throw at bind
    // time, rather than failing later on a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'searchET'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable post
    // has run on the main thread; any click it lets through goes to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftIV, "method 'onClick'");
    leftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightIV, "method 'onClick'");
    rightIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClearRL, "method 'onClick'");
    searchClearRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GridCheckActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchET = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold callbacks
    // into the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    leftIVView.setOnClickListener(null);
    leftIVView = null;
    rightIVView.setOnClickListener(null);
    rightIVView = null;
    searchClearRLView.setOnClickListener(null);
    searchClearRLView = null;
  }
}
