/*
 * Connects SafeSuperviseReportActivity's view fields to its layout by id, and wires a click on the
 * llLawPeople view to the activity's selectPeople method. The constructor looks up every view
 * under a root view and assigns it. It also keeps the clickable view so unbind can later remove
 * its listener. unbind nulls each field, detaches the listener and may be called only once.
 */
package com.rk.android.module_yingji.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.module_yingji.R;

public class SafeSuperviseReportActivity_ViewBinding implements Unbinder {
    public SafeSuperviseReportActivity target;

    /**
     * Holds the llLawPeople view only so unbind can detach its click listener; it is not assigned
     * to any activity field.
     */
    public View view7f0b0138;

    @UiThread
    public SafeSuperviseReportActivity_ViewBinding(SafeSuperviseReportActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeSuperviseReportActivity_ViewBinding(SafeSuperviseReportActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing under source or the view has another class,
        // naming the field in the message.
        target.tvCheckType = Utils.findRequiredViewAsType(source,R.id.tvCheckType,"field 'tvCheckType'",TextView.class);

        target.rbYes = Utils.findRequiredViewAsType(source,R.id.rbYes,"field 'rbYes'",RadioButton.class);

        target.rbNo = Utils.findRequiredViewAsType(source,R.id.rbNo,"field 'rbNo'",RadioButton.class);

        target.tvEntName = Utils.findRequiredViewAsType(source,R.id.tvEntName,"field 'tvEntName'",TextView.class);

        target.tvCheckPeople = Utils.findRequiredViewAsType(source,R.id.tvCheckPeople,"field 'tvCheckPeople'",TextView.class);

        target.edtCheckContent = Utils.findRequiredViewAsType(source,R.id.edtCheckContent,"field 'edtCheckContent'",EditText.class);

        target.rcyRummager = Utils.findRequiredViewAsType(source,R.id.rcyRummager,"field 'rcyRummager'",RecyclerView.class);

        target.btnAdd = Utils.findRequiredViewAsType(source,R.id.btnAdd,"field 'btnAdd'",Button.class);

        target.rgHandle = Utils.findRequiredViewAsType(source,R.id.rgHandle,"field 'rgHandle'",RadioGroup.class);

        target.llNoAccord = Utils.findRequiredViewAsType(source,R.id.llNoAccord,"field 'llNoAccord'",LinearLayout.class);

        target.tvDangerType = Utils.findRequiredViewAsType(source,R.id.tvDangerType,"field 'tvDangerType'",TextView.class);

        target.edtDangerDesc = Utils.findRequiredViewAsType(source,R.id.edtDangerDesc,"field 'edtDangerDesc'",EditText.class);

        target.tvFixType = Utils.findRequiredViewAsType(source,R.id.tvFixType,"field 'tvFixType'",TextView.class);

        target.tvFixTime = Utils.findRequiredViewAsType(source,R.id.tvFixTime,"field 'tvFixTime'",TextView.class);

        target.tvFixTimeNotNull = Utils.findRequiredViewAsType(source,R.id.tvFixTimeNotNull,"field 'tvFixTimeNotNull'",TextView.class);

        target.rvFile = Utils.findRequiredViewAsType(source,R.id.rvFile,"field 'rvFile'",RecyclerView.class);

        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a rapid double tap calls selectPeople once.
        view7f0b0138 = Utils.findRequiredView(source,R.id.llLawPeople,"method 'selectPeople'");view7f0b0138.setOnClickListener(new DebouncingOnClickListener(){ @Override public void doClick(View source){ target.selectPeople(); }}); 

    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind throws rather than nulling
        // the fields twice.
        SafeSuperviseReportActivity mTarget = target;
        if(mTarget == null) 
            throw new IllegalStateException("Bindings already cleared.");

        target = null;
        mTarget.tvCheckType = null;
        mTarget.rbYes = null;
        mTarget.rbNo = null;
        mTarget.tvEntName = null;
        mTarget.tvCheckPeople = null;
        mTarget.edtCheckContent = null;
        mTarget.rcyRummager = null;
        mTarget.btnAdd = null;
        mTarget.rgHandle = null;
        mTarget.llNoAccord = null;
        mTarget.tvDangerType = null;
        mTarget.edtDangerDesc = null;
        mTarget.tvFixType = null;
        mTarget.tvFixTime = null;
        mTarget.tvFixTimeNotNull = null;
        mTarget.rvFile = null;

        // Removing the listener stops the view from holding the activity through the anonymous
        // listener, which captured target.
        view7f0b0138.setOnClickListener(null);
        view7f0b0138 = null;

    }
}
