/*
 * Butter Knife binding for InfoReportActivity: it looks up five views from the layout into the
 * activity's public fields and routes three click targets. tvSelectDate calls doSelectDate, while
 * llEntType and llCheckEnt call onViewClick with the clicked view. Each listener is debounced
 * against rapid repeat taps. unbind clears the fields and listeners and throws if called twice.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.module_fuelgas.R;

public class InfoReportActivity_ViewBinding implements Unbinder {
  public InfoReportActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach them.
   */
  public View tvSelectDateClick;
  public View llEntTypeClick;
  public View llCheckEntClick;

  @UiThread
  public InfoReportActivity_ViewBinding(InfoReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoReportActivity_ViewBinding(final InfoReportActivity target, View source) {
    this.target = target;

    View view;
    // tvSelectDate is looked up once for both the field and the click, and the description names
    // both in the exception a missing view raises.
    view = Utils.findRequiredView(source, R.id.tvSelectDate, "field 'tvSelectDate' and method 'doSelectDate'");
    target.tvSelectDate = Utils.castView(view, R.id.tvSelectDate, "field 'tvSelectDate'", TextView.class);
    tvSelectDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doSelectDate takes no argument, so the clicked view is dropped.
        target.doSelectDate();
      }
    });
    target.tvEntType = Utils.findRequiredViewAsType(source, R.id.tvEntType, "field 'tvEntType'", TextView.class);
    target.tvCheckEnt = Utils.findRequiredViewAsType(source, R.id.tvCheckEnt, "field 'tvCheckEnt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout's viewpager view must be a ViewPagerFreeScroll, or the typed lookup throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
    view = Utils.findRequiredView(source, R.id.llEntType, "method 'onViewClick'");
    llEntTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckEnt, "method 'onViewClick'");
    llCheckEntClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoReportActivity target = this.target;
    // The first unbind nulls target on the next line, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.tvEntType = null;
    target.tvCheckEnt = null;
    target.recyclerView = null;
    target.viewpager = null;

    // Listeners are removed, not just the references, so late clicks cannot reach the unbound
    // activity.
    tvSelectDateClick.setOnClickListener(null);
    tvSelectDateClick = null;
    llEntTypeClick.setOnClickListener(null);
    llEntTypeClick = null;
    llCheckEntClick.setOnClickListener(null);
    llCheckEntClick = null;
  }
}
