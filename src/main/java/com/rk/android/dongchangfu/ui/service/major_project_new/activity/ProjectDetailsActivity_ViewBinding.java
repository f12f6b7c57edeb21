/*
 * Binds the activity's four view fields from the layout root and routes clicks on tvPishi and
 * tvReport to its onViewClicked. Each lookup asks for a required view of the declared type, and
 * fails when the view is missing or of another type, with the quoted field and method names in the
 * message. Both click listeners are butterknife DebouncingOnClickListener instances, which ignore
 * further clicks until a reset posted to the main thread has run.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  public ProjectDetailsActivity target;

  /**
   * The clickable views are also kept here, apart from the target, because unbind nulls the target
   * fields before it removes the listeners.
   */
  public View tvPishiView;

  public View tvReportView;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(final ProjectDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvPishi, "field 'tvPishi' and method 'onViewClicked'");
    target.tvPishi = Utils.castView(view, R.id.tvPishi, "field 'tvPishi'", TextView.class);
    tvPishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReport, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tvReport, "field 'tvReport'", TextView.class);
    tvReportView = view;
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
    ProjectDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvPishi = null;
    target.tvReport = null;

    // Detaches each listener so these views no longer hold a reference back to the target activity
    // through the captured target parameter.
    tvPishiView.setOnClickListener(null);
    tvPishiView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
