/*
 * Looks up the seven views of the note detail screen by id and stores them in
 * NotepadDetailsActivity's public fields, then nulls them all on unbind. The activity's tvTime and
 * tvContent writes in initData rely on this having run first.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class NotepadDetailsActivity_ViewBinding implements Unbinder {
  public NotepadDetailsActivity target;

  @UiThread
  public NotepadDetailsActivity_ViewBinding(NotepadDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view is of another class. linear also
    // has to be found, since the share popup is anchored to it.
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotepadDetailsActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear = null;
    target.tvOperate = null;
    target.rlOperateTxt = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
