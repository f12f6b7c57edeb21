/*
 * Binds EntDetailActivity's back layout and title view by id and routes clicks on the report view
 * to doReport, keeping that view so its listener can be removed on unbind.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class EntDetailActivity_ViewBinding implements Unbinder {
  public EntDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View viewReport;

  @UiThread
  public EntDetailActivity_ViewBinding(EntDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntDetailActivity_ViewBinding(final EntDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReport, "method 'doReport'");
    viewReport = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a double tap
    // runs doReport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;

    // Clearing the listener drops the reference it holds to the activity.
    viewReport.setOnClickListener(null);
    viewReport = null;
  }
}
