/*
 * Wires GridRouteActivity's annotated fields and click handler to views found under a root view.
 * The constructor looks up each required view by id, assigns it into the activity's fields, and
 * routes clicks on searchTV, rlBack and searchClearRL to target.onClick through debouncing
 * listeners. unbind reverses all of it and may run only once.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.rk.android.dongchangfu.R;

public class GridRouteActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  public GridRouteActivity target;

  /**
   * Kept so unbind can remove the click listener from each clickable view.
   */
  public View rlBackView;

  public View searchClearRLView;

  public View searchTVView;

  @UiThread
  public GridRouteActivity_ViewBinding(final GridRouteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchTV, "field 'searchTV' and method 'onClick'");
    target.searchTV = Utils.castView(view, R.id.searchTV, "field 'searchTV'", TextView.class);
    searchTVView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // rlBack and searchClearRL get no field, only the click binding.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    rlBackView = view;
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
    GridRouteActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlOperateTxt = null;
    target.tvOperate = null;
    target.searchTV = null;
    target.mapView = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    searchClearRLView.setOnClickListener(null);
    searchClearRLView = null;
  }
}
