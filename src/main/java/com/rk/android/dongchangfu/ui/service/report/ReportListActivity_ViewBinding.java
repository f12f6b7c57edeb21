/*
 * Binds ReportListActivity's label, refresh layout and list views from the given root view into
 * the activity's fields. unbind clears those fields and the held activity.
 */
package com.rk.android.dongchangfu.ui.service.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportListActivity_ViewBinding implements Unbinder {
    public ReportListActivity activity;

    @UiThread
    public ReportListActivity_ViewBinding(ReportListActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the view is missing or has another type; the quoted text names the
        // field in that error.
        activity.tvOperate = Utils.findRequiredViewAsType(view, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReportListActivity target = activity;
        // The activity reference is null after the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tvOperate = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
