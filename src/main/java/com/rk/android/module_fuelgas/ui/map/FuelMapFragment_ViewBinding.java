/*
 * Fills FuelMapFragment's nine view fields from the inflated layout by id and type, and nulls them
 * again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * class, so the layout must contain every id with a matching type.
 */
package com.rk.android.module_fuelgas.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.module_fuelgas.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FuelMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. It is null after unbind, which marks the bindings as
   * cleared.
   */
  public FuelMapFragment target;

  @UiThread
  public FuelMapFragment_ViewBinding(FuelMapFragment target, View source) {
    this.target = target;

    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    target.rbInfo = Utils.findRequiredViewAsType(source, R.id.rbInfo, "field 'rbInfo'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rbVideo, "field 'rbVideo'", RadioButton.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tvEntName, "field 'tvEntName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuelMapFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so any further unbind call fails the check above.
    this.target = null;

    target.sliding_layout = null;
    target.mapView = null;
    target.ivClose = null;
    target.rgTab = null;
    target.rbInfo = null;
    target.rbVideo = null;
    target.tvEntName = null;
    target.tvDistance = null;
    target.tvAddress = null;
  }
}
