/*
 * Binds the activity's refresh layout and list, and wires the phone text view to doCall; unbind
 * nulls the fields and removes the click listener. The field named fragment holds the activity.
 */
package com.rk.android.dongchangfu.ui.service.zhbg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhbgActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  public ZhbgActivity fragment;

  /**
   * Kept so unbind can detach the click listener from the view.
   */
  public View telView;

  @UiThread
  public ZhbgActivity_ViewBinding(ZhbgActivity fragment, View source) {
    this.fragment = fragment;

    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The description names the method, so a missing tvTel fails with an error saying which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tvTel, "method 'doCall'");
    telView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // to doCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.doCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhbgActivity fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.refreshLayout = null;
    fragment.recyclerView = null;

    // Removing the listener drops the view's reference to the activity held by the click callback.
    telView.setOnClickListener(null);
    telView = null;
  }
}
