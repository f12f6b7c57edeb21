/*
 * ButterKnife binding for NaviLocationActivity. The constructor finds the back button, title and
 * map view in the source view and assigns them to the activity's fields; findRequiredViewAsType
 * fails if an id is missing or has the wrong type. unbind sets those fields and the stored target
 * to null. Call it only once: a second call throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class NaviLocationActivity_ViewBinding implements Unbinder {
    public NaviLocationActivity target;

    @UiThread
    public NaviLocationActivity_ViewBinding(NaviLocationActivity target, View source) {
        this.target = target;

        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NaviLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.mapView = null;
    }
}
