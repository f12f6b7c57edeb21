/*
 * Lets the user pick one gas company from a list fetched for the current user, and hands it back
 * to the calling screen as an activity result. initData creates an empty adapter and calls
 * autoRefresh, which fires onRefresh and then getData. The response replaces the adapter's rows
 * and ends the refresh spinner. initListener adds a row tap handler to companyAdapter, so it needs
 * initData to have created the adapter first.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SelectCompanyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * @描述：选择单位
 */
public class SelectEntActivity extends FuelGasBaseActivity implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public SelectCompanyAdapter companyAdapter;

    /**
     * Requests the companies for FuelPreferenceSetting.getUserId(). Success and failure both end
     * the refresh, so the spinner never stays on.
     */
    private void getData() {
        FuelGasApi.gasApiService().getCompanies(FuelPreferenceSetting.getUserId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<GasCompany>>(this, false) {
                    @Override
                    public void onSuccess(List<GasCompany> alarmTrackResult) {
                        // The binding's unbind sets refreshLayout to null, so a response that
                        // arrives after that skips the call instead of throwing.
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        if (alarmTrackResult != null && alarmTrackResult.size() > 0) {
                            companyAdapter.setNewData(alarmTrackResult);
                        } else {
                            // A null or empty list goes to the failure path with a null throwable,
                            // so the user sees a no-data toast rather than a silently blank list.
                            onFailure(null, "暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        ToastUtils2.showShortToast(message);
                    }
                });
    }


    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("企业列表");

        // The adapter starts with an empty list so the RecyclerView has an adapter before any data
        // arrives. Each refresh's setNewData swaps in the fetched list.
        companyAdapter = new SelectCompanyAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(companyAdapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnRefreshListener(this);
        // Shows the refresh header and calls onRefresh, which is what performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void initListener() {
        companyAdapter.setOnItemClickListener((adapter, view, position) -> {
            GasCompany company = companyAdapter.getItem(position);
            // getItem returns null for a position outside the data, and such a tap is ignored.
            if (company == null) return;
            Intent intent = new Intent();
            // The caller reads the chosen company back under the "select" key. The result is
            // RESULT_OK, and the screen closes at once.
            intent.putExtra("select", company);
            setResult(RESULT_OK, intent);
            doFinish();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }
}
