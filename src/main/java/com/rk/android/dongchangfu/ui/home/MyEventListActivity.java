/*
 * Shows the user's submitted events as a paged list with pull-to-refresh and load-more. A refresh
 * resets the page to 1 and clears the list, load-more advances the page, and both call getData,
 * which builds a request for 10 rows and hands it to TaskListCallback. Results come back through
 * onMessageEvent: code 100045 replaces or appends rows depending on the page, and code 100046
 * counts as a failure. Whenever a page fails, the page counter is rolled back so that the next
 * load-more asks for that page again.
 */
package com.rk.android.dongchangfu.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MyEventAdapter;
import com.rk.android.dongchangfu.entity.GetTaskParam;
import com.rk.android.dongchangfu.entity.TaskEntity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.request.TaskListCallback;

import java.util.ArrayList;

import app.util3.DeviceUtil;

import app.nav.UserSession;

public class MyEventListActivity extends BaseActivity implements
        OnRefreshListener, View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public MyEventAdapter eventAdapter;


    @Override
    public int setLayout() {
        return R.layout.myevent_activity;
    }

    @Override
    public void initUI() {
        tvTitle.setText("事件列表");
    }

    @Override
    public void initData() {
        eventAdapter = new MyEventAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.my_event_list_divider));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(eventAdapter);

        // Touches on the list are blocked while a refresh or load runs, so rows cannot be tapped
        // while being replaced; the header floats over the list rather than pushing it down.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the first load through the refresh path, so the screen opens on page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared before the request, so a failed refresh shows an empty list rather
        // than stale rows.
        eventAdapter.setNewData(null);
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        getData();
    }

    /**
     * 事项列表
     */
    public final void getData() {
        try {
            GetTaskParam param = new GetTaskParam();
            // Without a logged-in user name, the device id identifies the sender.
            if (TextUtils.isEmpty(UserSession.getUserName())) {
                param.setSenderUserid(DeviceUtil.getDeviceId(this));
            } else {
                param.setSenderUserid(UserSession.getUserName());
            }
            // Page number and size are sent as strings; e.g. the third load-more after a refresh
            // requests page 4 with 10 rows.
            param.setPageNo(page + "");
            param.setPageSize(10 + "");
            TaskListCallback listCallback = new TaskListCallback(this, false,
                    param);
            listCallback.loadTasks();
        } catch (Exception e) {
            e.printStackTrace();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (page > 1) page -= 1;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any event, not only the two handled below, ends the refresh and load-more indicators.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        switch (messageEvent.getMsgWhat()) {
            case 100045:
                TaskEntity taskEntity = (TaskEntity) messageEvent.getMsgObj();
                if (taskEntity.getResult() == null) {
                    break;
                }
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1)
                    eventAdapter.setNewData(taskEntity.getResult());
                else
                    eventAdapter.addData(taskEntity.getResult());
                // Load-more stays on until the number of rows shown equals the server's total;
                // e.g. with totalCount 23, pages of 10, 10 and 3 give 23 rows and load-more is
                // switched off.
                if (eventAdapter.getData().size() == taskEntity.getTotalCount())
                    refreshLayout.setEnableLoadMore(false);
                else
                    refreshLayout.setEnableLoadMore(true);
                // When no rows are present after a result, the shared empty layout is set as the
                // adapter's empty view.
                if (eventAdapter.getData().size()<=0){
                    try {
                        eventAdapter.setEmptyView(LayoutInflater.from(this)
                                .inflate(R.layout.common_empty_listview, null));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }


                break;
            case 100046:
                // A failed page is undone the same way as in getData, and the empty layout is set
                // as the empty view.
                if (page > 1) page -= 1;
                try {
                    eventAdapter.setEmptyView(LayoutInflater.from(this)
                            .inflate(R.layout.common_empty_listview, null));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            default:
                break;
        }
    }

}
