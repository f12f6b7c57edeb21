/*
 * Shows the current user's safety-check forms as a paged list with pull-to-refresh and load-more.
 * initData builds the adapter and starts a refresh. onRefresh resets to page 1 and onLoadMore
 * advances the page, and both call getData, which asks for 20 rows and then replaces or appends
 * the adapter's rows. currentPage is shared between these gestures and the request callbacks,
 * which step it back when a later page fails. Tapping a row opens the edit or detail screen by its
 * status, and the add icon opens the edit screen with a blank form.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SafeCheckAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

public class SafeCheckActivity extends FuelGasBaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public SafeCheckAdapter checkAdapter;
    /**
     * Set back to 1 by every refresh and raised only by load-more, so it always names the page of
     * the latest request.
     */
    public int currentPage = 1;//当前页

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check;
    }

    @Override
    public void initUI() {
        setTitle("安全检查");
        setRightImg(R.drawable.module_fuel_icon_search_black);
    }

    @Override
    public void initData() {
        checkAdapter = new SafeCheckAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(checkAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Content stays untouchable while a refresh runs, so rows are not tapped while they are
        // being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more starts disabled and is switched on only after a successful page that is not
        // the last.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh ends in onRefresh, so the first page loads without a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Any other event code leaves the list as it is.
        if (event.getMsgWhat() == 589828) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initListener() {
        checkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row itself is passed to the next screen under the key "entity"; a status
                // other than empty, "0" or "1" opens nothing.
                SafeCheckInfo item = checkAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("entity", item);
                String qcStatus = item.getQcStatus();//检查表的状态
                if (TextUtils.isEmpty(qcStatus) || "0".equals(qcStatus)) {//状态为空或0时进入编辑页
                    toActivity(SafeCheckAddActivity.class, intent);
                } else if ("1".equals(qcStatus)) {//状态为1时进入详情页
                    toActivity(SafeCheckDetailActivity.class, intent);
                }
            }
        });
    }

    @OnClick(R2.id.ivAdd)
    public void doAdd() {
        Intent intent = new Intent();
        // The edit screen receives a blank SafeCheckInfo under the same "entity" key that row taps
        // use.
        intent.putExtra("entity", new SafeCheckInfo());
        toActivity(SafeCheckAddActivity.class, intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the rows instead of appending to them.
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, with pages 1 and 2 shown this asks for page 3; if that request fails,
        // onFailure steps back to 2, so the next load-more asks for 3 again.
        currentPage++;
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        try {
            FuelGasApi.gasApiService().getSafeCheckInfo(FuelPreferenceSetting.getUserId(), currentPage, 20)
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<PageNew.PageBean<List<SafeCheckInfo>>>(SafeCheckActivity.this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (refreshLayout != null) {
                                // Both are finished because the same callback serves either
                                // gesture.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // A failure on page 1 empties the list. On later pages the rows
                            // already loaded stay, the page number steps back so the same page
                            // is asked for again, and the message is shown.
                            if (currentPage == 1) {
                                checkAdapter.setNewData(new ArrayList<>());
                            } else {
                                currentPage--;
                                ToastUtils2.showShortToast(errorMsg);
                            }
                        }

                        @Override
                        public void onSuccess(PageNew.PageBean<List<SafeCheckInfo>> page) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // A null or empty page is routed through onFailure with a no-forms
                            // message. On page 1 this clears the list without a toast; on a later
                            // page it steps the page back and shows the message.
                            if (page != null && page.getList() != null && page.getList().size() > 0) {
                                if (page.getLastPage()) {//上拉加载不可用
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                // Replacing on page 1 drops stale rows after a refresh; later
                                // pages are appended after the rows already shown.
                                if (currentPage == 1) {
                                    checkAdapter.setNewData(page.getList());
                                } else {
                                    checkAdapter.addData(page.getList());
                                }
                            } else {
                                onFailure(null, "暂无检查表");
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building or subscribing to the request are only printed.
            e.printStackTrace();
        }
    }
}
