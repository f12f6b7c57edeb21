/*
 * Connects CngStorageStationFragment to its inflated layout. The constructor finds seventeen
 * EditTexts and the submit button in source, stores them in the fragment's public fields and
 * routes button clicks to doSubmit. unbind reverses this by nulling each field and removing the
 * click listener, and it may run only once per binding.
 */
package com.rk.android.module_fuelgas.ui.manage.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;

public class CngStorageStationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public CngStorageStationFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's fields are cleared.
   */
  public View viewSubmit;

  @UiThread
  public CngStorageStationFragment_ViewBinding(final CngStorageStationFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, using the quoted field
    // name, if source lacks the id or the view is not an EditText. A layout missing any of these
    // ids therefore fails here, not later in doSubmit.
    target.etJmgql = Utils.findRequiredViewAsType(source, R.id.etJmgql, "field 'etJmgql'", EditText.class);
    target.etSygql = Utils.findRequiredViewAsType(source, R.id.etSygql, "field 'etSygql'", EditText.class);
    target.etGygql = Utils.findRequiredViewAsType(source, R.id.etGygql, "field 'etGygql'", EditText.class);
    target.etCngql = Utils.findRequiredViewAsType(source, R.id.etCngql, "field 'etCngql'", EditText.class);
    target.etQcgql = Utils.findRequiredViewAsType(source, R.id.etQcgql, "field 'etQcgql'", EditText.class);
    target.etQtgql = Utils.findRequiredViewAsType(source, R.id.etQtgql, "field 'etQtgql'", EditText.class);
    target.etJmyhs = Utils.findRequiredViewAsType(source, R.id.etJmyhs, "field 'etJmyhs'", EditText.class);
    target.etSyyhs = Utils.findRequiredViewAsType(source, R.id.etSyyhs, "field 'etSyyhs'", EditText.class);
    target.etGyyhs = Utils.findRequiredViewAsType(source, R.id.etGyyhs, "field 'etGyyhs'", EditText.class);
    target.etCnyhs = Utils.findRequiredViewAsType(source, R.id.etCnyhs, "field 'etCnyhs'", EditText.class);
    target.etQcyhs = Utils.findRequiredViewAsType(source, R.id.etQcyhs, "field 'etQcyhs'", EditText.class);
    target.etQtyhs = Utils.findRequiredViewAsType(source, R.id.etQtyhs, "field 'etQtyhs'", EditText.class);
    target.etSqzl = Utils.findRequiredViewAsType(source, R.id.etSqzl, "field 'etSqzl'", EditText.class);
    target.etZyhs = Utils.findRequiredViewAsType(source, R.id.etZyhs, "field 'etZyhs'", EditText.class);
    target.etCgs = Utils.findRequiredViewAsType(source, R.id.etCgs, "field 'etCgs'", EditText.class);
    target.etCqnl = Utils.findRequiredViewAsType(source, R.id.etCqnl, "field 'etCqnl'", EditText.class);
    target.etPzs = Utils.findRequiredViewAsType(source, R.id.etPzs, "field 'etPzs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doSubmit'");
    viewSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap calls doSubmit once. Separate later presses still call
    // it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment available for the clearing below after this.target is
    // nulled; a second call finds null and throws.
    CngStorageStationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etJmgql = null;
    target.etSygql = null;
    target.etGygql = null;
    target.etCngql = null;
    target.etQcgql = null;
    target.etQtgql = null;
    target.etJmyhs = null;
    target.etSyyhs = null;
    target.etGyyhs = null;
    target.etCnyhs = null;
    target.etQcyhs = null;
    target.etQtyhs = null;
    target.etSqzl = null;
    target.etZyhs = null;
    target.etCgs = null;
    target.etCqnl = null;
    target.etPzs = null;

    // The listener holds the fragment, so removing it drops that reference and stops a late click
    // from calling doSubmit with nulled fields.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
