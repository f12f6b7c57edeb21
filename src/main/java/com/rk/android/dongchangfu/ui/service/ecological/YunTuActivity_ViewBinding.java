/*
 * Connects YunTuActivity's public view fields to its layout. The constructor looks up each of the
 * eight ids in the source view and assigns the result to the target. unbind clears those fields
 * and can run only once.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.FenBuView;
import com.rk.android.dongchangfu.ui.view.QuShiView;
import com.rk.android.dongchangfu.ui.view.YcFenBuView;

public class YunTuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public YunTuActivity target;

    @UiThread
    public YunTuActivity_ViewBinding(YunTuActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception that names the field if the id is absent or has the
        // wrong type.
        target.tvFenBu = Utils.findRequiredViewAsType(source, R.id.tvFenBu, "field 'tvFenBu'", TextView.class);
        target.tvQuShi = Utils.findRequiredViewAsType(source, R.id.tvQuShi, "field 'tvQuShi'", TextView.class);
        target.fenBuLine = Utils.findRequiredView(source, R.id.fenBuLine, "field 'fenBuLine'");
        target.quShiLine = Utils.findRequiredView(source, R.id.quShiLine, "field 'quShiLine'");
        target.fenBuView = Utils.findRequiredViewAsType(source, R.id.fenBuView, "field 'fenBuView'", FenBuView.class);
        target.ycFenBuView = Utils.findRequiredViewAsType(source, R.id.ycfenBuView, "field 'ycFenBuView'", YcFenBuView.class);
        target.quShiView = Utils.findRequiredViewAsType(source, R.id.quShiView, "field 'quShiView'", QuShiView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YunTuActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the binding no longer points at the
        // activity.
        this.target = null;

        target.tvFenBu = null;
        target.tvQuShi = null;
        target.fenBuLine = null;
        target.quShiLine = null;
        target.fenBuView = null;
        target.ycFenBuView = null;
        target.quShiView = null;
        target.rlBack = null;
    }
}
