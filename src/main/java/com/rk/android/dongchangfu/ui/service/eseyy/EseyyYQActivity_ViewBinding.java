/*
 * Binds the single tvBasicInfo text view of EseyyYQActivity from the given root and nulls it on
 * unbind. The lookup throws if that id is missing or is not a TextView. A second unbind throws
 * because target is already null.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EseyyYQActivity_ViewBinding implements Unbinder {
    public EseyyYQActivity target;

    @UiThread
    public EseyyYQActivity_ViewBinding(EseyyYQActivity target, View source) {
        this.target = target;

        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EseyyYQActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasicInfo = null;
    }
}
