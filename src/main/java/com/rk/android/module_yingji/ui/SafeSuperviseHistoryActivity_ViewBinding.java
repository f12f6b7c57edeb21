/*
 * Connects SafeSuperviseHistoryActivity's view fields to the views in its layout by id and clears
 * them again on unbind. Construction looks each view up under a root view and assigns it to the
 * matching field. unbind drops the activity reference, nulls every field, and may be called only
 * once.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class SafeSuperviseHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are bound; unbind sets it to null, which marks the binding as cleared.
     */
    public SafeSuperviseHistoryActivity target;

    @UiThread
    public SafeSuperviseHistoryActivity_ViewBinding(SafeSuperviseHistoryActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeSuperviseHistoryActivity_ViewBinding(SafeSuperviseHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or the view is not of the
        // given class; the quoted field name is used in that failure message.
        target.tvCheckType = Utils.findRequiredViewAsType(source,R.id.tvCheckType,"field 'tvCheckType'",TextView.class);

        target.tvCheckTime = Utils.findRequiredViewAsType(source,R.id.tvCheckTime,"field 'tvCheckTime'",TextView.class);

        target.tvStatus = Utils.findRequiredViewAsType(source,R.id.tvStatus,"field 'tvStatus'",TextView.class);

        target.tvEntName = Utils.findRequiredViewAsType(source,R.id.tvEntName,"field 'tvEntName'",TextView.class);

        target.edtCheckPeople = Utils.findRequiredViewAsType(source,R.id.edtCheckPeople,"field 'edtCheckPeople'",TextView.class);

        target.edtDuty = Utils.findRequiredViewAsType(source,R.id.edtDuty,"field 'edtDuty'",EditText.class);

        target.edtPhone = Utils.findRequiredViewAsType(source,R.id.edtPhone,"field 'edtPhone'",EditText.class);

        target.edtCheckPeople1 = Utils.findRequiredViewAsType(source,R.id.edtCheckPeople1,"field 'edtCheckPeople1'",EditText.class);

        target.edtPhone1 = Utils.findRequiredViewAsType(source,R.id.edtPhone1,"field 'edtPhone1'",EditText.class);

        target.edtCheckContent = Utils.findRequiredViewAsType(source,R.id.edtCheckContent,"field 'edtCheckContent'",TextView.class);

        target.edtTitle = Utils.findRequiredViewAsType(source,R.id.edtTitle,"field 'edtTitle'",EditText.class);

        target.tvHandle = Utils.findRequiredViewAsType(source,R.id.tvHandle,"field 'tvHandle'",TextView.class);

        target.tvHandleTime = Utils.findRequiredViewAsType(source,R.id.tvHandleTime,"field 'tvHandleTime'",TextView.class);

        target.rvFile = Utils.findRequiredViewAsType(source,R.id.rvFile,"field 'rvFile'",RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears target first, so a second unbind call sees null and throws instead of
        // running twice.
        SafeSuperviseHistoryActivity mTarget = target;
        if(mTarget == null) 
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        mTarget.tvCheckType = null;
        mTarget.tvCheckTime = null;
        mTarget.tvStatus = null;
        mTarget.tvEntName = null;
        mTarget.edtCheckPeople = null;
        mTarget.edtDuty = null;
        mTarget.edtPhone = null;
        mTarget.edtCheckPeople1 = null;
        mTarget.edtPhone1 = null;
        mTarget.edtCheckContent = null;
        mTarget.edtTitle = null;
        mTarget.tvHandle = null;
        mTarget.tvHandleTime = null;
        mTarget.rvFile = null;
    }
}
