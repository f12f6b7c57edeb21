/*
 * Pages through a supervise list in a RecyclerView. Pull-to-refresh resets page to 1 and load-more
 * increments it, and each starts a SuperviseListLoader with page as a string and "10". In
 * onMessageEvent, code 100107 replaces or appends rows and code 100108 rolls page back. page and
 * pageBeforeRefresh are shared state that lets a failed request restore the page it began from.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.SuperviseAdapter;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.request.SuperviseListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @classes 督办工作
 */
public class SuperviseFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * 1-based page of the latest request. It is moved before the request is sent, so failure
     * handling must undo the change.
     */
    public int page = 1;
    /**
     * Page held before a refresh began, 0 when no refresh is pending.
     */
    private int pageBeforeRefresh = 0;
    public SuperviseAdapter adapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.supervise_fragment, container, false);
        return view;
    }

    @Override
    public void initData() {
        adapter = new SuperviseAdapter(getActivity(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Loading waits for first visibility, so a fragment that is never shown sends no request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; a 100108 event steps it back.
        page++;
        new SuperviseListLoader(getActivity(), false, CommonHelper.appendIntString(new StringBuilder(), page, ""), "10").loadSuperviseList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Remembers the current page, for example 3, so a failed refresh returns to 3 instead of
        // leaving page at 1 over three pages of rows.
        pageBeforeRefresh = page;
        page = 1;
        new SuperviseListLoader(getActivity(), false, CommonHelper.appendIntString(new StringBuilder(), page, ""), "10").loadSuperviseList();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100107:
                Page supervisePage = (Page) event.getMsgObj();
                List superviseList = supervisePage.getResult();
                // A result ends any pending refresh, so a later 100108 is treated as a load-more
                // failure.
                pageBeforeRefresh = 0;
                // Page 1 means a refresh, so rows replace the list; later pages are appended.
                if (page == 1) {
                    adapter.setNewData(superviseList);
                } else {
                    adapter.addData(superviseList);
                }
                // Load-more stays on until the adapter holds exactly the reported total: 25 rows
                // of 25 turns it off, and a later result below the total turns it back on.
                if (adapter.getData().size() == supervisePage.getTotalCount()) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
            case 100108:
                // A pending refresh restores the saved page. Otherwise the failure came from
                // load-more, and page steps back one but never below 1; for example, a failed load
                // of page 4 leaves page 3.
                if (pageBeforeRefresh > 0) {
                    page = pageBeforeRefresh;
                    pageBeforeRefresh = 0;
                } else if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void initView(View view) {}

}
