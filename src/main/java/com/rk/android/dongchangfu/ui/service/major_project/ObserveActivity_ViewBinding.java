/*
 * Connects ObserveActivity to its layout. The constructor finds each required view by id, stores
 * it in the activity's fields and routes taps on the back button and the video start area to
 * onViewClick. unbind undoes all of this. findRequiredViewAsType fails when a view is absent or
 * has another type, and the quoted field name appears in its message.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ObserveActivity_ViewBinding implements Unbinder {
  public ObserveActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  public View backView;

  public View videoStartView;

  @UiThread
  public ObserveActivity_ViewBinding(final ObserveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTimeCountDown = Utils.findRequiredViewAsType(source, R.id.tvTimeCountDown, "field 'tvTimeCountDown'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvVideoDescribe = Utils.findRequiredViewAsType(source, R.id.tvVideoDescribe, "field 'tvVideoDescribe'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tvLeader, "field 'tvLeader'", TextView.class);
    target.tvResponsibleUnit = Utils.findRequiredViewAsType(source, R.id.tvResponsibleUnit, "field 'tvResponsibleUnit'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPersonLiable = Utils.findRequiredViewAsType(source, R.id.tvPersonLiable, "field 'tvPersonLiable'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rvResult, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    backView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread resets
    // its flag, so a rapid double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVideoStart, "method 'onViewClick'");
    videoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ObserveActivity target = this.target;
    // A second unbind throws because target is already cleared. Nulling target first drops this
    // binding's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeCountDown = null;
    target.ivVideo = null;
    target.tvVideoDescribe = null;
    target.tvLeader = null;
    target.tvResponsibleUnit = null;
    target.tvAddress = null;
    target.tvPersonLiable = null;
    target.tvPhone = null;
    target.tvRemark = null;
    target.rvFile = null;
    target.rvResult = null;

    // Listeners are removed before the views are released, so the views no longer hold the
    // anonymous listeners that refer to the activity.
    backView.setOnClickListener(null);
    backView = null;
    videoStartView.setOnClickListener(null);
    videoStartView = null;
  }
}
