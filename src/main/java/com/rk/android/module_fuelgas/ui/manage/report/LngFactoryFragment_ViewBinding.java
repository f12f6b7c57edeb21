/*
 * Connects LngFactoryFragment to its inflated layout. The constructor looks up the three EditText
 * fields and the submit button in source and wires the button to doSubmit. unbind undoes both, so
 * the fragment stops holding the views.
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

public class LngFactoryFragment_ViewBinding implements Unbinder {
	public LngFactoryFragment target;

	public View btnSubmitView;

	@UiThread
	public LngFactoryFragment_ViewBinding(final LngFactoryFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType fails at once if the layout lacks the id or the view is not an
		// EditText, rather than leaving the field null.
		target.etSqzl = Utils.findRequiredViewAsType(source, R.id.etSqzl, "field 'etSqzl'", EditText.class);
		target.etCgs = Utils.findRequiredViewAsType(source, R.id.etCgs, "field 'etCgs'", EditText.class);
		target.etCqnl = Utils.findRequiredViewAsType(source, R.id.etCqnl, "field 'etCqnl'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doSubmit'");
		btnSubmitView = view;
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
		LngFactoryFragment target = this.target;
		// A second unbind throws, so each binding can be released only once.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.etSqzl = null;
		target.etCgs = null;
		target.etCqnl = null;

		// Clearing the listener drops the anonymous listener's reference to the fragment.
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;
	}
}
