/*
 * Connects UnifiedVideoMapFragment's annotated fields and click handlers to its layout. The
 * constructor looks up each required view by id and assigns it to the matching fragment field. It
 * also attaches debounced click listeners to four views: llBack calls the no-argument
 * onViewClicked, and the other three pass their view to onViewClicked(View). unbind nulls every
 * field, detaches the four listeners and throws if called a second time.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class UnifiedVideoMapFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnifiedVideoMapFragment target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View locationLayoutClick;
  private View llInitLocationClick;
  private View llBackClick;
  private View ivSearchClick;

  @UiThread
  public UnifiedVideoMapFragment_ViewBinding(UnifiedVideoMapFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, with a message naming the field.
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.locationProgress, "field 'locationProgress'", ProgressBar.class);
    View view;
    // Found as a plain View first, because the same view is both cast into a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutClick = view;
    // The debouncing listener drops clicks that arrive in quick succession before passing the view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInitLocation, "field 'llInitLocation' and method 'onViewClicked'");
    target.llInitLocation = Utils.castView(view, R.id.llInitLocation, "field 'llInitLocation'", LinearLayout.class);
    llInitLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.entTypeRv = Utils.findRequiredViewAsType(source, R.id.entTypeRv, "field 'entTypeRv'", RecyclerView.class);
    target.videoTypeRv = Utils.findRequiredViewAsType(source, R.id.videoTypeRv, "field 'videoTypeRv'", RecyclerView.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recySearch, "field 'recySearch'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
    llBackClick = view;
    // The back control goes to the no-argument overload, which resets the search state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivZz = Utils.findRequiredViewAsType(source, R.id.ivZz, "field 'ivZz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedVideoMapFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_layout = null;
    target.mapView = null;
    target.tvLongitude = null;
    target.tvLatitude = null;
    target.locationProgress = null;
    target.locationLayout = null;
    target.llInitLocation = null;
    target.entTypeRv = null;
    target.videoTypeRv = null;
    target.recySearch = null;
    target.etSearch = null;
    target.tvNum = null;
    target.llBack = null;
    target.ivSearch = null;
    target.ivZz = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    locationLayoutClick.setOnClickListener(null);
    locationLayoutClick = null;
    llInitLocationClick.setOnClickListener(null);
    llInitLocationClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
  }
}
