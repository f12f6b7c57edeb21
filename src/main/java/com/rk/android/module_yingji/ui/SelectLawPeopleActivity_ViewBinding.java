/*
 * Connects SelectLawPeopleActivity's refresh layout and list fields to views in its layout by
 * resource id, and sets both back to null on unbind.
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
 * 描述	      ${选择执法人员}
 *
 */

public class SelectLawPeopleActivity_ViewBinding implements Unbinder {
    public SelectLawPeopleActivity target;

    @UiThread
    public SelectLawPeopleActivity_ViewBinding(SelectLawPeopleActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLawPeopleActivity_ViewBinding(SelectLawPeopleActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, this throws with the quoted field
        // name in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLawPeopleActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, late network callbacks find refreshLayout null and skip finishing the
        // refresh.
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
