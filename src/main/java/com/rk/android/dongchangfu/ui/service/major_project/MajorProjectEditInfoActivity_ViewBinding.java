/*
 * Binds the views of MajorProjectEditInfoActivity's layout onto the activity's public fields. It
 * also wires three of them (the back row, the location layout and the operate text row) to the
 * activity's single onViewClicked handler. The constructor looks up each id in the source view and
 * casts it to the declared widget type. It keeps the three clickable views in its own fields so
 * that unbind can detach their listeners later. unbind clears the target reference first, then
 * nulls every bound field and removes the listeners, so it can run only once per instance.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

/**
 * Unbinder for one activity instance; the target field also serves as the "still bound" flag that
 * unbind checks.
 */
public class MajorProjectEditInfoActivity_ViewBinding implements Unbinder {
  public MajorProjectEditInfoActivity target;

  /**
   * Kept apart from target.rlBack so unbind can still reach the view and remove its listener after
   * the activity's fields are nulled.
   */
  public View viewRlBack;

  public View viewLocationLayout;

  public View viewRlOperateTxt;

  @UiThread
  public MajorProjectEditInfoActivity_ViewBinding(final MajorProjectEditInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once; the handler tells the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The map widget is looked up by the layout id bmapView, which differs from the field name
    // mapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.ivZz = Utils.findRequiredViewAsType(source, R.id.ivZz, "field 'ivZz'", ImageView.class);
    target.rlZz = Utils.findRequiredViewAsType(source, R.id.rlZz, "field 'rlZz'", RelativeLayout.class);
    target.tvLongitude = Utils.findRequiredViewAsType(source, R.id.tvLongitude, "field 'tvLongitude'", TextView.class);
    target.tvLatitude = Utils.findRequiredViewAsType(source, R.id.tvLatitude, "field 'tvLatitude'", TextView.class);
    target.linWindow = Utils.findRequiredViewAsType(source, R.id.linWindow, "field 'linWindow'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.locationProgress, "field 'locationProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    viewLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlOperateTxt, "field 'rlOperateTxt' and method 'onViewClicked'");
    target.rlOperateTxt = Utils.castView(view, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    viewRlOperateTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProjectEditInfoActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.mapView = null;
    target.ivZz = null;
    target.rlZz = null;
    target.tvLongitude = null;
    target.tvLatitude = null;
    target.linWindow = null;
    target.ivLocation = null;
    target.locationProgress = null;
    target.locationLayout = null;
    target.tvOperate = null;
    target.rlOperateTxt = null;

    // Listeners are removed through the kept view references, since the matching target fields
    // were nulled just above.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLocationLayout.setOnClickListener(null);
    viewLocationLayout = null;
    viewRlOperateTxt.setOnClickListener(null);
    viewRlOperateTxt = null;
  }
}
