package com.rk.android.module_oa.ui.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_oa.R;

/**
 * Binds the filter's fields and sends taps on 来自, the two dates and 确定 to onViewClick.
 */
public class TaskScreenActivity_ViewBinding implements Unbinder {
  public TaskScreenActivity target;

  public View[] clicked;

  @UiThread
  public TaskScreenActivity_ViewBinding(TaskScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskScreenActivity_ViewBinding(final TaskScreenActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom' and method 'onViewClick'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClick'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClick'", TextView.class);
    clicked = new View[]{target.tvFrom, target.tvStartTime, target.tvEndTime,
        Utils.findRequiredView(source, R.id.btnSure, "method 'onViewClick'")};
    for (View view : clicked) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvFrom = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    for (View view : clicked) view.setOnClickListener(null);
    clicked = null;
  }
}
