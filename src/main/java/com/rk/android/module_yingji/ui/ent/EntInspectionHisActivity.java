/*
 * Shows the inspection records of one enterprise in a pull-to-refresh list; the enterprise is
 * passed in as a YjEnt under the "other_key" extra. initUI sets up the list and starts a refresh.
 * Each refresh calls getData, which requests the records by the enterprise id and replaces the
 * list with the parsed result. Tapping a record opens SafeSuperviseHistoryActivity with the
 * record's id under "id".
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.SuperviseRecord;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.SafeSuperviseHistoryActivity;
import com.rk.android.module_yingji.ui.ent.adapter.EntInspectionAdapter;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

/**
 * 企业巡检记录界面
 */
public class EntInspectionHisActivity extends YingJiBaseActivity implements OnRefreshListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public EntInspectionAdapter inspectionAdapter;

    public YjEnt ent;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_inspection;
    }

    @Override
    public void initUI() {
        inspectionAdapter = new EntInspectionAdapter(new ArrayList<SuperviseRecord>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(inspectionAdapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // The refresh started here reaches getData through onRefresh, and getData reads ent, which
        // initData sets.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        setTitle("巡检记录");

        ent = (YjEnt) getIntent().getSerializableExtra("other_key");
        // Without an enterprise, the screen shows an error and closes, since getData needs its id.
        if(ent == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
        }

    }

    @Override
    public void initListener() {
        inspectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SuperviseRecord record = inspectionAdapter.getItem(position);
                // A null item ends the click handler without navigating.
                if(record == null) {
                    return ;
                }

                Intent intent = new Intent();
                intent.putExtra("id", record.getId());
                toActivity(SafeSuperviseHistoryActivity.class, intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * 获取巡检记录
     */
    private void getData() {
        // The enterprise id is sent as a string built by concatenating it to an empty string.
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createApi(YingJiServiceApi.class).getEventRecord("" + ent.getId()), new StringResultCallback() {
            @Override
            public void failed(String errorMsg) {
                // The binding's unbind sets refreshLayout to null, so a response arriving after
                // that skips the refresh indicator.
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils2.showShortToast(errorMsg);
            }

            @Override
            public void success(String resultData) {
                if(refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                DataResult_<List<SuperviseRecord>> dataResult = CommonHelper.fromJsonByType(resultData, new TypeToken<DataResult_<List<SuperviseRecord>>>(){}.getType());
                // Only a non-null result whose code is the string "200" counts as success.
                // Anything else goes through failed, which stops the refresh and toasts "暂无巡检记录".
                if (dataResult == null || !"200".equals(dataResult.getCode())) {
                    failed("暂无巡检记录");
                } else {
                    // setNewData replaces the whole list, so each refresh shows only the latest
                    // response.
                    inspectionAdapter.setNewData(dataResult.getData());
                }
            }
        });
    }

}
