/*
 * Connects SelectIssueTypeActivity's refresh layout and list fields to views in its layout by
 * resource id, and clears both fields again on unbind.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 *
 * 描述	      ${检查问题选择}
 *
 */

public class SelectIssueTypeActivity_ViewBinding implements Unbinder {
    public SelectIssueTypeActivity target;

    @UiThread
    public SelectIssueTypeActivity_ViewBinding(SelectIssueTypeActivity target) {
        // Looks the views up in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectIssueTypeActivity_ViewBinding(SelectIssueTypeActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, this throws with the quoted field
        // name in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectIssueTypeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets late network callbacks see null, which their null checks test
        // for.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
