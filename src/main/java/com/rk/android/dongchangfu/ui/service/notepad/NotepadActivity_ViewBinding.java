/*
 * Wires the seven view fields of NotepadActivity to views found by id under a root view, and
 * clears them again on unbind. The constructor must run before the activity reads any of those
 * fields. Each binding instance can be unbound only once.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class NotepadActivity_ViewBinding implements Unbinder {
  public NotepadActivity target;

  @UiThread
  public NotepadActivity_ViewBinding(NotepadActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated layout or the view has
    // another class, so a layout change shows up here and not later as a null field.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotepadActivity target = this.target;
    // A second unbind throws because target was nulled by the first. Nulling the fields keeps the
    // activity from holding on to its views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvOperate = null;
    target.rlOperateTxt = null;
    target.listview = null;
    target.etSearch = null;
    target.rlCancel = null;
  }
}
