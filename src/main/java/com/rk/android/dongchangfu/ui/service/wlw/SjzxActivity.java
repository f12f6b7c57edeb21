/*
 * Shows event statistics as a donut pie chart of counts by event source, plus a tab strip over
 * ranking fragments. `initUI` finds the views and reads the mode flag. `initData` then sizes the
 * chart area, sets up the chart, starts a fetch and builds the pager, so `initUI` must run first.
 * `getData` picks one of three Retrofit endpoints from the user session and hands the request to a
 * `XunJianCallback2` that carries the activity's handler. Loaded data comes back through
 * `showXunJian` into `updatePieChart`. A pull-to-refresh calls `getData` again, and `onScroll`
 * leaves pull-to-refresh enabled only while the watched list sits at its top.
 */
package com.rk.android.dongchangfu.ui.service.wlw;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.rk.android.dongchangfu.R;
import com.github.mikephil.charting.animation.Easing.EasingOption;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieDataSet.ValuePosition;
import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.MyViewPager;
import com.rk.android.dongchangfu.ui.view.XunjianRankFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.XunjianPagerSlidingTabStrip;

import app.ecological.fetch.XunJianCallback2;

import app.util2.AppHelper;

import handlers.ActivityHandler;

import java.util.ArrayList;
import java.util.List;

import prefs.AppChannel;

import com.github.mikephil.charting.data.PieData;

import com.github.mikephil.charting.highlight.Highlight;

import retrofit2.Call;

import chart.EntryDataSet;

import app.nav.AppConstants;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class SjzxActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, AbsListView.OnScrollListener {
    public SwipeRefreshLayout refreshLayout;
    public ScrollView scrollView;
    public XunjianPagerSlidingTabStrip tabStrip;
    public MyViewPager viewPager;
    public XunjianPagerAdapter pagerAdapter;
    /**
     * Passed unchanged to every fragment the pager adapter creates.
     */
    public int rankType = 1;
    /**
     * Keyed by list position; each entry records the last measured height and top of the row that
     * was first visible at that position.
     */
    public SparseArray<ChildScrollInfo> heightCache = new SparseArray<>(0);
    public int firstVisiblePos = 0;
    /**
     * Each holds the fragment `getItem` last created for that position; it stays null for any page
     * `getItem` has not built.
     */
    public XunjianRankFragment rankFragment0;
    public XunjianRankFragment rankFragment1;
    public XunjianRankFragment rankFragment2;
    public XunjianRankFragment rankFragment3;
    public XunjianRankFragment rankFragment4;
    public PieChart pieChart;
    public RelativeLayout xjContainer;
    /**
     * Read from the launching intent in `initUI`; the adapter reads it when built, to decide
     * between one tab and two.
     */
    public boolean entityMode = false;
    /**
     * Created in `initData` before the first `getData`, because every fetch passes it to the
     * callback.
     */
    public Handler handler;

    // Entry point for the message handler to deliver loaded data
    public static void showXunJian(SjzxActivity activity, XunJian xunjian) {
        activity.updatePieChart(xunjian);
    }

    @Override
    public void doFinish() {
        // The transition override follows `finish()` so that it applies to this activity's exit.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_sjzx;
    }

    @Override
    public void initData() {
        handler = new ActivityHandler(this);
        // Posted so the spinner is switched on after the layout has been laid out; set earlier, it
        // may not appear.
        refreshLayout.post(new Runnable() {

            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        final ViewGroup.LayoutParams params = xjContainer.getLayoutParams();
        // The chart container takes 45% of the screen height, truncated to an int: a 1920 px
        // screen gives 864 px.
        params.height = (int) (AppUtils2.getScreenHeight(this) * 0.45);
        xjContainer.setLayoutParams(params);

        if (pieChart != null) {
            pieChart.setLogEnabled(false);
            pieChart.setUsePercentValues(false);
            pieChart.getDescription().setText("");
            pieChart.setExtraOffsets(5, 10, 5, 5);
            pieChart.setDragDecelerationFrictionCoef(0.95f);
            pieChart.setDrawCenterText(true);
            pieChart.setExtraOffsets(5, 5, 5, 5);

            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(getResources().getColor(R.color.white));
            pieChart.setTransparentCircleColor(getResources().getColor(R.color.white));
            pieChart.setTransparentCircleAlpha(110);
            // Hole and translucent ring radii are percentages of the chart radius, so the ring
            // shows as a band 3 points wide around the hole.
            pieChart.setHoleRadius(58f);
            pieChart.setTransparentCircleRadius(61f);

            pieChart.setRotationAngle(0);
            pieChart.setRotationEnabled(true);
            pieChart.setHighlightPerTapEnabled(true);
            pieChart.setTouchEnabled(true);
        }
        // The fetch is started before the pager is built; the chart is filled later, when the
        // callback delivers data.
        getData();

        pagerAdapter = new XunjianPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        // Posted so the scroll to the top runs after the pager and chart have been laid out, and
        // the screen opens at its top.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

    }

    /**
     * Sends one statistics request, or stops the refresh spinner when the user is not logged in.
     * The response is not handled here; the callback takes it on.
     */
    public final void getData() {
        // With incomplete login data no request is sent; the posted call turns off the spinner
        // that `initData` or a swipe turned on.
        if (!AppHelper.isLoginInfoComplete()) {
            ToastUtils2.showToast("请先登录！");
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
            return;
        }
        // `showLoading` is false, so the request runs without a loading indicator; `tag` is set in
        // each branch below before it is passed in the request.
        XunJianCallback2 callback2 = new XunJianCallback2(this, false, handler);
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(callback2.activity,
                    callback2.showLoading);
            Call<String> call;
            // User type "1" goes to one endpoint with tag "9" and its own user id. Otherwise, an
            // empty `ZjInsId` picks the report endpoint and a non-empty one picks the other
            // endpoint; both of those use the common user id and an empty tag.
            if (UserSession.getUserType().equals("1")) {
                callback2.tag = "9";
                call = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService
                        .class).getXunJianData(17, UserSession.getWeiJianUserId(), AppChannel
                        .getChannelId(), callback2.tag, AppConstants.queryParam);
            } else if (TextUtils.isEmpty(UserSession.getZjInsId())) {
                callback2.tag = "";
                call = RequestUtil.getInstance().requestRetrofitReport().create(RequestService
                        .class).getXunJianData(17, UserSession.getUserId(), AppChannel
                        .getChannelId(), callback2.tag, AppConstants.queryParam);
            } else {
                callback2.tag = "";
                call = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService
                        .class).getXunJianData(17, UserSession.getUserId(), AppChannel
                        .getChannelId(), callback2.tag, AppConstants.queryParam);
            }
            retrofitUtil.sendRequest(call, callback2);
        } catch (Exception e) {
            e.printStackTrace();
            callback2.failed(null);
        }
    }

    @Override
    public void initUI() {
        setTitle("事件统计");
        refreshLayout = ((SwipeRefreshLayout) findViewById(R.id.refreshlayout));
        refreshLayout.setColorSchemeResources(R.color.common_title_color);
        refreshLayout.setOnRefreshListener(this);
        scrollView = ((ScrollView) findViewById(R.id.scrollView));
        pieChart = ((PieChart) findViewById(R.id.xjPieChart));
        xjContainer = ((RelativeLayout) findViewById(R.id.rlXj));
        tabStrip = ((XunjianPagerSlidingTabStrip) findViewById(R.id.tabs));
        viewPager = ((MyViewPager) findViewById(R.id.pager));
        viewPager.setFocusable(false);
        // Must be read before `initData` builds the pager adapter, which reads this flag in its
        // constructor.
        entityMode = getIntent().getBooleanExtra("key_entity", false);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisiblePos = firstVisibleItem;
        View c = view.getChildAt(0);
        // An empty list has no child to measure, so the cache and the refresh state are left as
        // they are.
        if (c == null) {
            return;
        }
        ChildScrollInfo idHeight = heightCache.get(firstVisibleItem);
        if (null == idHeight) {
            idHeight = new ChildScrollInfo();
        }
        idHeight.height = c.getHeight();
        idHeight.top = c.getTop();
        // For an existing key, `SparseArray.append` replaces the stored entry, so the cache keeps
        // one entry per position.
        heightCache.append(firstVisibleItem, idHeight);

        // Sum the heights of the rows above the first visible one to get the scroll offset
        int dis = 0;
        for (int i = 0; i < firstVisiblePos; i++) {
            ChildScrollInfo h = heightCache.get(i);
            if (null != h) {
                dis += h.height;
            }
        }

        ChildScrollInfo topChild = heightCache.get(firstVisiblePos);
        if (topChild == null) {
            topChild = new ChildScrollInfo();
        }
        int scrollHeight = dis - topChild.top;
        if (scrollHeight == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * Mutable record of one row's height and top, both in pixels, reused in place for each
     * position.
     */
    public class ChildScrollInfo {
        public int height = 0;
        public int top = 0;
    }

    /**
     * Turns the event-source counts into five pie slices. Empty strings become "0", and
     * `Integer.parseInt` throws on any other non-numeric value. The `t_5` and `t_6` counts merge
     * into one slice. For example, counts 5, 1, 2, 0, 4 give the centre text total 12.
     */
    public final void updatePieChart(XunJian xunjian) {
        String t_2 = xunjian.getEventSourceSta().getT_2();
        String t_3 = xunjian.getEventSourceSta().getT_3();
        String t_4 = xunjian.getEventSourceSta().getT_4();
        String t_5 = xunjian.getEventSourceSta().getT_5();
        String t_6 = xunjian.getEventSourceSta().getT_6();
        String t_120 = xunjian.getEventSourceSta().getT_120();
        if (TextUtils.isEmpty(t_2)) {
            t_2 = "0";
        }
        if (TextUtils.isEmpty(t_3)) {
            t_3 = "0";
        }
        if (TextUtils.isEmpty(t_4)) {
            t_4 = "0";
        }
        if (TextUtils.isEmpty(t_5)) {
            t_5 = "0";
        }
        if (TextUtils.isEmpty(t_6)) {
            t_6 = "0";
        }
        if (TextUtils.isEmpty(t_120)) {
            t_120 = "0";
        }

        // Only used to choose between the empty and filled chart; the slices and the centre total
        // come from the per-source counts.
        int xjSize = xunjian.getTotalEvent();
        int szxj = Integer.parseInt(t_2);
        int zjsb = Integer.parseInt(t_3);
        int txsb = Integer.parseInt(t_4);
        int cfcl = Integer.parseInt(t_5);
        int cfcl_ = Integer.parseInt(t_6);
        int cfclSum = cfcl + cfcl_;
        int xjsb = Integer.parseInt(t_120);
        // With no events the chart is cleared but still shown, so an empty chart replaces any
        // earlier data.
        if (xjSize <= 0) {
            pieChart.clear();
            showPieChart();
        } else {
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();

            List<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.color_chart_7));
            colors.add(getResources().getColor(R.color.color_chart_8));
            colors.add(getResources().getColor(R.color.color_chart_9));
            colors.add(getResources().getColor(R.color.color_chart_5));
            colors.add(getResources().getColor(R.color.color_chart_4));

            xVals.add("实时监测");
            xVals.add("公众上报");
            xVals.add("督查上报");
            xVals.add("自查自纠");
            xVals.add("巡查上报");

            // The second `Entry` argument is the x index. It matches the label at the same
            // position in `xVals` and the color at the same position in `colors`, so all three
            // lists must stay in the same order.
            yVals1.add(new Entry(cfclSum, 0));
            yVals1.add(new Entry(szxj, 1));
            yVals1.add(new Entry(zjsb, 2));
            yVals1.add(new Entry(txsb, 3));
            yVals1.add(new Entry(xjsb, 4));

            PieDataSet dataSet = new PieDataSet(yVals1, "数量");
            dataSet.setColors(colors);
            dataSet.setValueLineColor(getResources().getColor(R.color.common_title_color));
            // Value labels are drawn outside the slices, joined to them by lines in the title
            // color.
            dataSet.setYValuePosition(ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(xVals, dataSet);
            data.setValueTextSize(12f);
            data.setValueTextColor(getResources().getColor(R.color.common_title_color));

            pieChart.setCenterText("总数:" + (cfclSum + szxj + zjsb + txsb + xjsb));
            pieChart.setCenterTextSize(20f);
            pieChart.setCenterTextColor(getResources().getColor(R.color.common_title_color));
            pieChart.setData(data);
            // Clears any highlight left from earlier data before the redraw.
            pieChart.highlightValues((Highlight[]) null);
            pieChart.invalidate();

            pieChart.animateY(1400, EasingOption.EaseInOutQuad);
            Legend legend = pieChart.getLegend();
            legend.setPosition(LegendPosition.RIGHT_OF_CHART);
            // The position is set, but the legend is then disabled and not drawn; the colors are
            // matched to labels only through the slice text.
            legend.setEnabled(false);
            showPieChart();
        }
    }

    /**
     * Makes the chart visible before the 500 ms animation helper runs on it.
     */
    public final void showPieChart() {
        pieChart.setVisibility(View.VISIBLE);
        AppHelper.animateIn(pieChart, 500);
    }

    /**
     * The page count follows `titles`: one tab in entity mode and two otherwise, so `getItem` is
     * asked only for those positions.
     */
    public class XunjianPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<String>();

        public XunjianPagerAdapter(FragmentManager fm) {
            super(fm);
            if (entityMode) {
                titles.add("结案率");
            } else {
                titles.add("事件上报");
                titles.add("结案率");
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    rankFragment0 = XunjianRankFragment.newInstance(position, rankType);
                    return rankFragment0;
                case 1:
                    rankFragment1 = XunjianRankFragment.newInstance(position, rankType);
                    return rankFragment1;
                case 2:
                    rankFragment2 = XunjianRankFragment.newInstance(position, rankType);
                    return rankFragment2;
                case 3:
                    rankFragment3 = XunjianRankFragment.newInstance(position, rankType);
                    return rankFragment3;
                case 4:
                    rankFragment4 = XunjianRankFragment.newInstance(position, rankType);
                    return rankFragment4;
                default:
                    return XunjianRankFragment.newInstance(position, rankType);
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title index matches the page position, and `getCount` comes from the same list,
            // so the two cannot drift apart.
            return titles.get(position);
        }

    }
}
