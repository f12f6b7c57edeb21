/*
 * Lists, page by page, the outport entries of the one enterprise passed in the ent_detail extra.
 * loadOutportData builds OutportPageParams from the current page and pageSize, then sends
 * getEntOutportData through OutportPageRequest with an OutportPageCallback. The rows come back as
 * message event 100262, which replaces the list on page 1 and appends to it on later pages. Both
 * the add button and a row tap open EntOutportDetailActivity with request code 100, and returning
 * from that screen reloads page 1. Pull-down reloads from page 1, and pull-up moves to the next
 * page while pages remain.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntOutport;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.OutportPageCallback;
import app.enterprise.OutportPageRequest;
import app.enterprise.OutportPageParams;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntOutportAdapter;

import retrofit2.Call;

import app.util4.ToastUtils2;

/**
 * 排放口目录
 */

public class EntOutportActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    public RelativeLayout backRL, operateRL;
    public ImageView operateIV;
    public TextView titleTV;
    public PullToRefreshListView outportListView;
    public EntOutportAdapter adapter;
    /**
     * Every load uses this enterprise's code, and it is passed on to the detail screen; if the
     * extra is missing, initData stops before creating the adapter or loading anything.
     */
    public Ent entDetail;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_outport;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so the list reloads on any return from the detail
        // screen, whatever the result code.
        if (requestCode == 100) {
            page = 1;
            loadOutportData(entDetail.getEntCode());
        }
    }

    @Override
    public void initData() {
        titleTV.setText("排放口");
        entDetail = (Ent) getIntent().getSerializableExtra("ent_detail");
        if (entDetail == null) {
            ToastUtils2.show(getString(R.string.error_intent_val_not_found));
            return;
        }
        adapter = new EntOutportAdapter(this, new ArrayList<EntOutport>());
        outportListView.setAdapter(adapter);
        loadOutportData(entDetail.getEntCode());
    }

    /**
     * 加载排放口数据
     */
    public final void loadOutportData(String entCode) {
        // page and pageSize are not declared in this class; every caller sets page before calling,
        // so each request asks for the intended page.
        OutportPageParams params = new OutportPageParams(this, false, outportListView, entCode, page, pageSize);
        Call<String> call = CommonHelper.createService(RequestService.class).getEntOutportData(params.entCode, params.page, params.pageSize);
        OutportPageRequest request = new OutportPageRequest(params,
                params.activity, params.showLoading);
        // The callback receives the same params object, which holds the activity and the list
        // view.
        request.sendRequest(call, new OutportPageCallback(params));
    }

    @Override
    public void initListener() {
        backRL.setOnClickListener(this);
        operateRL.setOnClickListener(this);
        outportListView.setOnRefreshListener(this);
        outportListView.setOnItemClickListener(this);
    }

    @Override
    public void initUI() {
        backRL = (RelativeLayout)findViewById(R.id.rlBack);
        operateRL = (RelativeLayout) findViewById(R.id.rlOperate);
        operateIV = (ImageView) findViewById(R.id.ivOperate);
        operateIV.setImageResource(R.drawable.address_add);
        operateRL.setVisibility(View.VISIBLE);
        titleTV = (TextView)findViewById(R.id.tvTitle);
        outportListView = (PullToRefreshListView) findViewById(R.id.entOutportPLV);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        outportListView.setMode(PullToRefreshBase.Mode.BOTH);
        outportListView.setEmptyView(inflater.inflate(R.layout.view_list_empty_data, null));
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100262:
                // totalPage from the event sets the limit checked in onPullUpToRefresh.
                totalPage = event.getTotalPage();
                if (page == 1)
                    adapter.setData((List<EntOutport>) event.getMsgObj());
                else
                    adapter.addData((List<EntOutport>) event.getMsgObj());
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        loadOutportData(entDetail.getEntCode());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPage 1 after the first load, a pull-up shows the end toast and ends
        // the refresh after one second.
        if (page >= totalPage) {
            ToastUtils2.show(getString(R.string.error_page_end));
            //延迟1s
            outportListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //刷新完毕
                    outportListView.onRefreshComplete();
                }
            }, 1000);
            return;
        }
        page ++;
        loadOutportData(entDetail.getEntCode());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperate:
                Intent addOutportIntent = new Intent();
                addOutportIntent.putExtra("ent_detail", entDetail);
                // Only the enterprise is passed, with no outport extra, unlike a row tap, which
                // also passes the tapped outport.
                toActivity(EntOutportDetailActivity.class, addOutportIntent, 100);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One is subtracted because the list counts its header row in position; a null item opens
        // nothing.
        EntOutport outport = adapter.getItem(position - 1);
        if (outport != null) {
            Intent outportIntent = new Intent();
            outportIntent.putExtra("ent_detail", entDetail);
            outportIntent.putExtra("ent_outport_detail", outport);
            toActivity(EntOutportDetailActivity.class, outportIntent, 100);
        }
    }
}
