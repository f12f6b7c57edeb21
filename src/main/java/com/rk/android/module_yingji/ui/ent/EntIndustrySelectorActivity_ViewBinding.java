/*
 * Binds the four annotated views of EntIndustrySelectorActivity from a source view by id and
 * clears them again in unbind; industryPLV is not among them. Utils.findRequiredViewAsType fails
 * when a view is missing or of the wrong type, and its message names the field.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class EntIndustrySelectorActivity_ViewBinding implements Unbinder {
  public EntIndustrySelectorActivity target;

  @UiThread
  public EntIndustrySelectorActivity_ViewBinding(EntIndustrySelectorActivity target) {
    // With no source given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntIndustrySelectorActivity_ViewBinding(EntIndustrySelectorActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.selectTV = Utils.findRequiredViewAsType(source, R.id.selectTV, "field 'selectTV'", TextView.class);
    target.industryBarTV = Utils.findRequiredViewAsType(source, R.id.industryBarTV, "field 'industryBarTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntIndustrySelectorActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.llSelect = null;
    target.selectTV = null;
    target.industryBarTV = null;
  }
}
