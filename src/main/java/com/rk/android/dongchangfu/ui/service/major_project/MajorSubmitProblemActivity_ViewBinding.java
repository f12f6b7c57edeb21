/*
 * Binds MajorSubmitProblemActivity's title, its two text inputs and its photo grid. Clicks on the
 * back and submit rows go through a debouncing listener to the activity's onViewClicked, matching
 * the ids in its @OnClick. unbind clears the target, nulls the bound fields and detaches both
 * listeners from the views kept for that purpose; a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

/**
 * Holds the activity only between construction and unbind.
 */
public class MajorSubmitProblemActivity_ViewBinding implements Unbinder {
  public MajorSubmitProblemActivity target;

  /**
   * Kept so unbind can detach this listener after the activity's fields are nulled.
   */
  public View viewRlBack;

  public View viewRlSubmit;

  @UiThread
  public MajorSubmitProblemActivity_ViewBinding(final MajorSubmitProblemActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.etDescribe, "field 'etDescribe'", EditText.class);
    // The grid must be the library's ScrollViewForGridView; the lookup throws if the layout holds
    // a different widget class.
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    viewRlSubmit = view;
    // Both listeners forward to the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSubmitProblemActivity target = this.target;
    // target is nulled on the first call, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etDescribe = null;
    target.gvPhoto = null;
    target.rlSubmit = null;

    // Listeners are detached through the kept references, because the target fields above are
    // already null.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
  }
}
