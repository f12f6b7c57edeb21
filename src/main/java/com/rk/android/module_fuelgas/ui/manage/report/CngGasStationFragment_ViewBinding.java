/*
 * Binds the six EditText fields of CngGasStationFragment from the inflated layout and sends
 * submit-button clicks to doSubmit through a debouncing listener. unbind clears the fields and the
 * listener, and a second unbind throws.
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

public class CngGasStationFragment_ViewBinding implements Unbinder {
    public CngGasStationFragment target;

    /**
     * Holds the submit button so unbind can detach its listener.
     */
    public View view7f0b004d;

    @UiThread
    public CngGasStationFragment_ViewBinding(final CngGasStationFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from this layout or is not an EditText, so the
        // layout and the fields must stay in step.
        target.etMzgs = Utils.findRequiredViewAsType(source, R.id.etMzgs, "field 'etMzgs'", EditText.class);
        target.etMzgql = Utils.findRequiredViewAsType(source, R.id.etMzgql, "field 'etMzgql'", EditText.class);
        target.etZzgs = Utils.findRequiredViewAsType(source, R.id.etZzgs, "field 'etZzgs'", EditText.class);
        target.etZzgql = Utils.findRequiredViewAsType(source, R.id.etZzgql, "field 'etZzgql'", EditText.class);
        target.etCgzgs = Utils.findRequiredViewAsType(source, R.id.etCgzgs, "field 'etCgzgs'", EditText.class);
        target.etCgzgql = Utils.findRequiredViewAsType(source, R.id.etCgzgql, "field 'etCgzgql'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doSubmit'");
        view7f0b004d = view;
        // Debounced so a rapid second tap does not call doSubmit again.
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
        CngGasStationFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMzgs = null;
        target.etMzgql = null;
        target.etZzgs = null;
        target.etZzgql = null;
        target.etCgzgs = null;
        target.etCgzgql = null;

        // Removing the listener releases the fragment reference the listener captured.
        view7f0b004d.setOnClickListener(null);
        view7f0b004d = null;
    }
}
