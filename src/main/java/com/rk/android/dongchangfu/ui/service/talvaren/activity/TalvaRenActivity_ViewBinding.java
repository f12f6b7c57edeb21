/*
 * Binds the activity's views and clicks. The constructor looks up each view by id, stores it in
 * the activity's fields, and wires the back, search and clear views to onViewClicked. unbind
 * reverses this by clearing the fields and the three click listeners, and it throws if called a
 * second time.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.rk.android.dongchangfu.R;

public class TalvaRenActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public TalvaRenActivity activity;
    /**
     * The three clickable views are kept here only so unbind can detach their listeners.
     */
    public View backView;
    public View searchView;
    public View clearView;

    @UiThread
    public TalvaRenActivity_ViewBinding(TalvaRenActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws an exception naming the field when the id is missing or the
        // view has the wrong type, so a layout mismatch fails at bind time rather than as a later
        // null.
        activity.llMap = Utils.findRequiredViewAsType(source, R.id.llMap, "field 'llMap'", LinearLayout.class);
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
        activity.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        activity.llBack = Utils.castView(view, R.id.llBack, "field 'llBack'", LinearLayout.class);
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        activity.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        // searchView holds the llSearch button, not the edtSearch text box.
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llClear, "field 'llClear' and method 'onViewClicked'");
        activity.llClear = Utils.castView(view, R.id.llClear, "field 'llClear'", LinearLayout.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.flMeun = Utils.findRequiredViewAsType(source, R.id.flMeun, "field 'flMeun'", FrameLayout.class);
        activity.flMenuChild = Utils.findRequiredViewAsType(source, R.id.flMenuChild, "field 'flMenuChild'", FrameLayout.class);
        activity.flMenuChildList = Utils.findRequiredViewAsType(source, R.id.flMenuChildList, "field 'flMenuChildList'", FrameLayout.class);
        activity.flMenuChildDetails = Utils.findRequiredViewAsType(source, R.id.flMenuChildDetails, "field 'flMenuChildDetails'", FrameLayout.class);
        activity.flMenuSearch = Utils.findRequiredViewAsType(source, R.id.flMenuSearch, "field 'flMenuSearch'", FrameLayout.class);
        activity.flMenuSearchDetails = Utils.findRequiredViewAsType(source, R.id.flMenuSearchDetails, "field 'flMenuSearchDetails'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalvaRenActivity t = this.activity;
        // A second call throws, because activity is nulled just below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        t.llMap = null;
        // Once this runs, the activity's null checks in onDestroy, onResume and onPause skip the
        // map.
        t.mapView = null;
        t.llLayout = null;
        t.llBack = null;
        t.edtSearch = null;
        t.llSearch = null;
        t.llClear = null;
        t.flMeun = null;
        t.flMenuChild = null;
        t.flMenuChildList = null;
        t.flMenuChildDetails = null;
        t.flMenuSearch = null;
        t.flMenuSearchDetails = null;

        // Listeners are removed through the stored views, since the activity's fields were already
        // nulled above.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
