/*
 * Connects UserInfoActivity's view fields and two click handlers to its layout, and undoes both.
 * The constructor fills each field by required lookup, wires the operate button to doModify and
 * the avatar row to modifyHead, and keeps those two views. unbind nulls the fields, removes the
 * two listeners and drops the views.
 */
package com.rk.android.dongchangfu.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    public UserInfoActivity target;

    /**
     * Kept only so unbind can detach the click listener installed on these views.
     */
    public View viewModifyHeadLL;
    public View viewRlOperateTxt;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws from ButterKnife when the id is missing or the view has
        // another type, with the quoted name in the message.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSfCard = Utils.findRequiredViewAsType(source, R.id.tvSfCard, "field 'tvSfCard'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvPolitical = Utils.findRequiredViewAsType(source, R.id.tvPolitical, "field 'tvPolitical'", TextView.class);
        target.tvDepartId = Utils.findRequiredViewAsType(source, R.id.tvDepartId, "field 'tvDepartId'", TextView.class);
        target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tvDepartName, "field 'tvDepartName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlOperateTxt, "method 'doModify'");
        viewRlOperateTxt = view;
        // DebouncingOnClickListener drops a click that closely follows another, which keeps a
        // quick double tap from running doModify twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doModify();
            }
        });

        view = Utils.findRequiredView(source, R.id.modifyHeadLL, "method 'modifyHead'");
        viewModifyHeadLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyHead();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind finds target null and throws, because this.target is cleared right after
        // this check.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvSfCard = null;
        target.tvPhone = null;
        target.tvPolitical = null;
        target.tvDepartId = null;
        target.tvDepartName = null;

        // The anonymous listeners reach the activity through target, so they are removed before
        // the view references are dropped.
        viewRlOperateTxt.setOnClickListener(null);
        viewRlOperateTxt = null;
        viewModifyHeadLL.setOnClickListener(null);
        viewModifyHeadLL = null;
    }
}
