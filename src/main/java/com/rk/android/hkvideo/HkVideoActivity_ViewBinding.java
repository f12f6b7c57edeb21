/*
 * Binds the five views of HkVideoActivity by looking each id up in the source view, casting it to
 * the field's type and writing it into the activity's public fields; the ids come from
 * com.rk.android.library.R. unbind nulls those fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.rk.android.hkvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HkVideoActivity_ViewBinding implements Unbinder {
    public HkVideoActivity target;

    @UiThread
    public HkVideoActivity_ViewBinding(HkVideoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view with this id is missing or has another type, so
        // the layout must contain all five.
        target.rlBack = Utils.findRequiredViewAsType(source, com.rk.android.library.R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.rk.android.library.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, com.rk.android.library.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.rk.android.library.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, com.rk.android.library.R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HkVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the check above instead of
        // running again.
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvEmpty = null;
    }
}
