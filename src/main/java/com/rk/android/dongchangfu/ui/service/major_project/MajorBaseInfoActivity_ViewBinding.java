/*
 * Binds MajorBaseInfoActivity's @BindView fields to views in a given root. The constructor looks
 * up each view by id and writes it into the activity's public fields. unbind clears those same
 * fields. fragments, titles, basicInfo and popupWindow are never touched here.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class MajorBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public MajorBaseInfoActivity target;

  @UiThread
  public MajorBaseInfoActivity_ViewBinding(MajorBaseInfoActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.commonTab = Utils.findRequiredViewAsType(source, R.id.commonTab, "field 'commonTab'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tvStreet, "field 'tvStreet'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tvDept, "field 'tvDept'", TextView.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.tvOperate2 = Utils.findRequiredViewAsType(source, R.id.tvOperate2, "field 'tvOperate2'", TextView.class);
    target.rlOperateTxt2 = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt2, "field 'rlOperateTxt2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorBaseInfoActivity target = this.target;
    // A second unbind call throws instead of silently succeeding, because target is nulled right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views. Code such as the fragment's
    // delayed scroll relies on a null check to notice this.
    target.rlBack = null;
    target.tvTitle = null;
    target.commonTab = null;
    target.viewpager = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvStreet = null;
    target.tvDept = null;
    target.tvOperate = null;
    target.rlOperateTxt = null;
    target.tvOperate2 = null;
    target.rlOperateTxt2 = null;
  }
}
