/*
 * Binds the single tvBasicInfo text view of EseyyXMActivity from the given root and nulls it on
 * unbind. The lookup throws if the layout lacks that id as a TextView. A second unbind throws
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

public class EseyyXMActivity_ViewBinding implements Unbinder {
    public EseyyXMActivity target;

    @UiThread
    public EseyyXMActivity_ViewBinding(EseyyXMActivity target, View source) {
        this.target = target;

        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tvBasicInfo, "field 'tvBasicInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EseyyXMActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasicInfo = null;
    }
}
