/*
 * Finds the five views of the notice form by id and assigns them to NoticeIssuedActivity's fields,
 * and clears them again on unbind. gvPhoto has to be the library's ScrollViewForGridView class,
 * not a plain grid.
 */
package com.rk.android.dongchangfu.ui.service.notice_issued;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class NoticeIssuedActivity_ViewBinding implements Unbinder {
  public NoticeIssuedActivity target;

  @UiThread
  public NoticeIssuedActivity_ViewBinding(NoticeIssuedActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the required lookup fail here, before
    // initData reaches gvPhoto.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeIssuedActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.gvPhoto = null;
    target.tvType = null;
  }
}
