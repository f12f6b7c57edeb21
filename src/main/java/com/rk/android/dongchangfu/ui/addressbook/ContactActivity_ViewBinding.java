/*
 * Binds four views of a ContactActivity by id from the given source view into the activity's
 * fields, and unbind() nulls them again; a binding can be cleared only once.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactActivity_ViewBinding implements Unbinder {
  public ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with that id or the view is not of the
    // requested type, so the activity never holds a missing required view.
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() finds null and throws instead of silently
    // running again.
    this.target = null;

    target.rlOperate = null;
    target.ivOperate = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
