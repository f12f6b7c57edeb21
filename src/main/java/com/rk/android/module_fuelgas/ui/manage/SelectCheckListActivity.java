/*
 * Lets the user pick one check list from the server's list and hands the choice back to the caller
 * as the "select" extra of an OK result. initData builds an empty adapter, wires pull-to-refresh
 * and triggers an automatic refresh, and its onRefresh callback runs getData. The response
 * replaces the adapter contents, and a tap finishes the screen with the tapped item.
 */
package com.rk.android.module_fuelgas.ui.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.adapter.SelectCheckListAdapter;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtil;

public class SelectCheckListActivity extends FuelGasBaseActivity implements OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public CheckList selectCheckList;

    public SelectCheckListAdapter listAdapter;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_detail;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("检查表选择");

        // Null when the caller passed no current choice; the cast fails if some other Serializable
        // type was stored under this key.
        selectCheckList = (CheckList) getIntent().getSerializableExtra("select");

        // Starts empty so the list can render before the first response; getData swaps in the
        // loaded items.
        listAdapter = new SelectCheckListAdapter(new ArrayList<>());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        // The list content stays in place while the refresh header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setOnRefreshListener(this);
        // Shows the refresh header and fires onRefresh, which performs the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // listAdapter is created in initData, so initData must have run before this.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final CheckList item = listAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("select", item);
                // Returning RESULT_OK with the tapped item under "select" is how the caller
                // receives the choice.
                setResult(RESULT_OK, intent);
                doFinish();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * handleDataResult unwraps the response, so the subscriber sees either the list or an error
     * message. Both callbacks stop the refresh indicator; the null check covers the view having
     * been unbound before the response arrives.
     */
    private void getData() {
        FuelGasApi.gasApiService().getCheckLists()
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<CheckList>>(this, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                        ToastUtil.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(List<CheckList> checkLists) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }

                        // A null or empty result is routed through onFailure. The user sees a
                        // toast, and the adapter keeps whatever it showed before.
                        if (checkLists != null && checkLists.size() > 0) {
                            listAdapter.setNewData(checkLists);
                        } else {
                            onFailure(null, "暂无检查表");
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

}
