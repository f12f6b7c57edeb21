/*
 * Butter Knife binding for the activity. The constructor resolves six views from the layout by id,
 * each required and cast to its field's type, and assigns them onto the activity. unbind reverses
 * this by nulling the same six fields. The layout must contain every one of these ids, including
 * viewpager and tablayout, whose ids differ from their field names.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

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

public class CommandCenterNewActivity_ViewBinding implements Unbinder {
  public CommandCenterNewActivity target;

  @UiThread
  public CommandCenterNewActivity_ViewBinding(CommandCenterNewActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
    target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
    // The viewpager id is cast to the custom pager class, so the layout must declare that class
    // for this lookup to succeed.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFreeScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandCenterNewActivity target = this.target;
    // Guards against unbinding twice; after this the binding no longer holds the activity.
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
