/*
 * Wires an activity's layout to its fields and click handlers. The constructor looks up each view
 * under `source` by id, stores it in a field of `target`, and gives the clickable views debounced
 * listeners that forward to `target.onClick(v)`, `target.getData(v)` or `target.doBack()`. It also
 * keeps every clickable view in its own fields, so that `unbind` can detach those listeners after
 * clearing the target's fields. `unbind` may run only once per binding; a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.wlw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

/**
 * Holds the link between one target and its views from construction until `unbind`; it is not
 * reusable after `unbind`.
 */
public class HbwlwActivty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind` sets it to null; `unbind` uses that null as its
   * already-cleared marker.
   */
  public HbwlwActivty target;

  /**
   * Each `viewXxx` field keeps the view that got a click listener, whether or not the target has a
   * field for it, so `unbind` can call `setOnClickListener(null)` on the same instance.
   */
  public View viewLyList8;

  public View viewLyList9;

  public View viewLyList10;

  public View viewLyList11;

  public View viewLyList12;

  /**
   * Unlike the `lyList` views, `allLL`, `todayLL`, `llTask` and `rlBack` are never stored on the
   * target; these fields are the only references this class keeps to them.
   */
  public View viewAllLL;

  public View viewTodayLL;

  public View viewLlTask;

  public View viewRlBack;

  public View viewLyList5;

  public View viewLyList6;

  public View viewLyList7;

  @UiThread
  public HbwlwActivty_ViewBinding(final HbwlwActivty target, View source) {
    this.target = target;

    // Reused for each clickable view so that it can be cast, stored for unbinding and given its
    // listener in turn.
    View view;
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.bannerIV, "field 'bannerIV'", ImageView.class);
    target.menuSGV = Utils.findRequiredViewAsType(source, R.id.menuSGV, "field 'menuSGV'", ScrollViewForGridView.class);
    // `view1` and `view2` stay plain `View` references with no cast, so any widget type with these
    // ids is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.jalProgress = Utils.findRequiredViewAsType(source, R.id.jalProgress, "field 'jalProgress'", ProgressBar.class);
    target.jalTV = Utils.findRequiredViewAsType(source, R.id.jalTV, "field 'jalTV'", TextView.class);
    target.jaTV = Utils.findRequiredViewAsType(source, R.id.jaTV, "field 'jaTV'", TextView.class);
    target.tvSb = Utils.findRequiredViewAsType(source, R.id.tvSb, "field 'tvSb'", TextView.class);
    target.tvPq = Utils.findRequiredViewAsType(source, R.id.tvPq, "field 'tvPq'", TextView.class);
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tvCl, "field 'tvCl'", TextView.class);
    target.tvSh = Utils.findRequiredViewAsType(source, R.id.tvSh, "field 'tvSh'", TextView.class);
    target.tvJa = Utils.findRequiredViewAsType(source, R.id.tvJa, "field 'tvJa'", TextView.class);
    target.tvYja = Utils.findRequiredViewAsType(source, R.id.tvYja, "field 'tvYja'", TextView.class);
    target.tvRl = Utils.findRequiredViewAsType(source, R.id.tvRl, "field 'tvRl'", TextView.class);
    target.tvQr = Utils.findRequiredViewAsType(source, R.id.tvQr, "field 'tvQr'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // Looked up once, then cast to `LinearLayout` for the target field; the uncast reference is
    // what gets the listener and what `unbind` later clears.
    view = Utils.findRequiredView(source, R.id.lyList5, "field 'lyList5' and method 'onClick'");
    target.lyList5 = Utils.castView(view, R.id.lyList5, "field 'lyList5'", LinearLayout.class);
    viewLyList5 = view;
    // Every click on this view goes through the library's debouncing listener, which filters rapid
    // repeat taps before `doClick` forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight `lyList` views call the same `target.onClick`, so that method has to tell them
        // apart by the id of `v`.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList6, "field 'lyList6' and method 'onClick'");
    target.lyList6 = Utils.castView(view, R.id.lyList6, "field 'lyList6'", LinearLayout.class);
    viewLyList6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList7, "field 'lyList7' and method 'onClick'");
    target.lyList7 = Utils.castView(view, R.id.lyList7, "field 'lyList7'", LinearLayout.class);
    viewLyList7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList8, "field 'lyList8' and method 'onClick'");
    target.lyList8 = Utils.castView(view, R.id.lyList8, "field 'lyList8'", LinearLayout.class);
    viewLyList8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList9, "field 'lyList9' and method 'onClick'");
    target.lyList9 = Utils.castView(view, R.id.lyList9, "field 'lyList9'", LinearLayout.class);
    viewLyList9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList10, "field 'lyList10' and method 'onClick'");
    target.lyList10 = Utils.castView(view, R.id.lyList10, "field 'lyList10'", LinearLayout.class);
    viewLyList10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList11, "field 'lyList11' and method 'onClick'");
    target.lyList11 = Utils.castView(view, R.id.lyList11, "field 'lyList11'", LinearLayout.class);
    viewLyList11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyList12, "field 'lyList12' and method 'onClick'");
    target.lyList12 = Utils.castView(view, R.id.lyList12, "field 'lyList12'", LinearLayout.class);
    viewLyList12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // `view5` to `view9` are bound as plain views with no listener.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    // These three views share `getData(v)`; the target gets the clicked view and must branch on
    // its id to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.allLL, "method 'getData'");
    viewAllLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getData(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayLL, "method 'getData'");
    viewTodayLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getData(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTask, "method 'getData'");
    viewLlTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getData(v);
      }
    });
    // The back view's handler takes no argument, so the clicked view is dropped here.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doBack();
      }
    });
  }

  /**
   * Tears down in two passes: first the target's view fields, then the listeners on the stored
   * clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HbwlwActivty target = this.target;
    // Guards against a second call, which would otherwise dereference the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later call fails at the guard above even if a step
    // below throws.
    this.target = null;

    // Nulling these fields stops the target from holding on to the view hierarchy after the
    // binding ends.
    target.bannerIV = null;
    target.menuSGV = null;
    target.view1 = null;
    target.view2 = null;
    target.jalProgress = null;
    target.jalTV = null;
    target.jaTV = null;
    target.tvSb = null;
    target.tvPq = null;
    target.tvCl = null;
    target.tvSh = null;
    target.tvJa = null;
    target.tvYja = null;
    target.tvRl = null;
    target.tvQr = null;
    target.tvCount = null;
    target.lyList5 = null;
    target.lyList6 = null;
    target.lyList7 = null;
    target.lyList8 = null;
    target.lyList9 = null;
    target.lyList10 = null;
    target.lyList11 = null;
    target.lyList12 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;

    // Each anonymous listener captures `target`; removing it from the view breaks that link, and
    // the stored reference is dropped only after the listener is gone.
    viewLyList5.setOnClickListener(null);
    viewLyList5 = null;
    viewLyList6.setOnClickListener(null);
    viewLyList6 = null;
    viewLyList7.setOnClickListener(null);
    viewLyList7 = null;
    viewLyList8.setOnClickListener(null);
    viewLyList8 = null;
    viewLyList9.setOnClickListener(null);
    viewLyList9 = null;
    viewLyList10.setOnClickListener(null);
    viewLyList10 = null;
    viewLyList11.setOnClickListener(null);
    viewLyList11 = null;
    viewLyList12.setOnClickListener(null);
    viewLyList12 = null;
    viewAllLL.setOnClickListener(null);
    viewAllLL = null;
    viewTodayLL.setOnClickListener(null);
    viewTodayLL = null;
    viewLlTask.setOnClickListener(null);
    viewLlTask = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
