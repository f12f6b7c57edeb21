package com.rk.android.dongchangfu.ui.service.source;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.EntMapInfo;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import task.EntOutletTask;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PortListAdapter;

import retrofit2.Call;

import app.util4.ToastUtils2;

/**
 * @desc 地图上企业详情列表
 */
public class EntMapDetailActivity extends BaseActivity implements PullToRefreshBase.e_2 {

    public TextView entNameView;
    public PullToRefreshListView listView;
    public PortListAdapter listAdapter;
    public TextView emptyTipView;//暂无数据

    public EntMapInfo entMapInfo;
    public String otherKey;
    /**
     * Always "1" here; no code path changes it.
     */
    public String pollType = "1";

    @Override
    public int setLayout() {
        return R.layout.activity_ent_map_detail;
    }

    @Override
    public void initUI() {
        entNameView = findViewById(R.id.tvEntName);
        listView = findViewById(R.id.listView);
        emptyTipView = findViewById(R.id.tvEmptyTip);
    }

    @Override
    public void initData() {
        // Needs an EntMapInfo under "entity_key". other_key may be absent (null) or "", and is
        // passed on to EntOutletTask unchanged.
        entMapInfo = (EntMapInfo) getIntent().getSerializableExtra("entity_key");
        otherKey=getIntent().getStringExtra("other_key");
        if (entMapInfo == null) {
            ToastUtils2.showToast("数据有误");
            doFinish();
            return;
        }
        setTitle("污染企业详情");
        entNameView.setText(entMapInfo.getEntName());
        listAdapter = new PortListAdapter(this, new ArrayList<>());
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(listAdapter);
        // The list only ever pulls from the start, so b is the only refresh path.
        listView.setRefreshing();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            case 100231:
                listView.x();
                break;
            case 100230:
                listView.x();
                List portInfos = (List) messageEvent.getMsgObj();
                // A null payload is treated as an empty list, so the empty tip is shown instead of
                // throwing.
                if (portInfos == null) portInfos = new ArrayList<>();
                listAdapter.setItems(portInfos);
                //暂无数据显示
                emptyTipView.setVisibility(portInfos.size() == 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        // The task carries the request parameters and receives the response. The call below reads
        // its fields.
        EntOutletTask entOutletTask = new EntOutletTask(this, false, entMapInfo, "a", otherKey, pollType);
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(entOutletTask.activity, entOutletTask.showDialog);
            // The second argument is sent as "", while the log prints the mn from entMapInfo.
            Call<String> call = RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .entPortData(entOutletTask.entMapInfo.getEntId(), "", entOutletTask.areaCode, entOutletTask.keyword, entOutletTask.areaName);
            Log.e("TAG",
                    "entId=" + entOutletTask.entMapInfo.getEntId() + "&mn=" + entOutletTask.entMapInfo.getMn()
                    + "&pollCode=" + entOutletTask.areaCode + "&pollType=" + entOutletTask.keyword
                    + "&dataType=" + entOutletTask.areaName);
            retrofitUtil.sendRequest(call, entOutletTask);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request goes to the task's failure path
            // with null.
            entOutletTask.failed(null);
        }
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
    }

}
