/*
 * Connects OASelectPeopleActivity to its layout. It looks up the search box, the three
 * RecyclerViews and the common-contacts panel under a root view and stores them in the activity's
 * fields. No click listeners are bound here; the activity sets all of its listeners in
 * initListener. unbind clears those fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.rk.android.module_oa.ui.process;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_oa.R;

public class OASelectPeopleActivity_ViewBinding implements Unbinder {
  public OASelectPeopleActivity target;

  @UiThread
  public OASelectPeopleActivity_ViewBinding(OASelectPeopleActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OASelectPeopleActivity_ViewBinding(OASelectPeopleActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id fails at bind time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rvSelect, "field 'rvSelect'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.llCommonUsed = Utils.findRequiredViewAsType(source, R.id.llCommonUsed, "field 'llCommonUsed'", LinearLayout.class);
    target.rvCommonUsed = Utils.findRequiredViewAsType(source, R.id.rvCommonUsed, "field 'rvCommonUsed'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OASelectPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of clearing the fields again.
    this.target = null;

    target.etSearch = null;
    target.rvSelect = null;
    target.rvContent = null;
    target.llCommonUsed = null;
    target.rvCommonUsed = null;
  }
}
