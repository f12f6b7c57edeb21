/*
 * Connects UnifiedAllVideoNewListFragment to its layout: the constructor finds each required view
 * in source, stores it in the fragment's fields, and routes clicks on the search icon and the back
 * row to onViewClicked. unbind undoes this.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class UnifiedAllVideoNewListFragment_ViewBinding implements Unbinder {
  public UnifiedAllVideoNewListFragment target;

  public View ivSearchView;

  public View llBackView;

  @UiThread
  public UnifiedAllVideoNewListFragment_ViewBinding(
    final UnifiedAllVideoNewListFragment target, View source) {
    this.target = target;

    View view;
    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recySearch, "field 'recySearch'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llBack has no field in the fragment, so its view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedAllVideoNewListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_layout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recySearch = null;
    target.etSearch = null;
    target.tvNum = null;
    target.ivSearch = null;

    // The click listeners are removed from the views held here, so those views no longer reach the
    // fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
