/*
 * Shows a pull-to-refresh, paged task list for the user id saved in SPUtils, and opens a task's
 * detail screen when its title row is tapped. initUI binds the views and reads bussType from the
 * launching intent. initData creates the adapter and starts a refresh. initListener hooks the
 * adapter, so initUI must run before initData, and initData before initListener. onRefresh and
 * onLoadMore only set pageIndex and call getData, whose callbacks replace or append rows and turn
 * load-more on or off, while message event 90004 restarts the list from page 1.
 */
package com.rk.android.module.grid.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.TaskNewAdapter;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 我的任务列表页面
 */
public class TaskActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TaskNewAdapter adapter;
    /**
     * 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    public int pageIndex = 1;

    /**
     * 业务类型
     * */
    public String bussType;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_grid_tasks;
    }

    @Override
    public void initData() {
        adapter = new TaskNewAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Shows the refresh header and leads to onRefresh, which loads page 1, so no direct
        // getData call is needed here.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the title row open details. OPERATION_KEY "1" makes
                // TaskDetailActivity add its location page, and bussType "8" hides that page's
                // tab.
                if(view.getId() == R.id.llTitle) {
                    Intent intent = CommonHelper.newExtraIntent("OPERATION_KEY", "1");
                    intent.putExtra("bussType", bussType);
                    intent.putExtra("key_entity", (TaskInfo) adapter.getItem(position));
                    AppUtils2.startActivityWithIntentAlt(TaskActivity.this, TaskDetailActivity.class, intent);
                }
            }
        });
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("我的任务");

        bussType = getIntent().getStringExtra("bussType");

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Incremented before the request so getData asks for the next page. failed rolls it back.
        pageIndex++;
        getData();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting to 1 makes success replace the list instead of appending to it.
        pageIndex = 1;
        getData();
    }

    /**
     * 获取数据
     */
    public final void getData () {
        RetrofitUtil_Data<PageInfo<TaskInfo>> req = new RetrofitUtil_Data<PageInfo<TaskInfo>>(this, false) {
            @Override
            public void failed(String error) {
                // One callback serves both refresh and load-more, so both finish calls run
                // whichever of them is active.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A failed later page is undone so the next load-more asks for the same page
                // again, and only a failed first page shows a toast. Example: if page 3 fails,
                // pageIndex goes back to 2.
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    ToastUtils2.showShortToast(error);
                }
            }

            @Override
            public void success(DataResult<PageInfo<TaskInfo>> data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A null result goes through failed on every page: a later page is rolled back.
                if (data == null || data.getData() == null) {
                    failed("暂无数据");
                    return;
                }

                PageInfo<TaskInfo> pageInfo = data.getData();
                // Page 1 replaces the rows (refresh), and any other page appends them.
                if (pageIndex == 1) {
                    adapter.setNewData(pageInfo.getList());
                } else {
                    adapter.addData(pageInfo.getList());
                }

                // Load-more stays on until the row count exactly equals the server total. Example:
                // with total 23 and pages of 10, the counts are 10, 20, then 23, so the third page
                // turns load-more off.
                if (adapter.getData().size() == pageInfo.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }
        };
        RequestServiceGrid grid = CommonHelper.createGridService(RequestServiceGrid.class);
        // Requests page pageIndex, with a page size of 10, for the user id and mask stored in
        // SPUtils.
        req.sendRequest(grid.getWorkList(SPUtils.getInstance().getString("user_id"),
                SPUtils.getInstance().getInt("mask"),
                pageIndex, 10));
    }

    /**
     * 处理接收到的事件（需要时重新加载数据）
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        // Other message codes are ignored. autoRefresh reloads from page 1 through onRefresh.
        if (event.getMsgWhat() == 90004) {
            if (refreshLayout != null) refreshLayout.autoRefresh();
        }
    }
}
