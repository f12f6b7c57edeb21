/*
 * Binds ReportOperateActivity's list view from the root view into its recyclerView field and fails
 * if the id is missing. unbind clears that field and the held activity, and a second unbind throws
 * IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ReportOperateActivity_ViewBinding implements Unbinder {
    public ReportOperateActivity activity;

    @UiThread
    public ReportOperateActivity_ViewBinding(ReportOperateActivity activity, View view) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportOperateActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.recyclerView = null;
    }
}
