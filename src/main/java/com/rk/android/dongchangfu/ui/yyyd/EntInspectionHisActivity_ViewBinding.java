/*
 * Binds EntInspectionHisActivity's title, list and empty views by id, and routes clicks on rlBack
 * to doBack through a debouncing listener. unbind reverses both steps.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;

public class EntInspectionHisActivity_ViewBinding implements Unbinder {
    public EntInspectionHisActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    public View backView;

    @UiThread
    public EntInspectionHisActivity_ViewBinding(final EntInspectionHisActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'listView'", PullToRefreshListView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow too soon after an accepted one, so
        // a quick double tap calls doBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntInspectionHisActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listView = null;
        target.tvEmpty = null;

        // Removing the listener stops the back view from calling into the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
    }
}
