/*
 * Lets the user pick one check item belonging to a given check unit and returns it as "select"
 * with an OK result. Setup is split across three methods: initUI creates the adapter and wires the
 * refresh layout, initData reads the unit and starts the first load, and initListener attaches the
 * click handler. initUI must therefore run before the other two. The id of the unit passed in the
 * "entity" extra decides which items the server returns.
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
import com.rk.android.module_fuelgas.ui.manage.adapter.SelectCheckProjectAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

public class SelectCheckProjectActivity extends FuelGasBaseActivity implements OnRefreshListener {
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public CheckUnit checkUnit;

    public SelectCheckProjectAdapter projectAdapter;

    @Override
    public void initData() {
        // Without a unit there is nothing to query, so the screen closes and returns before
        // autoRefresh is reached.
        checkUnit = (CheckUnit) getIntent().getSerializableExtra("entity");
        if (checkUnit == null) {
            ToastUtil.show("数据有误");
            doFinish();
            return;
        }

        // Fires onRefresh, which loads the items for checkUnit.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // projectAdapter comes from initUI; if it has not run yet, this dereference fails.
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CheckProject item = projectAdapter.getItem(position);
            if (item == null) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("select", item);
            // The caller reads the chosen item from the "select" extra of this OK result.
            setResult(RESULT_OK, intent);
            doFinish();
        });
    }

    @Override
    public void initUI() {
        setTitle("检查项列表");

        projectAdapter = new SelectCheckProjectAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(projectAdapter);

        // The list content stays in place while the refresh header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    private void getData() {
        // Items are fetched by the unit's id. Both callbacks stop the refresh indicator, and a
        // null or empty list becomes a toast that leaves the current items visible.
        FuelGasApi.gasApiService().getCheckProjectList(checkUnit.getUnitId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckProject>>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<CheckProject> projects) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                        if (projects != null && projects.size() > 0) {
                            projectAdapter.setNewData(projects);
                        } else {
                            onFailure(null, "暂无检查项");
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

}
