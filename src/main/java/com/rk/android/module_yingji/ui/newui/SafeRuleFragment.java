/*
 * Lists articles of one column, fetched page by page from a remote notice endpoint, with
 * pull-to-refresh and load-more. columnOid selects the column and page holds the page number:
 * onRefresh resets page to 1, onLoadMore increments it, and both then call getData, whose callback
 * replaces the list for page 1 and appends otherwise. Three header buttons switch columnOid and
 * trigger an automatic refresh, while a fourth opens SafeLawActivity. Tapping an article opens
 * BrowserLawActivity with the article title and a URL built from its oid.
 */
package com.rk.android.module_yingji.ui.newui;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.SafeRuleListAdapter;
import com.rk.android.module_yingji.base.YingJiBaseFragment;
import com.rk.android.module_yingji.entity.InformationResp;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.BrowserLawActivity;
import com.rk.android.module_yingji.ui.SafeLawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import app.callback.StringResultCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class SafeRuleFragment extends YingJiBaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Page index sent to the server, counting from 1; it stays 0 until the first refresh, and
     * refresh, load-more and the failure rollback in getData all change it.
     */
    public int page;
    public SafeRuleListAdapter listAdapter;
    /**
     * 2c90e49476adfa3f0178598dee44001e   通知公告
     * 2c90e49376adf79501785997d7f5002c   政策法规
     * 2c90e49376adf795017859984b89002d   工作动态
     */
    public String columnOid = "2c90e49476adfa3f0178598dee44001e";


    public static SafeRuleFragment getInstance() {
        SafeRuleFragment fragment = new SafeRuleFragment();
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_rule;
    }

    @Override
    public void initData() {
        setTitle("政策法规");
        listAdapter = new SafeRuleListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
        // Must be registered before autoRefresh below, since the automatic refresh reaches this
        // fragment only through onRefresh.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者ScrollView
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.autoRefresh();//触发自动刷新
    }

    @Override
    public void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InformationResp item = (InformationResp) listAdapter.getItem(position);
                if (item == null)return;
                Intent intent = new Intent();
                intent.putExtra("browser_title",  item.getDocTitle());
                // browser_url is a fixed document endpoint with the item's oid appended as
                // modelId.
                intent.putExtra("browser_url", "http://www.portal.example/ws/cms/cm/doc!getTheDocument.action?modelId="+item.getOid());
                toActivity(BrowserLawActivity.class, intent);
            }
        });
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {

    }

    private void getData() {
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(mActivity, false);
        // Asks for 20 items for the current columnOid and page; both are read when the request is
        // built, so switching column later does not change a request already sent.
        retrofitUtil.sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).getNotice(columnOid,page, 20), new StringResultCallback() {
            @Override
            public void failed(String message) {
                // refreshLayout may be null if the response arrives after the views were unbound;
                // finishing both refresh and load-more ends whichever one started this request.
                if (refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again: a failed page 3 leaves page at 2, while a failed refresh keeps page
                // at 1.
                if (page > 1) page--;
                ToastUtils2.showShortToast(message);

            }

            @Override
            public void success(String data) {
                if (refreshLayout!=null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // fromJsonType is given the TypeToken's Type so Gson builds Page<InformationResp>
                // with typed items; the cast only restores that generic type.
                Page<InformationResp> model = (Page<InformationResp>) CommonHelper.fromJsonType(data, new TypeToken<Page<InformationResp>>() {
                }.getType());
                // A null or unparsable result leaves the list showing what it had; an empty first page
                // clears it, and later pages are appended.
                if (model!=null && model.getResult()!=null && model.getResult().size() >0) {
                    // page is read when the response arrives; page 1 replaces the list, so
                    // switching column does not mix articles from the old and new columns.
                    if (page == 1) listAdapter.setNewData(model.getResult());
                    else listAdapter.addData(model.getResult());
                } else if (model != null && page == 1) {
                    listAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before getData so the request asks for the first page and a success replaces the
        // list rather than appending to it.
        page =1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request is built; failed rolls it back.
        page ++;
        getData();
    }

    @OnClick({R2.id.tvNotice,R2.id.tvLaw, R2.id.tvPolicy, R2.id.tvDynamic})
    public void onViewChick(View view) {
        // Ids are compared with if/else because R.id values in a library module are not
        // compile-time constants and cannot be switch labels.
        final int i = view.getId();
        if (i == R.id.tvNotice) {
            columnOid = "2c90e49476adfa3f0178598dee44001e";
            // autoRefresh shows the header and calls onRefresh, which resets page to 1 and loads
            // the newly chosen column.
            refreshLayout.autoRefresh();
        } else if (i == R.id.tvLaw) {
            // Leaves columnOid and the current list unchanged and opens a separate screen instead.
            AppUtils2.startActivityWithAnim(getActivity(), SafeLawActivity.class);

        } else if (i == R.id.tvPolicy) {
                    columnOid = "2c90e49376adf79501785997d7f5002c";
                    refreshLayout.autoRefresh();
        } else if (i == R.id.tvDynamic) {
                    columnOid = "2c90e49376adf795017859984b89002d";
                    refreshLayout.autoRefresh();
        }
    }
}
