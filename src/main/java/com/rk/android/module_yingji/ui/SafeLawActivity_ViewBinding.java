/*
 * Connects SafeLawActivity's search field, refresh layout and list to its fields, and links the
 * ivSearch view to doSearch. unbind reverses both. Lookups throw if an id is missing or the view
 * has a different type, and unbind can run only once because it nulls target first.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SafeLawActivity_ViewBinding implements Unbinder {
  public SafeLawActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the search icon.
   */
  public View ivSearchView;

  @UiThread
  public SafeLawActivity_ViewBinding(SafeLawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeLawActivity_ViewBinding(final SafeLawActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ivSearch, "method 'doSearch'");
    ivSearchView = view;
    // Debouncing ignores a repeated tap that arrives before the previous one is handled, so one
    // double tap starts only one search and refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeLawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    // After this, refreshLayout is null. The response callbacks in getData check for that before
    // finishing the refresh.
    target.refreshLayout = null;
    target.recyclerView = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
