/*
 * Wires a ProjectFragment's view fields to views found under a root view, routes their clicks to
 * the fragment's handlers, and undoes all of it in unbind. The constructor looks up each view by
 * id and checks its type, failing at once if either check fails, then stores it into the fragment.
 * The seven clickable views are also kept in this binding's own fields, so unbind can later detach
 * their listeners. The four project tabs, the search bar and the delete icon call onViewClick,
 * while the back layout calls onViewClicked. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null in unbind, and unbind uses that null to detect a
     * second call.
     */
    public ProjectFragment target;

    /**
     * These keep the clickable views only so that unbind can remove their listeners after the
     * fragment's own fields have been nulled.
     */
    public View viewTvProject1;
    public View viewTvProject2;
    public View viewTvProject3;
    public View viewTvProject4;
    public View viewRlBack;
    public View viewLlSearch;
    public View viewIvDel;

    @UiThread
    public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // goes into that exception's message; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tvProject1, "field 'tvProject1' and method 'onViewClick'");
        target.tvProject1 = Utils.castView(view, R.id.tvProject1, "field 'tvProject1'", TextView.class);
        viewTvProject1 = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has been released, so a quick double tap runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProject2, "field 'tvProject2' and method 'onViewClick'");
        target.tvProject2 = Utils.castView(view, R.id.tvProject2, "field 'tvProject2'", TextView.class);
        viewTvProject2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProject3, "field 'tvProject3' and method 'onViewClick'");
        target.tvProject3 = Utils.castView(view, R.id.tvProject3, "field 'tvProject3'", TextView.class);
        viewTvProject3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvProject4, "field 'tvProject4' and method 'onViewClick'");
        target.tvProject4 = Utils.castView(view, R.id.tvProject4, "field 'tvProject4'", TextView.class);
        viewTvProject4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // These four views have no click handler, so they are only assigned and need no binding
        // field for cleanup.
        target.viewProject1 = Utils.findRequiredView(source, R.id.viewProject1, "field 'viewProject1'");
        target.viewProject2 = Utils.findRequiredView(source, R.id.viewProject2, "field 'viewProject2'");
        target.viewProject3 = Utils.findRequiredView(source, R.id.viewProject3, "field 'viewProject3'");
        target.viewProject4 = Utils.findRequiredView(source, R.id.viewProject4, "field 'viewProject4'");
        // The back layout goes to onViewClicked, a different handler from the tabs and search
        // views.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call, for views that
        // take no click.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // llSearch and ivDel share onViewClick with the four tabs, so that method must tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClick'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDel, "field 'ivDel' and method 'onViewClick'");
        target.ivDel = Utils.castView(view, R.id.ivDel, "field 'ivDel'", ImageView.class);
        viewIvDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectFragment target = this.target;
        // A null target means unbind already ran once, so the second call fails instead of
        // touching views that were released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvProject1 = null;
        target.tvProject2 = null;
        target.tvProject3 = null;
        target.tvProject4 = null;
        target.viewProject1 = null;
        target.viewProject2 = null;
        target.viewProject3 = null;
        target.viewProject4 = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.segmentTabLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.etSearch = null;
        target.llSearch = null;
        target.ivDel = null;

        // Each anonymous listener holds the fragment, so clearing it stops a view that outlives
        // the binding from keeping the fragment reachable.
        viewTvProject1.setOnClickListener(null);
        viewTvProject1 = null;
        viewTvProject2.setOnClickListener(null);
        viewTvProject2 = null;
        viewTvProject3.setOnClickListener(null);
        viewTvProject3 = null;
        viewTvProject4.setOnClickListener(null);
        viewTvProject4 = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewIvDel.setOnClickListener(null);
        viewIvDel = null;
    }
}
