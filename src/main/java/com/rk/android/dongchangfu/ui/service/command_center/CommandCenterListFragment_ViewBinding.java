/*
 * Binds CommandCenterListFragment's refresh layout, list, tab underlines, menu container and tab
 * headers to their layout views in the constructor, and nulls the same fields in unbind. Unbind
 * works once; a second call throws.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommandCenterListFragment_ViewBinding implements Unbinder {
    public CommandCenterListFragment fragment;

    /**
     * Each lookup is a required one, so a layout lacking one of these ids fails here with an
     * exception naming the field. The underlines are taken as plain View, so any view class fits
     * them.
     */
    @UiThread
    public CommandCenterListFragment_ViewBinding(CommandCenterListFragment fragment, View source) {
        this.fragment = fragment;

        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
        fragment.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
        fragment.menuLinear = Utils.findRequiredViewAsType(source, R.id.menuLinear, "field 'menuLinear'", LinearLayout.class);
        fragment.toDoLinear = Utils.findRequiredViewAsType(source, R.id.toDoLinear, "field 'toDoLinear'", LinearLayout.class);
        fragment.tvDoType = Utils.findRequiredViewAsType(source, R.id.tvDoType, "field 'tvDoType'", TextView.class);
        fragment.dealtEndLinear = Utils.findRequiredViewAsType(source, R.id.dealtEndLinear, "field 'dealtEndLinear'", LinearLayout.class);
        fragment.tvEndType = Utils.findRequiredViewAsType(source, R.id.tvEndType, "field 'tvEndType'", TextView.class);
    }

    /**
     * The fragment is cleared from the binding before its fields are, so the null check catches a
     * repeat call. Afterwards the fragment's view fields are null, which loadFinish checks for on
     * refreshLayout.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommandCenterListFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.refreshLayout = null;
        fragment.recyclerView = null;
        fragment.viewLine1 = null;
        fragment.viewLine2 = null;
        fragment.menuLinear = null;
        fragment.toDoLinear = null;
        fragment.tvDoType = null;
        fragment.dealtEndLinear = null;
        fragment.tvEndType = null;
    }
}
