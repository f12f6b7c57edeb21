/*
 * Connects EntAreaSelectorActivity's three view fields to views looked up by id, either in the
 * window's decor view or in a given root, and clears them again on unbind.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.module_yingji.R;

public class EntAreaSelectorActivity_ViewBinding implements Unbinder {
  public EntAreaSelectorActivity target;

  @UiThread
  public EntAreaSelectorActivity_ViewBinding(EntAreaSelectorActivity target) {
    // Without an explicit root the decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntAreaSelectorActivity_ViewBinding(EntAreaSelectorActivity target, View source) {
    this.target = target;

    // The area screen reuses the industry layout ids, so its bar and list are found as
    // industryBarTV and industryPLV.
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.llSelect, "field 'llSelect'", LinearLayout.class);
    target.areaBarTV = Utils.findRequiredViewAsType(source, R.id.industryBarTV, "field 'areaBarTV'", TextView.class);
    target.areaPLV = Utils.findRequiredViewAsType(source, R.id.industryPLV, "field 'areaPLV'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntAreaSelectorActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelect = null;
    target.areaBarTV = null;
    target.areaPLV = null;
  }
}
