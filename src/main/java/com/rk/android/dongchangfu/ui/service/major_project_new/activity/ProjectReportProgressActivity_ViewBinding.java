/*
 * Binds the progress activity's six view fields by id and routes clicks on tvTime and tvSubmit to
 * its onViewClicked through debouncing listeners. The two clickable views are also kept in fields
 * of their own, because unbind must detach their listeners after the activity's fields are nulled.
 * Unbind can run only once; a second call finds the target null and throws.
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

public class ProjectReportProgressActivity_ViewBinding implements Unbinder {
    public ProjectReportProgressActivity target;

    /**
     * Kept so unbind can still remove the click listener after target.tvTime has been nulled.
     */
    public View timeView;

    public View submitView;

    @UiThread
    public ProjectReportProgressActivity_ViewBinding(final ProjectReportProgressActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView then checks the type, so one
        // lookup feeds both the field and the listener.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        timeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etBytze = Utils.findRequiredViewAsType(source, R.id.etBytze, "field 'etBytze'", EditText.class);
        target.etLjtze = Utils.findRequiredViewAsType(source, R.id.etLjtze, "field 'etLjtze'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gvPhoto, "field 'gvPhoto'", ScrollViewForGridView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectReportProgressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.etBytze = null;
        target.etLjtze = null;
        target.etContent = null;
        target.gvPhoto = null;
        target.tvSubmit = null;

        // Removing the listeners drops their references to the target before the held views are
        // released.
        timeView.setOnClickListener(null);
        timeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
