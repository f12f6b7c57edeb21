/*
 * Looks up eight views in the procedure-submission layout and stores each in the matching field of
 * the given activity. unbind then clears the same fields. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails at bind time if the id is absent or the view has another
 * type; the quoted field name is only used in that error. No click listeners are attached here, so
 * only field references tie the binding to the activity.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class MajorSubmitProcedureActivity_ViewBinding implements Unbinder {
  public MajorSubmitProcedureActivity target;

  @UiThread
  public MajorSubmitProcedureActivity_ViewBinding(MajorSubmitProcedureActivity target, View source) {
    // target is kept so unbind can reach the same activity and so a second unbind can be detected.
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSubmitProcedureActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException rather
    // than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, which makes any later unbind hit
    // the check above.
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvType = null;
    target.edtNumber = null;
    target.tvTime = null;
    target.gvPhoto = null;
    target.rlSubmit = null;
  }
}
