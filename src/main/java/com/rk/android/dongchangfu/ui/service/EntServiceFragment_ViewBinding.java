/*
 * Binds and releases the fragment's views for ButterKnife: the constructor looks up ryMenu,
 * ryContent and tvType in the inflated layout and assigns them to the fragment, and unbind clears
 * them.
 */
package com.rk.android.dongchangfu.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EntServiceFragment_ViewBinding implements Unbinder {
  public EntServiceFragment target;

  @UiThread
  public EntServiceFragment_ViewBinding(EntServiceFragment target, View source) {
    this.target = target;

    target.ryMenu = Utils.findRequiredViewAsType(source, R.id.ryMenu, "field 'ryMenu'", RecyclerView.class);
    target.ryContent = Utils.findRequiredViewAsType(source, R.id.ryContent, "field 'ryContent'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; a second call finds target null and throws IllegalStateException.
    EntServiceFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ryMenu = null;
    target.ryContent = null;
    target.tvType = null;
  }
}
