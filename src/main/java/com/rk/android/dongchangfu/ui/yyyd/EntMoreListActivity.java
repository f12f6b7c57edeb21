/*
 * Shows a paged list of enterprises for the category given by the other_key extra, 20 per page.
 * The setRefreshing call in initData starts the first pull-down, which loads page 1. Each
 * AroundEntNewListRequest result returns as message event 100272, carrying that page's list and
 * the total page count; page 1 replaces the rows and later pages are appended. The search tab
 * opens EntSearchActivity with request code 100, and its results come back through the shared
 * AppConstants.searchEntList rather than in the intent. Tapping a row opens EntDetailActivity for
 * that enterprise.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.AroundEntNewListRequest;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntAdapter;

import app.nav.AppConstants;

import app.util4.ToastUtils2;

/**
 * 更多列表的企业
 */

public class EntMoreListActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    public TextView titleTV;
    public RelativeLayout backRL;
    public PullToRefreshListView entListView;
    public EntAdapter adapter;

    public TextView searchTabTV;
    public ImageView searchClearIV;

    /**
     * otherKey selects the category for every page request; searchKeyword holds the search text
     * while search results are shown and is null otherwise.
     */
    public String otherKey, searchKeyword;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_more_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the search tab launch in onClick; a search that does not return
        // RESULT_OK leaves the list unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<Ent> entList = AppConstants.searchEntList;
            searchKeyword = data.getStringExtra("ent_search_result_key");
            searchTabTV.setText(searchKeyword);
            adapter.setData(entList);
            // Search results arrive as a single list, so page and totalPage are both set to 1, and
            // the next pull-up stops at the end-of-pages toast instead of loading more.
            totalPage = 1;
            page = 1;
        }
    }

    @Override
    public void initData() {
        titleTV.setText("更多");
        otherKey = getIntent().getStringExtra("other_key");
        adapter = new EntAdapter(this, new ArrayList<Ent>(), true);
        entListView.setAdapter(adapter);
        entListView.setMode(PullToRefreshBase.Mode.BOTH);
        entListView.setEmptyView(inflater.inflate(R.layout.view_list_empty_data, null));
        // setRefreshing puts the list into the refreshing state and fires the pull-down listener,
        // so the first load runs through onPullDownToRefresh.
        entListView.setRefreshing();
    }

    @Override
    public void initListener() {
        backRL.setOnClickListener(this);
        entListView.setOnRefreshListener(this);
        entListView.setOnItemClickListener(this);
        searchTabTV.setOnClickListener(this);
        searchClearIV.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        backRL = (RelativeLayout) findViewById(R.id.rlBack);
        titleTV = (TextView) findViewById(R.id.tvTitle);
        entListView = (PullToRefreshListView) findViewById(R.id.entPLV);

        LinearLayout searchLL = (LinearLayout) findViewById(R.id.searchLL);
        searchTabTV = (TextView) findViewById(R.id.searchTabListTV);
        searchClearIV = (ImageView) findViewById(R.id.searchClearListIV);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.searchTabListTV:
                intent.putExtra("other_key", "more");
                toActivity(EntSearchActivity.class, intent, 100);
                break;
            case R.id.searchClearListIV:
                // Clearing has an effect only while a search is shown; the refresh then reloads
                // page 1 of the category list in place of the search results.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchTabTV.setText(null);
                    searchKeyword = null;
                    page = 1;
                    entListView.setRefreshing();
                }
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100272:
                //延迟1s
                entListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完毕
                        entListView.onRefreshComplete();
                    }
                }, 1000);

                // The total page count comes in the event's second object and sets the limit for
                // later pull-ups.
                totalPage = (int) event.getMsgObjOther();
                if (page == 1)
                    adapter.setData((List<Ent>) event.getMsgObj());
                else
                    adapter.addData((List<Ent>) event.getMsgObj());
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always leaves search mode and returns to page 1 of the category list.
        searchTabTV.setText(null);
        searchKeyword = null;
        page = 1;
        new AroundEntNewListRequest(this, false, page, 20, otherKey).loadAroundEntNewList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPage 3, pull-ups load pages 2 and 3; once on page 3, the next pull-up
        // only shows the end toast and ends the refresh after one second.
        if (page >= totalPage) {
            ToastUtils2.show(getString(R.string.error_page_end));
            //延迟1s
            entListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //刷新完毕
                    entListView.onRefreshComplete();
                }
            }, 1000);
            return;
        }
        page ++;
        new AroundEntNewListRequest(this, false, page, 20, otherKey).loadAroundEntNewList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One is subtracted because the list counts its header row in position; a null item opens
        // nothing.
        Ent ent = adapter.getItem(position - 1);
        if (ent != null) {
            Intent data = new Intent();
            data.putExtra("ent_detail", ent);
            toActivity(EntDetailActivity.class, data);
        }
    }
}
