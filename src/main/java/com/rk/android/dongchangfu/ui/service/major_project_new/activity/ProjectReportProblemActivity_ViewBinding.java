/*
 * Binds the problem activity's views. The constructor finds etTitle, etDescribe, gvPhoto and
 * tvSubmit by id, failing if any is missing or of the wrong type, and routes tvSubmit clicks
 * through a DebouncingOnClickListener to onViewClicked. unbind nulls those fields, detaches the
 * listener, and throws if called a second time.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

public class ProjectReportProblemActivity_ViewBinding implements Unbinder {
    public ProjectReportProblemActivity target;

    /**
     * Kept only so that unbind can detach the click listener.
     */
    public View tvSubmitView;

    @UiThread
    public ProjectReportProblemActivity_ViewBinding( final ProjectReportProblemActivity targetInside,  final View objectSourceInside) {
        this.target = targetInside;

        targetInside.etTitle = Utils.findRequiredViewAsType(objectSourceInside, R.id.etTitle, "field 'etTitle'", EditText.class);
        targetInside.etDescribe = Utils.findRequiredViewAsType(objectSourceInside, R.id.etDescribe, "field 'etDescribe'", EditText.class);
        targetInside.gvPhoto = Utils.findRequiredViewAsType(objectSourceInside, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);

        View viewTmp;

        viewTmp = Utils.findRequiredView(objectSourceInside, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        targetInside.tvSubmit = Utils.castView(viewTmp, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = viewTmp;
        // Debouncing drops rapid repeated taps before they reach onViewClicked.
        viewTmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( final View p0) {
                targetInside.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectReportProblemActivity targetInside = target;

        // target doubles as the bound flag; null means unbind has already run.
        if (targetInside == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        targetInside.etTitle = null;
        targetInside.etDescribe = null;
        targetInside.gvPhoto = null;
        targetInside.tvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
