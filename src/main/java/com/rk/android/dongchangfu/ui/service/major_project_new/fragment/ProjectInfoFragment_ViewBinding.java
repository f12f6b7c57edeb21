/*
 * Wires the views of a project-info layout into the fragment's fields and sends taps on the time
 * text to the fragment's onViewClicked. unbind undoes both steps. The constructor runs on the UI
 * thread after the layout is inflated. unbind may run only once per binding, because a second call
 * finds target already null and throws.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. It is null afterwards, which is how unbind
   * detects a repeated call.
   */
  public ProjectInfoFragment target;

  /**
   * Kept apart from target.tvTime so unbind can still reach the view to detach its listener after
   * it clears the fragment's field.
   */
  public View tvTimeView;

  @UiThread
  public ProjectInfoFragment_ViewBinding(final ProjectInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type. A
    // layout without any of these ids therefore fails here, not later as a null field.
    target.llContent1 = Utils.findRequiredViewAsType(source, R.id.llContent1, "field 'llContent1'", LinearLayout.class);
    target.llContent2 = Utils.findRequiredViewAsType(source, R.id.llContent2, "field 'llContent2'", LinearLayout.class);
    target.llContent3 = Utils.findRequiredViewAsType(source, R.id.llContent3, "field 'llContent3'", LinearLayout.class);
    target.llContent4 = Utils.findRequiredViewAsType(source, R.id.llContent4, "field 'llContent4'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvIsPoint = Utils.findRequiredViewAsType(source, R.id.tvIsPoint, "field 'tvIsPoint'", TextView.class);
    target.tvIsStart = Utils.findRequiredViewAsType(source, R.id.tvIsStart, "field 'tvIsStart'", TextView.class);
    View view;
    // Found as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.llContent1 = null;
    target.llContent2 = null;
    target.llContent3 = null;
    target.llContent4 = null;
    target.tvDesc = null;
    target.tvType = null;
    target.tvIsPoint = null;
    target.tvIsStart = null;
    target.tvTime = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment reachable.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
