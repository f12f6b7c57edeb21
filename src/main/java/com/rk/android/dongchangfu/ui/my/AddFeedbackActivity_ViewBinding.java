/*
 * Binds AddFeedbackActivity's title and content fields, photo grid and submit button by id,
 * failing at construction if any is missing or of the wrong type. unbind nulls them again and
 * throws if called twice.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class AddFeedbackActivity_ViewBinding implements Unbinder {
    public AddFeedbackActivity target;

    @UiThread
    public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target, View source) {
        this.target = target;

        // Each lookup names its field for the error message, so a layout mismatch shows up during
        // binding.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddFeedbackActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;
        target.gvPhoto = null;
        target.btnSubmit = null;
    }
}
