/*
 * Binds the four views that MyTasksActivity marks with BindView by looking each up by id under a
 * source view, and clears them again on unbind. The constructor fills the fields; unbind nulls
 * them and can run only once.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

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

/**
 * 我的任务
 */

public class MyTasksActivity_ViewBinding implements Unbinder {
    public MyTasksActivity target;

    @UiThread
    public MyTasksActivity_ViewBinding(MyTasksActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if a view is missing from the layout or has
        // another type, so the layout must contain all four ids with these classes.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTasksActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so the binding no longer holds the activity once
        // its fields are cleared.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
