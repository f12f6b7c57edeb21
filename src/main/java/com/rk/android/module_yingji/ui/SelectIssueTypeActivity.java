/*
 * Shows a pull-to-refresh list of issue types loaded from the server and hands the tapped item
 * back to the calling screen as the activity result. initUI creates the adapter, initListener
 * attaches the refresh and click handlers to it, and initData starts an automatic refresh whose
 * onRefresh runs getIssueTypes. initListener needs initUI to have run first, because it sets the
 * click listener on the adapter that initUI creates.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.SelectIssueTypeAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.IssueTypeBean;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.callback.StringResultCallback;

import app.util4.ToastUtils2;

/**
 *
 * 描述	      ${问题选择}
 *
 */

public class SelectIssueTypeActivity extends YingJiBaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by the paired binding class, which assigns it directly, so it must stay non-private.
     * The binding class sets it back to null on unbind.
     */
    @BindView(2131427836)
    public SmartRefreshLayout refreshLayout;
    @BindView(2131427834)
    public RecyclerView recyclerView;

    /**
     * Null until initUI runs; the click wiring and the load callback both use it.
     */
    public SelectIssueTypeAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_select_issue_type;
    }

    @Override
    public void initUI() {
        setTitle("问题选择");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectIssueTypeAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This is the only place a load starts: the programmatic refresh leads to onRefresh and
        // then getIssueTypes.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // The list stays in place while the header shows, taps are blocked during a reload, and
        // load-more is off because one response carries the whole list.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds only IssueTypeBean items; putExtra then needs the
        // bean to be Serializable or Parcelable.
        IssueTypeBean bean = (IssueTypeBean) adapter.getItem(position);
        Intent intent = new Intent();
        // The caller reads the chosen item from the result under "key_entity".
        intent.putExtra("key_entity", bean);
        setResult(Activity.RESULT_OK, intent);
        doFinish();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every pull, including the first automatic one, sends a new request and replaces the list
        // on success.
        getIssueTypes();
    }

    private void getIssueTypes() {
        new RetrofitUtil_String(this, false)
                .sendRequest(((YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class)).getIssueTypes(), new StringResultCallback() {
                    @Override
                    public void success(String json) {
                        // The null check covers the field having been cleared by unbind before the
                        // response arrives.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        if (TextUtils.isEmpty(json)) {
                            // An empty body is sent on to failed, which ends the refresh again and
                            // shows the no-data message.
                            failed(getResources().getString(R.string.error_no_data));
                            return;
                        }
                        // The TypeToken keeps the generic type, so Gson builds a List of
                        // IssueTypeBean rather than generic maps.
                        List<IssueTypeBean> datas = GsonUtils.fromJson(json, new TypeToken<List<IssueTypeBean>>() {
                        }.getType());
                        if (datas != null && datas.size() > 0) {
                            adapter.setNewData(datas);
                        } else {
                            // A null or empty list keeps whatever rows were already shown and only
                            // reports no data.
                            failed(getResources().getString(R.string.error_no_data));
                        }
                    }

                    @Override
                    public void failed(String msg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Empty messages are skipped so no blank toast appears.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showShortToast(msg);
                        }
                    }
                });
    }
}
