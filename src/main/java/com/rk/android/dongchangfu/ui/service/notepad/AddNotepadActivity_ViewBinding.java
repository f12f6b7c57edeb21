/*
 * Butter Knife binding for AddNotepadActivity. The constructor finds the back area, title, content
 * field and submit button in the source view and assigns them to the activity's fields. unbind
 * nulls them so the activity no longer holds those views.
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

public class AddNotepadActivity_ViewBinding implements Unbinder {
  public AddNotepadActivity target;

  @UiThread
  public AddNotepadActivity_ViewBinding(AddNotepadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field name when the id is missing from the
    // layout or the view has another type.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNotepadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.edtContent = null;
    target.btnSubmit = null;
  }
}
