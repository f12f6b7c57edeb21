/*
 * Connects the four views that MajorProjectEventDealFragment marks with @BindView to its fields,
 * looking each one up by resource id in the inflated layout. unbind sets those fields back to
 * null.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MajorProjectEventDealFragment_ViewBinding implements Unbinder {
    public MajorProjectEventDealFragment target;

    @UiThread
    public MajorProjectEventDealFragment_ViewBinding(MajorProjectEventDealFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has a
        // different type, so a layout mismatch fails right here, not later.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorProjectEventDealFragment target = this.target;
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
