/*
 * Binds the views of the command center details screen onto fields of
 * CommandCenterDetailsActivity, and wires a click on the ivVideo view to the activity's showVideo
 * method. The constructor looks up each required view in the given root view and assigns it to the
 * activity. unbind later nulls those same fields and detaches the click listener. It may run only
 * once per binding.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class CommandCenterDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    public CommandCenterDetailsActivity target;

    /**
     * Kept on the binding rather than the activity so that unbind can still reach the ivVideo view
     * and remove its listener.
     */
    public View ivVideoView;

    /**
     * Runs on the UI thread. Every lookup is a required one, so a layout that lacks one of these
     * ids fails here with an exception naming the field or method, instead of leaving a null
     * field.
     */
    @UiThread
    public CommandCenterDetailsActivity_ViewBinding(final CommandCenterDetailsActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rlOperate, "field 'rlOperate'", RelativeLayout.class);
        target.ivOperate = Utils.findRequiredViewAsType(source, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvReaded = Utils.findRequiredViewAsType(source, R.id.tvReaded, "field 'tvReaded'", TextView.class);
        target.tvCuiBan = Utils.findRequiredViewAsType(source, R.id.tvCuiBan, "field 'tvCuiBan'", TextView.class);
        target.tvDuBan = Utils.findRequiredViewAsType(source, R.id.tvDuBan, "field 'tvDuBan'", TextView.class);
        target.tvPaiFa = Utils.findRequiredViewAsType(source, R.id.tvPaiFa, "field 'tvPaiFa'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        // ivVideo is looked up only for its click handler; no activity field receives it.
        ivVideoView = Utils.findRequiredView(source, R.id.ivVideo, "method 'showVideo'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not call showVideo twice.
        ivVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showVideo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so a repeated call finds
        // null and throws instead of clearing again.
        CommandCenterDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.rlOperate = null;
        target.ivOperate = null;
        target.tvTaskTitle = null;
        target.tvArea = null;
        target.tvSource = null;
        target.tvPeople = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.recyclerView = null;
        target.tvReaded = null;
        target.tvCuiBan = null;
        target.tvDuBan = null;
        target.tvPaiFa = null;
        target.tvClose = null;
        target.tvMore = null;
        target.tvRemark = null;

        // Removing the listener drops the anonymous class's reference to the activity, which it
        // captured as target.
        ivVideoView.setOnClickListener(null);
        ivVideoView = null;
    }
}
