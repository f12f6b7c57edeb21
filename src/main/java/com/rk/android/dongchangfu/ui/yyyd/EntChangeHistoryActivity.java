/*
 * Shows the paged change history of one enterprise passed in as "ent_detail" and lets the user
 * pick records to compare. initData creates the adapter and calls loadHistory, which sends a
 * request for the current page number and page size when the network is up. Each page arrives in
 * onMessageEvent under code 100246: page 1 replaces the list and later pages are appended. Pulling
 * down resets to page 1, and pulling up advances until totalPage is reached. The operate icon
 * toggles an edit mode in which at most two records can be selected, and their update dates fill
 * the compare bar.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntChangeHistory;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.EntChangeHistoryResult;
import app.enterprise.EntChangeHistoryCallback;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntChangeHistoryAdapter;

import network.NetworkUtils;

import app.util4.ToastUtils2;

/**
 * 企业模块-变更记录界面
 */
public class EntChangeHistoryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    public RelativeLayout backLayout, operateLayout;
    public ImageView operateIcon;
    public TextView titleText, entNameText, compareTime1Text, compareTime2Text;
    public PullToRefreshListView historyListView;
    public Button compareButton;
    public EntChangeHistoryAdapter historyAdapter;
    public LinearLayout compareBar;

    /**
     * Set only from the intent; when it is missing, no adapter is created and no request is sent.
     */
    public Ent ent;//当前企业

    @Override
    public int setLayout() {
        return R.layout.activity_ent_change_history;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        operateLayout = (RelativeLayout) findViewById(R.id.rlOperate);
        operateLayout.setVisibility(View.VISIBLE);
        operateIcon = (ImageView) findViewById(R.id.ivOperate);
        titleText = (TextView) findViewById(R.id.tvTitle);
        operateIcon.setImageResource(R.drawable.ico_ent_compare_vs);
        operateIcon.setVisibility(View.VISIBLE);
        entNameText = (TextView) findViewById(R.id.entNameTV);
        historyListView = (PullToRefreshListView) findViewById(R.id.entChangeHistoryPLV);
        // BOTH turns on pull-down to reload and pull-up to load the next page.
        historyListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty-data layout shows whenever the adapter has no rows.
        historyListView.setEmptyView(inflater.inflate(R.layout.view_list_empty_data, null));
        compareTime1Text = (TextView) findViewById(R.id.compareTime1TV);
        compareTime2Text = (TextView) findViewById(R.id.compareTime2TV);
        compareButton = (Button) findViewById(R.id.compareBtn);
        compareBar = (LinearLayout) findViewById(R.id.compareBarLL);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        compareButton.setOnClickListener(this);
        historyListView.setOnItemClickListener(this);
        historyListView.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperate:
                // The icon's tag stores the edit-mode flag; it starts null, which counts as off,
                // so the first tap turns edit mode on and shows the compare bar.
                if (operateIcon.getTag() != null && (boolean) operateIcon.getTag()) {
                    operateIcon.setTag(false);
                    historyAdapter.setEditMode(false);
                    compareBar.setVisibility(View.GONE);
                } else {
                    historyAdapter.setEditMode(true);
                    operateIcon.setTag(true);
                    compareBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initData() {
        titleText.setText("变更记录");

        ent = (Ent) getIntent().getSerializableExtra("ent_detail");
        if (ent == null) {
            ToastUtils2.showShortToast(getString(R.string.error_intent_val_not_found));
        } else {
            entNameText.setText(ent.getEntName());
            historyAdapter = new EntChangeHistoryAdapter(this, new ArrayList<EntChangeHistory>());
            historyListView.setAdapter(historyAdapter);

            loadHistory(ent.getEntCode());
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100246:
                // totalPage is updated from every response, and pull-up compares against it.
                totalPage = event.getTotalPage();
                // The page counter was set before the request, so page 1 means a fresh reload and
                // replaces the list, while any later page appends to it.
                if (page == 1) {
                    historyAdapter.setData((List<EntChangeHistory>)event.getMsgObj());
                } else {
                    historyAdapter.addData((List<EntChangeHistory>)event.getMsgObj());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the pull-to-refresh header, hence the minus one.
        EntChangeHistory history = historyAdapter.getItem(i - 1);
        if (history != null) {
            if (historyAdapter.editable) {
                List<EntChangeHistory> selectedItems = historyAdapter.getSelectedItems();
                // A record can only be selected while fewer than two are, while a selected one can
                // always be cleared; e.g. with two selected, tapping a third does nothing, and
                // tapping one of the two leaves one.
                if (!history.isSelected()) {
                    if (selectedItems.size() < 2) {
                        history.setSelected(!history.isSelected());
                    }
                } else {
                    history.setSelected(!history.isSelected());
                }
                // The selection is read again after the toggle so the bar matches the new state;
                // the dates appear in the order getSelectedItems returns them.
                selectedItems = historyAdapter.getSelectedItems();
                if (selectedItems.size() == 0) {
                    compareTime1Text.setText(null);
                    compareTime2Text.setText(null);
                } else if (selectedItems.size() == 1) {
                    compareTime1Text.setText(selectedItems.get(0).getUpdateDate());
                    compareTime2Text.setText(null);
                } else if (selectedItems.size() == 2) {
                    compareTime1Text.setText(selectedItems.get(0).getUpdateDate());
                    compareTime2Text.setText(selectedItems.get(1).getUpdateDate());
                }
                // Redraws the rows so the changed selection marks show.
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The page is reset before loading so the response handler replaces the list instead of
        // appending.
        page = 1;
        loadHistory(ent.getEntCode());
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // On the last page no request is sent, so the pull-up indicator is closed by hand after
        // one second.
        if (page >= totalPage) {
            ToastUtils2.showShortToast(getString(R.string.error_page_end));
            historyListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    historyListView.onRefreshComplete();
                }
            }, 1000);
            return;
        }
        // The counter is raised before the request, so the callback carries the next page; e.g.
        // page 2 of 3 requests page 3.
        page = page + 1;
        loadHistory(ent.getEntCode());
    }

    /**
     * 加载企业历史变更列表
     *
     * @param keyword 企业编号
     */
    public final void loadHistory(String keyword) {
        // The callback captures the current page and page size, and the request reads them back
        // from it, so both always match.
        EntChangeHistoryCallback callback = new EntChangeHistoryCallback(this, true, historyListView, keyword, page, pageSize);
        try {
            // When offline, or when building the request throws, the callback's failed method gets
            // the message instead.
            if (NetworkUtils.isNetworkAvailable()) {
                new EntChangeHistoryResult(callback, callback.activity, callback.showProgress)
                        .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                        .getEntChangeHistoryData(callback.keyword, callback.pageNum, callback.pageSize), callback);
            } else {
                callback.failed(null, "网络暂时无法链接", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.failed(null, e.getMessage(), null);
        }
    }
}
