/*
 * Looks up the nine views of JinDuFragment's listing and investment sections in the given root and
 * stores them in the fragment's public fields. unbind sets those fields back to null. Each lookup
 * throws if the id is absent or the view has another class, so fragment_jingdu must contain all
 * nine ids with these types. The fragment's other views are found by hand in its initView and are
 * not touched here.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class JinDuFragment_ViewBinding implements Unbinder {
    public JinDuFragment target;

    @UiThread
    public JinDuFragment_ViewBinding(JinDuFragment target, View source) {
        this.target = target;

        target.tvXingXiang = Utils.findRequiredViewAsType(source, R.id.tvXingXiang, "field 'tvXingXiang'", TextView.class);
        target.llTouZi = Utils.findRequiredViewAsType(source, R.id.llTouZi, "field 'llTouZi'", LinearLayout.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
        target.ivUp1 = Utils.findRequiredViewAsType(source, R.id.ivUp1, "field 'ivUp1'", ImageView.class);
        target.ivDown1 = Utils.findRequiredViewAsType(source, R.id.ivDown1, "field 'ivDown1'", ImageView.class);
        target.llSS = Utils.findRequiredViewAsType(source, R.id.llSS, "field 'llSS'", LinearLayout.class);
        target.tvYue1 = Utils.findRequiredViewAsType(source, R.id.tvYue1, "field 'tvYue1'", TextView.class);
        target.ivRl1 = Utils.findRequiredViewAsType(source, R.id.ivRl1, "field 'ivRl1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JinDuFragment target = this.target;
        // unbind works once: the next line nulls target, so a repeat call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's click and event handlers that use these fields would hit
        // null, so unbind must follow the fragment's last use of its views.
        target.tvXingXiang = null;
        target.llTouZi = null;
        target.ivUp = null;
        target.ivDown = null;
        target.ivUp1 = null;
        target.ivDown1 = null;
        target.llSS = null;
        target.tvYue1 = null;
        target.ivRl1 = null;
    }
}
