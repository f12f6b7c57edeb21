/*
 * Butter Knife binding for EditorNotepadActivity. The constructor assigns eight required views
 * from the source view to the activity, and unbind nulls them again. The share popup's buttons are
 * not part of this layout and are found when the popup is built.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EditorNotepadActivity_ViewBinding implements Unbinder {
  public EditorNotepadActivity target;

  @UiThread
  public EditorNotepadActivity_ViewBinding(EditorNotepadActivity target, View source) {
    this.target = target;

    // Each id must be present in the layout with the given type, or the lookup fails and names the
    // field.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorNotepadActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel = null;
    target.tvOperate = null;
    target.rlOperateTxt = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.edtContent = null;
    target.btnSubmit = null;
  }
}
