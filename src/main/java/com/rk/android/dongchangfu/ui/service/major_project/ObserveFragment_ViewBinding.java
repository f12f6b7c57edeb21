/*
 * Connects ObserveFragment's view fields to views found by id under a root view and routes clicks
 * on ivSearchRight, ivSearch, tvDb and tvYb to onViewClick. Each lookup is required, so a view
 * that is missing or of the wrong type throws at construction with the quoted field text. unbind
 * reverses all of it and may run only once.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ObserveFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind is detected.
   */
  public ObserveFragment target;

  /**
   * These four clickable views are kept here because unbind nulls the fragment's own fields but
   * still has to remove their listeners.
   */
  public View ivSearchRightView;
  public View ivSearchView;
  public View tvDbView;
  public View tvYbView;

  @UiThread
  public ObserveFragment_ViewBinding(final ObserveFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivSearchRight, "field 'ivSearchRight' and method 'onViewClick'");
    target.ivSearchRight = Utils.castView(view, R.id.ivSearchRight, "field 'ivSearchRight'", ImageView.class);
    ivSearchRightView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClick'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDb, "field 'tvDb' and method 'onViewClick'");
    target.tvDb = Utils.castView(view, R.id.tvDb, "field 'tvDb'", TextView.class);
    tvDbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYb, "field 'tvYb' and method 'onViewClick'");
    target.tvYb = Utils.castView(view, R.id.tvYb, "field 'tvYb'", TextView.class);
    tvYbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObserveFragment target = this.target;
    // Calling unbind a second time fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearchRight = null;
    target.rlSearch = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.tvDb = null;
    target.tvYb = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners ends each view's reference to the fragment through the anonymous
    // click listener.
    ivSearchRightView.setOnClickListener(null);
    ivSearchRightView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvDbView.setOnClickListener(null);
    tvDbView = null;
    tvYbView.setOnClickListener(null);
    tvYbView = null;
  }
}
