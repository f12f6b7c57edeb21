/*
 * Paged list of the user's tasks. onResume triggers a refresh, which resets the page counter to 1
 * and clears the list. Load-more raises the counter, and each case asks TaskDetailsCallback for
 * that page. Message 100081 brings a page: it is appended, the whole list is resorted and handed
 * to the adapter. Message 100082 means no data and steps the counter back. Every message ends both
 * refresh spinners.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ecological.ZJ_TaskNewAdapter;
import com.rk.android.dongchangfu.entity.ecological.RankCommonTask;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.ecological.fetch.TaskDetailsCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util4.ToastUtils2;

public class ZJ_MyTasksActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    public ZJ_TaskNewAdapter adapter;

    /**
     * Holds every page loaded since the last refresh; onRefresh clears it and each 100081 message
     * appends to it.
     */
    public List<TaskDetails> tasks = new ArrayList<>();

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @Override
    public int setLayout() {
        return R.layout.activity_zj_tasks;
    }

    @Override
    public void initUI() {
        tvTitle.setText(getString(R.string.assign));//分配
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new ZJ_TaskNewAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        // Content is locked while refreshing or loading more, and the header does not push the
        // list down.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        tvTitle.setText("我的任务");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getMsgWhat()){
            // The appended page is sorted together with earlier pages by RankCommonTask, so later
            // pages can move above earlier ones.
            case 100081:
                List<TaskDetails> temps = (List<TaskDetails>) msg.getMsgObj();
                if (temps != null && temps.size() > 0) {
                    tasks.addAll(temps);
                    if (tasks != null && tasks.size() != 0) {
                        //排序
                        Comparator<TaskDetails> comparator = new RankCommonTask();
                        Collections.sort(tasks, comparator);
                    }
                    adapter.setNewData(tasks);
                } else {
                    // An empty result shows only the pages already held in tasks.
                    if (adapter != null) {
                        adapter.setNewData(tasks);
                    }
                }
                break;
            // No data for the requested page, so page steps back: a load-more from 2 to 3 returns
            // page to 2 with the no-more toast, while a refresh at page 1 drops page to 0 with the
            // no-info toast.
            case 100082:
                if (page > 0) {
                    page--;
                }
                if (page == 0) {
                    ToastUtils2.showShortToast("没有信息");
                } else {
                    ToastUtils2.showShortToast("没有更多信息！");
                }
                if (adapter != null) {
                    adapter.setNewData(tasks);
                }
                break;
        }
        // Runs for every message code, so both the refresh and load-more spinners stop even on
        // codes not handled above.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            // Each return to this screen reloads from page 1 through onRefresh.
            refreshLayout.autoRefresh();
        }
    }

    public final void getData() {
        // Requests whichever page the counter currently holds.
        new TaskDetailsCallback(this, false, page).loadWorkList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // The list is cleared before the request so the first page replaces old results rather
        // than adding to them.
        tasks.clear();
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The counter is raised before the request; a 100082 reply lowers it again.
        page++;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
