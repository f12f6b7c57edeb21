/*
 * Binds the map fragment's views by id and routes clicks from sixteen clickable views to its
 * single onClick. The constructor fills the fragment's eight view fields, then keeps a reference
 * to each clickable view and installs a debouncing listener on it. unbind may run only once. It
 * clears the fragment's fields, removes every listener and drops the stored views, so the fragment
 * holds no views afterwards.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class CommandCenterNewMapFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public CommandCenterNewMapFragment target;

  /**
   * Each view field here keeps a clickable view so unbind can remove its listener; tvConfirm also
   * fills a fragment field, the others only get listeners.
   */
  public View viewTvConfirm;

  public View viewLlReport;

  public View viewLlZhiPai;

  public View viewLlChaYue;

  public View viewLlBanJie;

  public View viewRbPaiFa;

  public View viewRbBanLi;

  public View viewRbCuiBan;

  public View viewRbDuBan;

  public View viewRbBanJie;

  public View viewRbHB;

  public View viewRbCG;

  public View viewRbZJ;

  public View viewRbGG;

  public View viewRbQT;

  public View viewRbAI;

  /**
   * Must run on the UI thread with source as the inflated layout; a missing id makes the find
   * calls throw, with the quoted field or method name in the message.
   */
  @UiThread
  public CommandCenterNewMapFragment_ViewBinding(CommandCenterNewMapFragment target,
      View source) {
    this.target = target;

    View view;
    // Each view is found and cast in one step; the call throws if the view in the layout is not of
    // the given class.
    target.tvReportNum = Utils.findRequiredViewAsType(source, R.id.tvReportNum, "field 'tvReportNum'", TextView.class);
    target.tvZhiPaiNum = Utils.findRequiredViewAsType(source, R.id.tvZhiPaiNum, "field 'tvZhiPaiNum'", TextView.class);
    target.tvChaYueNum = Utils.findRequiredViewAsType(source, R.id.tvChaYueNum, "field 'tvChaYueNum'", TextView.class);
    target.tvBanJieNum = Utils.findRequiredViewAsType(source, R.id.tvBanJieNum, "field 'tvBanJieNum'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEvent, "field 'rvEvent'", RecyclerView.class);
    // tvConfirm is looked up once and used both as the fragment's field and as a click source, so
    // its description names both.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReport, "method 'onClick'");
    viewLlReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZhiPai, "method 'onClick'");
    viewLlZhiPai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChaYue, "method 'onClick'");
    viewLlChaYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBanJie, "method 'onClick'");
    viewLlBanJie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbPaiFa, "method 'onClick'");
    viewRbPaiFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBanLi, "method 'onClick'");
    viewRbBanLi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCuiBan, "method 'onClick'");
    viewRbCuiBan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rbDuBan and the type buttons from rbHB on get listeners too, but the fragment's onClick has
    // no case for them.
    view = Utils.findRequiredView(source, R.id.rbDuBan, "method 'onClick'");
    viewRbDuBan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBanJie, "method 'onClick'");
    viewRbBanJie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHB, "method 'onClick'");
    viewRbHB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbCG, "method 'onClick'");
    viewRbCG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbZJ, "method 'onClick'");
    viewRbZJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbGG, "method 'onClick'");
    viewRbGG = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbQT, "method 'onClick'");
    viewRbQT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbAI, "method 'onClick'");
    viewRbAI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets a second call see the null and throw
    // IllegalStateException instead of writing to a released fragment.
    CommandCenterNewMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbinding; its lifecycle
    // methods check mapView for null before using it.
    target.tvReportNum = null;
    target.tvZhiPaiNum = null;
    target.tvChaYueNum = null;
    target.tvBanJieNum = null;
    target.mapView = null;
    target.mDrawerLayout = null;
    target.rvEvent = null;
    target.tvConfirm = null;

    // Each stored view loses its listener before its reference is dropped, so those views no
    // longer call into the fragment.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewLlReport.setOnClickListener(null);
    viewLlReport = null;
    viewLlZhiPai.setOnClickListener(null);
    viewLlZhiPai = null;
    viewLlChaYue.setOnClickListener(null);
    viewLlChaYue = null;
    viewLlBanJie.setOnClickListener(null);
    viewLlBanJie = null;
    viewRbPaiFa.setOnClickListener(null);
    viewRbPaiFa = null;
    viewRbBanLi.setOnClickListener(null);
    viewRbBanLi = null;
    viewRbCuiBan.setOnClickListener(null);
    viewRbCuiBan = null;
    viewRbDuBan.setOnClickListener(null);
    viewRbDuBan = null;
    viewRbBanJie.setOnClickListener(null);
    viewRbBanJie = null;
    viewRbHB.setOnClickListener(null);
    viewRbHB = null;
    viewRbCG.setOnClickListener(null);
    viewRbCG = null;
    viewRbZJ.setOnClickListener(null);
    viewRbZJ = null;
    viewRbGG.setOnClickListener(null);
    viewRbGG = null;
    viewRbQT.setOnClickListener(null);
    viewRbQT = null;
    viewRbAI.setOnClickListener(null);
    viewRbAI = null;
  }
}
