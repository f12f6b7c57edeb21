/*
 * Connects GridRouteDetailActivity to its layout: the constructor looks up the title, date and map
 * views by ID into the activity's fields and sends clicks on the back, date and clear controls to
 * its onClick, and unbind reverses each step. Utils.findRequiredView and findRequiredViewAsType
 * throw when the layout lacks an ID or the view has another type, so the layout must keep these
 * IDs.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.rk.android.dongchangfu.R;

public class GridRouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a second unbind finds it null and throws IllegalStateException.
   */
  public GridRouteDetailActivity target;

  public View rlBackView;

  public View searchLLView;

  public View searchClearRLView;

  @UiThread
  public GridRouteDetailActivity_ViewBinding(final GridRouteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.searchTV = Utils.findRequiredViewAsType(source, R.id.searchTV, "field 'searchTV'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
    // All three controls share target.onClick, which chooses its action by the clicked view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLL, "method 'onClick'");
    searchLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClearRL, "method 'onClick'");
    searchClearRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GridRouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchTV = null;
    target.mapView = null;

    // Removing the listeners and dropping the view references means neither these views nor this
    // binder still point at the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    searchLLView.setOnClickListener(null);
    searchLLView = null;
    searchClearRLView.setOnClickListener(null);
    searchClearRLView = null;
  }
}
