/*
 * Binds the project activity's tab strip, pager, back button and title, and routes back-button
 * clicks to onViewClicked. unbind clears the fields and detaches the click listener it attached.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class MajorProjectActivity_ViewBinding implements Unbinder {
  public MajorProjectActivity target;

  public View rlBackView;

  @UiThread
  public MajorProjectActivity_ViewBinding(final MajorProjectActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
    // The back view is looked up once and then cast, so the same instance both fills rlBack and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the target's fields are nulled.
    rlBackView = view;
    // Butter Knife's debouncing listener drops further clicks until its re-enable step has run on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
    target.rlBack = null;
    target.tvTitle = null;

    // Removing the listener stops the view from calling into an activity whose fields are now
    // null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
