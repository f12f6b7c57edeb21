/*
 * Connects EntlllegalHisActivity to its layout. The constructor looks up the title, list and
 * empty-view fields by id and fails if any is missing or of the wrong type. It routes clicks on
 * the back area to doBack through a debouncing listener. unbind must be called at most once: it
 * clears those fields and the back listener, and a second call throws.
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

public class EntlllegalHisActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    public EntlllegalHisActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View backView;

    @UiThread
    public EntlllegalHisActivity_ViewBinding(final EntlllegalHisActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lvTask, "field 'listView'", PullToRefreshListView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlBack, "method 'doBack'");
        backView = view;
        // The debouncing listener drops rapid repeat taps, so doBack is not run several times for
        // one burst of clicks.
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
        EntlllegalHisActivity target = this.target;
        // The target is read into a local and then cleared, so the fields below are nulled on the
        // instance that was bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listView = null;
        target.tvEmpty = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
