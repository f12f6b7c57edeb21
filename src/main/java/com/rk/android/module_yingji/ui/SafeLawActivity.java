/*
 * Lists policy and law documents, filtered by search text, and opens a chosen document in a
 * browser screen. Every load goes through the refresh layout. initUI and doSearch call
 * autoRefresh, which leads to onRefresh and then getData. getData sends the current searchContent,
 * parses the raw JSON response itself and replaces the adapter's list. Tapping an item builds a
 * viewer address from the item's file URL and name, then starts BrowserLawActivity.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.SafeLawAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.LawInfo;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

public class SafeLawActivity extends YingJiBaseActivity implements OnRefreshListener {

    @BindView(R2.id.etSearch)
    public EditText etSearch;
    @BindView(R2.id.refreshLayout)
    public com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public SafeLawAdapter lawAdapter;
    /**
     * Stays empty until the first search, so the first load sends an empty query. doSearch
     * overwrites it before refreshing.
     */
    public String searchContent = "";

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_law;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    private void getData() {
        YingJiServiceApi apiService = (YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class);
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(this, false);
        retrofitUtil.sendRequest(apiService.getLaw(searchContent), new StringResultCallback() {
            @Override
            public void success(String msg) {

                // The refresh is finished on both success and failure so the header stops
                // spinning. The null check covers a response that arrives after unbind has cleared
                // the field.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // The TypeToken keeps the full generic type, so the parser can build a List of
                // LawInfo inside DataResult_.
                Type resultType = new TypeToken<DataResult_<List<LawInfo>>>() {
                }.getType();
                DataResult_ dataResult = (DataResult_) CommonHelper.fromJsonType(msg, resultType);
                // Only a code of exactly "200" counts as success. A null parse result or any other
                // code goes to failed, which also finishes the refresh and shows a toast.
                if (dataResult == null || !"200".equals(dataResult.getCode())) {
                    failed("暂无巡检记录");
                    return;
                }

                //success
                lawAdapter.setNewData((List<LawInfo>) dataResult.getData());
            }

            @Override
            public void failed(String errorMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // The message is shown as given, with no check for empty text.
                ToastUtils2.showShortToast(errorMsg);
            }
        });
    }


    @OnClick(R2.id.ivSearch)
    public void doSearch() {
        KeyboardUtils.hideSoftInput(this);
        searchContent = CommonHelper.trimmedEditText(etSearch);
        // The request runs through autoRefresh and onRefresh, not through getData directly, so the
        // header shows and the content is disabled while loading.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        lawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LawInfo item = (LawInfo) lawAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    String name = item.getName();
                    // The name is URL-encoded twice. The first pass turns a space into "+". The
                    // second pass turns that "+" into "%2B" and every "%" into "%25". The
                    // receiving page must decode twice to get the name back.
                    String encode = URLEncoder.encode(name, "UTF-8");
                    String title = URLEncoder.encode(encode, "UTF-8");

                    // Uri.encode leaves ':' and '/' as they are, so the scheme and path of the
                    // file URL stay readable while other reserved characters are escaped for use
                    // as a query value.
                    String browserUrl = "http://files.example/operationpage/file_viewer/web/index.html?suffix=pdf&src=" +
                            Uri.encode(item.getFileUrl(), ":/") + "&title=" + title;
                    Intent intent = new Intent();
                    // The title extra carries the plain name. The URL extra carries the full
                    // viewer address.
                    intent.putExtra("browser_title", item.getName());
                    intent.putExtra("browser_url", browserUrl);
                    toActivity(BrowserLawActivity.class, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initUI() {
        // initListener uses lawAdapter, so this assignment must happen before that listener is
        // set.
        lawAdapter = new SafeLawAdapter(new ArrayList<LawInfo>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(lawAdapter);

        refreshLayout.setOnRefreshListener(this);
        // The header does not push the list down. Content is disabled while a refresh runs, so
        // items cannot be tapped while the list is being replaced.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // Triggers the first load with the empty searchContent.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        setTitle("政策法规");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }
}
