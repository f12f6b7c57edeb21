/*
 * Shows the current user's registered issues as a paged list with pull-to-refresh, and opens an
 * add screen or a details screen from it. A refresh sets currentPage to 1 and a load-more raises
 * it; both then call getData. Its callback replaces the list for page 1 or appends to it for later
 * pages, and turns load-more on or off from the server's last-page flag. A failed later page steps
 * currentPage back, so the next load-more asks for the same page. An event with code 589826 starts
 * a new refresh.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PageNew;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.adapter.IssueListAdapter;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.IssueInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;
import app.util4.ToastUtils2;

public class IssueListActivity extends FuelGasBaseActivity implements OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initData; initListener reads it, so initData has to run first.
     */
    public IssueListAdapter listAdapter;
    /**
     * One-based page number sent with each request; onRefresh resets it and onLoadMore raises it
     * before the request is sent.
     */
    public int currentPage = 1;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_issue_list;
    }

    @Override
    public void initData() {
        listAdapter = new IssueListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false); //禁用上拉加载
        // Starts the first load through the refresh callback, which sets page 1 and calls getData,
        // so no separate first request is made.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableLoadMore(false);

        listAdapter.setOnItemClickListener(this);
    }

    @OnClick(R2.id.ivAdd)
    public void baseOnClick() {
        AppUtils2.startActivityWithAnim(this, AddIssueActivity.class);
    }

    @Override
    public void initUI() {
        setTitle("问题登记");

    }

    /**
     * Asks for currentPage at 20 items per page for the stored user id, with an empty string as
     * the second filter; an exception thrown while building the request is only printed.
     */
    private void getData() {
        try {
            FuelGasApi.gasApiService().getIssueList(
                    FuelPreferenceSetting.getUserId(),
                    "",
                    currentPage, 20)
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<PageNew.PageBean<List<IssueInfo>>>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // Both finish calls are made because the callback cannot tell whether
                            // a refresh or a load-more started the request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            // A failure on page 1 empties the list so no stale rows remain; on
                            // later pages the list is kept, the page number steps back so the
                            // same page is requested again, and a toast is shown.
                            if (currentPage == 1) {
                                listAdapter.setNewData(new ArrayList<>());
                            } else {
                                currentPage--;
                                ToastUtils2.showShortToast(errorMsg);
                            }
                        }

                        @Override
                        public void onSuccess(PageNew.PageBean<List<IssueInfo>> pageBean) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            // A missing or empty list goes to onFailure with a fixed message: on
                            // page 1 that clears the list, on a later page it steps the page back
                            // and shows the message as a toast.
                            if (pageBean != null && pageBean.getList() != null
                                    && pageBean.getList().size() > 0) {

                                // 最后一页，则禁止上拉加载
                                if (pageBean.getLastPage()) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }

                                // Example: after a refresh, page 1 replaces all rows; a load-more
                                // for page 2 adds its rows below the first 20.
                                if (currentPage == 1) {
                                    listAdapter.setNewData(pageBean.getList());
                                } else {
                                    listAdapter.addData(pageBean.getList());
                                }

                            } else {
                                onFailure(null, "暂无问题登记");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // If this page fails, onFailure lowers it again, so a failed page 3 leaves currentPage at
        // 2 and the next load-more asks for 3 again.
        currentPage++;
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only events with code 589826 act here; they reload the list from page 1 through the
        // refresh callback.
        switch (event.getMsgWhat()) {
            case 589826:
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The tapped row's item goes to the details screen under the key "entity".
        intent.putExtra("entity", listAdapter.getItem(position));
        AppUtils2.startActivityWithIntent(this, IssueDetailsActivity.class, intent);
    }
}
