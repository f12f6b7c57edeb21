/*
 * Lets the user choose one check unit from the server's list and returns it as "select" with an OK
 * result. initData creates the adapter, wires pull-to-refresh and starts an automatic refresh
 * whose onRefresh callback calls getData. The loaded units replace the adapter contents, and a tap
 * finishes the screen with the tapped unit.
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
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SelectCheckUnitAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

public class SelectCheckUnitActivity extends FuelGasBaseActivity implements OnRefreshListener {
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public SelectCheckUnitAdapter unitAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("检查单元列表");

        // Starts empty; getData replaces the contents once units arrive.
        unitAdapter = new SelectCheckUnitAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unitAdapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnRefreshListener(this);
        // Shows the refresh header and fires onRefresh, which performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // unitAdapter is created in initData, which must run before this.
        unitAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CheckUnit item = unitAdapter.getItem(position);
            if (item == null) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("select", item);
            // The chosen unit travels back to the caller under "select".
            setResult(RESULT_OK, intent);
            doFinish();
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        // Exceptions thrown while building or subscribing to the request are printed and not
        // rethrown; finishRefresh is called only from the subscriber callbacks.
        try {
            FuelGasApi.gasApiService().getCheckUnits()
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<List<CheckUnit>>(this, false) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }

                            ToastUtil.show(errorMsg);
                        }

                        @Override
                        public void onSuccess(List<CheckUnit> checkUnits) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }

                            // A null or empty list is reported through onFailure as a toast, and
                            // the adapter keeps its previous contents.
                            if (checkUnits != null && checkUnits.size() > 0) {
                                unitAdapter.setNewData(checkUnits);
                            } else {
                                onFailure(null, "暂无检查单元数据");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
