/*
 * Shows project counts by work state in three modes picked with header radios: overall, by field
 * and by town. initData sets up the main list and adds a header to it that holds the radios, a pie
 * chart, a second list with its title row and label, then configures the pie. Each click changes
 * which widgets show and calls getData, which chooses one of three requests from the checked radio
 * and drops replies for a mode that is no longer checked. It sends the rows to the pie chart in
 * overall mode or to the header list otherwise, and the main list gets them in every mode.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatResumeWorkHeaderAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.StatResumeWorkListAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ResumeWorkBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.json.CommonHelper;

import app.nav.UserSession;

import app.util4.ToastUtils;

import app.callback.StringResultCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ProjectStatResumeWorkFragment extends BaseFragment implements View.OnClickListener {

    //统计列表
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Main list; it is expanded in overall mode and collapsed in field and town modes.
     */
    public StatResumeWorkListAdapter listAdapter;

    //统计搜索条件
    public RadioButton wholeRadio;
    /**
     * Looked up in the list header in initData, not bound by ButterKnife, so these stay null until
     * initData has run.
     */
    public RadioButton fieldRadio;
    public RadioButton townRadio;

    public PieChart pieChart;
    public RecyclerView statRecyclerView;
    /**
     * Title row above the header list; it shows, with its type label, only in field and town
     * modes.
     */
    public LinearLayout listHeader;
    public TextView listTypeText;
    public StatResumeWorkHeaderAdapter headerAdapter;

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_project_stat, viewGroup, false);
        return view;
    }

    @Override
    public void initData() {
        // Starts empty; getData supplies the rows through setNewData.
        listAdapter = new StatResumeWorkListAdapter(mActivity, new ArrayList<ResumeWorkBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setExpanded(true);

        // Inflated against the list's parent for layout params only, then added as the adapter
        // header so the filters and the chart scroll with the rows.
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_project_stat_resume_work_header, (ViewGroup) recyclerView.getParent(), false);
        listAdapter.addHeaderView(headerView);
        wholeRadio = headerView.findViewById(R.id.rbWhole);
        fieldRadio = headerView.findViewById(R.id.rbField);
        townRadio = headerView.findViewById(R.id.rbTown);
        pieChart = headerView.findViewById(R.id.pieChart);
        statRecyclerView = headerView.findViewById(R.id.rvStat);
        listHeader = headerView.findViewById(R.id.llListHeader);
        listTypeText = headerView.findViewById(R.id.tvListType);
        headerAdapter = new StatResumeWorkHeaderAdapter(new ArrayList<ResumeWorkBean>());
        statRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        statRecyclerView.setAdapter(headerAdapter);
        // Percent values are turned on, but the formatter set in showPieChart replaces each slice
        // label with a state name and a count.
        pieChart.setUsePercentValues(true);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(100);
        // A transparent-circle radius of 0, below the hole radius of 35, leaves a plain white hole
        // with no translucent band.
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setHoleRadius(35f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);


        pieChart.setTouchEnabled(true);
        pieChart.setDescription(null);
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
        // Every mode loads through getData; only the visible widgets and the list type label
        // differ.
        switch (v.getId()) {
            case R.id.rbWhole:
                pieChart.setVisibility(View.VISIBLE);
                statRecyclerView.setVisibility(View.GONE);
                listHeader.setVisibility(View.GONE);
                listAdapter.setExpanded(true);
                getData();
                break;
            case R.id.rbField:
                pieChart.setVisibility(View.GONE);
                statRecyclerView.setVisibility(View.VISIBLE);
                listHeader.setVisibility(View.VISIBLE);
                listAdapter.setExpanded(false);
                listTypeText.setText("领域类型");
                getData();
                break;
            case R.id.rbTown:
                pieChart.setVisibility(View.GONE);
                statRecyclerView.setVisibility(View.VISIBLE);
                listHeader.setVisibility(View.VISIBLE);
                listAdapter.setExpanded(false);
                listTypeText.setText("镇街类型");
                getData();
                break;
        }
    }


    //统计搜索条件
    public final void getData() {
        // Each of the three radios maps to its own request; the one checked at send time decides.
        Call<String> caller = null;
        // Captured so the reply can be matched to the mode that sent it; town is the case where
        // both flags are false.
        final boolean requestedWhole = wholeRadio.isChecked();
        final boolean requestedField = fieldRadio.isChecked();
        if (wholeRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetResumeWorkWholeStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        } else if (fieldRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetResumeWorkFieldStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
        } else if (townRadio.isChecked()) {
            caller = CommonHelper.createService(RequestService.class).GetResumeWorkTownStat(UserSession.getUserId(), UserSession.getRegionId(), UserSession.getYear());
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
                DataResult_<List<ResumeWorkBean>> result = CommonHelper.fromJsonType(data, new TypeToken<DataResult_<List<ResumeWorkBean>>>() {
                }.getType());
                // An empty list counts as a failure: a toast is shown and the chart and lists keep
                // what they had.
                if (result == null || result.getData() == null || result.getData().size() <= 0) {
                    ToastUtils.showShortToast("获取统计失败");
                    return;
                }
                // Overall mode draws the pie; field and town fill the header list instead.
                if (wholeRadio.isChecked()) {
                    showPieChart(result.getData());
                } else {
                    headerAdapter.setNewData(result.getData());
                }
                listAdapter.setNewData(result.getData());
            }
        });
    }

    public final void showPieChart(List<ResumeWorkBean> items) {
        try {
            // Clearing first means that a failure while building leaves an empty chart, not the
            // previous one.
            pieChart.clear();
            if (items == null || items.size() < 0) {
                pieChart.notifyDataSetChanged();
                return;
            }

            List<Integer> colors = new ArrayList<>();
            List<PieEntry> entries = new ArrayList<>();
            // The total counts every nonzero row, including states that get no slice; 3 复工, 0 开工
            // and 2 竣工 give a total of 5 and two slices.
            int total = 0;
            for (ResumeWorkBean bean : items) {
                // Rows with a zero count get neither a slice nor a colour, so no empty wedges
                // appear.
                if (bean.getNum() == 0) {
                    continue;
                }
                total += bean.getNum();
                // Each case appends a colour and an entry together, which keeps colour i with
                // slice i; a state outside these six adds to the total but draws nothing, and a
                // null state name throws here and is caught below.
                switch (bean.getStateName()) {
                    case "复工":
                        colors.add(mActivity.getResources().getColor(R.color.color_ff6b77));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                    case "开工":
                        colors.add(mActivity.getResources().getColor(R.color.color_29e1e2));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                    case "终止":
                        colors.add(mActivity.getResources().getColor(R.color.color_2ddf89));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                    case "竣工":
                        colors.add(mActivity.getResources().getColor(R.color.color_006fff));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                    case "未复工":
                        colors.add(mActivity.getResources().getColor(R.color.color_b68dff));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                    case "未开工":
                        colors.add(mActivity.getResources().getColor(R.color.color_ffa267));
                        entries.add(new PieEntry(bean.getNum(), bean));
                        break;
                }
            }
            // Centre label on two lines: the caption, then the total from the loop above.
            String centerText = "总计(个)\r\n" + total;
            pieChart.setCenterText(centerText);
            pieChart.setCenterTextColor(mActivity.getResources().getColor(R.color.black));
            pieChart.setCenterTextSize(12f);

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            // Value labels are drawn outside their slices.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            PieData data = new PieData(dataSet);

            data.setValueFormatter(new PercentFormatter(){
                @Override
                public String getPieLabel(float value, PieEntry entry) {
                    ResumeWorkBean bean = (ResumeWorkBean) entry.getData();
                    if (bean == null) {
                        return "";
                    }
                    return bean.getStateName() + " " + bean.getNum() + "个";
                }
            });
            data.setValueTextSize(12f);
            // Each value label takes its own slice's colour from the same list.
            data.setValueTextColors(colors);
            pieChart.setData(data);

            // Clears any selection left from the previous load.
            pieChart.highlightValues(null);
            pieChart.invalidate();
            // Slices grow in over 1400 ms with ease-in-out.
            pieChart.animateY(1400, Easing.EaseInOutQuad);
            Legend l = pieChart.getLegend();
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            // The legend is hidden, since the slice labels already carry the state names.
            l.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load follows whichever radio is checked at this point.
        getData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }
}
