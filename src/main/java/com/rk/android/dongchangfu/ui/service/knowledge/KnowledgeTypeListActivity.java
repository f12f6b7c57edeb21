/*
 * Shows the knowledge categories and opens the file list for the one that is tapped. Each refresh
 * sends the knowledge-list request with two empty arguments. The reply arrives as a MessageEvent
 * with code 100099, and its list replaces the adapter's rows. A tap passes the item's id to
 * KnowledgeFileListActivity under "entity_key", the key that screen reads in initData.
 */
package com.rk.android.dongchangfu.ui.service.knowledge;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.KnowledgeTypeAdapter;
import com.rk.android.dongchangfu.entity.Knowledge;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.KnowledgeListRequest;
import app.request.MessageListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库分类
 */
public class KnowledgeTypeListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        View.OnClickListener{
    /**
     * Holds the category rows; onItemClick reads the tapped entry from it by position.
     */
    public KnowledgeTypeAdapter adapter;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void initUI() {
        tvTitle.setText("知识库");
    }

    @Override
    public int setLayout() {
        return R.layout.knowledge_typelist_activity;
    }

    @Override
    public void initData() {

        // Keeps the list still while the refresh header is pulled down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        adapter = new KnowledgeTypeAdapter(new ArrayList());
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Triggers the first load through onRefresh, as a pull gesture would.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        // All categories arrive in a single reply, so paging is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Disables the list during a refresh, so no category can be tapped while its row may be
        // replaced.
        refreshLayout.setDisableContentWhenRefresh(true);

        rlBack.setOnClickListener(this);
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
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        Knowledge entity=(Knowledge)baseQuickAdapter.getData().get(position);
        Intent intent=new Intent();
        // This key must match the one that KnowledgeFileListActivity.initData reads; otherwise the
        // file list receives a null category id.
        intent.putExtra("entity_key",entity.getId());
        toActivity(KnowledgeFileListActivity.class,intent);

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Any event ends the refresh spinner, including ones that carry no category list.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (event.getMsgWhat() == 100099) {
            List<Knowledge> list =(List<Knowledge>) event.getMsgObj();
            // A null list keeps the rows already shown.
            if (list != null) {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The callback takes only the activity; request options such as the progress flag are read
        // back from its fields.
        MessageListCallback callback = new MessageListCallback(this);

        try {
            KnowledgeListRequest request = new KnowledgeListRequest(callback,callback.activity, callback.showProgress);
            request.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getKnowledgeList("",""), callback);
        } catch (Exception e) {
            // Errors raised while building the request are shown through the callback, and the
            // list is left unchanged.
            e.printStackTrace();
            callback.showError(e.getMessage());
        }

    }
}
