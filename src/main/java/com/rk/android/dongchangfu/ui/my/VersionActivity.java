/*
 * Shows a paged list of app versions with pull-to-refresh and load-more, and opens a detail screen
 * for a chosen entry. Refresh and load-more set pageIndex and call getData, which sends the
 * request through a callback object. Results come back as MessageEvents to onMessageEvent, which
 * stops the spinners and then replaces or appends list data, rolls back the page on failure, or
 * launches VersionDetailActivity. pageIndex is the state shared across these steps.
 */
package com.rk.android.dongchangfu.ui.my;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.VersionAdapter;
import com.rk.android.dongchangfu.entity.AppVersion;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.request.AppVersionCallback;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;

public class VersionActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public VersionAdapter adapter;
    /**
     * Zero-based page number. At 0 a successful result replaces the list; at any higher value the
     * results are appended.
     */
    public int pageIndex = 0;

    @Override
    public void initData() {
        tvTitle.setText("版本介绍");

        adapter = new VersionAdapter(new ArrayList<AppVersion.ContentBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Touches on the list are blocked while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        // autoRefresh starts the refresh path, which reaches onRefresh through the listener set in
        // initListener and loads page 0.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initUI() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_version;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index moves forward before the request; a failure event moves it back.
        pageIndex++;
        getData();
    }

    public final void getData() {
        // The callback is built with pageIndex as it stands at call time, so each request carries
        // the page it asked for.
        AppVersionCallback appVersionCallback = new AppVersionCallback(this, false, pageIndex);
        try {
            // When offline, the request is not sent and the callback's failed is given the
            // connectivity message instead.
            if (!AppUtils2.isNetworkAvailable()) {
                appVersionCallback.failed(appVersionCallback.activity.getString(R.string.str_connectivity_failed));
                return;
            }

            RetrofitUtil_String retrofitUtil_object = new RetrofitUtil_String(appVersionCallback.activity, appVersionCallback.showLoading);
            // The query passes the app's package name, the callback's eventCode and a fixed 20.
            retrofitUtil_object.sendRequest(RequestUtil.getInstance().retrofitWeather().create(RequestService.class).versionList(AppUtils.getAppPackageName(), appVersionCallback.eventCode, 20), appVersionCallback);
        } catch (Exception e) {
            e.printStackTrace();
            appVersionCallback.failed(e.getMessage());
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Every non-null event stops both spinners first, whatever its code, including the
        // detail-open event.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        switch (event.getMsgWhat()) {
            case 100008:
                // The clicked entry arrives as the event object and is handed to
                // VersionDetailActivity under the key entity_key.
                AppVersion.ContentBean contentBean = (AppVersion.ContentBean) event.getMsgObj();
                if (contentBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("entity_key", contentBean);
                toActivity(VersionDetailActivity.class, intent);
                break;
            case 100009:
                List<AppVersion.ContentBean> list = (List<AppVersion.ContentBean>) event.getMsgObj();
                // A null list is treated as empty, which clears the adapter on page 0 and adds
                // nothing on later pages.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // After a refresh, pageIndex is 0, so the first page replaces the list. One
                // load-more makes it 1, and the next page is appended.
                if (pageIndex == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                break;
            case 100010:
                // Steps back one page so the next load-more asks for the same page again. At 0,
                // the index is left as it is.
                if (pageIndex > 0) {
                    pageIndex--;
                }
                break;
        }
    }
}
