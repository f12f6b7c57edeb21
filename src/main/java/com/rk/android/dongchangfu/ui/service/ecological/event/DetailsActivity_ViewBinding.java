/*
 * Binds the detail screen's ten views into a DetailsActivity's fields by id. No click listeners
 * are set. The constructor must run with the root that contains every listed id. unbind nulls the
 * same fields once and throws if called again.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the bindings are already cleared.
   */
  public DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has a different type, so a
    // layout without one of these ids fails here.
    target.tvGridName = Utils.findRequiredViewAsType(source, R.id.tvGridName, "field 'tvGridName'", TextView.class);
    target.tvCauseTitle = Utils.findRequiredViewAsType(source, R.id.tvCauseTitle, "field 'tvCauseTitle'", TextView.class);
    target.llPollute = Utils.findRequiredViewAsType(source, R.id.llPollute, "field 'llPollute'", LinearLayout.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
    target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    target.llLimitDay = Utils.findRequiredViewAsType(source, R.id.llLimitDay, "field 'llLimitDay'", LinearLayout.class);
    target.tvLimitDay = Utils.findRequiredViewAsType(source, R.id.tvLimitDay, "field 'tvLimitDay'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.llScore, "field 'llScore'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.btnModif = Utils.findRequiredViewAsType(source, R.id.btnModif, "field 'btnModif'", Button.class);
  }

  /**
   * With no listeners to detach, unbind only has to clear the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // Clearing target before the fields makes a second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGridName = null;
    target.tvCauseTitle = null;
    target.llPollute = null;
    target.tvSiteName = null;
    target.llSite = null;
    target.llLimitDay = null;
    target.tvLimitDay = null;
    target.llScore = null;
    target.tvScore = null;
    target.btnModif = null;
  }
}
