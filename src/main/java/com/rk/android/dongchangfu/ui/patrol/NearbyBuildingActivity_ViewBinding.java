/*
 * Binds the layout's map, list, refresh layout and location button into the activity's fields, and
 * routes button clicks to onViewClicked through a debouncing listener. unbind clears these
 * references, and calling it twice throws.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbyBuildingActivity_ViewBinding implements Unbinder {
  public NearbyBuildingActivity target;

  /**
   * The button view is kept here so that unbind can remove its click listener.
   */
  public View myLocationView;

  @UiThread
  public NearbyBuildingActivity_ViewBinding(final NearbyBuildingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception that names the field when the id is missing or the
    // view has the wrong type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.myLocation, "field 'myLocation' and method 'onViewClicked'");
    target.myLocation = Utils.castView(view, R.id.myLocation, "field 'myLocation'", Button.class);
    myLocationView = view;
    // The debouncing listener ignores further clicks until the previous click has been reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyBuildingActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.myLocation = null;

    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
