/*
 * ButterKnife view binding for `PatrolFragment`. The constructor looks up the required
 * `recyclerView` inside `source` and assigns it to the target field, and `unbind` clears that
 * field and the target reference.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class PatrolFragment_ViewBinding implements Unbinder {
    public PatrolFragment target;

    @UiThread
    public PatrolFragment_ViewBinding(PatrolFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatrolFragment target = this.target;
        // A second `unbind` call finds `target` already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
