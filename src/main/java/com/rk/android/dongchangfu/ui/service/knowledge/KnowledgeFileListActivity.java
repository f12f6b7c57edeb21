/*
 * Lists the files of one knowledge category and downloads a file when it is tapped. The category
 * id comes from the launching intent under "entity_key". Each pull-to-refresh, or a tap on the
 * search button, reads the trimmed search box and sends a list request carrying that id and text.
 * The reply comes back as a MessageEvent with code 100101, and its list replaces the adapter's
 * data. The refresh listener is registered in initListener, so the autoRefresh call in initData
 * can only start a load once that listener is in place.
 */
package com.rk.android.dongchangfu.ui.service.knowledge;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.util.AppUtils2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.KnowledgeFileAdapter;
import com.rk.android.dongchangfu.entity.FileInfoEntity;
import com.rk.android.dongchangfu.entity.Knowledge;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.FileDownloadCallback;
import app.request.KnowledgeRequest;
import app.request.ListResultCallback;

import java.util.ArrayList;
import java.util.List;

import app.util4.FileOpener;

/**
 * 知识库文件列表
 */
public class KnowledgeFileListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener,
        View.OnClickListener{

    /**
     * Holds the current file list; each reply replaces its data wholesale, and onItemClick reads
     * rows from it by position.
     */
    public KnowledgeFileAdapter adapter;

    /**
     * Category id passed into every list request; it is null when the launching intent has no
     * "entity_key" extra.
     */
    public String knowledgeId;
    /**
     * Last trimmed search text, overwritten at the start of each refresh.
     */
    public String searchKey="";

    @BindView(R.id.llBack)
    public LinearLayout llBack;

    @BindView(R.id.etSearch)
    public EditText etSearch;

    @BindView(R.id.llSearch)
    public LinearLayout llSearch;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public void initUI() {

    }

    @Override
    public int setLayout() {
        return R.layout.knowledge_filelist_activity;
    }

    @Override
    public void initData() {
        // Must be read before the first refresh runs, because onRefresh hands this id to the
        // request callback.
        knowledgeId=getIntent().getStringExtra("entity_key");

        // Keeps the list still while the refresh header is pulled down, instead of sliding it
        // along with the header.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts empty; rows appear only when onMessageEvent delivers a list.
        adapter = new KnowledgeFileAdapter(new ArrayList());
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Starts the first load through the same onRefresh path that a pull gesture uses.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initListener() {
        // The list is fetched as a single page, so pulling up does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Blocks taps on the list while a refresh is in progress, so a row cannot be opened while
        // the data is about to change.
        refreshLayout.setDisableContentWhenRefresh(true);

        llSearch.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                doFinish();
                break;
            case R.id.llSearch:
                // A search is just another refresh, and onRefresh picks up the current text of
                // etSearch.
                refreshLayout.autoRefresh();

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Knowledge entity=(Knowledge)baseQuickAdapter.getData().get(position);
        // The saved name is the item name plus the suffix taken from its URL, so the file keeps
        // its type when it is opened later.
        String fileName = entity.getName() + FileOpener.getFileSuffix(entity.getUrl());
        String url = entity.getUrl();
        // Items with an empty URL are ignored, and no download starts for them.
        if (!TextUtils.isEmpty(url)) {
            String path = AppUtils2.getStoragePath("/rk_air_dongchangfu/share");
            FileInfoEntity fileKinds=new FileInfoEntity(path, fileName);
            FileDownloadCallback callback = new FileDownloadCallback(this,true,url,fileKinds,
                    100015, 100016);
            callback.startDownload();
        }

    }

    /**
     * Every incoming event stops the refresh spinner, whatever its code, so a reply that carries
     * no list still ends the refresh.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (event.getMsgWhat() == 100101) {
            List<Knowledge> list =(List<Knowledge>) event.getMsgObj();
            // A null list leaves the rows already shown on screen.
            if (list != null) {
                adapter.setNewData(list);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        searchKey= CommonHelper.trimmedEditText(etSearch);
        // The progress flag is false because the refresh header already shows that a load is
        // running.
        ListResultCallback callback = new ListResultCallback(this, false, knowledgeId, searchKey);
        try {
            KnowledgeRequest request = new KnowledgeRequest(callback,callback.activity, callback.showProgress);
            request.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getKnowledgeList(callback.keyword, callback.type), callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.showError(e.getMessage());
        }
    }


}
