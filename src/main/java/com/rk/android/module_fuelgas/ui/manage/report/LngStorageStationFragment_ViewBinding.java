/*
 * Binds LngStorageStationFragment to its layout. The constructor assigns all seventeen EditText
 * fields the fragment reads in doSubmit and points the submit button's click at doSubmit. unbind
 * clears every one of those fields and the listener, so the fragment no longer holds the views.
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

public class LngStorageStationFragment_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind, and a null target marks the binding as already released.
	 */
	public LngStorageStationFragment target;

	/**
	 * Kept so that unbind can remove the click listener set in the constructor.
	 */
	public View btnSubmitView;

	@UiThread
	public LngStorageStationFragment_ViewBinding(final LngStorageStationFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup fails at once when the layout lacks the id or the view is not an EditText,
		// so the layout must define all seventeen ids. No field is left null once construction
		// completes.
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
		btnSubmitView = view;
		// Clicks posted within the same main-thread frame collapse into one doSubmit call.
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
		// The target is copied to a local before this.target is nulled, so the fields can still be
		// cleared. A second unbind throws.
		LngStorageStationFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Every field set in the constructor is nulled here, so the fragment's EditText fields are
		// all null after unbind.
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

		// Removing the listener releases the anonymous listener's reference to the fragment.
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;
	}
}
