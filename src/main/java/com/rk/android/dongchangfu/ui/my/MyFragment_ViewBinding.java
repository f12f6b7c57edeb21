/*
 * Binds the five header and list views of the fragment's layout into MyFragment's fields, and
 * clears them again in unbind.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForListView;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", TextView.class);
    target.ivModify = Utils.findRequiredViewAsType(source, R.id.ivModify, "field 'ivModify'", ImageView.class);
    // The list field is bound from the id listView even though the field is named itemPLV; the
    // quoted name is only used in the error message when the view is missing.
    target.itemPLV = Utils.findRequiredViewAsType(source, R.id.listView, "field 'itemPLV'", ScrollViewForListView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tvLoginOut, "field 'tvLoginOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The first unbind nulls target, so calling it again throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.userNameTV = null;
    target.ivModify = null;
    target.itemPLV = null;
    target.tvLoginOut = null;
  }
}
