package com.rk.android.dongchangfu.ui.service.ecological;

import app.chart.highlight.Highlight;
import app.chart.model.ChartData2;
import app.chart.model.PieData2;
import app.chart2.PercentValueFormatter;
import app.ecological.events.SyWrwHandler;
import app.ecological.fetch.AqiInfoCallback;
import app.ecological.fetch.SywrwValueCallback;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util2.AppHelper;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.chart.animation.Easing;
import com.rk.android.dongchangfu.chart.charts.PieChart;
import com.rk.android.dongchangfu.chart.components.Legend;
import com.rk.android.dongchangfu.chart.data.Entry;
import com.rk.android.dongchangfu.chart.data.PieDataSet;
import com.rk.android.dongchangfu.entity.ecological.SywrwValue;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import chart.EntryDataSet;

/**
 * 空气质量与首要污染物图表
 */
public class SyWrwActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public ProgressBar loadingProgress;
    public TextView aqiValue, aqiDesc, publishTime;
    public LinearLayout pm25Layout, pm10Layout, so2Layout,
            no2Layout, coLayout, o3Layout;
    public TextView pm25Text, pm10Text, so2Text, no2Text,
            coText, o3Text;
    public LinearLayout chartLayout;
    public PieChart pieChart;
    public TextView chartTime;

    public HorizontalScrollView otherValueScroll;
    public LinearLayout otherValueLayout;

    public ZhanDianDetail station;

    /**
     * Set when the AQI request or the chart request has finished. The progress indicator hides
     * only when both are set.
     */
    public boolean aqiDone;
    public boolean chartDone;

    public Handler handler;

    /////////////////////////////////////////////////////////////////////////////////////////////

    public static void onRequestsDone(SyWrwActivity activity) {
        // Called after each request, so the order in which they finish does not matter.
        if (activity.chartDone && activity.aqiDone) {
            activity.loadingProgress.setVisibility(View.GONE);
            activity.showTitle();
        }
    }

    /**
     * A null value shows the empty chart instead.
     */
    public final void showPieChart(SywrwValue value) {

        if (value == null) {
            showEmptyChart();
            return;
        }

        // 用于饼图颜色
        List<Integer> colors = new ArrayList<>();
        // 饼图标签
        List<String> labels = new ArrayList<>();
        // 饼图实体数据
        List<Entry> entries = new ArrayList<>();

        // 只为非零项依次编号
        int colorItem = -1;

        // Only non-zero pollutants get a slice. Indices count up from 0 in this fixed order, and
        // each pollutant keeps its own color. For example, if PM2.5 is 0 and SO2 and CO are
        // non-zero, SO2 gets 0 and CO gets 1. labels, entries and colors stay aligned by position.
        // If all are zero, the data set is empty.
        if (value.getPersent(value.getPm25()) != 0) {
            colorItem = 0;
            labels.add("PM2.5");
            entries.add(new Entry(value.getPersent(value.getPm25()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_1));
        }

        if (value.getPersent(value.getSo2()) != 0) {
            ++colorItem;
            labels.add("SO\u2082");
            entries.add(new Entry(value.getPersent(value.getSo2()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_2));
        }

        if (value.getPersent(value.getNo2()) != 0) {
            ++colorItem;
            labels.add("NO\u2082");
            entries.add(new Entry(value.getPersent(value.getNo2()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_3));
        }

        if (value.getPersent(value.getCo()) != 0) {
            ++colorItem;
            labels.add("CO");
            entries.add(new Entry(value.getPersent(value.getCo()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_4));
        }
        if (value.getPersent(value.getO3()) != 0) {
            ++colorItem;
            labels.add("O\u2083");
            entries.add(new Entry(value.getPersent(value.getO3()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_5));
        }
        if (value.getPersent(value.getPm10()) != 0) {
            ++colorItem;
            labels.add("PM10");
            entries.add(new Entry(value.getPersent(value.getPm10()), colorItem));
            colors.add(getResources().getColor(R.color.color_chart_6));
        }



        PieDataSet dataSet = new PieDataSet(entries, "首要污染物");
        dataSet.a = colors;
        dataSet.r = getResources().getColor(R.color.white);
        dataSet.q = PieDataSet.ValuePosition.OUTSIDE_SLICE;

        // Values are formatted as percentages, matching setUsePercentValues(true) in initUI.
        ChartData2<EntryDataSet> data = new PieData2(labels, dataSet);
        data.setValueFormatter(new PercentValueFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        pieChart.setData(data);

        // undo all highlights

        pieChart.a((Highlight[]) null);
        pieChart.invalidate();
        pieChart.a(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.q();
        l.a(Legend.LegendPosition.RIGHT_OF_CHART);
        l.a = false;

        // chartTime is hidden by showEmptyChart and shown again here.
        chartTime.setVisibility(View.VISIBLE);
        chartLayout.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }

    /////////////////////////////////////////////////////////////////////////////

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public int setLayout() {
        return R.layout.sywrw;
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        // Both the intent and its station are required. Without them the screen closes with a data
        // error.
        if (i == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        station = (ZhanDianDetail) i.getSerializableExtra("entity_key");
        if (station == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // The publish time is the moment the screen opens, with "发布" appended.
        publishTime.setText(DateUtils.currentMinute() + "发布");

        // showTitle reads station, so it must stay after the null check.
        showTitle();

        // Reset before either request starts, so onRequestsDone waits for both.
        aqiDone = false;
        chartDone = false;

        loadingProgress.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.str_loading_data));

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            // Both flags are marked done so the onRequestsDone check can pass without any
            // response.
            aqiDone = true;
            chartDone = true;

            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        } else {
            // 获取空气质量信息
            AqiInfoCallback aqiInfoCb;
            // Station code "4" passes "2" as the last argument; every other station passes an
            // empty string.
            if ("4".equals(station.getCode())) {
                aqiInfoCb = new AqiInfoCallback(this, false, handler, station.getCode(), "2");
            } else {
                aqiInfoCb = new AqiInfoCallback(this, false, handler, station.getCode(), "");
            }

            aqiInfoCb.loadAqiInfo();

            // 获取首要空气质量污染物
            SywrwValueCallback wrwValueCb = new SywrwValueCallback(this, false, handler, station.getCode());
            // The server is chosen the same way as for AQI: an empty air server uses the old
            // Retrofit instance. A throw goes to failed(null) like a failed response.
            try {
                new RetrofitUtil_String(wrwValueCb.activity, wrwValueCb.showLoading)
                        .sendRequest(TextUtils.isEmpty(UserSession.getAirServer())
                        ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).sywrwChart(wrwValueCb.taskId)
                        : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class)
                        .sywrwChart(wrwValueCb.taskId), wrwValueCb);
            } catch (Exception e) {
                e.printStackTrace();
                wrwValueCb.failed(null);
            }

        }

    }

    @Override
    public void initUI() {
        RelativeLayout back = (RelativeLayout) findViewById(R.id.rlBack);
        back.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tvTitle);

        loadingProgress = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, loadingProgress, R.drawable.frame_loading);

        aqiValue = (TextView) findViewById(R.id.tvAqi);
        aqiDesc = (TextView) findViewById(R.id.tvAqiDes);
        publishTime = (TextView) findViewById(R.id.tvPublishTime);
        pm25Layout = (LinearLayout) findViewById(R.id.lyPM25);
        pm10Layout = (LinearLayout) findViewById(R.id.lyPM10);
        so2Layout = (LinearLayout) findViewById(R.id.lySO2);
        no2Layout = (LinearLayout) findViewById(R.id.lyNO2);
        coLayout = (LinearLayout) findViewById(R.id.lyCO);
        o3Layout = (LinearLayout) findViewById(R.id.lyO3);
        pm25Text = (TextView) findViewById(R.id.tvPM25);
        pm10Text = (TextView) findViewById(R.id.tvPM10);
        so2Text = (TextView) findViewById(R.id.tvSO2);
        no2Text = (TextView) findViewById(R.id.tvNO2);
        coText = (TextView) findViewById(R.id.tvCO);
        o3Text = (TextView) findViewById(R.id.tvO3);
        chartLayout = (LinearLayout) findViewById(R.id.llSywrw);
        chartTime = (TextView) findViewById(R.id.tvChartTime);
        pieChart = (PieChart) findViewById(R.id.pieChart);

        otherValueScroll = (HorizontalScrollView) findViewById(R.id.hsOtherValue);
        otherValueLayout = (LinearLayout) findViewById(R.id.llOtherValue);

        // Created here so that initData, which runs with it, already has a handler.
        handler = new SyWrwHandler(this);

        // 饼图设置
        pieChart.setLogEnabled(false);
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");

        // The later setExtraOffsets call below replaces these values, so the offsets end up as 5,
        // 5, 5, 5.
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawCenterText(false);
        pieChart.setExtraOffsets(5, 5, 5, 5);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.common_title_color));

        pieChart.setTransparentCircleColor(getResources().getColor(R.color.common_title_color));
        pieChart.setTransparentCircleAlpha(110);

        // 61 − 58 leaves a band 3 wide of the translucent circle showing around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setTouchEnabled(true);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only later reads of this field see null. Callbacks keep the handler they were given at
        // construction.
        handler = null;
    }

    public final void showTitle() {
        StringBuilder builder = new StringBuilder();
        // Produces "<AQI label> - <station name>".
        builder.append(getString(R.string.str_aqi)).append(" - ").append(station.getNameStr());
        titleText.setText(builder.toString());
    }

    /**
     * The empty state keeps the chart area visible but hides the chart time.
     */
    public final void showEmptyChart() {
        chartTime.setVisibility(View.INVISIBLE);
        pieChart.e();

        chartLayout.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }
}
