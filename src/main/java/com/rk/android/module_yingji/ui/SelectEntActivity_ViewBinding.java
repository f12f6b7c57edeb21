/*
 * Binds SelectEntActivity's search box, refresh layout and list to their views by id, and clears
 * them on unbind. Each lookup fails if the id is missing or the view has another class. unbind may
 * run only once, because it nulls target first and throws when target is already null.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectEntActivity_ViewBinding implements Unbinder {
    public SelectEntActivity target;

    @UiThread
    public SelectEntActivity_ViewBinding(SelectEntActivity target) {
        // Looks up views from the window's decor view, so the activity's layout must already be in
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectEntActivity_ViewBinding(SelectEntActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source,R.id.etSearch,"field 'etSearch'",EditText.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'refreshLayout'",SmartRefreshLayout.class);

        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerView,"field 'recyclerView'",RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectEntActivity mTarget = target;
        if(mTarget == null) 
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        mTarget.etSearch = null;
        mTarget.refreshLayout = null;
        mTarget.recyclerView = null;
    }
}
