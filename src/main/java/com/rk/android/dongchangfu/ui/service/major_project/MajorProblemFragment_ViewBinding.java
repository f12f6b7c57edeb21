/*
 * Binds MajorProblemFragment's refresh layout, date icon, list and time label by id, and sends
 * taps on the date icon to onViewClicked; unbind clears the fields and that listener.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MajorProblemFragment_ViewBinding implements Unbinder {
  public MajorProblemFragment target;

  public View ivDateView;

  @UiThread
  public MajorProblemFragment_ViewBinding(final MajorProblemFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivDate is looked up once and serves as both a field and a click source, so castView checks
    // it against ImageView instead of running a second lookup.
    view = Utils.findRequiredView(source, R.id.ivDate, "field 'ivDate' and method 'onViewClicked'");
    target.ivDate = Utils.castView(view, R.id.ivDate, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    // A tap that arrives before the previous one has been handled on the main thread is dropped by
    // DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivDate = null;
    target.recyclerView = null;
    target.tvTime = null;

    // Detaching the listener drops the anonymous handler's reference to the fragment.
    ivDateView.setOnClickListener(null);
    ivDateView = null;
  }
}
