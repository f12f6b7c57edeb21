/*
 * Binds TaskAddActivity's title field and counter label to their layout views by ID, and routes
 * btnNext clicks to doNext through ButterKnife's debouncing listener. unbind reverses all of this;
 * calling it a second time throws.
 */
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

public class TaskAddActivity_ViewBinding implements Unbinder {
  public TaskAddActivity target;

  public View btnNextView;

  @UiThread
  public TaskAddActivity_ViewBinding(TaskAddActivity target) {
    // With no root view given, lookups run against the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskAddActivity_ViewBinding(final TaskAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is of another type, so layout
    // and field must agree.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.tvInputLimit = Utils.findRequiredViewAsType(source, R.id.tvInputLimit, "field 'tvInputLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'doNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAddActivity target = this.target;
    // target doubles as the "still bound" flag, which is why a repeated unbind fails instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvInputLimit = null;

    // Detaching the listener stops a late click from calling doNext on an unbound activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
