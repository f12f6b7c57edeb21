/*
 * Binds ZwdtActivity's view fields: the constructor looks up each id in the given source view and
 * assigns the typed result to the matching public field, and unbind clears them again.
 * Construction stores the target, and unbind uses that stored reference exactly once.
 */
package com.rk.android.dongchangfu.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.ui.view.ScrollViewForGridView;

/**
 * --------------------------------------------------------------------------
 * 政务大厅 Activity 视图绑定
 * --------------------------------------------------------------------------
 */
public class ZwdtActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    public ZwdtActivity target;

    @UiThread
    public ZwdtActivity_ViewBinding(ZwdtActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when an id is absent from
        // source or has another view type, so the layout must hold all nine ids.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
        target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
        target.tvOperate = Utils.findRequiredViewAsType(source, R.id.tvOperate, "field 'tvOperate'", TextView.class);
        target.rlOperateTxt = Utils.findRequiredViewAsType(source, R.id.rlOperateTxt, "field 'rlOperateTxt'", RelativeLayout.class);
        target.bannerIV = Utils.findRequiredViewAsType(source, R.id.bannerIV, "field 'bannerIV'", ImageView.class);
        target.menuSGV1 = Utils.findRequiredViewAsType(source, R.id.menuSGV1, "field 'menuSGV1'", ScrollViewForGridView.class);
        target.menuSGV2 = Utils.findRequiredViewAsType(source, R.id.menuSGV2, "field 'menuSGV2'", ScrollViewForGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZwdtActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so any code reading
        // them afterwards sees null.
        target.rlBack = null;
        target.tvTitle = null;
        target.ivOperate = null;
        target.rlOperate = null;
        target.tvOperate = null;
        target.rlOperateTxt = null;
        target.bannerIV = null;
        target.menuSGV1 = null;
        target.menuSGV2 = null;
    }
}
