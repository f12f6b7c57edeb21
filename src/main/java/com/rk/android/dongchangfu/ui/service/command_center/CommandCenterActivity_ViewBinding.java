/*
 * Connects CommandCenterActivity's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each view by id in source through Butterknife's Utils, which
 * requires the view to be present and of the stated type, and stores it in the activity's public
 * field. unbind drops the activity reference first and then nulls every field, so a second call
 * finds target null and throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class CommandCenterActivity_ViewBinding implements Unbinder {
  public CommandCenterActivity target;

  @UiThread
  public CommandCenterActivity_ViewBinding(CommandCenterActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFreeScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.rlOperate = null;
    target.ivOperate = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
