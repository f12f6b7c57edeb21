/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * required view by id and stores it in the matching field. The save button and the two result
 * radio buttons forward their clicks to onViewClick, and unbind undoes all of this by clearing the
 * fields and listeners.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;

public class SafeCheckContentActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public SafeCheckContentActivity target;

    /**
     * Kept so that unbind can detach the click listeners from these views.
     */
    public View btnSaveView;
    public View rbYesView;
    public View rbNoView;

    @UiThread
    public SafeCheckContentActivity_ViewBinding(SafeCheckContentActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeCheckContentActivity_ViewBinding(final SafeCheckContentActivity target, View source) {
        this.target = target;

        // A view missing from the layout makes findRequiredViewAsType throw, with the field name
        // in the message.
        target.tvCheckUnit = Utils.findRequiredViewAsType(source, R.id.tvCheckUnit, "field 'tvCheckUnit'",
                TextView.class);
        target.tvCheckProject = Utils.findRequiredViewAsType(source, R.id.tvCheckProject, "field 'tvCheckProject'",
                TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvCheckMode = Utils.findRequiredViewAsType(source, R.id.tvCheckMode, "field 'tvCheckMode'",
                TextView.class);
        target.tvCheckContent = Utils.findRequiredViewAsType(source, R.id.tvCheckContent, "field 'tvCheckContent'",
                TextView.class);
        target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rgStatus, "field 'rgStatus'",
                RadioGroup.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'",
                TextView.class);
        target.etCheckDescribe = Utils.findRequiredViewAsType(source, R.id.etCheckDescribe, "field 'etCheckDescribe'",
                EditText.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'",
                RecyclerView.class);
        btnSaveView = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(btnSaveView, R.id.btnSave, "field 'btnSave'",
                Button.class);
        // DebouncingOnClickListener drops a click that follows another before the first has been
        // handled, so a fast double tap does not trigger two saves.
        btnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The radio buttons are bound only for their clicks and get no field in the activity.
        rbYesView = Utils.findRequiredView(source, R.id.rbYes, "method 'onViewClick'");
        rbYesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        rbNoView = Utils.findRequiredView(source, R.id.rbNo, "method 'onViewClick'");
        rbNoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Can run only once, because a second call finds target null and throws. The fields are
     * cleared so the activity no longer holds the views, and the listeners are removed from the
     * saved views.
     */
    @Override
    @CallSuper
    public void unbind() {
        SafeCheckContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckUnit = null;
        target.tvCheckProject = null;
        target.tvType = null;
        target.tvCheckMode = null;
        target.tvCheckContent = null;
        target.rgStatus = null;
        target.tvStatus = null;
        target.etCheckDescribe = null;
        target.rvPhoto = null;
        target.btnSave = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        rbYesView.setOnClickListener(null);
        rbYesView = null;
        rbNoView.setOnClickListener(null);
        rbNoView = null;
    }

}
