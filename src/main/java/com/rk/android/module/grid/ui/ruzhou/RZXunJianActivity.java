/*
 * Builds a pull-to-refresh screen whose list header shows the event total, completion rate, a
 * three-column grid of per-status counts, a task-count badge and a row of ranking selector views,
 * with ranking rows below it. initUI inflates the header and sizes one block to 45% of the screen
 * height. initData then wires both adapters, starts three independent requests (task count,
 * ranking, summary) and builds the selector row. Each success callback writes only to its own
 * views or adapter, so responses may arrive in any order. initData needs the views found by
 * initUI, and initListener needs the adapter created in initData. onScroll turns swipe refresh on
 * only while the list sits at its very top.
 */
package com.rk.android.module.grid.ui.ruzhou;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.entity.XunJian;
import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.BaseActivity;
import com.rk.android.module.grid.ui.ChuliListActivity;
import com.rk.android.module.grid.ui.EventReportActivity;
import com.rk.android.module.grid.ui.TaskActivity;
import com.rk.android.module.grid.ui.TaskFenbuActivity;
import com.rk.android.module.grid.ui.ruzhou.adapter.RZEventStateAdapter;
import com.rk.android.module.grid.ui.ruzhou.view.XunjianParamSimpleView;

import java.util.ArrayList;
import java.util.List;

import app.json.CommonHelper;
import app.nav.AppUtils2;

import xunjian.StartRefreshRunnable;
import xunjian.StopRefreshRunnable;
import xunjian.UiHandler;

import rank.RankAdapter;

/**
 * 描述：巡检
 */

public class RZXunJianActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    /**
     * Height and top offset of the list child last seen at one adapter position, filled in by
     * onScroll and read back to add up how far the list has scrolled.
     */
    public class ScrollItemInfo {
        public int height = 0;
        public int top = 0;
    }

    public SwipeRefreshLayout refreshLayout;
    public ListView listView;
    public RZEventStateAdapter eventStateAdapter;
    public RankAdapter rankAdapter;
    public List<XunJianRank> rankList;
    /**
     * Created in initData around this activity and passed to every selector view built by
     * loadParamViews.
     */
    public Handler uiHandler;
    public TextView allCountText, ratioText, qrjPlText, titleText, submitReportText, findPollutionText, taskOversightText, assessText, numberText, zrjPlText;
    public RecyclerView recyclerView;
    public LinearLayout paramLayout;
    public LinearLayout paramContainer;
    public RelativeLayout xunJianLayout;
    /**
     * Holds the first valid option seen by loadParamViews while it is null; later rebuilds keep it
     * and pass it to every selector view.
     */
    public ParamInfo selectedParam;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_xunjian_rz;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refreshlayout);
        refreshLayout.setColorSchemeResources(R.color.common_title_color);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) this.findViewById(R.id.listview);
        // Every summary view lives in this header, which sits at list position 0 above the ranking
        // rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.module_grid_xunjian_headerview_rz, null);
        allCountText = headerView.findViewById(R.id.tvAll);
        ratioText = headerView.findViewById(R.id.tvRatio);
        titleText = headerView.findViewById(R.id.tvTitle);
        qrjPlText = headerView.findViewById(R.id.tvQRJPL);
        zrjPlText = headerView.findViewById(R.id.tvZRJPL);

        recyclerView = headerView.findViewById(R.id.recyclerView);

        submitReportText = headerView.findViewById(R.id.tvSubmitReport);
        submitReportText.setOnClickListener(this);
        findPollutionText = headerView.findViewById(R.id.tvFindPollution);
        findPollutionText.setOnClickListener(this);
        numberText = headerView.findViewById(R.id.tvNumber);
        taskOversightText = headerView.findViewById(R.id.tvTaskOversee);
        taskOversightText.setOnClickListener(this);
        assessText = headerView.findViewById(R.id.tvAssess);
        assessText.setOnClickListener(this);
        titleText.setText(getString(R.string.str_jal));
        qrjPlText.setVisibility(View.GONE);
        zrjPlText.setVisibility(View.GONE);

        xunJianLayout = (RelativeLayout) headerView.findViewById(R.id.rlXj);
        ViewGroup.LayoutParams params = xunJianLayout.getLayoutParams();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: on a display 1920 pixels high, 1920 × 0.45 = 864.0, so the block is 864 px
        // tall.
        double displayHeight = dm.heightPixels * 0.45;
        params.height = (int) displayHeight;
        xunJianLayout.setLayoutParams(params);

        paramLayout = (LinearLayout) headerView.findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout) headerView.findViewById(R.id.llParam);
        // The header is added here, before initData calls setAdapter, because ListView on older
        // platform versions rejects headers added after an adapter is set.
        listView.addHeaderView(headerView);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void initData() {
        uiHandler = new UiHandler(this);
        rankAdapter = new RankAdapter(this);
        listView.setAdapter(rankAdapter);

        eventStateAdapter = new RZEventStateAdapter(this, new ArrayList<EventStateCount>());
        // Shows the status counts three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(eventStateAdapter);

        getTaskNum();
        loadRankData();
        getData();
        loadParamViews();
        // Posting defers the spinner until refreshLayout has been laid out; only getData's
        // callbacks post the runnable that stops it.
        refreshLayout.post(new StartRefreshRunnable(this));
    }

    @Override
    public void initListener() {
        eventStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventStateCount entity = (EventStateCount) adapter.getData().get(position);
                // Cells without a code do not open a list.
                if (TextUtils.isEmpty(entity.getCode())) {
                    return;
                }
                openChuliList(entity);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void getData() {
        String rId = SPUtils.getInstance().getString("user_id");
        new RetrofitUtil_Data<XunJian>(this, false) {
            @Override
            public void failed(String s) {
                // The spinner is stopped on failure as well, so a failed reload does not leave it
                // running.
                refreshLayout.post(new StopRefreshRunnable(RZXunJianActivity.this));
            }

            @Override
            public void success(DataResult<XunJian> result) {
                refreshLayout.post(new StopRefreshRunnable(RZXunJianActivity.this));
                // With no data the spinner still stops and the header keeps its previous values.
                if (result.getData() == null) {
                    return;
                }
                showData(result.getData());
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).getXunJianData(rId, "YOUR_KEY"));
    }

    //获取任务列表数量
    public final void getTaskNum() {
        String rId = SPUtils.getInstance().getString("user_id");
        // Asks for page 1 with 10 rows, but showNumData reads only the total, so the page size
        // does not change the badge.
        int mask = SPUtils.getInstance().getInt("mask");
        new RetrofitUtil_Data<PageInfo<TaskInfo>>(this, false) {
            @Override
            public void success(DataResult<PageInfo<TaskInfo>> result) {
                if (result.getData() == null) {
                    return;
                }
                showNumData(result.getData());
            }

            @Override
            public void failed(String s) {

            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).getWorkList(rId, mask, 1, 10));
    }

    public final void showData(XunJian raceData) {
        // Any exception is only logged, so views after the failing step keep their previous text.
        try {
            eventStateAdapter.setNewData(raceData.getEventStatusSta());
            allCountText.setText(String.valueOf(raceData.getTotalEvent()));
            // The rate is shown as received, with "%" appended, e.g. 87.5 becomes "87.5%".
            ratioText.setText(raceData.getComplateRate() + "%");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the summary and rebuilds the selector row with the selection reset to code "0";
        // the ranking and task count are not requested here.
        getData();
        selectedParam.setCode("0");
        loadParamViews();
    }

    /**
     * Passed to the ranking adapter with each new list; the shown code never changes it.
     */
    public String sortCode = "0";

    public final void loadRankData() {
        String rId = SPUtils.getInstance().getString("user_id");
        new RetrofitUtil_Data<List<XunJianRank>>(this, false) {
            @Override
            public void success(DataResult<List<XunJianRank>> result) {
                // The list is created on the first success, even when that response carries no
                // data.
                if (rankList == null) {
                    rankList = new ArrayList<>();
                }
                if (result.getData() == null) {
                    return;
                }
                // Clearing and refilling the same list object keeps the instance the adapter was
                // given.
                rankList.clear();
                rankList.addAll(result.getData());
                rankAdapter.setRankData(rankList, sortCode);
            }

            @Override
            public void failed(String s) {

            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).getJALData(rId, "YOUR_KEY", "3"));
    }

    public List<XunJianRank> pendingRankList;


    /**
     * Rebuilds the same three options, codes "0", "1" and "2", on every call, with only the first
     * option carrying 1 as its third argument.
     */
    public final void loadParamViews() {
        List<ParamInfo> params = new ArrayList<>();
        params.add(0, new ParamInfo("0", "按时结案排名", 1));
        params.add(1, new ParamInfo("1", "及时率排名", 0));
        params.add(2, new ParamInfo("2", "事件发生量排名", 0));
        //创建要设置参数的View
        paramContainer.removeAllViews();
        for (int i = 0; i < params.size(); i++) {
            ParamInfo param = params.get(i);
            if (param == null || TextUtils.isEmpty(param.getCode())) {
                continue;
            }
            // Only the first call sets this, to the code "0" option, since it is the first
            // non-empty entry.
            if (selectedParam == null) {
                selectedParam = param;
            }
            // The last argument marks the position: 1 for the first view, 2 for the last and 0
            // otherwise; with three options that gives 1, 0 and 2.
            if (i == 0) {
                paramContainer.addView(new XunjianParamSimpleView(RZXunJianActivity.this, uiHandler, param, selectedParam, 1));
            } else if (i == params.size() - 1) {
                paramContainer.addView(new XunjianParamSimpleView(RZXunJianActivity.this, uiHandler, param, selectedParam, 2));
            } else {
                paramContainer.addView(new XunjianParamSimpleView(RZXunJianActivity.this, uiHandler, param, selectedParam, 0));
            }
        }
        paramLayout.setVisibility(View.VISIBLE);
        paramLayout.setAnimation(AnimationUtils.loadAnimation(RZXunJianActivity.this, R.anim.fade_in));
    }

    /**
     * Keyed by adapter position, header included; entries stay as long as the activity lives.
     */
    public SparseArray scrollInfos = new SparseArray(0);

    public int firstVisibleItem = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The field copy is used by the summing loop below.
        this.firstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (firstView == null) {
            return;
        }
        // 记录首个可见条目的高度和位置，用于计算已滚动的距离
        ScrollItemInfo itemInfo = (ScrollItemInfo) scrollInfos.get(firstVisibleItem);
        if (itemInfo == null) {
            itemInfo = new ScrollItemInfo();
        }
        itemInfo.height = firstView.getHeight();
        itemInfo.top = firstView.getTop();
        // Recording the entry for every call keeps the height of each position seen so far.
        scrollInfos.append(firstVisibleItem, itemInfo);
        int totalHeight = 0;
        // Adds up the stored heights of all positions above the first visible one; a position
        // never recorded adds 0.
        for (int i = 0; i < this.firstVisibleItem; i++) {
            ScrollItemInfo info = (ScrollItemInfo) (scrollInfos.get(i));
            if (info != null) {
                totalHeight += info.height;
            }
        }

        itemInfo = (ScrollItemInfo) (scrollInfos.get(this.firstVisibleItem));
        if (itemInfo == null) {
            itemInfo = new ScrollItemInfo();
        }

        // 仅在列表滚动到顶部时允许下拉刷新
        int scrolledY = totalHeight - itemInfo.top;
        if (scrolledY == 0) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取任务列表数量
        getTaskNum();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvSubmitReport) {
            Intent intent = new Intent();
            // Each target screen is opened with an empty Intent and no extras.
            AppUtils2.startActivityWithIntentAlt(RZXunJianActivity.this, EventReportActivity.class, intent);
        } else if (v.getId() == R.id.tvFindPollution) {

        } else if (v.getId() == R.id.tvTaskOversee) {
            Intent intent = new Intent();
            AppUtils2.startActivityWithIntentAlt(RZXunJianActivity.this, TaskActivity.class, intent);
        } else if (v.getId() == R.id.tvAssess) {
            Intent intent = new Intent();
            AppUtils2.startActivityWithIntentAlt(RZXunJianActivity.this, TaskFenbuActivity.class, intent);
        }
    }

    //显示任务数量
    public final void showNumData(PageInfo<TaskInfo> pageInfo) {
        int sizeNum = pageInfo.getTotal();
        // A total of zero or below hides the badge instead of showing "0".
        if (sizeNum > 0) {
            numberText.setVisibility(View.VISIBLE);
            numberText.setText("" + sizeNum);
        } else {
            numberText.setVisibility(View.GONE);
        }

    }

    public final void openChuliList(EventStateCount entity) {
        Intent intent = new Intent();
        // Passes the tapped status under "key_entity"; putExtra only accepts it because
        // EventStateCount is Serializable or Parcelable.
        intent.putExtra("key_entity", entity);
        AppUtils2.startActivityWithIntentAlt(RZXunJianActivity.this, ChuliListActivity.class, intent);
    }
}
