/*
 * Shows event statistics for a chosen date range: a bar chart of counts per type, two pie charts
 * each paired with a three-column rate grid, and a list of state counts. initData builds the
 * adapters and styles the charts once. The date range then changes from the period radio buttons
 * or from the date-picker result, and every change calls getData, as does the first time the
 * fragment becomes visible. getData sends four independent requests whose success callbacks
 * refresh only their own view, so a failed, null or empty response leaves the earlier display in
 * place. updatePieChart reads chartColors, so initData must run before any pie data arrives.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EventStateNum;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.DateSelectActivity;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.adapter.EventCompRateAdapter;
import com.rk.android.dongchangfu.ui.service.command_center_new.adapter.EventStateAdapter;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.callback.DataCallback;

import app.map.handlers.StringAxisFormatter;

import app.util4.DateUtils;

/**
 * Shared state is the current range in startDate and endDate, which every request reads at send
 * time, plus the bound views and the adapters created in initData.
 */
public class CommandCenterStatisticsNewFragment extends BaseFragment{


    @BindView(R.id.barChartReport)
    public BarChart barChartReport;
    @BindView(R.id.pieChartEvent)
    public PieChart pieChartEvent;
    @BindView(R.id.pieChartSource)
    public PieChart pieChartSource;
    @BindView(R.id.rvEvent)
    public RecyclerView rvEvent;
    @BindView(R.id.rvSource)
    public RecyclerView rvSource;
    @BindView(R.id.rvState)
    public RecyclerView rvState;
    @BindView(R.id.rbCustom)
    public RadioButton rbCustom;

    /**
     * The same adapter type serves both pie charts; each instance receives the items of its own
     * chart from updatePieChart.
     */
    public EventCompRateAdapter eventCompAdapter;
    public EventCompRateAdapter sourceCompAdapter;
    public EventStateAdapter stateAdapter;
    /**
     * Used only for the month range; the other ranges are built by string concatenation or come
     * from DateUtils or the picker.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The default range covers the whole current calendar year, which is the same range the year
     * button produces.
     */
    public String startDate = DateUtils.currentYear() + "-01-01"; // 任务上报开始时间
    public String endDate = DateUtils.currentYear() + "-12-31"; // 任务上报结束时间

    /**
     * Indexed by the position of each item in a pie response, so slice i and adapter row i share
     * chartColors[i].
     */
    public String[] chartColors;
    /**
     * Created lazily on the first bar response and reused afterwards; only its labels list is
     * replaced on each load.
     */
    public StringAxisFormatter axisFormatter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_command_center_statistics, container, false);
    }

    @Override
    public void initData() {

        // 事件完成率
        eventCompAdapter = new EventCompRateAdapter();
        // The rate grid shows three items per row.
        rvEvent.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvEvent.setAdapter(eventCompAdapter);

        // 来源收集完成率
        sourceCompAdapter = new EventCompRateAdapter();
        rvSource.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rvSource.setAdapter(sourceCompAdapter);

        // 事件状态
        stateAdapter = new EventStateAdapter();
        rvState.setLayoutManager(new LinearLayoutManager(mActivity));
        rvState.setAdapter(stateAdapter);

        // 事件统计图表
        // -----------------------------------------------------------------------------------------
        chartColors = getResources().getStringArray(R.array.chart_color);

        barChartReport.setDrawBarShadow(false);
        barChartReport.setDrawValueAboveBar(true);
        barChartReport.getDescription().setEnabled(false);
        barChartReport.setMaxVisibleValueCount(60); // 超过60个值时不绘制数值
        barChartReport.setPinchZoom(false); // 是否可以通过缩放，分别在x、y轴上
        barChartReport.setScaleEnabled(false);
        barChartReport.setDrawGridBackground(false);
        barChartReport.getAxisRight().setEnabled(false);

        barChartReport.setPinchZoom(false);
        XAxis xAxis = barChartReport.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Step 1 matches the bar x values, which are the integer list indices 0, 1, 2 and so on,
        // so each bar gets exactly one label.
        xAxis.setGranularity(1f); // 标签间隔为1

        YAxis leftAxis = barChartReport.getAxisLeft();
        // Asks for about eight labels without forcing the exact count, so the library may round to
        // tidier steps.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Counts never go below zero, so the axis starts at 0 even when the smallest bar is large.
        leftAxis.setAxisMinimum(0f);

        Legend l = barChartReport.getLegend();
        // There is a single data set with an empty label, so a legend would add nothing.
        l.setEnabled(false);
        // -----------------------------------------------------------------------------------------

        // 事件来源饼图
        // -----------------------------------------------------------------------------------------
        pieChartSource.setUsePercentValues(true);
        // Slices of this chart are sized by rates rather than counts, and percent mode turns them
        // into shares of the total.
        pieChartSource.getDescription().setEnabled(false);
        pieChartSource.setDragDecelerationFrictionCoef(0.95f);
        // 100%的空间的补白
        pieChartSource.setExtraOffsets(5, 5, 5, 5);
        // 饼图中间的孔洞的半径
        pieChartSource.setHoleRadius(0);
        // 中间镂空透明圆的半径
        pieChartSource.setTransparentCircleRadius(0);
        // 不绘制中间孔洞
        pieChartSource.setDrawHoleEnabled(false);
        // 绘制中央文字
        pieChartSource.setDrawCenterText(true);
        // 关闭默认描述
        pieChartSource.setDescription(null);

        Legend l1 = pieChartSource.getLegend();
        l1.setEnabled(false);
        // -----------------------------------------------------------------------------------------


        // 饼图配置
        // -----------------------------------------------------------------------------------------
        pieChartEvent.setUsePercentValues(true);
        // 拖动减速系数
        pieChartEvent.setDragDecelerationFrictionCoef(0.95f);
        // 100%的空间的补白
        pieChartEvent.setExtraOffsets(50, 0, 50, 10);
        // 绘制中间孔洞
        pieChartEvent.setDrawHoleEnabled(true);
        // 中间孔洞的背景颜色
        pieChartEvent.setHoleColor(Color.WHITE);
        // 空洞洞壁透明圆的背景颜色
        pieChartEvent.setTransparentCircleColor(Color.WHITE);
        // 空洞洞壁透明圆的透明度
        pieChartEvent.setTransparentCircleAlpha(90);
        // 饼图中间的孔洞的半径
        pieChartEvent.setHoleRadius(60);
        // 绘制中央文字
        pieChartEvent.setDrawCenterText(true);
        // 不允许旋转，默认可以旋转
        pieChartEvent.setRotationEnabled(false);
        // 点击时高亮
        pieChartEvent.setHighlightPerTapEnabled(true);

        // 关闭默认描述
        pieChartEvent.setTouchEnabled(true);
        // The text description is removed here after touch is enabled; the legend is off because
        // the rate grid shows the matching colors instead.
        pieChartEvent.setDescription(null);
        pieChartEvent.getLegend().setEnabled(false);
    }

    /**
     * The day, month and year buttons recompute the range and refetch at once. The custom button
     * only opens the picker, and the refetch waits for onActivityResult.
     */
    @OnClick({R.id.rbDay, R.id.rbYear, R.id.rbMonth, R.id.rbCustom})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rbDay:
                // A single-day range: start and end are the same value.
                startDate = DateUtils.today();
                endDate = startDate;
                getData();
                break;
            case R.id.rbYear:
                Calendar calendar = Calendar.getInstance();
                // Only the year is read from this calendar, so the result is January 1 to December
                // 31 of the current year.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                int year = calendar.get(Calendar.YEAR);
                startDate = year + "-01-01";   // 选择年的1月1号
                endDate = year + "-12-31";     // 选择年的12月31号
                getData();
                break;
            case R.id.rbMonth:
                // 设置时间
                Calendar monthCalendar = Calendar.getInstance();
                // The first day of the current month, formatted as yyyy-MM-dd.
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = dateFormat.format(monthCalendar.getTime());
                // 当前的月最大值
                monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                monthCalendar.add(Calendar.MONTH, 1); //加一个月
                monthCalendar.add(Calendar.DATE, -1); //减一天，
                endDate = dateFormat.format(monthCalendar.getTime());
                getData();
                break;
            case R.id.rbCustom:
                Intent intent = new Intent();
                intent.putExtra("start_time", startDate);
                intent.putExtra("end_time", endDate);
                intent.setClass(mActivity, DateSelectActivity.class);
                // Request code 11 must match the check in onActivityResult, and the picker
                // receives the current range as its starting point.
                startActivityForResult(intent, 11);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // First load uses the default whole-year range set in the field initializers.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other requests are ignored, and the previous range and data stay in place.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            startDate = data.getStringExtra("start_time");
            endDate = data.getStringExtra("end_time");
            // The custom button shows the chosen range so that the user can see which period is
            // loaded.
            rbCustom.setText(String.format("%s ~ %s", startDate, endDate));
            getData();
        }
    }

    /**
     * All four requests read startDate and endDate when they are sent. Their callbacks can finish
     * in any order because each one writes only its own chart or adapter. A failure does nothing,
     * and no callback clears old data.
     */
    public final void getData() {
        // 获取事件办结数据
        RetrofitUtil_Data<List<CommandCenterEventType>> eventRequest = new RetrofitUtil_Data<List<CommandCenterEventType>>(mActivity, false) {
        };
        eventRequest.sendRequest(CommonHelper.createService(RequestService.class).getBanJieData(startDate, endDate), new DataCallback<List<CommandCenterEventType>>() {
            @Override
            public void success(DataResult_<List<CommandCenterEventType>> response) {
                if (response.getData() == null) {
                    return;
                }

                // An empty list returns without touching the chart, so the previous pie and grid
                // stay visible.
                if (response.getData().size() > 0) {
                    updatePieChart(response.getData(), pieChartEvent, eventCompAdapter);
                }
            }

            @Override
            public void failed(String error) {
            }
        });

        // 获取事件数量统计
        RetrofitUtil_Data<List<CommandCenterEventType>> reportRequest = new RetrofitUtil_Data<List<CommandCenterEventType>>(mActivity, false) {
        };
        reportRequest.sendRequest(CommonHelper.createService(RequestService.class).getStatisticsEventNum(startDate, endDate), new DataCallback<List<CommandCenterEventType>>() {
            @Override
            public void success(DataResult_<List<CommandCenterEventType>> response) {
                if (response.getData() == null) {
                    return;
                }
                if (response.getData().size() > 0) {
                    List<CommandCenterEventType> data = response.getData();

                    // Rebuilding the bar chart follows; the chart must not be redrawn from the old
                    // labels.
                    barChartReport.invalidate();

                    List<String> labels = new ArrayList<>();
                    ArrayList<BarEntry> entryList = new ArrayList<>();
                    List<Integer> colorList = new ArrayList<>();

                    for (int i = 0; i < data.size(); i++) {
                        // getTypeCount must hold a numeric string; Float.valueOf throws on text
                        // that is not a number.
                        float flag = Float.valueOf(data.get(i).getTypeCount());

                        // The x value is the index i, and the label is added at the same index, so
                        // the axis formatter maps position i to name i.
                        entryList.add(new BarEntry(i,flag));
                        labels.add(data.get(i).getTypeName());
                        // Every bar gets the same color, so one list of identical entries is built
                        // for the data set.
                        colorList.add(Color.parseColor("#5B8FF9"));
                    }

                    XAxis xAxis = barChartReport.getXAxis();
                    xAxis.setLabelCount(labels.size());

                    if(axisFormatter == null){
                        axisFormatter = new StringAxisFormatter(barChartReport);
                    }
                    axisFormatter.labels = labels;
                    xAxis.setValueFormatter(axisFormatter);
                    xAxis.setLabelCount(labels.size());


                    // After the first load the existing data set is reused: only its values are
                    // replaced and the chart is told to recompute. The color list built above is
                    // applied only when the set is created in the else branch.
                    if (barChartReport.getData() != null && barChartReport.getData().getDataSetCount() > 0) {
                        BarDataSet set1 = (BarDataSet) barChartReport.getData().getDataSetByIndex(0);
                        set1.setValues(entryList);
                        barChartReport.getData().notifyDataChanged();
                        barChartReport.notifyDataSetChanged();

                    } else {
                        BarDataSet set1 = new BarDataSet(entryList, "");
                        set1.setDrawIcons(false);

                        set1.setColors(colorList);

                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1);

                        BarData data1 = new BarData(dataSets);
                        data1.setValueTextSize(10f);
                        // The bars are 0.6 of the 1-unit spacing between x indices, which leaves a
                        // gap of 0.4 between neighboring bars.
                        data1.setBarWidth(0.6f);

                        barChartReport.setData(data1);
                    }

                }
            }

            @Override
            public void failed(String error) {
            }
        });

        // 获取事件源数据
        RetrofitUtil_Data<List<CommandCenterEventType>> sourceRequest = new RetrofitUtil_Data<List<CommandCenterEventType>>(mActivity, false) {
        };
        sourceRequest.sendRequest(CommonHelper.createService(RequestService.class).getEventSourceStat(startDate, endDate), new DataCallback<List<CommandCenterEventType>>() {
            @Override
            public void success(DataResult_<List<CommandCenterEventType>> response) {
                if (response.getData() == null) {
                    return;
                }

                if (response.getData().size() > 0) {
                    updatePieChart(response.getData(), pieChartSource, sourceCompAdapter);
                }
            }

            @Override
            public void failed(String error) {
            }
        });

        // 获取事件状态数据
        RetrofitUtil_Data<EventStateNum.DataBean> stateRequest = new RetrofitUtil_Data<EventStateNum.DataBean>(mActivity, false) {
        };
        stateRequest.sendRequest(CommonHelper.createService(RequestService.class).getEventStateNum(startDate, endDate), new DataCallback<EventStateNum.DataBean>() {
            @Override
            public void success(DataResult_<EventStateNum.DataBean> response) {
                // This response has no size check; any non-null data always yields seven rows.
                if (response.getData() == null) {
                    return;
                }

                // Seven fixed rows are built from the fields of a single object, in a fixed
                // display order, each with a label and a count string.
                List<CommandCenterEventType> list = new ArrayList<>();
                list.add(new CommandCenterEventType("上报数", response.getData().getTaskCount()));
                list.add(new CommandCenterEventType("待办数", response.getData().getTaskTobedoneCount()));
                list.add(new CommandCenterEventType("指派数", response.getData().getTaskAPPOINTCount()));
                list.add(new CommandCenterEventType("查阅数", response.getData().getTaskReadCount()));
                list.add(new CommandCenterEventType("催办数", response.getData().getTaskURGECount()));
                list.add(new CommandCenterEventType("办结数", response.getData().getTaskCompleteCount()));
                list.add(new CommandCenterEventType("督办数", response.getData().getTaskSuperiviseCount()));

                // The adapter gets the largest count, not the sum, and empty counts are skipped.
                // For counts 12, 5, empty and 30 the total is 30; if every count is empty it stays
                // 0. A non-empty count that is not a number makes parseInt throw.
                int max = 0;
                for (CommandCenterEventType item : list) {
                    if (TextUtils.isEmpty(item.getTypeCount())) {
                        continue;
                    }
                    if (max < Integer.parseInt(item.getTypeCount())) {
                        max = Integer.parseInt(item.getTypeCount());
                    }
                }
                Log.e("http", "max = " + max);
                stateAdapter.setTotal(max);
                stateAdapter.setNewData(list);
            }

            @Override
            public void failed(String error) {
            }
        });
    }

    /**
     * Builds one slice per non-null item from its rate and colors it by list position. It then
     * hands the list to dataAdapter, replaces the chart data and animates the chart. Callers pass
     * a non-empty list.
     */
    public final void updatePieChart(List<CommandCenterEventType> data, PieChart pieChart, BaseQuickAdapter dataAdapter) {
        List<PieEntry> entries = new ArrayList<>();
        List<CommandCenterEventType> totalList = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CommandCenterEventType item = data.get(i);
            // Null items are skipped, but i still advances, so the remaining items keep the color
            // that matches their original position.
            if (item == null) {
                continue;
            }

            // 图例颜色
            item.setColor(chartColors[i]);
            colors.add(Color.parseColor(chartColors[i]));
            totalList.add(item);
            // A rate string such as "0.25" becomes a slice of value 25. getTypeRate must be
            // numeric, or Float.valueOf throws.
            entries.add(new PieEntry(Float.valueOf(item.getTypeRate()) * 100));
        }

        // The adapter receives the list exactly as given, null entries included.
        dataAdapter.setNewData(data);
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        // Every slice label returns an empty string, so the slices show no text and their values
        // are read from the grid.
        pieData.setValueFormatter(new PercentFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                return "";
            }
        });
        pieData.setValueTextSize(11f);
        // The value text colors follow the slice colors in the same order.
        pieData.setValueTextColors(colors);
        pieChart.setData(pieData);

        pieChart.animateY(1400, Easing.EaseInOutQuad);
        // A previous tap highlight is cleared so that it does not point at a slice from the old
        // data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }
}
