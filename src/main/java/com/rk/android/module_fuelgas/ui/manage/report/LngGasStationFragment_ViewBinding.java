/*
 * Binds LngGasStationFragment to its layout. The constructor assigns six EditText fields and
 * attaches a click listener on the submit button that calls doSubmit, and unbind reverses this.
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

public class LngGasStationFragment_ViewBinding implements Unbinder {
	public LngGasStationFragment target;

	public View btnSubmitView;

	@UiThread
	public LngGasStationFragment_ViewBinding(final LngGasStationFragment target, View source) {
		this.target = target;

		View view;
		// Each lookup fails immediately if the id is missing from the layout or the view is not an
		// EditText, so the layout must keep all six ids.
		target.etYjzgs = Utils.findRequiredViewAsType(source, R.id.etYjzgs, "field 'etYjzgs'", EditText.class);
		target.etYjzgql = Utils.findRequiredViewAsType(source, R.id.etYjzgql, "field 'etYjzgql'", EditText.class);
		target.etEjzgs = Utils.findRequiredViewAsType(source, R.id.etEjzgs, "field 'etEjzgs'", EditText.class);
		target.etEjzgql = Utils.findRequiredViewAsType(source, R.id.etEjzgql, "field 'etEjzgql'", EditText.class);
		target.etSjzgs = Utils.findRequiredViewAsType(source, R.id.etSjzgs, "field 'etSjzgs'", EditText.class);
		target.etSjzgql = Utils.findRequiredViewAsType(source, R.id.etSjzgql, "field 'etSjzgql'", EditText.class);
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
		LngGasStationFragment target = this.target;
		// Unbinding twice throws. The local copy lets the fields still be cleared after
		// this.target is set to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.etYjzgs = null;
		target.etYjzgql = null;
		target.etEjzgs = null;
		target.etEjzgql = null;
		target.etSjzgs = null;
		target.etSjzgql = null;

		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;
	}
}
