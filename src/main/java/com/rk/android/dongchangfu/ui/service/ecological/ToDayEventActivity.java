/*
 * Shows today's event statistics for the logged-in user: totals, per-status counts, per-department
 * counts, the closing and timeliness rates and a two-slice pie chart. initUI looks up the views
 * and creates a ToDayEventHandler bound to this activity. initData styles the chart and sends one
 * XunJian request, choosing the endpoint from the user's type and department code, with a
 * XunJianCallback that receives that handler. bindXunJian, also reachable through the static
 * fillEventData, fills the text views and then calls showPieChart. Each list tile, for a logged-in
 * user, opens ChuliListActivity with its own numeric type.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.entity.ecological.XunJianRank;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.XunJianCallback;

import app.util2.AppHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import prefs.AppChannel;

import com.github.mikephil.charting.data.PieData;

import retrofit2.Call;

import com.github.mikephil.charting.highlight.Highlight;

import app.ecological.events.ToDayEventHandler;

import chart.EntryDataSet;

import app.nav.AppConstants;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**  今日事件任务统计页
 */
public class ToDayEventActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout backLayout, xunJianLayout;
    public LinearLayout stateLayout;
    public TextView titleText, reportCount, dispatchCount, handleCount, checkCount;
    public TextView toBeReportText, toBeClaimText, toBeDispatchedText, toBeSureText,
            toBeDellText, toBeAuditText, toBeClosedCountText, hasBeenClosedText;
    public TextView allCount, toBeClosedText, closedRateText, timelyRateText;
    public ProgressBar closedRateProgress, timelyRateProgress;
    public PieChart pieChart;
    /**
     * Created in initUI and given to the XunJianCallback in initData.
     */
    public Handler handler;

    /**
     * Clickable tiles; onClick maps each one to a type code for the event list.
     */
    public LinearLayout lyList5, lyList6, lyList7, lyList8, lyList9, lyList10;
    public LinearLayout lyList11, lyList12;

    /**
     * 绑定巡检信息
     * @param xunJian
     */
    public final void bindXunJian(XunJian xunJian) {
        // The source counts arrive as strings and may be empty; only t70 and t80 reach the pie
        // chart, as the environment and equipment slices.
        String t2 = xunJian.getEventSourceSta().getT_2();
        String t3 = xunJian.getEventSourceSta().getT_3();
        String t4 = xunJian.getEventSourceSta().getT_4();
        String t70 = xunJian.getEventSourceSta().getT_70();
        String t80 = xunJian.getEventSourceSta().getT_80();

        // The total is to-do plus to-be-closed plus closed only; the report, dispatch, audit,
        // claim and confirm counts are shown but not summed. Example: 3 to-do, 2 to-be-closed and
        // 5 closed give a total of 10.
        int dell = xunJian.getToBeDell();// 待办
        int dbl = xunJian.getToBeClosed();// 待闭环
        int single = dell + dbl;
        int yibl = xunJian.getHasBeenClosed(); // 已闭环
        int total = single + yibl;
        allCount.setText(String.valueOf(total));// 全部
        toBeClosedText.setText(String.valueOf(xunJian.getToBeClosed()));
        /*事件处理耗时统计控件*/
        toBeReportText.setText(String.valueOf(xunJian.getToBeReport()));// 上报
        toBeDispatchedText.setText(String.valueOf(xunJian.getToBeDispatched()));// 派遣
        toBeDellText.setText(String.valueOf(xunJian.getToBeDell()));// 处理
        toBeAuditText.setText(String.valueOf(xunJian.getToBeAudit()));// 审核
        toBeClosedCountText.setText(String.valueOf(xunJian.getToBeClosed()));// 待闭环
        hasBeenClosedText.setText(String.valueOf(xunJian.getHasBeenClosed()));// 已闭环
        toBeClaimText.setText(String.valueOf(xunJian.getToBeClaim()));// 认领
        toBeSureText.setText(String.valueOf(xunJian.getToBeSure()));// 确定
        /*部门事件统计*/
        if (null != xunJian.getSonGridNum() && xunJian.getSonGridNum().size() > 0) {
            for (int j = 0; j < xunJian.getSonGridNum().size(); j++) {
                XunJianRank rank = xunJian.getSonGridNum().get(j);
                if (17 == rank.getGridInfo().getGridId()) {// 上报部门
                    reportCount.setText(rank.getTotalNum());
                } if (183 == rank.getGridInfo().getGridId()) { // 派遣部门
                    dispatchCount.setText(rank.getTotalNum());
                } if (209 == rank.getGridInfo().getGridId()) { // 处理部门
                    handleCount.setText(rank.getTotalNum());
                } if (210 == rank.getGridInfo().getGridId()) { // 核查部门
                    checkCount.setText(rank.getTotalNum());
                }
            }
        }
        // Blank source counts are replaced by "0" so the Integer.parseInt calls below get a number
        // instead of throwing on an empty string.
        if (TextUtils.isEmpty(t2)) {
            t2 = "0";
        }
        if (TextUtils.isEmpty(t3)) {
            t3 = "0";
        }
        if (TextUtils.isEmpty(t4)) {
            t4 = "0";
        }
        if (TextUtils.isEmpty(t70)) {
            t70 = "0";
        }
        if (TextUtils.isEmpty(t80)) {
            t80 = "0";
        }
        // 结案率 = 已结案 / 总数
        float yjal = total == 0 ? 0f : ((float)xunJian.getHasBeenClosed() / total) * 100;
        // With the example total of 10 and 5 closed, yjal is 50, shown as "50.00%" with the
        // progress bar at 50. A zero total yields 0 rather than a division.
        DecimalFormat fnum = new DecimalFormat("#.00");
        closedRateText.setText(fnum.format(yjal) + "%");
        closedRateProgress.setProgress((int) yjal);
        // 及时率 timeliness
        if (Float.parseFloat(xunJian.getTimelyRate())<1){
            timelyRateText.setText(fnum.format(Float.parseFloat(xunJian.getTimelyRate()) * 100) + "%");
            timelyRateProgress.setProgress((int) (Float.parseFloat(xunJian.getTimelyRate()) * 100));
        } else if ((Float.parseFloat(xunJian.getTimelyRate()) - 1 < 0.001) && (Float.parseFloat(xunJian.getTimelyRate()) - 1 > -0.001)) {
            timelyRateText.setText(fnum.format(Float.parseFloat(xunJian.getTimelyRate()) * 100) + "%");
            timelyRateProgress.setProgress((int) (Float.parseFloat(xunJian.getTimelyRate()) * 100));
        } else {
            timelyRateText.setText(fnum.format(Float.parseFloat(xunJian.getTimelyRate())) + "%");
            timelyRateProgress.setProgress((int) Float.parseFloat(xunJian.getTimelyRate()));
        }
        Integer.parseInt(t2);
        Integer.parseInt(t3);
        Integer.parseInt(t4);
        // 绘制饼图
       showPieChart(total, Integer.parseInt(t70), Integer.parseInt(t80));
    }
    /**
     * 绑定巡检信息
     *
     * @param xunJian
     */
    public static void fillEventData(ToDayEventActivity activity, XunJian xunJian) {
        // Static entry point that forwards to bindXunJian on the given activity.
        activity.bindXunJian(xunJian);
    }
    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: // 返回
                doFinish();
                break;
            // Tapping the today-report label is accepted but does nothing.
            case R.id.tvTodayReport:

                break;
            // Every tile needs complete login info; without it a toast is shown and nothing opens.
            // The mapping is lyList5→0, lyList6→6, lyList7→1, lyList8→5, lyList9→2, lyList10→3,
            // lyList11→4, lyList12→7.
            case R.id.lyList5: // 事件上报
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(0);
                break;
            case R.id.lyList6: // 关闭事件
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(6);
                break;
            case R.id.lyList7://待办已处理
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(1);

                break;
            case R.id.lyList8: // 退回
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(5);
                break;
            case R.id.lyList9: // 转发
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(2);
                break;
            case R.id.lyList10: // 待审核
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(3);
                break;
            case R.id.lyList11: // 待闭环
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(4);
                break;
            case R.id.lyList12: // 工单上报
                if (!AppHelper.isLoginInfoComplete()) {
                    ToastUtils2.showShortMessage("请先登录！");
                    return;
                }
                openChuliList(7);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 跳转到事件处理列表
     *
     * @param eventType
     */
    public final void openChuliList(int eventType) {
        // key_entity is eventTypeReport for every tile and chuli_type carries the tile's code. The
        // right_in/no_move entry animation pairs with the no_move/right_out exit used by doFinish.
        Intent intent = new Intent();
        intent.putExtra("chuli_type", eventType);
        intent.putExtra("key_entity", AppConstants.eventTypeReport);
        intent.setClass(this, ChuliListActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }
    @Override
    public void initUI() {
        backLayout = findViewById(R.id.rlBack);
        titleText = findViewById(R.id.tvTitle);
        backLayout.setOnClickListener(this);
        allCount = findViewById(R.id.tvAll);
        toBeClosedText = findViewById(R.id.tvDai);
        closedRateText = findViewById(R.id.tvJAL);//结案率
        closedRateProgress = findViewById(R.id.jalProgress);//结案率进度条
        timelyRateText = findViewById(R.id.tvJSL);//及时率
        timelyRateProgress = findViewById(R.id.jslProgress);//及时率进度条
        pieChart = findViewById(R.id.xjPieChart);
        xunJianLayout = findViewById(R.id.rlXj);
        reportCount = findViewById(R.id.tvShangbao);
        dispatchCount = findViewById(R.id.tvPaiQian);
        handleCount = findViewById(R.id.tvChuLi);
        checkCount = findViewById(R.id.tvHeCha);
        stateLayout = findViewById(R.id.lyState);

        toBeReportText = findViewById(R.id.tvSb);// 待上报
        toBeClaimText = findViewById(R.id.tvRl);// 待认领
        toBeDispatchedText = findViewById(R.id.tvPq);// 待派遣
        toBeSureText = findViewById(R.id.tvQr);// 待确定
        toBeDellText = findViewById(R.id.tvCl);// 待处理
        toBeAuditText = findViewById(R.id.tvSh);// 待审核
        toBeClosedCountText = findViewById(R.id.tvJa);// 待闭环
        hasBeenClosedText = findViewById(R.id.tvYja);// 已闭环

        lyList5 = findViewById(R.id.lyList5);
        lyList5.setOnClickListener(this);
        lyList6 = findViewById(R.id.lyList6);
        lyList6.setOnClickListener(this);
        lyList7 = findViewById(R.id.lyList7);
        lyList7.setOnClickListener(this);
        lyList8 = findViewById(R.id.lyList8);
        lyList8.setOnClickListener(this);
        lyList9 = findViewById(R.id.lyList9);
        lyList9.setOnClickListener(this);
        lyList10 = findViewById(R.id.lyList10);
        lyList10.setOnClickListener(this);
        lyList11 = findViewById(R.id.lyList11);
        lyList11.setOnClickListener(this);
        lyList12 = findViewById(R.id.lyList12);
        lyList12.setOnClickListener(this);
        // initData hands this handler to the request callback, so it has to exist before initData
        // runs.
        handler = new ToDayEventHandler(this);
    }
    @Override
    public void initData() {
        titleText.setText("今日事件");
        stateLayout.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = xunJianLayout.getLayoutParams();
        // The chart area is sized to 45% of screen height; a 2000 px screen gives 900 px.
        layoutParams.height = (int) (AppUtils2.getScreenHeight(this) * 0.45);
        xunJianLayout.setLayoutParams(layoutParams);
        // Values are raw counts, not percentages. The hole takes 58% of the radius and the
        // translucent ring 61%, leaving room for the total in the centre. Touch rotation and tap
        // highlighting are enabled.
        if (null != pieChart) {
            pieChart.setLogEnabled(false);
            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setText("");
            pieChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setDrawCenterText(true);
            pieChart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(getResources().getColor(R.color.white));
            pieChart.setTransparentCircleColor(getResources().getColor(R.color.white));
            pieChart.setTransparentCircleAlpha(110);

            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setRotationAngle(0);
            // enable rotation of the chart by touch
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setTouchEnabled(true);
        }
        XunJianCallback callback = new XunJianCallback(this, true, handler);
        // 获取集团巡检数据
        try {
            // The callback's context and showLoading, set from this activity and true, configure
            // the request helper.
            RetrofitUtil_String retrofitUtil_string = new RetrofitUtil_String(callback.context, callback.showLoading);
            Call<String> call = null;
            // Users of type "1" query the WeiJian service by user id with type "9". Everyone else
            // queries by user code with an empty type: through the report service when no
            // department code is set, otherwise through the ZJ_ins service.
            if (UserSession.getUserType().equals("1")) { // 微件人员
                callback.type = "9";
                call = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
                        .getXunJianData(17, UserSession.getUserId(),
                                AppChannel.getChannelId(), callback.type, AppConstants.eventTypeWeiJian);
            } else {
                if (TextUtils.isEmpty(UserSession.getDeptCode())) { // 用户单位Code为空， 则代表集团。如果有数据，则代表某个养护单位。
                    callback.type = "";
                    call = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                            .getXunJianData(17, UserSession.getUserCode(),
                                    AppChannel.getChannelId(), callback.type, AppConstants.eventTypeReport);
                } else {
                    callback.type = "";
                    call = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                            .getXunJianData(17, UserSession.getUserCode(),
                                    AppChannel.getChannelId(), callback.type, AppConstants.eventTypeReport);
                }
            }
            retrofitUtil_string.sendRequest(call, callback);
        } catch (Exception e) {
            // Any exception while building or sending the request is reported to the callback as a
            // failure with a null argument.
            e.printStackTrace();
            callback.failed(null);
        }
    }
    /**
     * 显示饼图
     */
    public final void showChart() {
        // Clears any data so the chart shows its empty state, then makes it visible and runs
        // AppHelper.animateIn for 500.
        pieChart.clear();
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }
    /**
     * 绘制饼状图
     *
     */
    public final void showPieChart(int total, int tempPlace, int slope) {
        // An empty chart is shown when the total is zero or negative, and also, via the else
        // branch, when both slice counts are zero.
        if (total <= 0) { // 集团总计数据为0，显示空饼图
            showChart();
            return;
        }
        if (tempPlace > 0 || slope > 0) {
            // 颜色集合
            List<Integer> colors = new ArrayList<>();
            // Four colours are supplied, but the chart has only two entries, so the slices take
            // the first two colours in order.
            colors.add(getResources().getColor(R.color.color_chart_7));
            colors.add(getResources().getColor(R.color.color_chart_8));
            colors.add(getResources().getColor(R.color.color_chart_9));
            colors.add(getResources().getColor(R.color.color_chart_5));
            // 描述集合
            List<String> xVals = new ArrayList<>();
            xVals.add("环境事件");
            xVals.add("设备事件");
            // y轴的数据集合
            List<Entry> yEntries = new ArrayList<>();
            // Entry takes the value and then the x-index, which ties each count to the label at
            // the same position in xVals. tempPlace is the environment slice and slope the
            // equipment slice. With 4 and 6, the slices are 4 and 6, and the centre still shows
            // total, which need not equal their sum.
            yEntries.add(new Entry(tempPlace, 0));
            yEntries.add(new Entry(slope, 1));
            PieDataSet dataSet = new PieDataSet(yEntries, "数量");
            dataSet.setColors(colors);
            dataSet.setValueLineColor(getResources().getColor(R.color.common_title_color));
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            // 添加
            PieData data = new PieData(xVals, dataSet);
            data.setValueTextSize(12);
            data.setValueTextColor(getResources().getColor(R.color.common_title_color));
            pieChart.setCenterText("总数" + ":" + total);
            pieChart.setCenterTextSize(20);
            pieChart.setCenterTextColor(getResources().getColor(R.color.common_title_color));
            pieChart.setData(data);
            // undo all highlights
            pieChart.highlightValues((Highlight[]) null);
            pieChart.invalidate();
            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            // The legend is positioned but then disabled, so no key is drawn beside the chart.
            Legend l = pieChart.getLegend();
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
            l.setEnabled(false);
            pieChart.setVisibility(View.VISIBLE);
            AppHelper.animateIn(pieChart, 500);
        } else {
            showChart();
        }
    }
    @Override
    public void initListener() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_today_event;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }
}
