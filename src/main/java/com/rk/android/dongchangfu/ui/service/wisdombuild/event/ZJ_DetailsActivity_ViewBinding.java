/*
 * Binds four views of ZJ_DetailsActivity's layout to its fields by resource id and clears them
 * again on unbind. ButterKnife's findRequiredViewAsType fails when a view is missing or has the
 * wrong type.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class ZJ_DetailsActivity_ViewBinding implements Unbinder {
    public ZJ_DetailsActivity target;

    @UiThread
    public ZJ_DetailsActivity_ViewBinding(ZJ_DetailsActivity target, View source) {
        this.target = target;

        target.tvCauseTitle = Utils.findRequiredViewAsType(source, R.id.tvCauseTitle, "field 'tvCauseTitle'", TextView.class);
        target.llPollute = Utils.findRequiredViewAsType(source, R.id.llPollute, "field 'llPollute'", LinearLayout.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
        target.llSite = Utils.findRequiredViewAsType(source, R.id.llSite, "field 'llSite'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZJ_DetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCauseTitle = null;
        target.llPollute = null;
        target.tvSiteName = null;
        target.llSite = null;
    }
}
