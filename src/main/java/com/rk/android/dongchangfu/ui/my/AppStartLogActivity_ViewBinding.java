/*
 * Binds AppStartLogActivity's list view by id at construction, failing if it is missing or not a
 * ListView; unbind clears it and throws on a second call.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class AppStartLogActivity_ViewBinding implements Unbinder {
    public AppStartLogActivity target;

    @UiThread
    public AppStartLogActivity_ViewBinding(AppStartLogActivity target, View source) {
        this.target = target;

        target.lvLogs = Utils.findRequiredViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppStartLogActivity target = this.target;
        // Throws when target was already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvLogs = null;
    }
}
