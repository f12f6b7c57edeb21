/*
 * Connects the fragment's eleven view fields to views in its inflated layout by id and clears them
 * again. The constructor looks up each view as a required view of the expected type, so a missing
 * id or wrong class fails at bind time instead of later. unbind drops the fragment reference first
 * and then nulls every field, so views are not held after the layout is gone. A second unbind call
 * finds the reference already null and throws IllegalStateException.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.view.CustomScrollView;

public class CommandCenterStatisticsFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and nulled by unbind; its null value marks the bindings as already
     * cleared.
     */
    public CommandCenterStatisticsFragment fragment;

    @UiThread
    public CommandCenterStatisticsFragment_ViewBinding(CommandCenterStatisticsFragment fragment, View source)
    {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        fragment.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        fragment.barChart1 = Utils.findRequiredViewAsType(source, R.id.barChart1, "field 'barChart1'", BarChart.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
        fragment.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
        fragment.tvEventState = Utils.findRequiredViewAsType(source, R.id.tvEventState, "field 'tvEventState'", TextView.class);
        fragment.rgTime = Utils.findRequiredViewAsType(source, R.id.rgTime, "field 'rgTime'", RadioGroup.class);
        fragment.rbYear = Utils.findRequiredViewAsType(source, R.id.rbYear, "field 'rbYear'", RadioButton.class);
        fragment.rbMonth = Utils.findRequiredViewAsType(source, R.id.rbMonth, "field 'rbMonth'", RadioButton.class);
        fragment.rbDay = Utils.findRequiredViewAsType(source, R.id.rbDay, "field 'rbDay'", RadioButton.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        CommandCenterStatisticsFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
        fragment.barChart = null;
        fragment.pieChart = null;
        fragment.barChart1 = null;
        fragment.scrollView = null;
        fragment.tvSource = null;
        fragment.tvEventState = null;
        fragment.rgTime = null;
        fragment.rbYear = null;
        fragment.rbMonth = null;
        fragment.rbDay = null;
    }
}
