/*
 * Binds the activity's title text, web view container and back button by id, and routes back
 * button clicks to onViewChick through a listener that drops rapid repeat clicks; unbind clears
 * these references and the listener, and a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ProjectEventDealDetailActivity_ViewBinding implements Unbinder {
  public ProjectEventDealDetailActivity target;

  public View rlBackView;

  @UiThread
  public ProjectEventDealDetailActivity_ViewBinding(final ProjectEventDealDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTV'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'onViewChick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewChick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEventDealDetailActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.webview = null;

    // Removing the listener stops the view from calling back into the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
