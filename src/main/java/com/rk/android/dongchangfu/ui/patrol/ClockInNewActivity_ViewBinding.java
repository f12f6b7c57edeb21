/*
 * Connects ClockInNewActivity's fields and clicks to its layout. The constructor looks up each
 * required view, casts it into the matching field, and routes clicks on five of them to
 * onViewClicked through debounced listeners. The five clickable views are kept in this object so
 * unbind can remove their listeners and clear the activity's fields, after which this binding
 * cannot be used again.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class ClockInNewActivity_ViewBinding implements Unbinder {
  public ClockInNewActivity target;

  public View tvNormalView;
  public View tvGoOutView;
  public View llOutTypeView;
  public View llClockInView;
  public View llAddressNameView;

  @UiThread
  public ClockInNewActivity_ViewBinding(final ClockInNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvNormal, "field 'tvNormal' and method 'onViewClicked'");
    target.tvNormal = Utils.castView(view, R.id.tvNormal, "field 'tvNormal'", TextView.class);
    tvNormalView = view;
    // tvNormal and tvGoOut are both fields and click targets, so the same view is stored on the
    // activity and also kept here for unbinding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoOut, "field 'tvGoOut' and method 'onViewClicked'");
    target.tvGoOut = Utils.castView(view, R.id.tvGoOut, "field 'tvGoOut'", TextView.class);
    tvGoOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views are fields only and get no listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.llOut, "field 'llOut'", LinearLayout.class);
    target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tvOutType, "field 'tvOutType'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvEnt = Utils.findRequiredViewAsType(source, R.id.tvEnt, "field 'tvEnt'", TextView.class);
    // The three layout rows are click targets only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.llOutType, "method 'onViewClicked'");
    llOutTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClockIn, "method 'onViewClicked'");
    llClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddressName, "method 'onViewClicked'");
    llAddressNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInNewActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormal = null;
    target.tvGoOut = null;
    target.mapView = null;
    target.llOut = null;
    target.tvOutType = null;
    target.etRemark = null;
    target.tvTime = null;
    target.tvEnt = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;
    tvGoOutView.setOnClickListener(null);
    tvGoOutView = null;
    llOutTypeView.setOnClickListener(null);
    llOutTypeView = null;
    llClockInView.setOnClickListener(null);
    llClockInView = null;
    llAddressNameView.setOnClickListener(null);
    llAddressNameView = null;
  }
}
