/*
 * Shows one monitoring station's parameter values and a pie chart of how much each pollutant
 * contributes. initData reads the station from the intent and starts two independent requests, one
 * for the parameter list and one for contribution values. Each request goes through a callback
 * that holds this activity and its handler. Results come back through showParams and
 * showPollutionChart. The two done flags gate onBothRequestsDone, which hides the progress bar and
 * restores the title only when both are true. showParams rebuilds the parameter row and then calls
 * showParamValues, which draws the values of the parameter at currentParamIndex.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.rk.android.dongchangfu.entity.ecological.GxlValue;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ParamInfoValueView;
import com.rk.android.dongchangfu.ui.view.ParamView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.GxlValueCallback;
import app.ecological.fetch.ParamInfoListCallback;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.PieData;

import app.chart2.PercentValueFormatter;

import com.github.mikephil.charting.highlight.Highlight;

import app.ecological.events.WhjHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 站点参数数值与污染物贡献率
 */
public class WhjActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handed to both request callbacks and to every ParamView. It is set to null in onDestroy, so
     * code here checks it before sending a message.
     */
    public Handler handler;

    public TextView titleText;
    public TextView chartTimeText;
    public ProgressBar loadingBar;
    public LinearLayout paramLayout;
    public LinearLayout valueLineLayout;
    public HorizontalScrollView scrollView;
    public LinearLayout gxlLayout;
    public PieChart pieChart;
    public TextView zhzsText;

    /**
     * Both flags start false in initData and must both be true before onBothRequestsDone ends the
     * loading state. The offline path sets both at once.
     */
    public boolean firstRequestDone;
    public boolean secondRequestDone;

    public ZhanDianDetail detail;
    public List<ParamInfo> paramInfos;
    /**
     * Position in paramInfos whose values showParamValues draws. showParams resets it to 0, and
     * nothing is drawn unless it is below the list size.
     */
    public int currentParamIndex;

    @Override
    public int setLayout() {
        return R.layout.whj;
    }

    @Override
    public void initUI() {
        RelativeLayout backLayout = findViewById(R.id.rlBack);
        backLayout.setOnClickListener(this);

        titleText = findViewById(R.id.tvTitle);
        loadingBar = findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, loadingBar, R.drawable.frame_loading);

        paramLayout = findViewById(R.id.llParam);
        valueLineLayout = findViewById(R.id.llValueLine);
        scrollView = findViewById(R.id.scrollView);
        gxlLayout = findViewById(R.id.llGxl);
        pieChart = findViewById(R.id.gxlPieChart);
        zhzsText = findViewById(R.id.tvZhzs);
        chartTimeText = findViewById(R.id.tvChartTime);

        // Fixes the parameter block at 40% of screen height, so a 1920 px screen gives 768 px. The
        // int cast truncates any fraction.
        LinearLayout llParamLayout = findViewById(R.id.llParamLayout);
        ViewGroup.LayoutParams params = llParamLayout.getLayoutParams();
        params.height = (int) (AppUtils2.getScreenHeight(getApplicationContext()) * 0.4);
        llParamLayout.setLayoutParams(params);


        handler = new WhjHandler(this);

        pieChart.setLogEnabled(false);
        // With percent values on, each slice's label is its share of the sum of the six entries
        // rather than its raw value. For example, entries 30 and 10 with the rest 0 show as 75%
        // and 25%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setText("");
        pieChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawCenterText(false);
        pieChart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.common_title_color));
        pieChart.setTransparentCircleColor(getResources().getColor(R.color.common_title_color));
        pieChart.setTransparentCircleAlpha(110);
        // Hole and transparent ring radii are percentages of the chart radius, so a 3% ring band
        // shows around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setTouchEnabled(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing intent or station closes the screen before any request is made, so the code
        // below can rely on detail being non-null.
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();

            return;
        }

        detail = (ZhanDianDetail) intent.getSerializableExtra("entity_key");

        if (detail == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();

            return;
        }

        updateTitle();

        paramInfos = new ArrayList<>();
        currentParamIndex = 0;
        firstRequestDone = false;
        secondRequestDone = false;

        // The title shows the loading text until updateTitle is called again, through
        // onBothRequestsDone.
        loadingBar.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.str_loading_data));

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));

            // With no network neither request is sent. Both flags are set here and message 100082
            // is handed to the handler in place of responses.
            firstRequestDone = true;
            secondRequestDone = true;

            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
        } else {
            //参数信息
            ParamInfoListCallback paramInfoCallback = new ParamInfoListCallback(this, false, handler, detail.getCode());
            // An empty ZJ air server value selects the old Retrofit instance, otherwise the ZJ air
            // one. Both call whj with the callback's query key.
            try {
                new RetrofitUtil_String(paramInfoCallback.activity, paramInfoCallback.showLoading)
                        .sendRequest(TextUtils.isEmpty(UserSession.getZjAirServer())
                        ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).whj(paramInfoCallback.queryKey)
                        : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).whj(paramInfoCallback.queryKey),
                        paramInfoCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while building or sending the request is routed to the callback's
                // failed method with a null argument.
                paramInfoCallback.failed(null);
            }

            //各类型污染物数据
            GxlValueCallback gxlValueCallback = new GxlValueCallback(this, false, handler, detail.getCode());
            // Uses the same server choice as the first request. The two requests are sent one
            // after the other without waiting, so their results may arrive in either order.
            try {
                new RetrofitUtil_String(gxlValueCallback.activity, gxlValueCallback.showLoading)
                        .sendRequest(TextUtils.isEmpty(UserSession.getZjAirServer())
                        ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).whjChart(gxlValueCallback.gxlId)
                        : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).whjChart(gxlValueCallback.gxlId),
                        gxlValueCallback);
            } catch (Exception e) {
                e.printStackTrace();
                gxlValueCallback.failed(null);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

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
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared so the null checks on handler in this class stop using it after destroy.
        handler = null;
    }

    @Override
    public void doFinish() {
        finish();
        // Both the back button and rlBack end here, leaving with the right_out animation.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    public final void updateTitle() {
        // Builds the title from str_whj, " - " and the station name.
        titleText.setText(getString(R.string.str_whj) + " - " + detail.getNameStr());
    }

    /**
     * Shown for missing data: it clears the chart, hides the time and uses the plain heading, but
     * still makes the chart block visible.
     */
    public final void showEmptyChart() {
        chartTimeText.setText("");
        chartTimeText.setVisibility(View.INVISIBLE);
        zhzsText.setText("污染物贡献率");
        pieChart.clear();
        gxlLayout.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }

    public static void onBothRequestsDone(WhjActivity activity) {
        // Returns until both flags are true, so whichever request finishes second ends the loading
        // state.
        if (!activity.firstRequestDone || !activity.secondRequestDone) {
            return;
        }

        activity.loadingBar.setVisibility(View.GONE);

        activity.updateTitle();
    }

    /**
     * 显示污染物贡献率饼状图
     */
    public final void showPollutionChart(GxlValue gxlValue) {
        // A null value or an empty total index is treated as no data.
        if (gxlValue == null || TextUtils.isEmpty(gxlValue.getTotal_index())) {
            showEmptyChart();

            return;
        }

        // Colors, names and entries are parallel lists, so an entry's x index picks its name and
        // color by position. For example, x 3 maps to "CO" and color_chart_4.
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.color_chart_1));
        colors.add(getResources().getColor(R.color.color_chart_2));
        colors.add(getResources().getColor(R.color.color_chart_3));
        colors.add(getResources().getColor(R.color.color_chart_4));
        colors.add(getResources().getColor(R.color.color_chart_5));
        colors.add(getResources().getColor(R.color.color_chart_6));

        List<String> pollutionNames = new ArrayList<>();
        pollutionNames.add("PM2.5");
        pollutionNames.add("SO₂");
        pollutionNames.add("NO₂");
        pollutionNames.add("CO");
        pollutionNames.add("O₃");
        pollutionNames.add("PM10");

        List<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(gxlValue.getPm25Gxl(), 0));
        yVals1.add(new Entry(gxlValue.getSO2Gxl(), 1));
        yVals1.add(new Entry(gxlValue.getNO2Gxl(), 2));
        yVals1.add(new Entry(gxlValue.getCOGxl(), 3));
        yVals1.add(new Entry(gxlValue.getO3Gxl(), 4));
        yVals1.add(new Entry(gxlValue.getPM10Gxl(), 5));

        PieDataSet dataSet = new PieDataSet(yVals1, "贡献率");
        dataSet.setColors(colors);
        dataSet.setValueLineColor(getResources().getColor(R.color.white));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // This PieData constructor takes the x labels first, so pollutionNames supplies the slice
        // names by index.
        PieData data = new PieData(pollutionNames, dataSet);

        data.setValueFormatter(new PercentValueFormatter());

        data.setValueTextSize(12f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues((Highlight[]) null);

        pieChart.invalidate();

        // Slices sweep in over 1400 ms with ease-in-out easing.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend mLegend = pieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // The legend is disabled, so slice names appear only as slice labels.
        mLegend.setEnabled(false);

        // For example, a total index of "3.5" gives the heading 污染物贡献率（综合指数：3.5）.
        zhzsText.setText(CommonHelper.newBuilderSingle("污染物贡献率（综合指数：")
                .append(gxlValue.getTotal_index())
                .append("）")
                .toString());

        chartTimeText.setText(gxlValue.getFormatTime());
        chartTimeText.setVisibility(View.VISIBLE);

        gxlLayout.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }

    /**
     * 显示参数
     */
    public final void showParams(List<ParamInfo> paramInfos) {
        // A null or empty result returns early and keeps the rows and values already shown.
        if (paramInfos == null || paramInfos.size() == 0) {
            return;
        }

        if (this.paramInfos == null) {
            this.paramInfos = new ArrayList<>();
        }

        // Copies the elements into this list instead of keeping the caller's list, then starts
        // selection again at index 0.
        this.paramInfos.clear();
        this.paramInfos.addAll(paramInfos);
        this.currentParamIndex = 0;
        paramLayout.removeAllViews();

        if (this.paramInfos != null && this.paramInfos.size() != 0) {
            ParamInfo paramInfo;

            // Null entries are skipped, but i still counts every position, so each ParamView's
            // index matches its place in paramInfos. Each view is given the current index, 0.
            for (int i = 0; i < this.paramInfos.size(); i++) {
                paramInfo = this.paramInfos.get(i);

                if (paramInfo == null) {
                    continue;
                }

                ParamView paramView = new ParamView(this, handler, paramInfo, i, this.currentParamIndex);
                paramLayout.addView(paramView);
            }
        }

        showParamValues();
    }

    public final void showParamValues() {
        valueLineLayout.removeAllViews();

        // Old value views are removed first, so an index at or past the list end leaves the row
        // empty.
        if (paramInfos != null && paramInfos.size() > currentParamIndex) {
            ParamInfo paramInfo = paramInfos.get(currentParamIndex);

            if (paramInfo == null || paramInfo.getList() == null || paramInfo.getList().size() == 0) {
                return;
            }

            // Adds one view per value and passes false only for the last one. For example, three
            // values get true, true, false.
            for (int i = 0; i < paramInfo.getList().size(); i++) {
                if (i == paramInfo.getList().size() - 1) {
                    valueLineLayout.addView(new ParamInfoValueView(this, paramInfo.getList(), paramInfo.getCode(),
                            paramInfo.getType(), i, false));
                } else {
                    valueLineLayout.addView(new ParamInfoValueView(this, paramInfo.getList(), paramInfo.getCode(),
                            paramInfo.getType(), i, true));
                }
            }

            // The 300 ms delay lets layout measure the new children before scrolling the row to
            // its right end.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(valueLineLayout.getMeasuredWidth(), 0);
                }
            }, 300);
        }
    }
}
