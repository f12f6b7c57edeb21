/*
 * Connects MajorInstructionActivity to its inflated views. The constructor looks up the input
 * field and the list by id, stores them in the activity's fields and sends taps on rlBack and
 * btnEnsure to doBack and doSubmit; unbind undoes all of this.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class MajorInstructionActivity_ViewBinding implements Unbinder {
  public MajorInstructionActivity target;

  public View rlBackView;
  public View btnEnsureView;

  @UiThread
  public MajorInstructionActivity_ViewBinding(final MajorInstructionActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The found view is kept in rlBackView so unbind can detach its listener later; btnEnsureView
    // is kept for the same reason.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
    rlBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEnsure, "method 'doSubmit'");
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorInstructionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous handlers' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
