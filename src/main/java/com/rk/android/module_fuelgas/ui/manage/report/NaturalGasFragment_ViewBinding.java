/*
 * Connects NaturalGasFragment to its inflated layout. The constructor looks up each of the
 * nineteen EditText ids in source, stores the views in the fragment's fields, then routes clicks
 * on btnSubmit to doSubmit. unbind reverses this by nulling those fields and detaching the click
 * listener. The constructor has to run before the fragment touches any bound field, and unbind may
 * run only once per binding.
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

public class NaturalGasFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value marks the binding as already released.
   */
  public NaturalGasFragment target;

  /**
   * Holds the submit button so unbind can remove its listener after the fragment's view fields are
   * cleared.
   */
  public View view7f0b004d;

  @UiThread
  public NaturalGasFragment_ViewBinding(final NaturalGasFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view is not an EditText. A layout missing any of these views therefore fails at bind time
    // rather than on submit.
    target.etJmgql = Utils.findRequiredViewAsType(source, R.id.etJmgql, "field 'etJmgql'", EditText.class);
    target.etSygql = Utils.findRequiredViewAsType(source, R.id.etSygql, "field 'etSygql'", EditText.class);
    target.etGygql = Utils.findRequiredViewAsType(source, R.id.etGygql, "field 'etGygql'", EditText.class);
    target.etCngql = Utils.findRequiredViewAsType(source, R.id.etCngql, "field 'etCngql'", EditText.class);
    target.etKtgql = Utils.findRequiredViewAsType(source, R.id.etKtgql, "field 'etKtgql'", EditText.class);
    target.etJmyhs = Utils.findRequiredViewAsType(source, R.id.etJmyhs, "field 'etJmyhs'", EditText.class);
    target.etSyyhs = Utils.findRequiredViewAsType(source, R.id.etSyyhs, "field 'etSyyhs'", EditText.class);
    target.etGyyhs = Utils.findRequiredViewAsType(source, R.id.etGyyhs, "field 'etGyyhs'", EditText.class);
    target.etCnyhs = Utils.findRequiredViewAsType(source, R.id.etCnyhs, "field 'etCnyhs'", EditText.class);
    target.etKtyhs = Utils.findRequiredViewAsType(source, R.id.etKtyhs, "field 'etKtyhs'", EditText.class);
    target.etGnzl = Utils.findRequiredViewAsType(source, R.id.etGnzl, "field 'etGnzl'", EditText.class);
    target.etZyhs = Utils.findRequiredViewAsType(source, R.id.etZyhs, "field 'etZyhs'", EditText.class);
    target.etGygdcd = Utils.findRequiredViewAsType(source, R.id.etGygdcd, "field 'etGygdcd'", EditText.class);
    target.etCgygdcd = Utils.findRequiredViewAsType(source, R.id.etCgygdcd, "field 'etCgygdcd'", EditText.class);
    target.etZgygdcd = Utils.findRequiredViewAsType(source, R.id.etZgygdcd, "field 'etZgygdcd'", EditText.class);
    target.etDgygdcd = Utils.findRequiredViewAsType(source, R.id.etDgygdcd, "field 'etDgygdcd'", EditText.class);
    target.etMzs = Utils.findRequiredViewAsType(source, R.id.etMzs, "field 'etMzs'", EditText.class);
    target.etTyzs = Utils.findRequiredViewAsType(source, R.id.etTyzs, "field 'etTyzs'", EditText.class);
    target.etFjs = Utils.findRequiredViewAsType(source, R.id.etFjs, "field 'etFjs'", EditText.class);
    // The button is fetched without a type cast because only setOnClickListener is called on it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doSubmit'");
    view7f0b004d = view;
    // DebouncingOnClickListener drops a second tap that arrives before its posted re-enable runs,
    // so a quick double tap calls doSubmit once. Slower repeated taps still reach it each time.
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
    NaturalGasFragment target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the views so the released view hierarchy is not held
    // through the fragment.
    target.etJmgql = null;
    target.etSygql = null;
    target.etGygql = null;
    target.etCngql = null;
    target.etKtgql = null;
    target.etJmyhs = null;
    target.etSyyhs = null;
    target.etGyyhs = null;
    target.etCnyhs = null;
    target.etKtyhs = null;
    target.etGnzl = null;
    target.etZyhs = null;
    target.etGygdcd = null;
    target.etCgygdcd = null;
    target.etZgygdcd = null;
    target.etDgygdcd = null;
    target.etMzs = null;
    target.etTyzs = null;
    target.etFjs = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds target and would otherwise keep the fragment reachable from the button.
    view7f0b004d.setOnClickListener(null);
    view7f0b004d = null;
  }
}
