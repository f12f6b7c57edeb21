/*
 * Looks up nine views in the given root by resource id, stores each in a public field of the
 * target activity, and sets those same fields back to null on unbind. Utils.findRequiredViewAsType
 * throws if an id is absent or the view has another type, so the layout must hold all nine ids
 * with matching view classes. The constructor must run on the UI thread, after the activity's
 * content view exists.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;

public class EseyyShenHeActivity_ViewBinding implements Unbinder {
    public EseyyShenHeActivity target;

    @UiThread
    public EseyyShenHeActivity_ViewBinding(EseyyShenHeActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCymc = Utils.findRequiredViewAsType(source, R.id.tvCymc, "field 'tvCymc'", TextView.class);
        target.tvZrdw = Utils.findRequiredViewAsType(source, R.id.tvZrdw, "field 'tvZrdw'", TextView.class);
        target.tvBbdw = Utils.findRequiredViewAsType(source, R.id.tvBbdw, "field 'tvBbdw'", TextView.class);
        target.tvBbld = Utils.findRequiredViewAsType(source, R.id.tvBbld, "field 'tvBbld'", TextView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFreeScroll.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EseyyShenHeActivity target = this.target;
        // unbind works once: the next line nulls target, so a second call finds null and throws
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference lets the views be collected while the activity object lives on;
        // any later access to these fields gives null.
        target.rlBack = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvCymc = null;
        target.tvZrdw = null;
        target.tvBbdw = null;
        target.tvBbld = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
