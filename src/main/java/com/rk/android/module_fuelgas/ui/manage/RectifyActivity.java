/*
 * Lists rectification items for the current user under two tabs, with paging and pull-to-refresh.
 * On the second tab the list can be filtered by an approval result chosen from three radio
 * buttons. The tab sets rectifyStatus and the buttons set optionStatus; getData sends both with
 * the page number and applies the response to the adapter. Each request takes a new sequence
 * number, and a response is used only if no newer request was sent since, so switching tab or
 * filter during a request cannot mix two lists. Tapping a row opens its detail screen with the
 * current status.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PageNew;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.TabEntity;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.RectifyListAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.RectifyResp;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

public class RectifyActivity extends FuelGasBaseActivity
        implements OnTabSelectListener, OnRefreshLoadMoreListener {

    @BindView(R2.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.rgStatus)
    public RadioGroup rgStatus;

    /**
     * Tab titles in display order; in onTabSelect index 0 pairs with rectifyStatus "0" and index 1
     * with "1".
     */
    public String[] mTitles = {"我的待办", "我的已办"};
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public RectifyListAdapter listAdapter;
    public int currentPage = 1;
    /**
     * Raised by every getData call; callbacks compare it with the id they captured and drop
     * answers to requests that are no longer the latest.
     */
    private int requestSeq = 0;

    /**
     * This class only sets "0" or "1"; getData sends "0" to the server for "0" and "7" for any
     * other value.
     */
    public String rectifyStatus = "0"; // 默认待办） 0待办 1已办

    /**
     * Empty means no filter; the radio buttons set it and every tab switch resets it to empty.
     */
    public String optionStatus = ""; // 审批状态 0 不同意，1 同意 ，2 驳回

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_rectify;
    }

    @Override
    public void initData() {
        listAdapter = new RectifyListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        // The adapter gets the same status as the request, so both agree from the first load.
        listAdapter.setStatus(this.rectifyStatus);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false); //禁用上拉加载
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        commonTab.setOnTabSelectListener(this);

        // listAdapter is created in initData, so initListener has to run after it.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("rectifyStatus", rectifyStatus);
                // The item is cast because the extra must be Serializable; the detail screen also
                // gets the current tab's status.
                intent.putExtra("entity", (Serializable) listAdapter.getItem(position));

                toActivity(RectifyDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void initUI() {
        // Adds one tab entity per title, so a new title here gives a new tab.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }

        commonTab.setTabData(mTabEntities);
        commonTab.setCurrentTab(0);
    }

    @Override
    public void onTabSelect(int position) {
        // Tab 0 hides the filter; tab 1 shows it with no button checked, which matches the empty
        // optionStatus set here.
        if (position == 0) {
            rectifyStatus = "0"; // 0待办 1已办
            optionStatus = "";
            rgStatus.setVisibility(View.GONE);
        } else if (position == 1) {
            rectifyStatus = "1"; // 0待办 1已办
            optionStatus = "";
            rgStatus.clearCheck();
            rgStatus.setVisibility(View.VISIBLE);
        }

        // The old tab's rows are cleared at once so they do not show under the new tab while the
        // request runs.
        listAdapter.setNewData(new ArrayList<>());
        listAdapter.setStatus(this.rectifyStatus);
        // A refresh or load-more still running makes autoRefresh do nothing, so the new tab's
        // request is sent directly; the older request's answer is then ignored.
        if (!refreshLayout.autoRefresh()) onRefresh(refreshLayout);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        currentPage++;
        getData();
    }

    private void getData() {
        try {
            // Example: switching tab during request 3 sends request 4; when request 3 answers, 3
            // does not equal 4 and its callback returns without touching the list.
            final int requestId = ++requestSeq;
            // Users whose type parses to 2 or less send an empty id, all others send their own
            // user id. A type that is not a number throws inside this try, so no request is sent
            // and the exception is only printed. Page size is 20.
            FuelGasApi.gasApiService().getRectifyList(
                    (Integer.parseInt(FuelPreferenceSetting.getUser().getUserType()) <= 2) ? "" : FuelPreferenceSetting.getUserId(),
                    !"0".equals(this.rectifyStatus) ? "7" : "0" /* 待办 */, this.optionStatus,
                    currentPage, 20)
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<PageNew.PageBean<List<RectifyResp>>>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            // A stale answer also leaves the indicators alone; the newer request's
                            // answer finishes them.
                            if (requestId != requestSeq) return;
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            // A failure on page 1 clears the list; on a later page the page steps
                            // back so the same page is asked for again, and the message is shown.
                            if (currentPage == 1) {
                                listAdapter.setNewData(new ArrayList<>());
                            } else {
                                currentPage--;
                                ToastUtils2.showShortToast(errorMsg);
                            }
                        }

                        @Override
                        public void onSuccess(PageNew.PageBean<List<RectifyResp>> pageBean) {
                            if (requestId != requestSeq) return;
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                            // An empty page is treated as a failure with a fixed message; that
                            // inner onFailure call passes the same sequence check, since requestId
                            // has not changed.
                            if (pageBean != null && pageBean.getList() != null
                                    && pageBean.getList().size() > 0) {

                                // 最后一页，则禁止上拉加载
                                if (pageBean.getLastPage()) {
                                    if (refreshLayout != null) refreshLayout.setEnableLoadMore(false);
                                } else {
                                    if (refreshLayout != null) refreshLayout.setEnableLoadMore(true);
                                }

                                // Page 1 replaces the rows; later pages are appended.
                                if (currentPage == 1) {
                                    listAdapter.setNewData(pageBean.getList());
                                } else {
                                    listAdapter.addData(pageBean.getList());
                                }

                            } else {
                                onFailure(null, "暂无整改事项");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only code 589826 is handled; it reloads from page 1 with the current tab and filter.
        switch (event.getMsgWhat()) {
            case 589826:
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Maps each radio button to the approval value sent as optionStatus (Y to "1", N to "0", D to
     * "2"), then reloads from page 1.
     */
    @OnClick({R2.id.rbApprovalY, R2.id.rbApprovalN, R2.id.rbApprovalD})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rbApprovalY) {
            optionStatus = "1";
        } else if (view.getId() == R.id.rbApprovalN) {
            optionStatus = "0";
        } else if (view.getId() == R.id.rbApprovalD) {
            optionStatus = "2";
        }

        // Falls back to a direct refresh, just as onTabSelect does.
        if (!refreshLayout.autoRefresh()) onRefresh(refreshLayout);
    }
}
