/*
 * Assigns EntListActivity's search field, refresh layout and list by id from the window's decor
 * view or from a given root view. It fails at once if a view is missing or has the wrong type, and
 * unbind clears those fields again.
 */
package com.rk.android.module_yingji.ui.ent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntListActivity_ViewBinding implements Unbinder {
    public EntListActivity target;

    @UiThread
    public EntListActivity_ViewBinding(EntListActivity target) {
        // The one-argument form uses the activity window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntListActivity_ViewBinding(EntListActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so later callbacks in the activity
        // must check them before use.
        target.etSearch = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
