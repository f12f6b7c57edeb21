/*
 * Binds the four menu tiles of MajorProjectManageFragment to its fields and sends each tile's
 * click to onViewClicked. Each tile is also kept in its own field here, so that unbind can remove
 * its click listener as well as clear the fragment's fields.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;

public class MajorProjectManageFragment_ViewBinding implements Unbinder {
    public MajorProjectManageFragment target;

    /**
     * Holds the tile whose listener must be removed in unbind; the other three view fields work
     * the same way.
     */
    public View projectInfoView;

    public View projectReportView;

    public View emulateView;

    public View statisticsView;

    @UiThread
    public MajorProjectManageFragment_ViewBinding(final MajorProjectManageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. castView then checks the
        // type before the fragment field is set.
        view = Utils.findRequiredView(source, R.id.rlProjectInfo, "field 'rlProjectInfo' and method 'onViewClicked'");
        target.rlProjectInfo = Utils.castView(view, R.id.rlProjectInfo, "field 'rlProjectInfo'", RelativeLayout.class);
        projectInfoView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the main thread has
        // handled the first one, so a quick double tap does not open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlProjectReport, "field 'rlProjectReport' and method 'onViewClicked'");
        target.rlProjectReport = Utils.castView(view, R.id.rlProjectReport, "field 'rlProjectReport'", RelativeLayout.class);
        projectReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlEmulate, "field 'rlEmulate' and method 'onViewClicked'");
        target.rlEmulate = Utils.castView(view, R.id.rlEmulate, "field 'rlEmulate'", RelativeLayout.class);
        emulateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlStatistics, "field 'rlStatistics' and method 'onViewClicked'");
        target.rlStatistics = Utils.castView(view, R.id.rlStatistics, "field 'rlStatistics'", RelativeLayout.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorProjectManageFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of touching null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlProjectInfo = null;
        target.rlProjectReport = null;
        target.rlEmulate = null;
        target.rlStatistics = null;

        // Each listener is removed before its field is cleared, because the listener refers to the
        // fragment and would keep it alive through the view.
        projectInfoView.setOnClickListener(null);
        projectInfoView = null;
        projectReportView.setOnClickListener(null);
        projectReportView = null;
        emulateView.setOnClickListener(null);
        emulateView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
    }
}
