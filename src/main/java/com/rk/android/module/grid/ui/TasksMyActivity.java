/*
 * Shows the current user's reported tasks as a paged list with pull-to-refresh and load-more. A
 * refresh resets pageNo to 1 and load-more increments it, and both then call getData, which
 * requests that page with 10 items for the user_id stored in SPUtils. On success, page 1 replaces
 * the adapter's data and later pages are appended. Load-more is switched off once the number of
 * loaded items equals the server total. pageNo is shared between the listeners and the callbacks:
 * it is changed before each request and rolled back when a later page fails or returns no data.
 * Tapping an item's title opens TaskDetailActivity, and message 90004 triggers a fresh reload.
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

import retrofit2.Call;

import app.util4.ToastUtils2;

/**
 * <b>类描述</b>：我的上报<br>
 */
public class TasksMyActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TaskNewAdapter adapter;
    /**
     * One-based index of the page last requested; it is moved before the request goes out, so the
     * callbacks read the page they are answering.
     */
    public int pageNo = 1;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_grid_tasks;
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText("我的上报");

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // While a refresh or load-more runs, the content is disabled, so the list cannot be
        // scrolled or tapped while its data is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initData() {
        adapter = new TaskNewAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // autoRefresh shows the header and fires onRefresh, which loads page 1; the adapter must
        // already be set because the success callback writes into it.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int vID = view.getId();
                // Only a tap on the llTitle child opens the detail screen, passing the tapped
                // TaskInfo together with OPERATION_KEY "2".
                if (vID == R.id.llTitle) {
                    TaskInfo entity = (TaskInfo) adapter.getItem(position);
                    Intent intent = CommonHelper.newExtraIntent("OPERATION_KEY", "2");
                    intent.putExtra("key_entity", entity);
                    AppUtils2.startActivityWithIntentAlt(TasksMyActivity.this, TaskDetailActivity.class, intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        int vID = v.getId();
        if (vID == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 90004:
                // refreshLayout is assigned only in initUI, so an event that arrives before that
                // is ignored.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails or comes back empty, the callbacks undo the increment, so the next
        // load-more asks for the same page again.
        pageNo++;
        getData();
    }

    public final void getData() {
        RetrofitUtil_Data<PageInfo<TaskInfo>> retrofit = new RetrofitUtil_Data<PageInfo<TaskInfo>>(this, false) {
            @Override
            public void success(DataResult<PageInfo<TaskInfo>> result) {
                // The same callback serves both refresh and load-more, so it finishes both
                // animations and only the active one is affected.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                if (result == null || result.getData() == null) {
                    // If page 1 is empty or has no data, the existing list is kept and an error
                    // toast is shown. For a later page, the rollback lets the page be retried.
                    if (pageNo == 1) {     //第一页数据为空，提示错误
                        ToastUtils2.showShortToast(getString(R.string.str_data_error));
                    } else {
                        pageNo--;
                    }
                    return;
                }
                PageInfo<TaskInfo> pageInfo = result.getData();
                // Page 1 replaces the whole list, so a refresh drops entries loaded earlier; any
                // later page is appended.
                if (pageNo == 1) {
                    adapter.setNewData(pageInfo.getList());
                } else {
                    adapter.addData(pageInfo.getList());
                }

                //如果已经加载全部
                if (adapter.getData().size() == pageInfo.getTotal()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void failed(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                // A failure on page 1 leaves pageNo at 1; on later pages it steps back so the
                // failed page is requested again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        };

        // The page size is fixed at 10 and must match the step that pageNo takes per load-more.
        Call<String> call = CommonHelper.createGridService(RequestServiceGrid.class).getMyEvents(SPUtils.getInstance().getString("user_id"), pageNo, 10);
        retrofit.sendRequest(call);
    }
}
