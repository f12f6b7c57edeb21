/*
 * Paged list of the user's submitted reports, with pull-to-refresh and load-more. The four view
 * fields are filled by ReportHistoryActivity_ViewBinding. onRefresh and onLoadMore set the
 * inherited page counter and call loadHistory, which posts fixed filters plus the page, the page
 * size, the login name and AppConstants.today. The callback ends the refresh or load animation and
 * parses the JSON array into TaskDetails. It replaces the list for page 1 or appends otherwise,
 * and turns load-more off once a page comes back short. On failure it rolls page back so the next
 * load-more asks for the same page again.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ReportHistoryAdapter;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.StringResultCallback;

import app.nav.AppConstants;
import app.nav.UserSession;

public class ReportHistoryActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Filled by ReportHistoryActivity_ViewBinding, which throws if any of these ids is absent from
     * the layout.
     */
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ReportHistoryAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.report_history_activity;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        tvTitle.setText("上报记录");
        adapter = new ReportHistoryAdapter(this, new ArrayList<TaskDetails>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // Blocks touches on the list while a refresh or load is running.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the first load through onRefresh, which sets page to 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rlBack.setOnClickListener(this);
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
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request; failed() steps it back if the request fails.
        page++;
        loadHistory();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadHistory();
    }

    public final void loadHistory() {
        Map<String, String> params = new HashMap<>();
        // Fixed filter values, all sent as strings alongside the paging fields.
        params.put("eventSources2", "3,44,120,");
        params.put("user", UserSession.getLoginName());
        params.put("areaCode", "17");
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("today", AppConstants.today);
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createRetrofitReport(RequestService.class)
                .getReportHistoryList(params), new StringResultCallback() {
            @Override
            public void failed(String result) {
                // The decrement is guarded so page never drops below 1. When page 1 fails the
                // adapter is reset to an empty list.
                if (page > 1) {
                    page--;
                } else {
                    adapter.setNewData(new ArrayList<TaskDetails>());
                }
                // The view may already be unbound when the response arrives, so each use of
                // refreshLayout is null-checked.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(String result) {
                // Both finish calls are made because it is not tracked whether this was a refresh
                // or a load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                TaskDetails[] datas = CommonHelper.fromJsonClass(result, TaskDetails[].class);
                List<TaskDetails> dataList = new ArrayList<>(Arrays.asList(datas));
                if (refreshLayout != null) {
                    // A short page means there is no more data. Example: with pageSize 10, a
                    // response of 7 rows turns load-more off, while 10 rows keeps it on.
                    if (dataList.size() < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
                // Page 1 replaces the rows, so a refresh drops earlier pages; later pages are
                // appended.
                if (page == 1) {
                    adapter.setNewData(dataList);
                } else {
                    adapter.addData(dataList);
                }
            }
        });
    }
}
