/*
 * Binds the four views of the password-change layout into ModifyPwdActivity's fields by looking
 * each id up under the given root view, and clears those fields again in unbind.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  public ModifyPwdActivity target;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name is only used in that error message.
    target.etInitPwd = Utils.findRequiredViewAsType(source, R.id.etInitPwd, "field 'etInitPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etEnsurePwd = Utils.findRequiredViewAsType(source, R.id.etEnsurePwd, "field 'etEnsurePwd'", EditText.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above instead
    // of running twice.
    this.target = null;

    target.etInitPwd = null;
    target.etNewPwd = null;
    target.etEnsurePwd = null;
    target.mainLayout = null;
  }
}
