/*
 * Binds ServiceFragment's title TextView, menu ListView and main LinearLayout to views in the
 * inflated layout, and drops those references on unbind.
 */
package com.rk.android.dongchangfu.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  public ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the view is absent or not of the named class, and the field
    // name goes into the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.menuLV = Utils.findRequiredViewAsType(source, R.id.menuLV, "field 'menuLV'", ListView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws IllegalStateException rather than nulling
    // the fields again.
    this.target = null;

    target.tvTitle = null;
    target.menuLV = null;
    target.mainLayout = null;
  }
}
