/*
 * Binds the progress-report activity's views and routes clicks on back, time and submit to its
 * onViewClicked. For those three ids the view is looked up once, cast to the field type, stored,
 * and given a DebouncingOnClickListener. That listener drops repeat clicks arriving before the
 * next frame, so one tap cannot trigger two submits. unbind reverses this: it nulls the activity's
 * fields and detaches the three listeners.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class MajorSubmitProgressActivity_ViewBinding implements Unbinder {
  public MajorSubmitProgressActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners it attached.
   */
  public View rlBackView;

  public View tvTimeView;

  public View rlSubmitView;

  @UiThread
  public MajorSubmitProgressActivity_ViewBinding(final MajorSubmitProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method; it appears only in the exception
    // thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the activity
    // reachable until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etBytze = Utils.findRequiredViewAsType(source, R.id.etBytze, "field 'etBytze'", EditText.class);
    target.etLjtze = Utils.findRequiredViewAsType(source, R.id.etLjtze, "field 'etLjtze'", EditText.class);
    target.llJinDu = Utils.findRequiredViewAsType(source, R.id.llJinDu, "field 'llJinDu'", LinearLayout.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
    view = Utils.findRequiredView(source, R.id.rlSubmit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rlSubmit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSubmitProgressActivity target = this.target;
    // A second unbind finds target already null and throws, so the listener views below are never
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.etBytze = null;
    target.etLjtze = null;
    target.llJinDu = null;
    target.tvPro = null;
    target.etContent = null;
    target.gvPhoto = null;
    target.rlSubmit = null;

    // Removing each listener drops the anonymous class that still refers to the activity. Without
    // this, the views would keep the activity reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
