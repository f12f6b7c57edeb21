/*
 * Binds the air-report screen's views into an AirReportActivity and connects eight of them to its
 * single onViewClicked handler. The constructor looks up each view under the given root and writes
 * it into the activity's fields. For clickable views it also installs a Butter Knife debouncing
 * listener that forwards the clicked view. unbind undoes all of this once: it nulls the activity's
 * fields and removes every listener. A second unbind throws.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.NoScrollEditText;
import com.rk.android.dongchangfu.ui.view.NoScrollGridView;

public class AirReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared.
   */
  public AirReportActivity target;

  /**
   * The view* fields keep each clickable view so unbind can still reach it and remove its listener
   * after the activity's own fields are nulled.
   */
  public View viewEventSource;

  public View viewPolluteType;

  public View viewGrid;

  public View viewReport;

  public View viewSite;

  public View viewSource;

  public View viewWry1;

  public View viewWry2;

  /**
   * Must run with the inflated root that contains every id used below. findRequiredView throws
   * when an id is absent, and castView throws when a view is not of the expected type.
   */
  @UiThread
  public AirReportActivity_ViewBinding(AirReportActivity target, View source) {
    this.target = target;

    View view;
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    // The view is looked up once and used both as the activity's field and as the click source, so
    // both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tvEventSource, "field 'tvEventSource' and method 'onViewClicked'");
    target.tvEventSource = Utils.castView(view, R.id.tvEventSource, "field 'tvEventSource'", TextView.class);
    viewEventSource = view;
    // The listener passes the clicked view through unchanged. onViewClicked must tell the views
    // apart by id, because every view here shares it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPolluteType, "field 'tvPolluteType' and method 'onViewClicked'");
    target.tvPolluteType = Utils.castView(view, R.id.tvPolluteType, "field 'tvPolluteType'", TextView.class);
    viewPolluteType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are looked up and cast in one step and get no listener.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGrid, "field 'tvGrid' and method 'onViewClicked'");
    target.tvGrid = Utils.castView(view, R.id.tvGrid, "field 'tvGrid'", TextView.class);
    viewGrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", NoScrollEditText.class);
    target.gvFile = Utils.findRequiredViewAsType(source, R.id.gvFile, "field 'gvFile'", NoScrollGridView.class);
    target.edtSuggest = Utils.findRequiredViewAsType(source, R.id.edtSuggest, "field 'edtSuggest'", NoScrollEditText.class);
    view = Utils.findRequiredView(source, R.id.btnReport, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btnReport, "field 'btnReport'", Button.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSite, "field 'tvSite' and method 'onViewClicked'");
    target.tvSite = Utils.castView(view, R.id.tvSite, "field 'tvSite'", TextView.class);
    viewSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llwry = Utils.findRequiredViewAsType(source, R.id.llwry, "field 'llwry'", LinearLayout.class);
    target.ivWry = Utils.findRequiredViewAsType(source, R.id.ivWry, "field 'ivWry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvSource, "field 'tvSource' and method 'onViewClicked'");
    target.tvSource = Utils.castView(view, R.id.tvSource, "field 'tvSource'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rbWry1 and rbWry2 are bound only for clicks and have no activity field. viewWry1 and
    // viewWry2 are the binding's only references to them.
    view = Utils.findRequiredView(source, R.id.rbWry1, "method 'onViewClicked'");
    viewWry1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWry2, "method 'onViewClicked'");
    viewWry2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call at most once, after the constructor has completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AirReportActivity target = this.target;
    // Reads and clears target before touching any field, so a repeated call fails here instead of
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.tvEventSource = null;
    target.tvPolluteType = null;
    target.tvTime = null;
    target.tvGrid = null;
    target.tvAddress = null;
    target.edtRemark = null;
    target.gvFile = null;
    target.edtSuggest = null;
    target.btnReport = null;
    target.tvSite = null;
    target.llwry = null;
    target.ivWry = null;
    target.tvSource = null;

    // Removing the listeners drops the anonymous listeners, which still capture the activity as
    // target. Without this the views would keep the activity reachable.
    viewEventSource.setOnClickListener(null);
    viewEventSource = null;
    viewPolluteType.setOnClickListener(null);
    viewPolluteType = null;
    viewGrid.setOnClickListener(null);
    viewGrid = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewSite.setOnClickListener(null);
    viewSite = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewWry1.setOnClickListener(null);
    viewWry1 = null;
    viewWry2.setOnClickListener(null);
    viewWry2 = null;
  }
}
