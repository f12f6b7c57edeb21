/*
 * Shows the signed-in user's event list in pages with pull-to-refresh and load-more. A refresh or
 * load-more gesture changes pageNum and calls getData, which sends a signed request. The answer
 * arrives later through onMessageEvent, which either replaces or appends the list and turns
 * load-more on or off. pageNum is the shared state that links the gesture handlers to the result
 * handler.
 */
package com.rk.android.module.grid.ui;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.adapter.MyEventAdapter;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RequestUtilGrid;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import request.RequestSender;
import request.WebUrls;

import java.util.ArrayList;

import app.util3.DeviceUtil;

import retrofit2.Call;

/**
 * 我的事件
 */
public class MyEventListActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, OnRefreshLoadMoreListener {
    public RelativeLayout backLayout;
    public TextView titleView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * This 1-based page number goes into each request. It tells onMessageEvent whether to replace
     * the list (page 1) or append to it.
     */
    public int pageNum = 1;
    public MyEventAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.module_grid_myevent_activity;
    }

    @Override
    public void initUI() {
        backLayout = findViewById(R.id.rlBack);
        titleView = findViewById(R.id.tvTitle);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        titleView.setText("举报跟踪");
    }

    @Override
    public void initData() {
        adapter = new MyEventAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.my_event_list_divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // Blocks touches on the list while a refresh or load-more is running, so the data cannot
        // be changed from the screen mid-request.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the first load through onRefresh once the refresh listener is registered.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // This runs before the switch, so the refresh header stops for any event code, including
        // codes the switch ignores.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
        switch (event.getMsgWhat()){
            case 90002:
                // Event 90002 carries a PageInfo with this page's items and the overall total.
                PageInfo pageInfo = (PageInfo) event.getMsgObj();
                //请求完成，加载装态结束
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                if(pageNum == 1){
                    adapter.setNewData(pageInfo.getList());
                } else {
                    adapter.addData(pageInfo.getList());
                }

                //如果当前拉取的数量等于ToTal数，表示内容已经加载完，禁止RefreshLayout的内容加载功能
                if(adapter.getData().size() == pageInfo.getTotal()){
                    //在全部加载结束之后可以调用setEnableLoadMore(false)禁用加载更多
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }

                break;

            case 90003:
                //请求完成，加载装态结束
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

                // The load-more handler increments pageNum before requesting, so stepping back
                // here means the next load-more asks for the same page again. Page 1 is never
                // decremented.
                if(pageNum > 1){
                    pageNum--;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request so that getData sends the next page number.
        pageNum ++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the result handler replace the list instead of appending to
        // it.
        pageNum = 1;
        adapter.setNewData(null);
        getData();
    }

    public final void getData(){
        final String token = DeviceUtil.getToken(this);
        // With no token, no request is sent, but both indicators are stopped so the list does not
        // keep spinning.
        if(TextUtils.isEmpty(token)){
            if(refreshLayout != null){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            return;
        }
        // The current pageNum is built into the request here, so it must be set before this call.
        WebUrls myEventListUrl = new WebUrls(this, false, token, pageNum);

        try {
            Call<String> call = RequestUtilGrid.getInstance().requestServiceGrid().create(RequestServiceGrid.class).getMyEventList(
                    myEventListUrl.signturl,
                    SPUtils.getInstance().getInt("mask"),
                    myEventListUrl.datas,
                    10);

            // The reply is not returned to this method; it comes back later as a MessageEvent.
            new RequestSender(myEventListUrl, myEventListUrl.context, myEventListUrl.showLoading).sendRequest(call);
        }catch (Exception e){
            // An exception while building or sending the call is only printed, and no result event
            // is produced for that attempt.
            e.printStackTrace();
        }
    }
}
