/*
 * Binds the details screen's views by id into the activity's public fields and clears them again
 * on unbind; adapters and intent data are left untouched.
 */
package com.rk.android.dongchangfu.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class MyEventDetailsActivity_ViewBinding implements Unbinder {
  public MyEventDetailsActivity target;

  @UiThread
  public MyEventDetailsActivity_ViewBinding(MyEventDetailsActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tvCause, "field 'tvCause'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvSTime = Utils.findRequiredViewAsType(source, R.id.tvSTime, "field 'tvSTime'", TextView.class);
    target.tvETime = Utils.findRequiredViewAsType(source, R.id.tvETime, "field 'tvETime'", TextView.class);
    target.tvEnt = Utils.findRequiredViewAsType(source, R.id.tvEnt, "field 'tvEnt'", TextView.class);
    target.llETime = Utils.findRequiredViewAsType(source, R.id.llETime, "field 'llETime'", LinearLayout.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tvFeedBack, "field 'tvFeedBack'", TextView.class);
    target.tvQz = Utils.findRequiredViewAsType(source, R.id.tvQz, "field 'tvQz'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.llProgress, "field 'llProgress'", LinearLayout.class);
    target.rvProgress = Utils.findRequiredViewAsType(source, R.id.rvProgress, "field 'rvProgress'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice; @CallSuper obliges any subclass override to call this.
    MyEventDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
    target.rlBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvRemark = null;
    target.tvCause = null;
    target.tvArea = null;
    target.tvSTime = null;
    target.tvETime = null;
    target.tvEnt = null;
    target.llETime = null;
    target.tvFeedBack = null;
    target.tvQz = null;
    target.llProgress = null;
    target.rvProgress = null;
  }
}
