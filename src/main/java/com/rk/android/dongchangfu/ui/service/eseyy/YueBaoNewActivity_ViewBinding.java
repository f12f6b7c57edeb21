/*
 * Binds the five annotated buttons and layouts of YueBaoNewActivity from a root view and clears
 * them again on unbind. The constructor throws if any of the ids is missing from the layout. The
 * other views of the activity are looked up by its own initUI instead.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class YueBaoNewActivity_ViewBinding implements Unbinder {
  public YueBaoNewActivity target;

  @UiThread
  public YueBaoNewActivity_ViewBinding(YueBaoNewActivity target, View source) {
    this.target = target;

    target.llShenHe = Utils.findRequiredViewAsType(source, R.id.llShenHe, "field 'llShenHe'", LinearLayout.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btnPass, "field 'btnPass'", Button.class);
    target.btnSendBack = Utils.findRequiredViewAsType(source, R.id.btnSendBack, "field 'btnSendBack'", Button.class);
    target.llXiuGai = Utils.findRequiredViewAsType(source, R.id.llXiuGai, "field 'llXiuGai'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueBaoNewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llShenHe = null;
    target.btnPass = null;
    target.btnSendBack = null;
    target.llXiuGai = null;
    target.btnSubmit = null;
  }
}
