/*
 * Binds the header, tab and pager views of `ProjectReportDetailsActivity` into its fields and
 * routes clicks on `tvPishi` and `tvReport` to its `onViewClicked(View)`. Each view is looked up
 * by id in `source` with a type check. The two clickable views are also kept in this binding so
 * that `unbind` can remove their listeners after clearing the activity's fields. The constructor
 * must run before the activity uses any bound field, and `unbind` may run only once.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class ProjectReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null value marks the bindings as cleared.
   */
  public ProjectReportDetailsActivity target;

  /**
   * Kept so that `unbind` can remove the click listener once `target.tvPishi` is nulled.
   */
  public View pishiView;

  public View reportView;

  @UiThread
  public ProjectReportDetailsActivity_ViewBinding(final ProjectReportDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rgTab, "field 'rgTab'", RadioGroup.class);
    // The pager must be the app's `ViewPagerFreeScroll` type, or the required lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFreeScroll.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rbProject, "field 'rbProject'", RadioButton.class);
    target.rbProgress = Utils.findRequiredViewAsType(source, R.id.rbProgress, "field 'rbProgress'", RadioButton.class);
    target.rbProcedure = Utils.findRequiredViewAsType(source, R.id.rbProcedure, "field 'rbProcedure'", RadioButton.class);
    target.rbProblem = Utils.findRequiredViewAsType(source, R.id.rbProblem, "field 'rbProblem'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    // `findRequiredView` returns a plain `View`, and `castView` then checks that it is a
    // `TextView` before the field is set.
    view = Utils.findRequiredView(source, R.id.tvPishi, "field 'tvPishi' and method 'onViewClicked'");
    target.tvPishi = Utils.castView(view, R.id.tvPishi, "field 'tvPishi'", TextView.class);
    pishiView = view;
    // Debouncing drops a click that arrives while another debounced click is being handled, so a
    // double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same handler with the clicked view, which branches on the
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    reportView = view;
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
    ProjectReportDetailsActivity target = this.target;
    // A second `unbind` fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgTab = null;
    target.viewPager = null;
    target.rbProject = null;
    target.rbProgress = null;
    target.rbProcedure = null;
    target.rbProblem = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvStreet = null;
    target.tvDept = null;
    target.tvPishi = null;
    target.tvReport = null;

    // Detaching the listeners stops a later click from reaching the activity after unbinding.
    pishiView.setOnClickListener(null);
    pishiView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
