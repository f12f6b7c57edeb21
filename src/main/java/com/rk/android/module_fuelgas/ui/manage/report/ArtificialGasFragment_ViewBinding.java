/*
 * Connects ArtificialGasFragment to its inflated layout. The constructor looks up each bound
 * EditText by id, stores it in the fragment's public fields, and routes clicks on the submit
 * button to doSubmit. unbind reverses this by nulling the fields and removing the click listener,
 * and it may be called only once per binding.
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

/**
 * Holds the fragment and the submit button so that unbind can undo exactly what the constructor
 * set up.
 */
public class ArtificialGasFragment_ViewBinding implements Unbinder {
    public ArtificialGasFragment target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    public View view7f0b004d;

    /**
     * Must run on the UI thread after the layout is inflated; source is the root in which every id
     * must be found.
     */
    @UiThread
    public ArtificialGasFragment_ViewBinding(final ArtificialGasFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the
        // quoted description names the field in that error.
        target.etJmgql = Utils.findRequiredViewAsType(source, R.id.etJmgql, "field 'etJmgql'", EditText.class);
        target.etSygql = Utils.findRequiredViewAsType(source, R.id.etSygql, "field 'etSygql'", EditText.class);
        target.etGygql = Utils.findRequiredViewAsType(source, R.id.etGygql, "field 'etGygql'", EditText.class);
        target.etCngql = Utils.findRequiredViewAsType(source, R.id.etCngql, "field 'etCngql'", EditText.class);
        target.etKtgql = Utils.findRequiredViewAsType(source, R.id.etKtgql, "field 'etKtgql'", EditText.class);
        target.etFdgql = Utils.findRequiredViewAsType(source, R.id.etFdgql, "field 'etFdgql'", EditText.class);
        target.etJmyhs = Utils.findRequiredViewAsType(source, R.id.etJmyhs, "field 'etJmyhs'", EditText.class);
        target.etSyyhs = Utils.findRequiredViewAsType(source, R.id.etSyyhs, "field 'etSyyhs'", EditText.class);
        target.etGyyhs = Utils.findRequiredViewAsType(source, R.id.etGyyhs, "field 'etGyyhs'", EditText.class);
        target.etCnyhs = Utils.findRequiredViewAsType(source, R.id.etCnyhs, "field 'etCnyhs'", EditText.class);
        target.etKtyhs = Utils.findRequiredViewAsType(source, R.id.etKtyhs, "field 'etKtyhs'", EditText.class);
        target.etFdyhs = Utils.findRequiredViewAsType(source, R.id.etFdyhs, "field 'etFdyhs'", EditText.class);
        target.etGnzl = Utils.findRequiredViewAsType(source, R.id.etGnzl, "field 'etGnzl'", EditText.class);
        target.etZyhs = Utils.findRequiredViewAsType(source, R.id.etZyhs, "field 'etZyhs'", EditText.class);
        target.etZgygdcd = Utils.findRequiredViewAsType(source, R.id.etZgygdcd, "field 'etZgygdcd'", EditText.class);
        target.etDgygdcd = Utils.findRequiredViewAsType(source, R.id.etDgygdcd, "field 'etDgygdcd'", EditText.class);
        target.etTyzs = Utils.findRequiredViewAsType(source, R.id.etTyzs, "field 'etTyzs'", EditText.class);
        target.etFjs = Utils.findRequiredViewAsType(source, R.id.etFjs, "field 'etFjs'", EditText.class);
        // The button itself is not stored in the fragment; the description names doSubmit in the
        // error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'doSubmit'");
        view7f0b004d = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap does not send the report twice.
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
        ArtificialGasFragment target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding stops pointing at
        // the fragment.
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on.
        target.etJmgql = null;
        target.etSygql = null;
        target.etGygql = null;
        target.etCngql = null;
        target.etKtgql = null;
        target.etFdgql = null;
        target.etJmyhs = null;
        target.etSyyhs = null;
        target.etGyyhs = null;
        target.etCnyhs = null;
        target.etKtyhs = null;
        target.etFdyhs = null;
        target.etGnzl = null;
        target.etZyhs = null;
        target.etZgygdcd = null;
        target.etDgygdcd = null;
        target.etTyzs = null;
        target.etFjs = null;

        // The anonymous listener captures the fragment, so detaching it drops the button's path to
        // the fragment.
        view7f0b004d.setOnClickListener(null);
        view7f0b004d = null;
    }
}
