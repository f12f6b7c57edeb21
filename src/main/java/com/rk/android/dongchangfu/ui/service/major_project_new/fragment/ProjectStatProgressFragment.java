/*
 * Shows investment progress statistics for major projects in three modes, picked with radio
 * buttons in the list header: overall, by field and by town. initData builds the main list and
 * adds a header to it that holds the radios, a grouped bar chart, a second list and a rank label.
 * onClick changes which of these widgets show, then calls loadProgressChart for the chart modes
 * and getData for the field and town rows. Both loaders send one request built from the
 * UserSession user, region and year, and they drop any reply whose radio is no longer checked. In
 * overall mode the main list is rebuilt from the chart's own arrays.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import app.chart.LabelValueFormatter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatProgressHeaderAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatProgressListAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProgressStat;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectStatProgress;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;

import app.json.CommonHelper;

import app.nav.UserSession;

import app.util4.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 进度统计
 */

public class ProjectStatProgressFragment extends BaseFragment implements View.OnClickListener {
    // 进度列表
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Main list whose header view holds every widget below; its compact flag is true in overall
     * mode and false in field and town modes.
     */
    public StatProgressListAdapter listAdapter;

    //统计搜索条件
    public RadioButton wholeRadio;
    /**
     * These radios are looked up in the list header in initData, not bound by ButterKnife, so they
     * stay null until initData has run.
     */
    public RadioButton fieldRadio;
    public RadioButton townRadio;

    //图形报表
    public BarChart barChart;
    /**
     * Per-item list shown only in town mode, in place of the bar chart; headerAdapter feeds it.
     */
    public RecyclerView statRecyclerView;
    public StatProgressHeaderAdapter headerAdapter;
    /**
     * Shown in field and town modes, hidden in overall mode.
     */
    public TextView rankText;
    /**
     * Colour strings read from a resource array; entries 0 to 2 colour the three bar sets, so
     * there must be at least three and each must parse with Color.parseColor.
     */
    public String[] colors;
    /**
     * Created on the first chart load and reused after that; each load replaces its labels.
     */
    public LabelValueFormatter labelFormatter;

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the container, as the second argument is only used for
        // layout params.
        View view = layoutInflater.inflate(R.layout.fragment_project_stat, viewGroup, false);
        return view;
    }

    @Override
    public void initData() {
        // Starts empty; rows arrive through setNewData from either loader.
        listAdapter = new StatProgressListAdapter(new ArrayList<ProjectStatProgress>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setCompact(true);

        // The header is inflated against the list's parent only for layout params and is then
        // added as the adapter header, so the filters and the chart scroll with the list rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_project_stat_progress_header, (ViewGroup) recyclerView.getParent(), false);
        listAdapter.addHeaderView(headerView);
        wholeRadio = headerView.findViewById(R.id.rbWhole);
        fieldRadio = headerView.findViewById(R.id.rbField);
        townRadio = headerView.findViewById(R.id.rbTown);
        barChart = headerView.findViewById(R.id.barChart);
        statRecyclerView = headerView.findViewById(R.id.rvStat);
        rankText = headerView.findViewById(R.id.tvRank);
        colors = getResources().getStringArray(R.array.project_progress_stat);
        headerAdapter = new StatProgressHeaderAdapter(new ArrayList<ProjectStatProgress>());
        statRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        statRecyclerView.setAdapter(headerAdapter);
        // Touch stays on, but pinch and all scaling are turned off below, so the chart can be
        // tapped but not zoomed.
        barChart.setTouchEnabled(true);
        barChart.setExtraOffsets(5, 5, 5, 5);
        barChart.setDescription(null);
        barChart.setDrawBarShadow(false);
        // Set again to true a few lines below; the later call is the one that holds.
        barChart.setDrawValueAboveBar(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Extra room under the plot for the legend, which is placed at the bottom below.
        barChart.setExtraBottomOffset(10);

        Legend legend = barChart.getLegend();
        legend.setEnabled(true);

        barChart.setScaleYEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawValueAboveBar(true);
        // 设置图例在 图表的底部 水平放置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 图例项之间的水平间距
        legend.setXEntrySpace(5f);
        // 图例项之间的垂直间距
        legend.setYEntrySpace(5f);
        legend.setTextSize(12f);
        // 隐藏右边 Y轴
        barChart.getAxisRight().setEnabled(false);
    }

    @Override
    public void initListener() {
        // Needs initData to have run first, because the radio fields are only assigned there.
        wholeRadio.setOnClickListener(this);
        fieldRadio.setOnClickListener(this);
        townRadio.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case switches the visible widgets first and then loads. Overall needs only the
        // chart request, field needs both the chart and the list request, and town needs only the
        // list request because its chart is hidden.
        switch (v.getId()) {
            case R.id.rbWhole:
                barChart.setVisibility(View.VISIBLE);
                statRecyclerView.setVisibility(View.GONE);
                rankText.setVisibility(View.GONE);
                listAdapter.setCompact(true);
                loadProgressChart();
                break;
            case R.id.rbField:
                barChart.setVisibility(View.VISIBLE);
                statRecyclerView.setVisibility(View.GONE);
                rankText.setVisibility(View.VISIBLE);
                listAdapter.setCompact(false);
                loadProgressChart();
                getData();
                break;
            case R.id.rbTown:
                barChart.setVisibility(View.GONE);
                statRecyclerView.setVisibility(View.VISIBLE);
                rankText.setVisibility(View.VISIBLE);
                listAdapter.setCompact(false);
                getData();
                break;
        }
    }


    //进度列表数据
    public final void getData() {
        // Only field and town map to a request here; rows for overall mode come from
        // loadProgressChart.
        Call<String> caller = null;
        // The checked state at send time is captured so the reply can be matched to the mode that
        // asked for it; town is the case where both flags are false.
        final boolean requestedWhole = wholeRadio.isChecked();
        final boolean requestedField = fieldRadio.isChecked();
        if (fieldRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetProgressFieldStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        } else if (townRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetProgressTownStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        }
        new RetrofitUtil_String(mActivity, false).sendRequest(caller, new StringResultCallback() {
            @Override
            public void failed(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void success(String data) {
                Log.e("http", "response" + data);
                // A reply for a radio that is no longer checked is dropped.
                if (requestedWhole != wholeRadio.isChecked() || requestedField != fieldRadio.isChecked()) {
                    return;
                }
                DataResult_<List<ProjectStatProgress>> result = CommonHelper.fromJsonType(data, new TypeToken<DataResult_<List<ProjectStatProgress>>>() {
                }.getType());
                // An empty list counts as a failure, so both adapters keep their previous rows and
                // a toast is shown.
                if (result == null || result.getData() == null || result.getData().size() <= 0) {
                    ToastUtils.showShortToast("获取统计失败");
                    return;
                }
                // Only town mode fills the header list; the main list is filled in both modes.
                if (townRadio.isChecked()) {
                    headerAdapter.setNewData(result.getData());
                }
                listAdapter.setNewData(result.getData());
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load uses whichever radio is checked at this point and makes only the chart
        // request; list rows wait for a field or town click.
        loadProgressChart();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
    }

    //进度总体 领域 统计
    public final void loadProgressChart() {
        // Only overall and field produce a request here; onClick never calls this in town mode.
        Call<String> caller = null;
        final boolean requestedWhole = wholeRadio.isChecked();
        final boolean requestedField = fieldRadio.isChecked();
        if (wholeRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetProgressWholeStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        } else if (fieldRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetProgressFieldChartStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        }
        new RetrofitUtil_String(mActivity, false).sendRequest(caller, new StringResultCallback() {
            @Override
            public void failed(String msg) {
                ToastUtils.showShortToast(msg);
            }

            @Override
            public void success(String data) {
                Log.e("http", "response" + data);
                // A reply for a radio that is no longer checked is dropped.
                if (requestedWhole != wholeRadio.isChecked() || requestedField != fieldRadio.isChecked()) {
                    return;
                }
                DataResult_<ProjectProgressStat> result = CommonHelper.fromJsonType(data, new TypeToken<DataResult_<ProjectProgressStat>>() {
                }.getType());
                if (result == null || result.getData() == null) {
                    ToastUtils.showShortToast("获取统计失败");
                    return;
                }
                // The reply holds parallel lists: the names plus three value series at matching
                // indexes. Each series is read at every name index, so each must be at least as
                // long as the name list.
                ProjectProgressStat progressStat = result.getData();
                // Overall mode also turns the same arrays into list rows; in field mode the list
                // is filled by getData instead.
                if (wholeRadio.isChecked()) {
                    List<ProjectStatProgress> items = new ArrayList<>();
                    for (int i = 0; i < progressStat.getName().size(); i++) {
                        ProjectStatProgress item = new ProjectStatProgress();
                        item.setName(progressStat.getName().get(i));
                        item.setTotalInvestment(progressStat.getV1().get(i));
                        item.setPlannedInvestment(progressStat.getV2().get(i));
                        item.setYearComplete(progressStat.getV3().get(i));
                        // A zero plan gives 0% instead of dividing by zero.
                        if (progressStat.getV2().get(i) == 0) {
                            item.setPersent("0%");
                        } else {
                            // The ratio is scaled by 10000 and back before it is printed with two
                            // decimals: a plan of 200 and a completed value of 50 give p = 500000
                            // / 200 = 2500, then 2500 / 10000 * 100 = 25.00%.
                            double p = progressStat.getV3().get(i) * 10000 / progressStat.getV2().get(i);
                            item.setPersent(String.format("%.2f", new Double(p / 10000.0).doubleValue() * 100) + "%");
                        }

                        items.add(item);
                    }
                    listAdapter.setNewData(items);
                }
                {
                    //获得柱状图的数据
                    if (barChart != null) {
                        // Removes any child views of the chart; the plotted data itself is
                        // replaced by setData further down.
                        barChart.removeAllViews();
                    }
                    ProjectProgressStat projectProgressStat = progressStat;
                    if (projectProgressStat != null) {
                        ArrayList<String> labels = new ArrayList<>();
                        ArrayList<BarEntry> values1 = new ArrayList<BarEntry>(); // r entry
                        ArrayList<BarEntry> values2 = new ArrayList<BarEntry>(); // g entry
                        ArrayList<BarEntry> values3 = new ArrayList<BarEntry>(); // b entry


                        // One x slot per name, and the name is also stored as each entry's data.
                        for (int i = 0; i < projectProgressStat.getName().size(); i++) {
                            labels.add(projectProgressStat.getName().get(i));
                            values1.add(new BarEntry(i, projectProgressStat.getV1().get(i), projectProgressStat.getName().get(i)));
                            values2.add(new BarEntry(i, projectProgressStat.getV2().get(i), projectProgressStat.getName().get(i)));
                            values3.add(new BarEntry(i, projectProgressStat.getV3().get(i), projectProgressStat.getName().get(i)));
                        }
                        XAxis xAxis = barChart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // Granularity 1, centred labels and an axis running from 0 to the label
                        // count give each group one unit; four names span 0 to 4.
                        xAxis.setGranularity(1f);//x轴已 1为间隔
                        xAxis.setCenterAxisLabels(true); //设置标签居中
                        xAxis.setAxisMinimum(0f);
                        xAxis.setAxisMaximum(labels.size());

                        if (labelFormatter == null) {
                            labelFormatter = new LabelValueFormatter(barChart);
                        }
                        // The reused formatter is given this load's names before it is set on the
                        // axis.
                        labelFormatter.labels = labels;
                        xAxis.setValueFormatter(labelFormatter);


                        //设置Y轴左边
                        YAxis yAxisLeft = barChart.getAxisLeft();
                        yAxisLeft.setDrawGridLines(false);//设置y轴网格线是否显示
                        // Leaves 35% of the range as headroom above the tallest bar; the axis
                        // starts at zero, and LargeValueFormatter shortens large numbers.
                        yAxisLeft.setSpaceTop(35f);//顶部空间
                        yAxisLeft.setAxisMinimum(0);
                        yAxisLeft.setValueFormatter(new LargeValueFormatter());//设置y轴值的显示格式


                        // The three sets follow V1, V2 and V3 in that order, and the legend names
                        // them total, yearly plan and yearly cumulative investment.
                        BarDataSet r = new BarDataSet(values1, "总投资");
                        r.setColor(Color.parseColor(colors[0]));
                        BarDataSet g = new BarDataSet(values2, "年计划投资");
                        g.setColor(Color.parseColor(colors[1]));
                        BarDataSet b = new BarDataSet(values3, "年累计投资");
                        b.setColor(Color.parseColor(colors[2]));

                        IBarDataSet[] barDataSets = {r, g, b};
                        BarData barData = new BarData(barDataSets);
                        barChart.setData(barData);

                        // Group width is 3 × (0.2 + 0.1) + 0.1 = 1.0, which fills exactly one x
                        // unit per name and matches the granularity and the axis maximum.
                        float start = 0f;
                        float barWidth = 0.2f;
                        float barSpace = 0.1f;
                        float groupSpace = 0.1f;
                        // specify the width each bar should have
                        barChart.getBarData().setBarWidth(barWidth);
                        // 按组排列柱状图
                        barChart.groupBars(start, groupSpace, barSpace);
                        barChart.invalidate();
                    }
                }
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }
}
