/*
 * Binds the inspection form's views to EntInspectionActivity's fields and later releases them, in
 * the ButterKnife style. The constructor looks up each view by id under source and casts it to the
 * field's type. unbind nulls the same fields so the activity stops holding them. One instance
 * serves one view tree and can be unbound only once.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class EntInspectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    public EntInspectionActivity target;

    @UiThread
    public EntInspectionActivity_ViewBinding(EntInspectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type, so the layout must contain every id below. Some
        // ids differ from their field names: pollFactorLV fills wryzLV, and drawer_layout fills
        // mDrawerLayout.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleTV'", TextView.class);
        target.fzrNameET = Utils.findRequiredViewAsType(source, R.id.fzrNameET, "field 'fzrNameET'", EditText.class);
        target.dutyTV = Utils.findRequiredViewAsType(source, R.id.dutyTV, "field 'dutyTV'", TextView.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", EditText.class);
        target.addressTV = Utils.findRequiredViewAsType(source, R.id.addressTV, "field 'addressTV'", TextView.class);
        target.wryzTV = Utils.findRequiredViewAsType(source, R.id.wryzTV, "field 'wryzTV'", TextView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.wryzLV = Utils.findRequiredViewAsType(source, R.id.pollFactorLV, "field 'wryzLV'", ListView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        target.zxjcTV = Utils.findRequiredViewAsType(source, R.id.zxjcTV, "field 'zxjcTV'", TextView.class);
        target.zxjcValTV = Utils.findRequiredViewAsType(source, R.id.zxjcValTV, "field 'zxjcValTV'", TextView.class);
        target.qtwfTV = Utils.findRequiredViewAsType(source, R.id.qtwfTV, "field 'qtwfTV'", TextView.class);
        target.qtwfValTV = Utils.findRequiredViewAsType(source, R.id.qtwfValTV, "field 'qtwfValTV'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rvFile, "field 'rvFile'", RecyclerView.class);
        target.tvNoFile = Utils.findRequiredViewAsType(source, R.id.tvNoFile, "field 'tvNoFile'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EntInspectionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer refers to the activity.
        this.target = null;

        target.rlBack = null;
        target.titleTV = null;
        target.fzrNameET = null;
        target.dutyTV = null;
        target.phoneET = null;
        target.addressTV = null;
        target.wryzTV = null;
        target.mDrawerLayout = null;
        target.wryzLV = null;
        target.cancelBtn = null;
        target.confirmBtn = null;
        target.zxjcTV = null;
        target.zxjcValTV = null;
        target.qtwfTV = null;
        target.qtwfValTV = null;
        target.rvFile = null;
        target.tvNoFile = null;
        target.btnSubmit = null;
    }
}
