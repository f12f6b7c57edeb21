/*
 * Shows event statistics as a pie chart above a two-page tab pager of list fragments. initUI sets
 * the chart container to 45 percent of the screen height and applies the chart's fixed styling.
 * initData sends the chart request, whose result is passed to an EventStatisticsChartCallback
 * wrapping this activity, and then builds the pager. renderPieChart turns the returned list into
 * labelled slices, taking the entry named "总数" out of the slices and showing its value as the
 * center text.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.rk.android.dongchangfu.entity.EventStatisticsChart;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.MyViewPager;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.XunjianPagerSlidingTabStrip;

import app.eventstats.EventStatisticsChartCallback;
import app.eventstats.EventStatisticsChartRequest;

import app.util2.AppHelper;

import com.github.mikephil.charting.data.PieData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.github.mikephil.charting.highlight.Highlight;

import chart.EntryDataSet;

import app.nav.AppUtils2;

public class EventStatisticsActivity extends BaseActivity {

    /**
     * Created in initData and attached to viewpager; it holds the tab titles.
     */
    public PagerAdapter pagerAdapter;

    /**
     * Styled once in initUI and refilled on each renderPieChart call.
     */
    @BindView(R.id.pieChart)
    public PieChart pieChart;
    @BindView(R.id.tabs)
    public XunjianPagerSlidingTabStrip tabs;

    @BindView(R.id.viewpager)
    public MyViewPager viewpager;
    /**
     * Container whose height initUI sets from the screen height.
     */
    @BindView(R.id.rlXj)
    public RelativeLayout rlXj;

    @Override
    public int setLayout() {
        return R.layout.event_statistics_activity;
    }

    /**
     * Supplies one EventStatisticsListFragment per title and passes the page position under
     * "key_entity". The fragment reads that value as its mode, so title order decides which list
     * each tab shows: position 0 loads the event list and position 1 the close-rate list.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
            titles.add("事件上报");
            titles.add("结案率");
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call makes a new fragment; FragmentPagerAdapter calls getItem only for a page
            // whose fragment the fragment manager does not already hold.
            Fragment fragment = new EventStatisticsListFragment();
            Bundle b = new Bundle();
            b.putInt("key_entity", position);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void initData() {
        EventStatisticsChartRequest httpRequest = new EventStatisticsChartRequest(this, this, false);
        // The chart request is sent before the pager is built, and the chart is filled when its
        // callback delivers the list.
        httpRequest.sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getEventChartData(), new EventStatisticsChartCallback(this));

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewpager);
    }

    /**
     * Static entry point that takes the activity explicitly and forwards to renderPieChart on that
     * instance.
     */
    public static void renderPieChartFor(EventStatisticsActivity activity, List<EventStatisticsChart> rankEntityList) {
        activity.renderPieChart(rankEntityList);
    }

    /**
     * Entries other than "总数" become one slice each, labelled by name. Example: [A=3, 总数=10, B=7]
     * gives labels [A, B], entries (3, 0) and (7, 1), and center text "总数:10". A null or empty
     * list clears the chart but still shows it.
     */
    public final void renderPieChart(List<EventStatisticsChart> rankEntityList) {
        if (rankEntityList != null && rankEntityList.size() > 0) {
            // Nine fixed palette colors, used when the list is short enough.
            List<Integer> cols = new ArrayList<>();
            cols.add(getResources().getColor(R.color.color_chart_1));
            cols.add(getResources().getColor(R.color.color_chart_2));
            cols.add(getResources().getColor(R.color.color_chart_3));
            cols.add(getResources().getColor(R.color.color_chart_4));
            cols.add(getResources().getColor(R.color.color_chart_5));
            cols.add(getResources().getColor(R.color.color_chart_6));
            cols.add(getResources().getColor(R.color.color_chart_7));
            cols.add(getResources().getColor(R.color.color_chart_8));
            cols.add(getResources().getColor(R.color.color_chart_9));

            List<String> xVals = new ArrayList<>();
            List<Entry> yVals = new ArrayList<>();

            // Stays empty when no "总数" entry exists, so the center text is then only the prefix;
            // if several exist, the last one wins.
            String total = "";
            for (int i = 0; i < rankEntityList.size(); i++) {
                EventStatisticsChart rankEntity = rankEntityList.get(i);
                if (rankEntity.getName().equals("总数")) {
                    total = "" + rankEntity.getValue();
                } else {
                    xVals.add(rankEntity.getName());
                    // The x index is the entry's position in xVals, so it matches its label.
                    yVals.add(new Entry((float) rankEntity.getValue(), xVals.size() - 1));
                }
            }
            PieDataSet dataSet = new PieDataSet(yVals, "数量");

            // Compares the full list size, with any "总数" entry counted, against the nine palette
            // colors. Above nine, every slice gets a random opaque color, so the colors differ
            // between renders.
            if (rankEntityList.size() > cols.size()) {
                List<Integer> cols2 = new ArrayList<>();
                for (int i = 0; i < rankEntityList.size(); i++) {
                    Random rdm = new Random();
                    int color = Color.argb(255, rdm.nextInt(256), rdm.nextInt(256), rdm.nextInt(256));
                    cols2.add(color);
                }
                dataSet.setColors(cols2);
            } else {
                dataSet.setColors(cols);
            }
            dataSet.setValueLineColor(getResources().getColor(R.color.common_title_color));
            // Values are drawn outside their slices, with lines in the title color set just above.
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            // Each entry's x index points into xVals, which is how slices get their labels.
            PieData pieData = new PieData(xVals, dataSet);
            pieData.setValueTextSize(12);
            pieData.setValueTextColor(getResources().getColor(R.color.common_title_color));
            pieChart.setCenterText("总数:" + total);
            pieChart.setCenterTextSize(20f);
            pieChart.setCenterTextColor(getResources().getColor(R.color.common_title_color));
            pieChart.setData(pieData);

            // Clears any highlight left from an earlier render before the redraw.
            pieChart.highlightValues((Highlight[]) null);// undo all highlights
            pieChart.invalidate();
            // The slices sweep in over 1400 milliseconds.
            pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            Legend mLegend = pieChart.getLegend();
            // The position is set, but the legend is then disabled, so none is drawn.
            mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
            mLegend.setEnabled(false);

            pieChart.setVisibility(View.VISIBLE);
            // Both branches end with the chart made visible and the same scale-in call with 500.
            AppHelper.showScaleInAnimation(pieChart, 500);
        } else {
            // Drops any earlier data so an empty or null result does not leave stale slices.
            pieChart.clear();
            pieChart.setVisibility(View.VISIBLE);
            AppHelper.showScaleInAnimation(pieChart, 500);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        setTitle("事件统计");
        ViewGroup.LayoutParams lp1 = rlXj.getLayoutParams();
        // Example: a 1920 px screen gives 864 px; the cast truncates any fraction.
        lp1.height = (int) (AppUtils2.getScreenHeight(this) * 0.45);
        rlXj.setLayoutParams(lp1);
        if (pieChart != null) {
            pieChart.setLogEnabled(false);//log功能
            pieChart.setUsePercentValues(false);//使用百分比
            // Empty description text, so no description label is drawn.
            pieChart.getDescription().setText("");
            pieChart.setExtraOffsets(5, 10, 5, 5);

            pieChart.setDragDecelerationFrictionCoef(0.95f);//滑动减速

            pieChart.setDrawCenterText(true);

            // This second setExtraOffsets call overrides the 5, 10, 5, 5 values set above.
            pieChart.setExtraOffsets(5, 5, 5, 5);

            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(getResources().getColor(R.color.white));

            pieChart.setTransparentCircleColor(getResources().getColor(R.color.white));
            pieChart.setTransparentCircleAlpha(110);

            // The hole covers 58 percent of the radius and the transparent ring extends to 61
            // percent, leaving a thin half-transparent band (alpha 110 of 255) around the center
            // text.
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setTouchEnabled(true);
        }
    }
}
