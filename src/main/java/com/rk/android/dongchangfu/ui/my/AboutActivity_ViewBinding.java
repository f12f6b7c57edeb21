/*
 * Binds AboutActivity's annotated view fields: the constructor looks up each view by id in the
 * source view and assigns it to the target, and unbind sets the same fields back to null.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, using the given field
 * description in its error. A second call to unbind throws instead of running again.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null here marks the bindings as
     * released.
     */
    public AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // Each lookup uses the field name as its error description, so a layout without that id,
        // or with a view of another type, fails during binding rather than at first use.
        target.ivEqcode = Utils.findRequiredViewAsType(source, R.id.ivEqcode, "field 'ivEqcode'", ImageView.class);
        target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
        target.llVersion = Utils.findRequiredViewAsType(source, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
        target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.llCheckUpdate, "field 'llCheckUpdate'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Guards against a double unbind: once target has been cleared, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above trips even if a later step
        // fails.
        this.target = null;

        target.ivEqcode = null;
        target.rlOperate = null;
        target.tvOperate = null;
        target.rlOperateTxt = null;
        target.tvVersionName = null;
        target.llVersion = null;
        target.llCheckUpdate = null;
        target.mainLayout = null;
        target.tvName = null;
    }
}
