/*
 * Lets the user pick a company from a paged list of nearby companies and returns it to the caller
 * as the "key_entity" extra with RESULT_OK. initListener starts locating, and each location fix
 * stores the coordinates and triggers a pull-to-refresh. Refresh, load-more and the keyboard
 * search action all call loadAroundEnt with the current page and search text. These paths share
 * currentPage and currentLatLng: no request is sent until a location has arrived, and a failed
 * load-more steps the page back. The location client is stopped in onDestroy.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.ent.adapter.EntListAdapter;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import app.callback.LocationCallback;
import app.callback.StringResultCallback;

import app.nav.AppUtils2;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

public class SelectEntActivity extends YingJiBaseActivity  implements LocationCallback,OnRefreshLoadMoreListener,
        TextView.OnEditorActionListener {
    @BindView(R2.id.etSearch)
    public EditText etSearch;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Latest location; null until succeed runs, and every request reads it.
     */
    public LatLng currentLatLng;
    public EntListAdapter entListAdapter;
    public LocationHelper locationUtils;
    /**
     * One-based page number of the pending or last request; the callbacks read it to decide
     * whether to replace or append.
     */
    public int currentPage = 1;


    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_list;
    }


    @Override
    public void initData() {
        entListAdapter = new EntListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(entListAdapter);
    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off until a successful response shows that more pages remain.
        refreshLayout.setEnableLoadMore(false);

        entListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns without closing the screen when no item exists at the tapped position.
                YjEnt yjEnt = entListAdapter.getItem(position);
                if(yjEnt == null){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_entity",yjEnt);
                setResult(Activity.RESULT_OK,intent);
                doFinish();
            }
        });

        // Starting location here means the first list load waits for a fix rather than happening
        // at startup.
        stratLoction();
    }

    @Override
    public void onMessageEvent(MessageEvent message) {

    }

    @Override
    public void initUI() {
        setTitle("选择企业");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLoction();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            //点击 搜索
            if(currentLatLng != null){
                // Searching restarts from page 1 and shows the loading indicator. Without a
                // location nothing is sent, but the keyboard still hides and the action is
                // consumed.
                currentPage = 1;
                loadAroundEnt(true);
            }
            AppUtils2.hideKeyboard(this, etSearch);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and failed steps it back. With no location yet, it
        // retries locating instead and leaves the page advanced.
        currentPage ++;
        //加载更多
        if(currentLatLng != null){
            loadAroundEnt(false);
        }else{
            stratLoction();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh sends nothing until a location exists.
        currentPage = 1;
        if (currentLatLng != null) {
            loadAroundEnt(false);
        }
    }


    /**
     * 加载 周边的企业
     */
    private void loadAroundEnt(boolean isShowLoading){
        // The coordinates are sent with the radius, the page number, the stored "user_id" and the
        // trimmed search text; the loading indicator shows only for keyboard searches.
        new RetrofitUtil_String(this,isShowLoading).sendRequest(
                CommonHelper.createYingJiService(YingJiServiceApi.class)
                        .getAroundEntListData(
                                currentLatLng.latitude, currentLatLng.longitude,
                                1000000f,
                                currentPage,
                                10,
                                SPUtils.getInstance().getString("user_id"),
                                CommonHelper.trimmedEditText(etSearch),
                                "", "", "", "","2", ""
                        ),
                new StringResultCallback() {
                    @Override
                    public void failed(String msg) {
                        // A failed page after the first is rolled back: failing on page 3 leaves
                        // currentPage at 2, so the next load-more asks for page 3 again.
                        boolean isLoadMore = currentPage > 1;
                        if(isLoadMore){
                            currentPage --;
                        }
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // With an empty message, only the default toast is shown and the list is
                        // kept. Otherwise the message is shown and, for a first-page failure, the
                        // list is cleared.
                        if(TextUtils.isEmpty(msg)){
                            msg = "获取企业信息列表失败";
                            ToastUtils2.showShortToast(msg);
                            return;
                        }else{
                            ToastUtils2.showShortToast(msg);
                        }
                        if(!isLoadMore){
                            entListAdapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void success(String json) {
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        DataResult_<Page<YjEnt>> result = CommonHelper.fromJsonType(json,new TypeToken<DataResult_<Page<YjEnt>>>(){}.getType());
                        // Any message other than "success" is handled by failed, which for page 1
                        // also clears the list.
                        if(result == null || !"success".equals(result.getMessage())){
                            failed("获取企业信息列表失败");
                            return;
                        }
                        Page<YjEnt> page = result.getData();
                        // A null page leaves the list and the load-more state as they were.
                        if(page == null){
                            return;
                        }
                        int totalPage ;
                        // Rounds the page count up: 25 results with page size 10 give 25 / 10 + 1
                        // = 3 pages, while 20 results give exactly 2.
                        if (page .getTotalCount() % page.getPageSize() == 0) {
                            //总页数
                            totalPage = page .getTotalCount() /  page .getPageSize();
                        } else {
                            totalPage = page .getTotalCount() /  page .getPageSize() + 1;
                        }
                        Log.e("http","totalPages = " + totalPage);

                        // Load-more is offered only while the current page is below the last one,
                        // so on page 3 of 3 it is turned off.
                        if (currentPage < totalPage) {
                            //还有后面的数据
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Page 1 replaces the list, and later pages append to it.
                        if(currentPage == 1){
                            entListAdapter.setNewData(page.getResult());
                        }else{
                            entListAdapter.addData(page.getResult());
                        }
                    }
                }
        );

    }


    @Override
    public void succeed(BDLocation mBDLocation) {
        if (mBDLocation == null) return;
        currentLatLng = new LatLng(mBDLocation.getLatitude(), mBDLocation.getLongitude());
        // autoRefresh runs the refresh listener, so each fix reloads page 1 around the new
        // position.
        refreshLayout.autoRefresh();

    }

    @Override
    public void failed() {
    }

    @Override
    public void detecting() {
    }

    private void stratLoction() {
        if (locationUtils == null) {
            // Created once with the application context and reused by later calls.
            locationUtils = new LocationHelper(getApplicationContext(), this);
        }
        locationUtils.startLocating();
    }

    private void stopLoction() {
        if (locationUtils != null) {
            // Stops the helper's underlying client; the helper itself is kept.
            locationUtils.client.stop();
        }
    }
}
