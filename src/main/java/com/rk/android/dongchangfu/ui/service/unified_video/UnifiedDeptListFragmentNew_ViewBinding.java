/*
 * Binds the views of UnifiedDeptListFragmentNew by id and wires the ivSearch and llBack clicks to
 * its onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling every bound
 * field and removing both click listeners, which is why the fragment null-checks its views in
 * asynchronous callbacks.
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

public class UnifiedDeptListFragmentNew_ViewBinding implements Unbinder {
  public UnifiedDeptListFragmentNew target;

  /**
   * Kept so unbind can detach the listeners; llBack has no field on the fragment, so llBackView is
   * the only reference this class holds to it.
   */
  public View ivSearchView;

  public View llBackView;

  @UiThread
  public UnifiedDeptListFragmentNew_ViewBinding(final UnifiedDeptListFragmentNew target,
      View source) {
    this.target = target;

    target.sliding_layout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'sliding_layout'", SlidingUpPanelLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recySearch, "field 'recySearch'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    View view;
    // The same view serves as the ivSearch field and as the click source, and the debouncing
    // listener ignores further taps until the first one has been handled.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBack is looked up only for its click, so the message names the method and no field.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onViewClicked'");
    llBackView = view;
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
    UnifiedDeptListFragmentNew target = this.target;
    // Clearing target first means a second unbind call throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliding_layout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recySearch = null;
    target.etSearch = null;
    target.tvNum = null;
    target.ivSearch = null;

    // Detaching the listeners stops taps from reaching a fragment whose fields are already null.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
