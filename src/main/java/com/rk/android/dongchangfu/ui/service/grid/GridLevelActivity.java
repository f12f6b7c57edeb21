/*
 * Lists grid streets in a pull-to-refresh list and opens GridCheckActivity for the tapped grid.
 * initData starts with an empty adapter, and setRefreshing fires onRefresh. onRefresh sends the
 * "17" request through the report service, with a GridLevelLoadCallback bound to this activity
 * handling the response. A tapped item's GridInfo is passed on as "entity_key", which
 * GridCheckActivity requires.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import adapter.GridRankAdapter;

import app.grid.GridLevelLoadCallback;

public class GridLevelActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {
    public GridRankAdapter adapter;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.searchLL)
    public LinearLayout searchLL;
    @BindView(R.id.listView)
    public PullToRefreshListView listView;

    @Override
    public int setLayout() {
        return R.layout.activity_select_grid_people;
    }

    @Override
    public void initData() {
        tvTitle.setText("网格街道");
        List<GridInfo> list = new ArrayList<>();
        // Starts with an empty list, so the view can be shown before the first request returns.
        adapter = new GridRankAdapter(this, list, false);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // setRefreshing shows the refresh header and calls onRefresh, giving the initial load
        // without a user pull.
        listView.setRefreshing();
    }

    @Override
    public void initUI() {
        // The search bar of the layout is hidden, since this screen has no search.
        searchLL.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @OnClick({R.id.rlBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                doFinish();
                break;
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        new RetrofitUtil_String(this, false)
                .sendRequest(((RequestService) CommonHelper.createRetrofitReport(RequestService.class)).getGridPeople("17"),
                        new GridLevelLoadCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The pull-to-refresh list adds its header as row 0, so item positions are shifted by one;
        // position 1 is the adapter's first grid.
        GridInfo entity = adapter.getItem(position - 1);
        if (entity != null) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", entity);
            toActivity(GridCheckActivity.class, intent);
        }
    }
}
