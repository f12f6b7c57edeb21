/*
 * Looks up the fragment's three TextViews and its MyListView by id and stores them in its fields.
 * unbind nulls them and the target, and a second unbind throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.MyListView;

public class EventStatisticsListFragment_ViewBinding implements Unbinder {
    public EventStatisticsListFragment target;

    @UiThread
    public EventStatisticsListFragment_ViewBinding(EventStatisticsListFragment target,
                                                   View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a mismatched
        // layout fails at bind time rather than at first use.
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
        target.tvNow = Utils.findRequiredViewAsType(source, R.id.tvNow, "field 'tvNow'", TextView.class);
        target.tvJieAnLv = Utils.findRequiredViewAsType(source, R.id.tvJieAnLv, "field 'tvJieAnLv'", TextView.class);
        target.lvRank = Utils.findRequiredViewAsType(source, R.id.lvRank, "field 'lvRank'", MyListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EventStatisticsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.tvUp = null;
        target.tvNow = null;
        target.tvJieAnLv = null;
        target.lvRank = null;
    }
}
