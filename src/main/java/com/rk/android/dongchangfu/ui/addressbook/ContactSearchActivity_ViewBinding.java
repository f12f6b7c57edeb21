/*
 * Binds four views of ContactSearchActivity by id, which are the back button, title, search box
 * and cancel button, and clears them on unbind.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  public ContactSearchActivity target;

  @UiThread
  public ContactSearchActivity_ViewBinding(ContactSearchActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // initUI later looks up etSearch and rlCancel again by the same ids, so either assignment
    // yields the same views.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields turns a second unbind() into an
    // IllegalStateException.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rlCancel = null;
  }
}
