/*
 * Shows event statistics. initData starts two separate requests. One fills today's count and the
 * overall total. The other fills a bar chart with one bar per handling type. barChart is set up
 * once in initUI. When the statistics map arrives, setBarData1 keeps only the keys listed in a
 * resource array of codes. It turns them into bars plus matching names from a parallel array, and
 * gives the names to a reused XAxisFormatter. An empty response or a failure shows a short toast
 * when the failure has message text.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.EventCountBean;
import com.rk.android.module_yingji.entity.SponsorDeptBean;
import com.rk.android.module_yingji.entity.XAxisFormatter;
import com.rk.android.module_yingji.http.YingJiServiceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.callback.DataCallback;

import app.util4.ToastUtils2;

/**
 * 事件统计
 */
public class SafeEventStatisticsActivity extends YingJiBaseActivity {
    @BindView(R2.id.chart)
    public BarChart chart;
    @BindView(R2.id.barChart)
    public BarChart barChart;
    /**
     * Created the first time data arrives and reused after that. Each call to setBarData1 replaces
     * its label list.
     */
    public XAxisFormatter xAxisFormatter;
    @BindView(R2.id.tvTodayCount)
    public TextView tvTodayCount;
    @BindView(R2.id.tvAllTotal)
    public TextView tvAllTotal;


    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_event_statistics;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    private void getEventCount() {
        YingJiServiceApi apiService = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        RetrofitUtil_Data<EventCountBean> retrofitUtil = new RetrofitUtil_Data<EventCountBean>(SafeEventStatisticsActivity.this, true) {
        };
        retrofitUtil.sendRequest(apiService.getEventCount(), new DataCallback<EventCountBean>() {
            @Override
            public void success(DataResult_<EventCountBean> result_) {
                // A null result or null data is sent to failed with the no-data string, so the
                // user sees a toast instead of blank counts.
                if (result_ == null || result_.getData() == null) {
                    failed(getResources().getString(R.string.error_no_data));
                    return;
                }
                //success
                EventCountBean countBean = result_.getData();
                // Joining with "" gives setText a CharSequence. An int passed directly would pick
                // setText(int), which treats the number as a string resource id.
                tvTodayCount.setText(countBean.getNowCount() + "");
                tvAllTotal.setText(countBean.getTotalCount() + "");
            }

            @Override
            public void failed(String errorMsg) {
                // An empty or null message produces no toast, so such a failure passes without any
                // notice.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils2.showShortToast(errorMsg);
                }
            }
        });
    }

    /**
     * 获取事件统计数量
     */
    private void getEventStatisticsCount() {
        YingJiServiceApi apiService = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        RetrofitUtil_Data<Map<String, Object>> retrofitUtil = new RetrofitUtil_Data<Map<String, Object>>(SafeEventStatisticsActivity.this, true) {
        };
        retrofitUtil.sendRequest(apiService.getEventStatisticsCount(), new DataCallback<Map<String, Object>>() {
            @Override
            public void success(DataResult_<Map<String, Object>> result_) {
                // A missing result or missing map goes through failed in the same way as in
                // getEventCount, and the chart is left as it was.
                if (result_ == null || result_.getData() == null) {
                    failed(getResources().getString(R.string.error_no_data));
                    return;
                }
                //success
                Map<String, Object> data = result_.getData();
                // Each successful response replaces the chart's data completely.
                setBarData1(data);
            }

            @Override
            public void failed(String errorMsg) {
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils2.showShortToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        // Axes and legend are configured once here. setBarData1 later changes only the labels and
        // the data.
        setTitle("事件统计");
        //设置柱状图
        initBarChart();
    }

    private void initBarChart() {
        // Values are drawn above the bars, with no shadow and no description. Pinch and scale zoom
        // are off, so the chart always shows its full range.
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // Value labels are drawn only while at most 60 entries are visible.
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false); // if disabled, scaling can be done on x- and y-axis separately
        barChart.setScaleEnabled(false);//是否可以缩放
        barChart.setDrawGridBackground(false);

        //隐藏右侧Y轴
        barChart.getAxisRight().setEnabled(false);
        barChart.setPinchZoom(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the x axis from placing labels between whole numbers. Bars sit
        // at x = 1, 2, 3 and so on, so each label lines up with one bar.
        xAxis.setGranularity(1f);


        YAxis leftAxis = barChart.getAxisLeft();
        // The y axis asks for about 8 labels but does not force that exact count.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of headroom above the tallest bar, so the value text drawn above it
        // still fits.
        leftAxis.setSpaceTop(15f);
        // Starting the y axis at 0 keeps bar heights proportional to the counts.
        leftAxis.setAxisMinimum(0f);


        Legend l = barChart.getLegend();
        // The legend is hidden. The chart has one data set, and its label is empty.
        l.setEnabled(false);

    }

    @Override
    public void initData() {
        // The two requests are independent and update different views, so they may complete in
        // either order.
        getEventCount();
        getEventStatisticsCount();
    }

    private void initChart() {
        //隐藏描述
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleYEnabled(false);
        chart.setDrawBarShadow(false);

        chart.setDrawGridBackground(false);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#8017153D"));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);

    }

    //显示数据
    private void setChartData(SponsorDeptBean deptBean) {
        try {
            ArrayList<String> X = new ArrayList<String>();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("创建事务统计柱状图出错了！！！");
        }
    }

    private void setBarData1(Map<String, Object> mapData) {
        // An empty map returns early, so the chart keeps whatever it showed before.
        if (mapData.size() <= 0) {
            return;
        }
        // These two arrays are used as parallel lists. enList holds the codes that are accepted as
        // map keys. Each accepted key is also parsed as an integer and used as an index into
        // cnList. Codes must therefore be decimal strings equal to the position of their display
        // name.
        List<String> cnList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.handleTypeName)));
        List<String> enList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.handleTypeCode)));

        List<String> xName = new ArrayList<>();
        ArrayList<BarEntry> yVal = new ArrayList<>();

        try {
            int count = 0;
            // Bars appear in the map's entry order, not in the order of the resource arrays.
            for (Map.Entry<String, Object> entry : mapData.entrySet()) {
                String key = entry.getKey();
                if (!enList.contains(key)) {
                    //如果不包含需要的key就跳过
                    continue;
                }
                // The counter advances only for accepted keys, so x positions run 1 to n with no
                // gaps.
                count++;
                // The value goes through its string form, so both a number such as 3.0 and a
                // string such as "3" can be parsed. Text that is not numeric throws.
                float v = Float.parseFloat(entry.getValue() + "");
                // Example: the map {"1": 4.0, "x": 2}, where enList contains "1" but not "x". "x"
                // is skipped, count becomes 1, xName gets cnList.get(1), and the entry is (1,
                // 4.0).
                xName.add(cnList.get(Integer.parseInt(key)));
                yVal.add(new BarEntry(count, v));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //X轴的Lable
        AxisBase xAxis = barChart.getXAxis();
        // One label per bar. Together with granularity 1, this gives each bar its own label.
        xAxis.setLabelCount(xName.size());
        if (xAxisFormatter == null) {
            xAxisFormatter = new XAxisFormatter(barChart);
        }
        // The formatter receives names in which the i-th name belongs to the bar at x = i + 1.
        xAxisFormatter.setShowX(xName);
        xAxis.setValueFormatter(xAxisFormatter);

        BarDataSet set1;
        set1 = new BarDataSet(yVal, "");
        set1.setDrawIcons(false);

        // Bars take colours from the material palette in turn.
        set1.setColors(ColorTemplate.MATERIAL_COLORS);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // A bar width of 0.9 of the unit spacing leaves a gap of 0.1 between neighbouring bars.
        data.setBarWidth(0.9f);
        barChart.setData(data);
        // Forces a redraw so the new data and labels appear right away.
        barChart.invalidate();
    }
}
