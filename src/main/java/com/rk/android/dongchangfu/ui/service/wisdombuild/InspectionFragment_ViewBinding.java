/*
 * Binds InspectionFragment's views by id from source. The constructor assigns each found view to a
 * fragment field. It gives each of the seven clickable LinearLayout rows a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and keeps those rows in its own
 * fields. unbind nulls the fragment fields and detaches the listeners. It works once: a second
 * call throws IllegalStateException. Binding is marked @UiThread, so it belongs on the main
 * thread.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class InspectionFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set by the constructor and nulled by unbind. unbind's null check on it is what
   * makes a second unbind throw IllegalStateException.
   */
  public InspectionFragment target;

  /**
   * The seven View fields keep the clickable rows found in the constructor so unbind can take
   * their click listeners off again; they have no other use here.
   */
  public View todayView;

  public View allView;

  public View taskView;

  public View beSureView;

  public View chuLiView;

  public View jieAnView;

  public View yiJieAnView;

  @UiThread
  public InspectionFragment_ViewBinding(final InspectionFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted field text in its
    // message, when the id is missing from source or has the wrong type, so a mismatched layout
    // fails at bind time.
    target.menuSGV = Utils.findRequiredViewAsType(source, R.id.menuSGV, "field 'menuSGV'", ScrollViewForGridView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // Clickable rows are first found as a plain View and then cast with castView, because the same
    // view feeds the LinearLayout field, the listener and the stored View field.
    view = Utils.findRequiredView(source, R.id.todayLL, "field 'todayLL' and method 'onViewClicked'");
    target.todayLL = Utils.castView(view, R.id.todayLL, "field 'todayLL'", LinearLayout.class);
    todayView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven rows call the same onViewClicked, so the fragment must tell them apart by
        // v.getId(); the listener holds target through the final constructor parameter.
        target.onViewClicked(v);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.allLL, "field 'allLL' and method 'onViewClicked'");
    target.allLL = Utils.castView(view, R.id.allLL, "field 'allLL'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJieAnLv = Utils.findRequiredViewAsType(source, R.id.tvJieAnLv, "field 'tvJieAnLv'", TextView.class);
    target.tvJieAnLvVal = Utils.findRequiredViewAsType(source, R.id.tvJieAnLvVal, "field 'tvJieAnLvVal'", TextView.class);
    target.jalProgress = Utils.findRequiredViewAsType(source, R.id.jalProgress, "field 'jalProgress'", ProgressBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTask, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.llTask, "field 'llTask'", LinearLayout.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBeSure, "field 'llBeSure' and method 'onViewClicked'");
    target.llBeSure = Utils.castView(view, R.id.llBeSure, "field 'llBeSure'", LinearLayout.class);
    beSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBeSure = Utils.findRequiredViewAsType(source, R.id.tvBeSure, "field 'tvBeSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llChuLi, "field 'llChuLi' and method 'onViewClicked'");
    target.llChuLi = Utils.castView(view, R.id.llChuLi, "field 'llChuLi'", LinearLayout.class);
    chuLiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llJieAn, "field 'llJieAn' and method 'onViewClicked'");
    target.llJieAn = Utils.castView(view, R.id.llJieAn, "field 'llJieAn'", LinearLayout.class);
    jieAnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYiJieAn, "field 'llYiJieAn' and method 'onViewClicked'");
    target.llYiJieAn = Utils.castView(view, R.id.llYiJieAn, "field 'llYiJieAn'", LinearLayout.class);
    yiJieAnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tvCl, "field 'tvCl'", TextView.class);
    target.tvJa = Utils.findRequiredViewAsType(source, R.id.tvJa, "field 'tvJa'", TextView.class);
    target.tvYja = Utils.findRequiredViewAsType(source, R.id.tvYja, "field 'tvYja'", TextView.class);
    target.lyState = Utils.findRequiredViewAsType(source, R.id.lyState, "field 'lyState'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of clearing the fields again.
    this.target = null;

    target.menuSGV = null;
    target.view2 = null;
    target.todayLL = null;
    target.view1 = null;
    target.allLL = null;
    target.tvJieAnLv = null;
    target.tvJieAnLvVal = null;
    target.jalProgress = null;
    target.tvCount = null;
    target.llTask = null;
    target.llBeSure = null;
    target.tvBeSure = null;
    target.llChuLi = null;
    target.llJieAn = null;
    target.llYiJieAn = null;
    target.tvCl = null;
    target.tvJa = null;
    target.tvYja = null;
    target.lyState = null;

    // Listeners are removed because each one holds target; a view that outlives the binding would
    // otherwise keep the fragment reachable.
    todayView.setOnClickListener(null);
    todayView = null;
    allView.setOnClickListener(null);
    allView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    beSureView.setOnClickListener(null);
    beSureView = null;
    chuLiView.setOnClickListener(null);
    chuLiView = null;
    jieAnView.setOnClickListener(null);
    jieAnView = null;
    yiJieAnView.setOnClickListener(null);
    yiJieAnView = null;
  }
}
