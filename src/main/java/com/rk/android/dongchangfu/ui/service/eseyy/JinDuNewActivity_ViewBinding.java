/*
 * Binds the seven @BindView fields of JinDuNewActivity from the given root view through
 * ButterKnife's Utils.findRequiredViewAsType. That call fails at bind time if a view is missing or
 * is not of the stated type. unbind nulls the same fields and drops the target.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class JinDuNewActivity_ViewBinding implements Unbinder {
  public JinDuNewActivity target;

  @UiThread
  public JinDuNewActivity_ViewBinding(JinDuNewActivity target, View source) {
    this.target = target;

    target.llJinDu = Utils.findRequiredViewAsType(source, R.id.llJinDu, "field 'llJinDu'", LinearLayout.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.llShenHe = Utils.findRequiredViewAsType(source, R.id.llShenHe, "field 'llShenHe'", LinearLayout.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btnPass, "field 'btnPass'", Button.class);
    target.btnSendBack = Utils.findRequiredViewAsType(source, R.id.btnSendBack, "field 'btnSendBack'", Button.class);
    target.llXiuGai = Utils.findRequiredViewAsType(source, R.id.llXiuGai, "field 'llXiuGai'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinDuNewActivity target = this.target;
    // A null target means unbind already ran. Clearing the target first makes any second call land
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJinDu = null;
    target.tvPro = null;
    target.llShenHe = null;
    target.btnPass = null;
    target.btnSendBack = null;
    target.llXiuGai = null;
    target.btnSubmit = null;
  }
}
