/*
 * Wires the instruction activity to its layout. The constructor finds each required view by id,
 * casts it into the activity's public fields, and gives the three clickable views (tvPeople,
 * tvTime, tvSave) click listeners that forward to onViewClicked. The clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once per binding and clears
 * every field it set.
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

public class ProjectReportInstructionsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it has
     * already run.
     */
    public ProjectReportInstructionsActivity target;

    /**
     * Held only so that unbind can remove the listeners after the activity's fields are cleared.
     */
    public View tvPeopleView;
    public View tvTimeView;
    public View tvSaveView;

    @UiThread
    public ProjectReportInstructionsActivity_ViewBinding( final ProjectReportInstructionsActivity targetInside,  final View objectSourceInside) {
        this.target = targetInside;

        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // description string goes into that error message.
        targetInside.tvName = Utils.findRequiredViewAsType(objectSourceInside, R.id.tvName, "field 'tvName'", TextView.class);

        View viewTmp;

        viewTmp = Utils.findRequiredView(objectSourceInside, R.id.tvPeople, "field 'tvPeople' and method 'onViewClicked'");
        targetInside.tvPeople = Utils.castView(viewTmp, R.id.tvPeople, "field 'tvPeople'", TextView.class);
        tvPeopleView = viewTmp;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked;
        // each listener passes the clicked view on, so onViewClicked can switch on its id.
        viewTmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( final View p0) {
                targetInside.onViewClicked(p0);
            }
        });

        viewTmp = Utils.findRequiredView(objectSourceInside, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        targetInside.tvTime = Utils.castView(viewTmp, R.id.tvTime, "field 'tvTime'", TextView.class);
        tvTimeView = viewTmp;
        viewTmp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( final View p0) {
                targetInside.onViewClicked(p0);
            }
        });

        targetInside.edtContent = Utils.findRequiredViewAsType(objectSourceInside, R.id.edtContent, "field 'edtContent'", EditText.class);
        targetInside.gvPhoto = Utils.findRequiredViewAsType(objectSourceInside, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);

        viewTmp = Utils.findRequiredView(objectSourceInside, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
        targetInside.tvSave = Utils.castView(viewTmp, R.id.tvSave, "field 'tvSave'", TextView.class);
        tvSaveView = viewTmp;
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
        ProjectReportInstructionsActivity targetInside = target;

        if (targetInside == null) {
            // A second call fails with an exception instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        targetInside.tvName = null;
        targetInside.tvPeople = null;
        targetInside.tvTime = null;
        targetInside.edtContent = null;
        targetInside.gvPhoto = null;
        targetInside.tvSave = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through these anonymous classes.
        tvPeopleView.setOnClickListener(null);
        tvPeopleView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
