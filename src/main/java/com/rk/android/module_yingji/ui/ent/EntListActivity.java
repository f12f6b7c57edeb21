/*
 * Shows a paged list of nearby enterprises, filtered by the search text, and no request is sent
 * until a location fix exists. initListener starts locating. succeed stores the coordinates and
 * calls autoRefresh. onRefresh resets currentPage to 1 and calls loadAroundEnt, while onLoadMore
 * raises the page before the request. The response callback works out the page count, which turns
 * load-more on or off, and it replaces the rows for page 1 or appends them for later pages.
 * Tapping a row opens the detail activity with that entity, and the title-bar action opens the
 * same activity with no entity.
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;
import app.callback.LocationCallback;
import app.callback.StringResultCallback;
import app.nav.AppUtils2;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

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
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.ent.adapter.EntListAdapter;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class EntListActivity extends YingJiBaseActivity implements LocationCallback, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {


    /**
     * The three view fields are filled by EntListActivity_ViewBinding, which finds them by id, and
     * unbind sets them back to null.
     */
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created lazily by stratLoction, reused on later calls, and stopped in onDestroy.
     */
    public LocationHelper locationUtils;

    /**
     * One-based page number. It is reset to 1 on refresh and incremented before each load-more
     * request, then stepped back when that request fails.
     */
    public int currentPage = 1;

    /**
     * Null until the first fix. Every caller of loadAroundEnt checks it first, because the request
     * reads its latitude and longitude.
     */
    public LatLng currentLatLng;
    public EntListAdapter entListAdapter;


    private void loadAroundEnt(boolean showDialog) {

        // The request sends the fix's coordinates, 1000 * 1000f (1,000,000), the current page, a
        // page size of 10, the stored "user_id", the trimmed search text and fixed literal
        // arguments.
        new RetrofitUtil_String(this, showDialog).sendRequest(
                ((YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class))
                        .getAroundEntListData(currentLatLng.latitude, currentLatLng.longitude, 1000 * 1000f, currentPage, 10,
                                SPUtils.getInstance().getString("user_id"),
                                CommonHelper.trimmedEditText(etSearch), "",
                                "", "", "", "2", ""),
                new StringResultCallback() {
                    @Override
                    public void success(String result) {
                        // The null check covers the case where unbind has already cleared the view
                        // fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        DataResult_<Page<YjEnt>> dataResult = CommonHelper.fromJsonType(result, new TypeToken<DataResult_<Page<YjEnt>>>() {
                        }.getType());
                        // A response that fails to parse, or whose message is not exactly
                        // "success", goes to failed with a non-empty text. On a refresh that
                        // clears the list.
                        if (dataResult == null || !"success".equals(dataResult.getMessage())) {
                            failed("获取企业信息列表失败");
                            return;
                        }
                        Page<YjEnt> page = dataResult.getData();
                        // A null page returns after the spinners stop, so the rows and the
                        // load-more state stay as they were.
                        if (page == null) return;

                        // Ceiling division: 25 results at 10 per page give 25 / 10 + 1 = 3 pages,
                        // and 20 results give exactly 2.
                        int totalPages = page.getTotalCount() % page.getPageSize() == 0 ? page.getTotalCount() / page.getPageSize()
                                : page.getTotalCount() / page.getPageSize() + 1;
                        Log.e("http", "totalPages = " + totalPages);
                        // Load-more stays on only while pages remain. On page 3 of 3 it is
                        // switched off.
                        if (currentPage < totalPages) {
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // Page 1, from a refresh or a search, replaces all rows, and later pages
                        // are appended.
                        if (currentPage == 1) {
                            //刷新
                            entListAdapter.setNewData(page.getResult());
                        } else {
                            //加载更多
                            entListAdapter.addData(page.getResult());
                        }
                    }

                    @Override
                    public void failed(String errMsg) {
                        // A failed load more steps the page back, so the next one asks for it again.
                        boolean isLoadMore = currentPage > 1;
                        if (isLoadMore)
                            currentPage--;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // With no server message, a default toast is shown and the current rows
                        // stay. With a message, the toast shows it, and a failed refresh clears the list.
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "获取企业信息列表失败";
                            ToastUtils2.showShortToast(errMsg);
                        } else {
                            ToastUtils2.showShortToast(errMsg);
                            if (!isLoadMore)
                                entListAdapter.setNewData(new ArrayList<>());
                        }
                    }
                });
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_list;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        setTitle(getString(R.string.module_yingji_str_ent_list));
        // The right title text is the add action, and doRightTv1 handles it.
        setRightTv1(getString(R.string.module_yingji_str_add));
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // 进入添加页面
        AppUtils2.startActivityWithAnim(this, EntDetailBaseInfoActivity.class);
    }

    @Override
    public void initData() {

        // The adapter starts empty and the first refresh fills it.
        entListAdapter = new EntListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(entListAdapter);

    }

    @Override
    public void initListener() {
        etSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The content does not move with the header and cannot be touched while a refresh runs.
        // Load-more stays off until a response shows that more pages exist.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        //详情
        entListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YjEnt yjEnt = entListAdapter.getItem(position);
                if (yjEnt == null) return;
                Intent intent = new Intent();
                // The tapped entity travels under "key_entity", so YjEnt must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("key_entity", yjEnt);
                AppUtils2.startActivityWithIntent(EntListActivity.this,
                        EntDetailBaseInfoActivity.class, intent);
            }
        });

        // 2.开始定位
        stratLoction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 3.关闭定位
        stopLoction();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A search restarts at page 1. Without a fix nothing is sent, but the keyboard is
            // still hidden. Returning true consumes the search action.
            currentPage = 1;
            if (currentLatLng != null)
                loadAroundEnt(true);
            AppUtils2.hideKeyboard(this, etSearch);
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        // 获取企业数据
        if (currentLatLng != null)
            loadAroundEnt(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request. Without a fix, locating starts again instead, and
        // the resulting autoRefresh resets the page to 1.
        currentPage++;
        // 获取企业数据
        if (currentLatLng != null)
            loadAroundEnt(false);
        else stratLoction();
    }

    /**
     * 开始定位
     */
    private void stratLoction() {
        // 定位辅助
        if (locationUtils == null)
            locationUtils = new LocationHelper(getApplicationContext(), this);
        // 开始定位
        locationUtils.startLocating();
    }

    /**
     * 结束定位
     */
    private void stopLoction() {
        // 结束定位
        if (locationUtils != null)
            locationUtils.client.stop();
    }

    @Override
    public void succeed(BDLocation location) {
        if (location == null) return;
        // 获取到定位信息
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Each new fix replaces the coordinates and reloads the list from page 1 through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void detecting() {

    }

    /**
     * Location failures are ignored. With no fix, refresh and search send nothing, and load-more
     * only retries locating.
     */
    @Override
    public void failed() {

    }
}
