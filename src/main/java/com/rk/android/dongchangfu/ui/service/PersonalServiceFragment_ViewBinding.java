/*
 * Binds PersonalServiceFragment's two RecyclerViews and its header TextView to views found by ID
 * in an inflated view, and releases them on unbind.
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

public class PersonalServiceFragment_ViewBinding implements Unbinder {
  public PersonalServiceFragment target;

  @UiThread
  public PersonalServiceFragment_ViewBinding(PersonalServiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another class, and the quoted field
    // name goes into the error message.
    target.ryMenu = Utils.findRequiredViewAsType(source, R.id.ryMenu, "field 'ryMenu'", RecyclerView.class);
    target.ryContent = Utils.findRequiredViewAsType(source, R.id.ryContent, "field 'ryContent'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    this.target = null;

    target.ryMenu = null;
    target.ryContent = null;
    target.tvType = null;
  }
}
