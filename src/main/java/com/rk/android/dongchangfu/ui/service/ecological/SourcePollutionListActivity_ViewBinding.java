/*
 * Binds SourcePollutionListActivity's nine @BindView views to its fields from the given root view
 * and sets each of them back to null on unbind. The constructor assigns every field before
 * returning, so the activity's initData, initListener and initUI can use them right away. Each
 * lookup is a required one and fails immediately, naming the field, if the layout lacks the id or
 * the view's class does not match.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SourcePollutionListActivity_ViewBinding implements Unbinder {
  public SourcePollutionListActivity target;

  @UiThread
  public SourcePollutionListActivity_ViewBinding(SourcePollutionListActivity target, View source) {
    this.target = target;

    // These fields are assigned in the same order as they are declared in the activity.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
    target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourcePollutionListActivity target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer holds views from a layout that is gone.
    target.rlBack = null;
    target.tvTitle = null;
    target.rlOperateTxt = null;
    target.tvOperate = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.edtSearch = null;
    target.llSearch = null;
    target.llClear = null;
  }
}
