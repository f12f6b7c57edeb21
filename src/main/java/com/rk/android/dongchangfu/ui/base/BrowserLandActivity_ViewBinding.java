/*
 * Assigns the four @BindView fields of BrowserLandActivity by looking up each id under the given
 * root view, and fails if a view is missing or has the wrong type. unbind sets those fields back
 * to null.
 */
package com.rk.android.dongchangfu.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

import ezy.ui.layout.LoadingLayout;

public class BrowserLandActivity_ViewBinding implements Unbinder {
    public BrowserLandActivity target;

    @UiThread
    public BrowserLandActivity_ViewBinding(BrowserLandActivity target, View source) {
        this.target = target;

        // The title, web container and nav buttons are not bound here; initUI finds them with
        // findViewById.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowserLandActivity target = this.target;
        // Only the first unbind call succeeds; any later call throws because target was cleared on
        // the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.loading = null;
        target.rlOperateTxt = null;
        target.tvOperate = null;
    }
}
