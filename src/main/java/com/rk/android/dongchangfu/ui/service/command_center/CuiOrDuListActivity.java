/*
 * Shows one of two record lists for the entity id passed in the intent, chosen by the listType
 * extra: "催办" loads through getCuiBanList with an UrgeCallback, and any other value loads through
 * getDuBanList with an ExpediteCallback. Each pull-to-refresh clears the adapter and sends a new
 * request. The response comes back as a MessageEvent whose beans are copied field by field into
 * CuiOrDu rows, so one CuiOrDuAdapter shows both kinds. There is no paging: each refresh replaces
 * the whole list.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.CuiOrDuAdapter;
import com.rk.android.dongchangfu.entity.CuiBan;
import com.rk.android.dongchangfu.entity.CuiOrDu;
import com.rk.android.dongchangfu.entity.DuBan;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.ExpediteCallback;
import app.request.UrgeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @classes 催办or督办列表
 */
public class CuiOrDuListActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Both come from intent extras in initData: entityId from "key_entity" and listType from
     * "key_entity_1". listType also picks the request and forms the title.
     */
    public String entityId, listType;

    /**
     * Starts empty; onRefresh clears it and onMessageEvent fills it with rows mapped from either
     * bean type.
     */
    public CuiOrDuAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.cui_or_du_list_activity;
    }

    @Override
    public void initData() {
        entityId = getIntent().getStringExtra("key_entity");
        listType = getIntent().getStringExtra("key_entity_1");
        adapter = new CuiOrDuAdapter(new ArrayList<CuiOrDu>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Keeps the list in place while the refresh header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the first load by triggering a refresh, so the list fills without a user pull.
        refreshLayout.autoRefresh();
        tvTitle.setText(listType + "列表");
    }

    @Override
    public void initListener() {
        // Only pull-to-refresh is offered, and the content ignores touches while a request is in
        // flight.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Empties the list first, so stale rows never sit beside new ones, and an empty-result
        // event leaves the list blank.
        adapter.setNewData(null);
        // With no entity id nothing is requested, so the refresh is finished here; otherwise it
        // ends when onMessageEvent receives an event.
        if (!TextUtils.isEmpty(entityId)) {
            // Only the exact string "催办" picks the CuiBan request; null or any other value falls
            // through to the DuBan branch.
            if ("催办".equals(listType)) {
                UrgeCallback callback = new UrgeCallback(this, false, entityId);
                try {
                    // The callback holds the activity, the progress flag and the entity key. The
                    // key becomes the request argument, and the same callback is handed to
                    // sendRequest for the result.
                    new RetrofitUtil_String(callback.activity, callback.showProgress)
                            .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                            .getCuiBanList(callback.key), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ExpediteCallback callback = new ExpediteCallback(this, false, entityId);
                try {
                    new RetrofitUtil_String(callback.activity, callback.showProgress)
                            .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                            .getDuBanList(callback.key), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Every event ends the refresh, whatever its code. The null check covers an event that
        // arrives after the views were unbound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        switch (event.getMsgWhat()) {
            case 100165:
                // Copies each CuiBanBean's urge fields into the shared CuiOrDu shape; for example,
                // getUrgeRemark becomes the suggest text and getUrgeTime the record time.
                List<CuiBan.CuiBanBean> cuiBanBeanList = (List<CuiBan.CuiBanBean>) event.getMsgObj();
                List<CuiOrDu> cuiBanRows = new ArrayList<>();
                for (int i = 0; i < cuiBanBeanList.size(); i++) {
                    CuiBan.CuiBanBean cuiBanBean = cuiBanBeanList.get(i);
                    CuiOrDu cuiOrDu = new CuiOrDu();
                    cuiOrDu.setId(cuiBanBean.getUrgeId());
                    cuiOrDu.setTaskId(cuiBanBean.getTaskId());
                    cuiOrDu.setEndTime(cuiBanBean.getUrgeEndtime());
                    cuiOrDu.setRecordTime(cuiBanBean.getUrgeTime());
                    cuiOrDu.setSuggest(cuiBanBean.getUrgeRemark());
                    cuiOrDu.setUserName(cuiBanBean.getUrgeUsername());
                    cuiOrDu.setUserId(cuiBanBean.getUrgeUserid());
                    cuiBanRows.add(cuiOrDu);
                }
                // Replaces the adapter's rows and also hands it listType.
                adapter.setDataWithLabel(cuiBanRows, listType);
                break;
            case 100166:
                // Codes 100166 and 100168 leave the list empty, matching the clear done in
                // onRefresh.
                adapter.setNewData(null);
                break;
            case 100167:
                // Same mapping as for CuiBan, but from the Superivise fields of each DuBanBean.
                List<DuBan.DuBanBean> duBanBeanList = (List<DuBan.DuBanBean>) event.getMsgObj();
                List<CuiOrDu> duBanRows = new ArrayList<>();
                for (int i = 0; i < duBanBeanList.size(); i++) {
                    DuBan.DuBanBean duBanBean = duBanBeanList.get(i);
                    CuiOrDu cuiOrDu = new CuiOrDu();
                    cuiOrDu.setId(duBanBean.getSuperiviseId());
                    cuiOrDu.setTaskId(duBanBean.getTaskId());
                    cuiOrDu.setEndTime(duBanBean.getSuperiviseEndtime());
                    cuiOrDu.setRecordTime(duBanBean.getSuperiviseTime());
                    cuiOrDu.setSuggest(duBanBean.getSuperiviseRemark());
                    cuiOrDu.setUserName(duBanBean.getSuperiviseUsername());
                    cuiOrDu.setUserId(duBanBean.getSuperiviseUserid());
                    duBanRows.add(cuiOrDu);
                }
                adapter.setDataWithLabel(duBanRows, listType);
                break;
            case 100168:
                adapter.setNewData(null);
                break;
        }
    }
}
