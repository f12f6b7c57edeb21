/*
 * Connects DongChangEnvironmentActivity to its layout. The constructor looks up each required view
 * by id in source and writes it into the activity's public fields; a missing id or a wrong view
 * type fails through Utils. Six of those views also get a debouncing click listener that forwards
 * to onViewClicked, and they are kept in View fields so unbind can detach them. unbind clears the
 * target and every field it set, and a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class DongChangEnvironmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that detects a repeated unbind.
   */
  public DongChangEnvironmentActivity target;

  /**
   * References kept only so unbind can remove the click listeners attached in the constructor.
   */
  public View llXzView;
  public View llBzView;
  public View llWgView;
  public View llWryView;
  public View llYunTuView;
  public View ivBackhomeView;

  /**
   * Must run on the main thread, because it reads views and attaches listeners.
   */
  @UiThread
  public DongChangEnvironmentActivity_ViewBinding(final DongChangEnvironmentActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is absent or the view
    // is not a TextView.
    target.tvAqi = Utils.findRequiredViewAsType(source, R.id.tvAqi, "field 'tvAqi'", TextView.class);
    target.tvAqiDes = Utils.findRequiredViewAsType(source, R.id.tvAqiDes, "field 'tvAqiDes'", TextView.class);
    target.tvSywrw = Utils.findRequiredViewAsType(source, R.id.tvSywrw, "field 'tvSywrw'", TextView.class);
    target.tvPM10 = Utils.findRequiredViewAsType(source, R.id.tvPM10, "field 'tvPM10'", TextView.class);
    // The indicator views only need the View type, so no typed lookup or cast is done.
    target.viewPm10 = Utils.findRequiredView(source, R.id.viewPm10, "field 'viewPm10'");
    target.tvPM25 = Utils.findRequiredViewAsType(source, R.id.tvPM25, "field 'tvPM25'", TextView.class);
    target.viewPm25 = Utils.findRequiredView(source, R.id.viewPm25, "field 'viewPm25'");
    target.tvCO = Utils.findRequiredViewAsType(source, R.id.tvCO, "field 'tvCO'", TextView.class);
    target.viewCO = Utils.findRequiredView(source, R.id.viewCO, "field 'viewCO'");
    target.tvO3 = Utils.findRequiredViewAsType(source, R.id.tvO3, "field 'tvO3'", TextView.class);
    target.viewO3 = Utils.findRequiredView(source, R.id.viewO3, "field 'viewO3'");
    target.tvSO2 = Utils.findRequiredViewAsType(source, R.id.tvSO2, "field 'tvSO2'", TextView.class);
    target.viewSO2 = Utils.findRequiredView(source, R.id.viewSO2, "field 'viewSO2'");
    target.tvNO2 = Utils.findRequiredViewAsType(source, R.id.tvNO2, "field 'tvNO2'", TextView.class);
    target.viewNO2 = Utils.findRequiredView(source, R.id.viewNO2, "field 'viewNO2'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    // The description names both the field and onViewClicked, because a missing view breaks the
    // binding and the click handling.
    view = Utils.findRequiredView(source, R.id.llXz, "field 'llXz' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned to the
    // field.
    target.llXz = Utils.castView(view, R.id.llXz, "field 'llXz'", LinearLayout.class);
    llXzView = view;
    // The debouncing listener filters rapid repeat taps and forwards the clicked view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBz, "field 'llBz' and method 'onViewClicked'");
    target.llBz = Utils.castView(view, R.id.llBz, "field 'llBz'", LinearLayout.class);
    llBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWg, "field 'llWg' and method 'onViewClicked'");
    target.llWg = Utils.castView(view, R.id.llWg, "field 'llWg'", LinearLayout.class);
    llWgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWry, "field 'llWry' and method 'onViewClicked'");
    target.llWry = Utils.castView(view, R.id.llWry, "field 'llWry'", LinearLayout.class);
    llWryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYunTu, "field 'llYunTu' and method 'onViewClicked'");
    target.llYunTu = Utils.castView(view, R.id.llYunTu, "field 'llYunTu'", LinearLayout.class);
    llYunTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llCustomBtn has no click handler, so it is only looked up and assigned.
    target.llCustomBtn = Utils.findRequiredViewAsType(source, R.id.llCustomBtn, "field 'llCustomBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBackhome, "field 'ivBackhome' and method 'onViewClicked'");
    target.ivBackhome = Utils.castView(view, R.id.ivBackhome, "field 'ivBackhome'", ImageView.class);
    ivBackhomeView = view;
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
    DongChangEnvironmentActivity target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the activity's view fields throws NullPointerException;
    // fillEnvironmentData would catch and print it, but onBackPressed would not.
    target.tvAqi = null;
    target.tvAqiDes = null;
    target.tvSywrw = null;
    target.tvPM10 = null;
    target.viewPm10 = null;
    target.tvPM25 = null;
    target.viewPm25 = null;
    target.tvCO = null;
    target.viewCO = null;
    target.tvO3 = null;
    target.viewO3 = null;
    target.tvSO2 = null;
    target.viewSO2 = null;
    target.tvNO2 = null;
    target.viewNO2 = null;
    target.contentView = null;
    target.llXz = null;
    target.llBz = null;
    target.llWg = null;
    target.llWry = null;
    target.llYunTu = null;
    target.llCustomBtn = null;
    target.ivBackhome = null;

    // Removing each listener drops the anonymous objects that capture the activity, before the
    // kept references are cleared.
    llXzView.setOnClickListener(null);
    llXzView = null;
    llBzView.setOnClickListener(null);
    llBzView = null;
    llWgView.setOnClickListener(null);
    llWgView = null;
    llWryView.setOnClickListener(null);
    llWryView = null;
    llYunTuView.setOnClickListener(null);
    llYunTuView = null;
    ivBackhomeView.setOnClickListener(null);
    ivBackhomeView = null;
  }
}
