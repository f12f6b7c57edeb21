/*
 * Shows a paged list of task details with pull-to-refresh and load-more. Every resume triggers
 * autoRefresh, and onRefresh resets the page to 1, clears the stored tasks and asks
 * TaskDetailsCallback for that page. Replies come back as message events: code 100081 carries a
 * list that is appended to tasks, sorted with RankCommonTask and shown, and code 100082 means no
 * data and rolls the page back. Either way the refresh and load-more spinners are stopped.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ecological.TaskNewAdapter;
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
import java.util.List;

import app.util4.ToastUtils2;

/**
 * 我的任务
 */

public class MyTasksActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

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
        return R.layout.activity_tasks;
    }

    public TaskNewAdapter adapter;
    /**
     * Accumulates every page loaded since the last refresh; the adapter is always handed this
     * whole list.
     */
    public List<TaskDetails> tasks = new ArrayList<>();
    @Override
    public void initData() {
        // The adapter starts with an empty list and receives tasks through setNewData in
        // onMessageEvent.
        adapter = new TaskNewAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // Content is disabled while refreshing or loading so the list cannot be used while tasks
        // is being cleared or extended.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        tvTitle.setText("我的任务");

    }

    public final void getData() {
        // Requests the page currently held in page; the result arrives later through
        // onMessageEvent, not as a return value.
        TaskDetailsCallback detailsCallback = new TaskDetailsCallback(MyTasksActivity.this,false,page);
        detailsCallback.loadWorkList();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText(getString(R.string.assign));

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

        switch (messageEvent.getMsgWhat()) {
            case 100081://待办回调
                // The payload is cast unchecked, so any event with code 100081 must carry a List
                // of TaskDetails.
                List<TaskDetails> taskTodo = (List<TaskDetails>) messageEvent.getMsgObj();
                // A null or empty list leaves tasks unchanged and simply shows it again.
                if(null==taskTodo || taskTodo.size()<=0){
                    if(null!=adapter){
                        adapter.setNewData(tasks);
                    }
                }else {
                    // New rows are appended and then the whole list is re-sorted, so a later page
                    // can mix in among earlier rows rather than sit at the end.
                    tasks.addAll(taskTodo);
                    BaseQuickAdapter adapter = this.adapter;
                    List<TaskDetails> task = tasks;
                    if(task != null && task.size() != 0){
                        Collections.sort(task, new RankCommonTask());
                    }
                    adapter.setNewData(task);
                }
                break;
            case 100082://回调为空
                // An empty reply undoes the increment from onLoadMore, so the next load-more asks
                // for the same page again: page 3 empty becomes 2, and the next load-more asks for
                // 3 once more.
                if (page>0)page--;
                // When a refresh at page 1 comes back empty, page drops to 0 and the first toast
                // reports there is no information; otherwise the toast reports there is no more
                // information.
                if(page==0){
                    ToastUtils2.showShortToast("没有信息");
                }else {
                    ToastUtils2.showShortToast("没有更多信息！");
                }
                if(null!=adapter){
                    adapter.setNewData(tasks);
                }
                break;
        }
        // Both spinners are stopped after any event, including codes this method ignores, so one
        // of them is never left running.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; onMessageEvent lowers it again if the reply is
        // empty.
        page++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and empties tasks; notifyDataSetChanged clears the old rows
        // before the new reply arrives.
        page = 1;
        tasks.clear();
        if(null!=adapter){
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(refreshLayout != null){
            // Refreshing on every resume reloads the list from page 1 whenever the user returns to
            // this screen.
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
