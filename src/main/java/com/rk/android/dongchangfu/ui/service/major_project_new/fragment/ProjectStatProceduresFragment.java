/*
 * Shows statistics on project procedures in three modes chosen by radio buttons. initData builds
 * the main list and adds a header that holds the buttons, a bar chart and a second list, then sets
 * up the chart. initListener hooks up the buttons, so it needs initData to have run first. On
 * first visibility the whole-area mode loads: loadWholeStat fills the compact list and a grouped
 * chart of required against completed counts per procedure. The field and town buttons hide the
 * chart, show the second list and the rank columns, and call getData, which feeds one response to
 * both adapters.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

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
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatProceduresHeaderAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatProceduresListAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProcedureStat;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProceduresBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class ProjectStatProceduresFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These header views are found by hand in initData because they live in the header inflated
     * there, not in the fragment's own layout.
     */
    public RadioButton rbWhole;
    public RadioButton rbField;
    public RadioButton rbTown;
    public BarChart barChart;
    public RecyclerView rvStat;
    public TextView tvListType;
    public TextView tvRank;
    public TextView tvProjectNum;
    public TextView tvRatio;

    public StatProceduresListAdapter listAdapter;
    public StatProceduresHeaderAdapter headerAdapter;
    /**
     * Color strings from a resource array. loadWholeStat parses the first two, one for each bar
     * data set.
     */
    public String[] barColors;
    /**
     * Created on the first successful whole-area load and reused afterwards. Only its label list
     * is swapped on each load.
     */
    public LabelValueFormatter axisLabelFormatter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_stat, container, false);
    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {

        listAdapter = new StatProceduresListAdapter(new ArrayList<ProjectProceduresBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);

        // The parent is passed only so layout params resolve. attachToRoot is false because
        // addHeaderView inserts the view itself.
        final View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_project_stat_procedures_header, (ViewGroup) recyclerView.getParent(), false);

        listAdapter.addHeaderView(headerView);

        rbWhole = headerView.findViewById(R.id.rbWhole);
        rbField = headerView.findViewById(R.id.rbField);
        rbTown = headerView.findViewById(R.id.rbTown);

        barChart = headerView.findViewById(R.id.barChart);
        rvStat = headerView.findViewById(R.id.rvStat);

        tvListType = headerView.findViewById(R.id.tvListType);
        tvRank = headerView.findViewById(R.id.tvRank);
        tvProjectNum = headerView.findViewById(R.id.tvProjectNum);
        tvRatio = headerView.findViewById(R.id.tvRatio);

        // The array needs at least two entries that Color.parseColor accepts, or building the data
        // sets in loadWholeStat throws.
        barColors = getResources().getStringArray(R.array.project_procedures_stat);

        // Starts compact, matching what the rbWhole branch sets, because the whole-area mode is
        // the first to load.
        listAdapter.setCompact(true);

        headerAdapter = new StatProceduresHeaderAdapter(new ArrayList<ProjectProceduresBean>());

        rvStat.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStat.setAdapter(headerAdapter);

        barChart.setTouchEnabled(true);

        barChart.setExtraOffsets(5, 5, 5, 5);

        barChart.setDescription(null);

        barChart.setDrawBarShadow(false);

        barChart.setDrawValueAboveBar(false);

        barChart.setPinchZoom(false);

        barChart.setDrawGridBackground(false);

        // 隐藏右边坐标轴。
        barChart.getAxisRight().setEnabled(false);

        barChart.setExtraBottomOffset(10);

        barChart.getLegend().setEnabled(true);

        barChart.setScaleYEnabled(false);
        // setScaleEnabled(false) turns off scaling on both axes, so with pinch zoom also off the
        // chart cannot be zoomed.
        barChart.setScaleEnabled(false);

        // This later call overrides the false set above, so values are drawn above the bars.
        barChart.setDrawValueAboveBar(true);

        Legend l = barChart.getLegend();
        // The legend sits centred under the chart with its entries side by side. The extra bottom
        // offset set above leaves room for it.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setXEntrySpace(5f);
        l.setYEntrySpace(5f);
        l.setTextSize(12f);

        // 隐藏右边坐标轴。
        barChart.getAxisRight().setEnabled(false);
    }

    @Override
    public void initListener() {

        // These buttons come from the header, so they are null unless initData has already run.
        rbWhole.setOnClickListener(this);
        rbField.setOnClickListener(this);
        rbTown.setOnClickListener(this);

    }

    @Override
    public void onMessageEvent(MessageEvent eventbus) {
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadWholeStat();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onClick(View v) {

        // Each branch sets the header for its mode before loading. The whole-area mode shows the
        // chart and hides the second list and the rank, count and ratio columns. The field and
        // town modes show them and relabel the first column. Every click reloads, including a
        // repeat click on the mode already shown.
        switch (v.getId()) {

            case R.id.rbWhole:

                barChart.setVisibility(View.VISIBLE);
                rvStat.setVisibility(View.GONE);
                tvRank.setVisibility(View.GONE);

                listAdapter.setCompact(true);
                tvListType.setText("手续名称");
                tvRank.setVisibility(View.GONE);
                tvProjectNum.setVisibility(View.GONE);
                tvRatio.setVisibility(View.GONE);

                loadWholeStat();

                break;

            case R.id.rbField:

                barChart.setVisibility(View.GONE);
                rvStat.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.VISIBLE);

                listAdapter.setCompact(false);
                tvListType.setText("领域类型");
                tvRank.setVisibility(View.VISIBLE);
                tvProjectNum.setVisibility(View.VISIBLE);
                tvRatio.setVisibility(View.VISIBLE);

                // getData decides between field and town by which button is checked, so it relies
                // on the click having already updated the checked state.
                getData();

                break;

            case R.id.rbTown:

                barChart.setVisibility(View.GONE);
                rvStat.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.VISIBLE);

                listAdapter.setCompact(false);
                tvListType.setText("镇街园区");
                tvRank.setVisibility(View.VISIBLE);
                tvProjectNum.setVisibility(View.VISIBLE);
                tvRatio.setVisibility(View.VISIBLE);

                getData();

                break;
        }


    }

    public final void loadWholeStat(){

        // Builds the request from the session's user id, token and area code. The reply comes back
        // as raw text and is parsed below.
        Call<String> retrofitCall = CommonHelper.createService(RequestService.class).GetProceduresWholeStat(UserSession.getUserId(), UserSession.getToken(), UserSession.getAreaCode());

        RetrofitUtil_String retrofitData = new RetrofitUtil_String(mActivity, false);

        retrofitData.sendRequest(retrofitCall, new StringResultCallback() {

            @Override
            public void failed(String msg) {
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String response) {

                Log.e("http", "response" + response);

                // The anonymous TypeToken keeps the generic DataResult_<ProjectProcedureStat> type
                // for parsing.
                DataResult_<ProjectProcedureStat> yearMonth = CommonHelper.fromJsonType(response, new TypeToken<DataResult_<ProjectProcedureStat>>() {
                }.getType());

                if (yearMonth != null && yearMonth.getData() != null) {

                    ProjectProcedureStat listDataResult = yearMonth.getData();

                    // 填充手续列表
                    List<ProjectProceduresBean> items = new ArrayList<>();

                    // should and fact are read at every index of name, so each must be at least as
                    // long as name. Any extra entries are ignored.
                    for (int i = 0; i < listDataResult.getName().size(); i++){

                        ProjectProceduresBean bean = new ProjectProceduresBean();
                        bean.setName(listDataResult.getName().get(i));
                        bean.setShouldNum(listDataResult.getShould().get(i));
                        bean.setRealNum(listDataResult.getFact().get(i));
                        items.add(bean);
                    }

                    listAdapter.setNewData(items);

                    // 填充手续统计图
                    if (barChart != null) {
                        barChart.removeAllViews();
                    }

                    ArrayList<String> xValues = new ArrayList<>();
                    ArrayList<BarEntry> should = new ArrayList<>();
                    ArrayList<BarEntry> fact = new ArrayList<>();

                    for (int i = 0; i < listDataResult.getName().size(); i++) {
                        String xVal = listDataResult.getName().get(i);
                        xValues.add(xVal);
                        // Both sets place a procedure at x = i and keep its name as entry data.
                        // groupBars later moves the two bars apart within that slot.
                        BarEntry valSal = new BarEntry(
                                i,
                                listDataResult.getShould().get(i),
                                listDataResult.getName().get(i)
                        );
                        should.add(valSal);
                        BarEntry valAmb = new BarEntry(
                                i,
                                listDataResult.getFact().get(i),
                                listDataResult.getName().get(i)
                        );
                        fact.add(valAmb);
                    }

                    XAxis xAxis = barChart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

                    xAxis.setGranularity(1f); // 均一化
                    xAxis.setCenterAxisLabels(true);
                    xAxis.setAxisMinimum(0f);
                    // With granularity 1, a minimum of 0 and a maximum equal to the name count,
                    // each procedure owns one unit. For example, 4 names give an axis from 0 to 4,
                    // with each label centred in its unit.
                    xAxis.setAxisMaximum(xValues.size());

                    if (axisLabelFormatter == null) {
                        axisLabelFormatter = new LabelValueFormatter(barChart);
                    }
                    // 自定义X轴数据格式
                    axisLabelFormatter.labels = xValues;
                    xAxis.setValueFormatter(axisLabelFormatter);

                    YAxis leftAxis = barChart.getAxisLeft();
                    leftAxis.setDrawGridLines(false);
                    leftAxis.setSpaceTop(35f); // make space for the legend
                    // The 35% top space leaves headroom above the tallest bar, and the zero
                    // minimum anchors the bars to the baseline.
                    leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
                    leftAxis.setValueFormatter(new LargeValueFormatter()); // 大数值格式(y)

                    // create a dataset
                    BarDataSet barDataSet1 = new BarDataSet(should, "应办");
                    barDataSet1.setColor(Color.parseColor(barColors[0]));

                    BarDataSet barDataSet2 = new BarDataSet(fact, "实办");
                    barDataSet2.setColor(Color.parseColor(barColors[1]));

                    BarData data = new BarData(barDataSet1, barDataSet2);

                    barChart.setData(data);

                    // The bar width is set after setData because getBarData returns the data just
                    // attached.
                    barChart.getBarData().setBarWidth(0.25f);

                    // 两组柱状图分组显示
                    barChart.groupBars(0, 0.3f, 0.1f);

                    // 刷新
                    barChart.invalidate();


                } else {
                    // A null result or missing data only shows a toast, and the earlier list and
                    // chart stay on screen.
                    ToastUtils2.showShortToast("获取统计失败");
                }

            }
        });

    }

    public final void getData() {

        // The endpoint depends on which button is checked. Both endpoints return a list of
        // ProjectProceduresBean.
        Call call = null;

        if (rbField.isChecked()) {
            call = CommonHelper.createService(RequestService.class).GetProceduresFieldStat(UserSession.getUserId(), UserSession.getToken(), UserSession.getAreaCode());


        } else if (rbTown.isChecked()) {
            call = CommonHelper.createService(RequestService.class).GetProceduresTownStat(UserSession.getUserId(), UserSession.getToken(), UserSession.getAreaCode());

        }

        RetrofitUtil_String retrofitData = new RetrofitUtil_String(mActivity, false);

        retrofitData.sendRequest(call, new StringResultCallback() {

            @Override
            public void failed(String msg) {
                ToastUtils2.showShortToast(msg);
            }

            @Override
            public void success(String response) {

                Log.e("http", "response" + response);

                DataResult_<List<ProjectProceduresBean>> yearMonth = CommonHelper.fromJsonType(response, new TypeToken<DataResult_<List<ProjectProceduresBean>>>() {
                }.getType());

                // A null result, null data or an empty list only shows a toast, and both adapters
                // keep their earlier rows.
                if (yearMonth != null && yearMonth.getData() != null && yearMonth.getData().size() > 0) {

                    List<ProjectProceduresBean> listDataResult = yearMonth.getData();

                    // The same list feeds the header's second list and the main list. The main
                    // list was switched to non-compact by the click that led here.
                    headerAdapter.setNewData(listDataResult);

                    listAdapter.setNewData(listDataResult);

                } else {
                    ToastUtils2.showShortToast("获取统计失败");
                }

            }
        });
    }
}
