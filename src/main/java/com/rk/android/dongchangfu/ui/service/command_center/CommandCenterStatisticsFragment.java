/*
 * Shows event statistics for a chosen date range in four widgets: a per-type bar chart, a grid of
 * completion figures, a per-source pie chart and a per-state bar chart. The charts are styled once
 * at setup, and the date range is held in startDate and endDate. getData sends four requests using
 * that range, first when the fragment first becomes visible and again on each time-button change.
 * onMessageEvent receives the matching payloads by message id and fills each widget. Scrolling
 * redraws the pie chart and the second bar chart when their headings come into view.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.BanJieChartAdapter;
import com.rk.android.dongchangfu.entity.BanJieChart;
import com.rk.android.dongchangfu.entity.EventSourceNum;
import com.rk.android.dongchangfu.entity.EventStateNum;
import com.rk.android.dongchangfu.entity.EventStatisticsNum;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.view.CustomScrollView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.request.BanJieChartCallback;
import app.request.EventSourceNumCallback;
import app.request.EventStateNumCallback;
import app.request.StatisticsCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.map.handlers.StringAxisFormatter;

import app.commandcenter.PieLabelFormatter;

import app.util4.DateUtils;

public class CommandCenterStatisticsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, CustomScrollView.OnScrollChangedListener
{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.barChart)
    public BarChart barChart;
    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.barChart1)
    public BarChart barChart1;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    @BindView(R.id.tvSource)
    public TextView tvSource;
    @BindView(R.id.tvEventState)
    public TextView tvEventState;
    @BindView(R.id.rgTime)
    public RadioGroup rgTime;
    @BindView(R.id.rbYear)
    public RadioButton rbYear;
    @BindView(R.id.rbMonth)
    public RadioButton rbMonth;
    @BindView(R.id.rbDay)
    public RadioButton rbDay;

    /**
     * Formatters are created on first use and then kept; only their labels list is replaced on
     * each update, so x-axis labels follow the latest data.
     */
    public StringAxisFormatter barChartFormatter, barChart1Formatter;
    public BanJieChartAdapter adapter;
    /**
     * Gives the yyyy-MM-dd form used for the month range.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The range defaults to the whole current year, so the first getData call, before any button
     * is pressed, asks for yearly figures.
     */
    public String startDate = DateUtils.currentYear() + "-01-01";
    public String endDate = DateUtils.currentYear() + "-12-31";

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.command_center_statistics_fragment, container, false);
    }

    @Override
    public void initData()
    {
        // The grid starts empty with three columns; it is filled only when the completion payload
        // arrives.
        adapter = new BanJieChartAdapter(getActivity(), new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        styleBarChart(barChart);
        styleBarChart(barChart1);

        // With percent values on, slice labels show each source's share of the total rather than
        // its raw count.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setExtraOffsets(5, 5, 5, 5);

        pieChart.setDrawEntryLabels(false);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(90);
        // A hole radius of 63 percent draws the pie as a ring.
        pieChart.setHoleRadius(63f);

        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setTouchEnabled(true);

        pieChart.setDescription(null);
        Legend legend = pieChart.getLegend();
        // The legend sits below the ring and wraps, so many source names still fit.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setDrawInside(false);
        legend.setXEntrySpace(5f);
        legend.setYEntrySpace(3f);
        legend.setWordWrapEnabled(true);
    }

    /**
     * Each request has its own try block, so a failure building one request only prints a trace
     * and does not stop the other three from being sent.
     */
    public final void getData()
    {
        BanJieChartCallback banJieCallback = new BanJieChartCallback(getActivity(), false, startDate, endDate);
        try
        {
            new RetrofitUtil_String(banJieCallback.activity, banJieCallback.showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getBanJieData(banJieCallback.beginTime, banJieCallback.endTime), banJieCallback);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // Unlike the other three requests, this one passes the callback's key and value rather
        // than a begin and end time.
        StatisticsCallback statisticsCallback = new StatisticsCallback(getActivity(), false, startDate, endDate);
        try
        {
            new RetrofitUtil_String(statisticsCallback.activity, statisticsCallback.showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getStatisticsEventNum(statisticsCallback.key, statisticsCallback.value), statisticsCallback);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        EventSourceNumCallback eventSourceCallback = new EventSourceNumCallback(getActivity(), false, startDate, endDate);
        try
        {
            new RetrofitUtil_String(eventSourceCallback.activity, eventSourceCallback.showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getEventSourceNum(eventSourceCallback.beginTime, eventSourceCallback.endTime), eventSourceCallback);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        EventStateNumCallback eventStateCallback = new EventStateNumCallback(getActivity(), false, startDate, endDate);
        try
        {
            new RetrofitUtil_String(eventStateCallback.activity, eventStateCallback.showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).getEventStateNum(eventStateCallback.beginTime, eventStateCallback.endTime), eventStateCallback);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Both bar charts share this setup: no zoom or scaling, no right axis, no legend, and a left
     * axis pinned at zero.
     */
    public final void styleBarChart(BarChart barChart)
    {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // Value labels are drawn only while fewer than 60 bars are on screen.
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setScaleEnabled(false);
        barChart.setDrawGridBackground(false);

        barChart.getAxisRight().setEnabled(false);
        barChart.setPinchZoom(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one x label per whole-number index, matching the bar indices
        // used when the charts are filled.
        xAxis.setGranularity(1f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar so its value label is not clipped.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        barChart.getLegend().setEnabled(false);
    }

    @Override
    public void initView(View view)
    {
        barChart.invalidate();
    }

    @Override
    public void initListener()
    {
        // The fragment is its own listener for both scrolling and the time buttons.
        scrollView.setOnScrollChangeListener(this);
        rgTime.setOnCheckedChangeListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event)
    {
        switch (event.getMsgWhat())
        {
            case 100149: // event counts per type
                EventStatisticsNum eventStatisticsNum = (EventStatisticsNum) event.getMsgObj();
                barChart.invalidate();
                // An empty list leaves the chart as it was, so bars from an earlier range stay
                // visible.
                if (eventStatisticsNum.getData().size() > 0)
                {
                    List<String> labels = new ArrayList<>();
                    ArrayList<BarEntry> barEntries = new ArrayList<>();
                    // Bar i and label i come from the same list item, so the formatter can match
                    // index i to its type name, e.g. a third item gives a bar at x 2 labelled with
                    // its name.
                    for (int i = 0; i < eventStatisticsNum.getData().size(); i++)
                    {
                        float val = Float.valueOf(eventStatisticsNum.getData().get(i).getTypeCount());
                        barEntries.add(new BarEntry(i, val));
                        labels.add(eventStatisticsNum.getData().get(i).getTypeName());
                    }

                    XAxis xAxis = barChart.getXAxis();
                    xAxis.setLabelCount(labels.size());
                    if (barChartFormatter == null)
                    {
                        barChartFormatter = new StringAxisFormatter(barChart);
                    }
                    barChartFormatter.labels = labels;
                    xAxis.setValueFormatter(barChartFormatter);
                    xAxis.setLabelCount(labels.size());

                    // If the chart already holds a data set, its values are swapped in place and
                    // both the data and the chart are told to recompute bounds; otherwise a new
                    // data set is built the first time.
                    if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0)
                    {
                        BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
                        set1.setValues(barEntries);
                        barChart.getData().notifyDataChanged();
                        barChart.notifyDataSetChanged();
                    } else
                    {
                        BarDataSet barDataSet = new BarDataSet(barEntries, "");
                        barDataSet.setDrawIcons(false);
                        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(barDataSet);
                        BarData barData = new BarData(dataSets);
                        barData.setValueTextSize(10f);
                        // A bar width of 0.9 out of each 1.0 unit leaves a small gap between
                        // neighbouring bars.
                        barData.setBarWidth(0.9f);
                        barChart.setData(barData);
                    }
                    barChart.invalidate();
                }
                break;
            case 100155: // completion statistics
                BanJieChart banJieChart = (BanJieChart) event.getMsgObj();
                // An empty list keeps the previous grid contents.
                if (banJieChart.getData().size() > 0)
                {
                    List<BanJieChart.DataBean> data = new ArrayList<>();
                    for (int i = 0; i < banJieChart.getData().size(); i++)
                    {
                        // Items whose type id is "6" are dropped before the rest go to the grid.
                        if (!banJieChart.getData().get(i).getTypeId().equals("6"))
                        {
                            data.add(banJieChart.getData().get(i));
                        }
                    }
                    adapter.setNewData(data);
                }
                break;
            case 100153: // event counts per source
                EventSourceNum eventSourceNum = (EventSourceNum) event.getMsgObj();
                if (eventSourceNum.getData().size() > 0)
                {
                    List<PieEntry> entries = new ArrayList<>();
                    for (EventSourceNum.DataBean item : eventSourceNum.getData())
                    {
                        // Each slice keeps its source item as attached data.
                        entries.add(new PieEntry(Float.valueOf(item.getMethodCount()), item.getMethodName(), item));
                    }
                    PieDataSet dataSet = new PieDataSet(entries, "");
                    // Five palettes plus holo blue are joined into one list, giving enough
                    // distinct slice colours for many sources; the list is reused as value text
                    // colours so each label matches its slice.
                    ArrayList<Integer> colors = new ArrayList<>();
                    for (int c : ColorTemplate.VORDIPLOM_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.JOYFUL_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.COLORFUL_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.LIBERTY_COLORS)
                        colors.add(c);

                    for (int c : ColorTemplate.PASTEL_COLORS)
                        colors.add(c);

                    colors.add(ColorTemplate.getHoloBlue());
                    dataSet.setColors(colors);
                    // Values are drawn outside the slices, since entry labels inside them are
                    // switched off.
                    dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    PieData data = new PieData(dataSet);
                    data.setValueFormatter(new PieLabelFormatter(this));
                    data.setValueTextSize(11f);
                    data.setValueTextColors(colors);
                    pieChart.setData(data);
                    // Clears any highlighted slice from the previous data after starting the
                    // animation.
                    pieChart.animateY(1400, Easing.EaseInOutQuad);
                    pieChart.highlightValues(null);
                    pieChart.invalidate();
                }
                break;
            case 100151: // event counts per state
                EventStateNum eventStateNum = (EventStateNum) event.getMsgObj();
                // Seven labels in the same order as the seven bars added below, so index 0 through
                // 6 matches each count.
                String[] state = new String[]{"上报数", "待办数", "指派数", "查阅数", "催办数", "办结数", "督办数"};
                List<String> stateList = new ArrayList<>(Arrays.asList(state));
                ArrayList<BarEntry> barEntries = new ArrayList<>();
                // Unlike the other cases, there is no emptiness check here: the payload holds one
                // object of counts, and all seven bars are always rebuilt.
                float val = Float.valueOf(eventStateNum.getData().getTaskCount());
                barEntries.add(new BarEntry(0, val));
                val = Float.valueOf(eventStateNum.getData().getTaskTobedoneCount());
                barEntries.add(new BarEntry(1, val));
                val = Float.valueOf(eventStateNum.getData().getTaskAPPOINTCount());
                barEntries.add(new BarEntry(2, val));
                val = Float.valueOf(eventStateNum.getData().getTaskReadCount());
                barEntries.add(new BarEntry(3, val));
                val = Float.valueOf(eventStateNum.getData().getTaskURGECount());
                barEntries.add(new BarEntry(4, val));
                val = Float.valueOf(eventStateNum.getData().getTaskCompleteCount());
                barEntries.add(new BarEntry(5, val));
                val = Float.valueOf(eventStateNum.getData().getTaskSuperiviseCount());
                barEntries.add(new BarEntry(6, val));

                XAxis xAxis = barChart1.getXAxis();
                xAxis.setLabelCount(stateList.size());
                if (barChart1Formatter == null)
                {
                    barChart1Formatter = new StringAxisFormatter(barChart);
                }
                barChart1Formatter.labels = stateList;
                xAxis.setValueFormatter(barChart1Formatter);

                // Same reuse-or-create rule as the per-type chart; this branch does not call
                // invalidate, and the chart is redrawn from onScrollChanged.
                if (barChart1.getData() != null && barChart1.getData().getDataSetCount() > 0)
                {
                    BarDataSet set1 = (BarDataSet) barChart1.getData().getDataSetByIndex(0);
                    set1.setValues(barEntries);
                    barChart1.getData().notifyDataChanged();
                    barChart1.notifyDataSetChanged();
                } else
                {
                    BarDataSet barDataSet = new BarDataSet(barEntries, "");
                    barDataSet.setDrawIcons(false);
                    barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(barDataSet);
                    BarData barData = new BarData(dataSets);
                    barData.setValueTextSize(10f);
                    barData.setBarWidth(0.9f);
                    barChart1.setData(barData);
                }
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldX, int oldY)
    {
        Rect scrollBounds = new Rect();
        boolean source = tvSource.getLocalVisibleRect(scrollBounds);
        boolean state = tvEventState.getLocalVisibleRect(scrollBounds);
        // Redrawing when the heading is visible lets the chart show data delivered while it was
        // off screen.
        if (source)
        {
            pieChart.invalidate();
        }
        if (state)
        {
            barChart1.invalidate();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Each button rewrites startDate and endDate and then reloads all four requests with the
        // new range.
        switch (checkedId)
        {
            case R.id.rbYear:
                Calendar calendar = Calendar.getInstance();
                // Only the year field is read afterwards, so setting the day has no effect on the
                // yearly range.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                startDate = calendar.get(Calendar.YEAR) + "-01-01";
                endDate = calendar.get(Calendar.YEAR) + "-12-31";
                getData();
                break;
            case R.id.rbMonth:
                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.DAY_OF_MONTH, 1);
                startDate = dateFormat.format(calendar1.getTime());
                // Going to the 1st, adding a month and stepping back a day gives the month's last
                // day, e.g. in February: 1st of February, then 1st of March, then the 28th or 29th
                // of February.
                calendar1.set(Calendar.DAY_OF_MONTH, 1);
                calendar1.add(Calendar.MONTH, 1);
                calendar1.add(Calendar.DAY_OF_MONTH, -1);
                endDate = dateFormat.format(calendar1.getTime());
                getData();
                break;
            case R.id.rbDay:
                // A single day uses the same string as both start and end.
                startDate = DateUtils.today();
                endDate = startDate;
                getData();
                break;
        }
    }

    @Override
    public void onFragmentFirstVisible()
    {
        super.onFragmentFirstVisible();
        // The first load uses the default yearly range set on the fields.
        getData();
    }
}
