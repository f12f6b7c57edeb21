package com.rk.android.module_yingji.ui.newui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PageNew;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.StatisticsRankAdapter;
import com.rk.android.module_yingji.base.YingJiBaseFragment;
import com.rk.android.module_yingji.entity.StatisticsChartBean;
import com.rk.android.module_yingji.entity.StatisticsRankBean;
import com.rk.android.module_yingji.entity.XAxisFormatter;
import com.rk.android.module_yingji.http.YingJiRequestUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util4.ToastUtils2;

/**
 * 统计分析：本年度（1 月 1 日至今）各检查项的检查频次柱状图，以及各隐患类型的排名
 * （序号、类型、隐患数、处理数、整改率）。数据在页面第一次可见时加载。
 */
public class SafeStatisticsFragment extends YingJiBaseFragment {

    public BarChart barChart;
    public RecyclerView recyclerView;

    public StatisticsRankAdapter rankAdapter;
    public XAxisFormatter xAxisFormatter;
    public String startTime;
    public String endTime;

    public static SafeStatisticsFragment getInstance() {
        return new SafeStatisticsFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_fragment_safe_statistics;
    }

    @Override
    public void initView(View rootView) {
        barChart = rootView.findViewById(R.id.barChart);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        setTitle("统计分析");
        // With no binding of its own, CommonBaseFragment's binds rlBack, so initIdView does not hide it: hide it here.
        rlBack.setVisibility(View.INVISIBLE);
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText("暂无数据");
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxisFormatter = new XAxisFormatter(barChart);
        xAxis.setValueFormatter(xAxisFormatter);

        rankAdapter = new StatisticsRankAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(rankAdapter);
    }

    @Override
    public void initData() {
        Date now = new Date();
        startTime = new SimpleDateFormat("yyyy", Locale.CHINA).format(now) + "-01-01";
        endTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getChartData();
        getRankData();
    }

    private void getChartData() {
        YingJiRequestUtil.apiService().getStatisticsChartData(startTime, endTime)
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<StatisticsChartBean>>(mActivity, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        barChart.clear();
                    }

                    @Override
                    public void onSuccess(List<StatisticsChartBean> list) {
                        if (list == null || list.isEmpty()) {
                            barChart.clear();
                            return;
                        }
                        List<String> labels = new ArrayList<>();
                        List<BarEntry> entries = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            StatisticsChartBean bean = list.get(i);
                            labels.add(bean.getCheckName() == null ? "" : bean.getCheckName());
                            entries.add(new BarEntry(i, bean.getSumCount() == null ? 0 : bean.getSumCount()));
                        }
                        xAxisFormatter.setShowX(labels);
                        barChart.getXAxis().setLabelCount(labels.size());
                        BarDataSet dataSet = new BarDataSet(entries, "检查频次");
                        barChart.setData(new BarData(dataSet));
                        barChart.invalidate();
                    }
                });
    }

    private void getRankData() {
        YingJiRequestUtil.apiService().getStatisticsRankData("100", "1", startTime, endTime, "1")
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<DataResult_<PageNew<List<StatisticsRankBean>>>>(mActivity, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        rankAdapter.setNewData(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(DataResult_<PageNew<List<StatisticsRankBean>>> result) {
                        if (result == null || result.getData() == null || result.getData().getPage() == null
                                || result.getData().getPage().getList() == null) {
                            onFailure(null, null);
                            return;
                        }
                        rankAdapter.setNewData(result.getData().getPage().getList());
                    }
                });
    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {
    }
}
