/*
 * Connects the procedure activity's six view fields to views found by id under the given source,
 * and clears them again on unbind. Construction must come first, and unbind may run only once: a
 * second call finds the target gone and throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class ProjectReportProcedureActivity_ViewBinding implements Unbinder {
    public ProjectReportProcedureActivity target;

    @UiThread
    public ProjectReportProcedureActivity_ViewBinding(ProjectReportProcedureActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name goes into the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectReportProcedureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails the check above
        // instead of nulling the fields twice.
        this.target = null;

        target.tvName = null;
        target.tvType = null;
        target.edtNumber = null;
        target.tvTime = null;
        target.gvPhoto = null;
        target.tvSubmit = null;
    }
}
