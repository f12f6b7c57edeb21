/*
 * Binds the back button, title, refresh layout and recycler view of ZJ_MyTasksActivity to its
 * @BindView fields, looking each one up by resource id. ButterKnife's findRequiredViewAsType fails
 * when a view is missing or has the wrong type. unbind sets all four fields back to null.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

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

public class ZJ_MyTasksActivity_ViewBinding implements Unbinder {
    public ZJ_MyTasksActivity target;

    @UiThread
    public ZJ_MyTasksActivity_ViewBinding(ZJ_MyTasksActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZJ_MyTasksActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
