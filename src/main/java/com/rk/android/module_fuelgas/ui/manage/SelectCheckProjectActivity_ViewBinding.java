/*
 * Binds the refresh layout and list views of SelectCheckProjectActivity to its fields and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, so the content
 * view must already be set. A missing id or a view of another type makes the lookup throw with a
 * message naming the field.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCheckProjectActivity_ViewBinding implements Unbinder {

    public SelectCheckProjectActivity target;

    @UiThread
    public SelectCheckProjectActivity_ViewBinding(SelectCheckProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCheckProjectActivity_ViewBinding(SelectCheckProjectActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectCheckProjectActivity target = this.target;
        // Calling unbind twice throws, because the target reference is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }

}
