/*
 * Lists the illegal-conduct history of one enterprise in a pull-to-refresh list. The enterprise
 * comes from the Intent under "other_key", and a pull from the top requests its records by
 * enterprise code through RetrofitUtil_String. Results come back as EventBus messages: 100280
 * loads the adapter, and 100281 shows the empty view or an end-of-list toast depending on `page`.
 * Tapping a record opens TaskDetailsActivity for that record's event and coordinates.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntIllegal;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.enterprise.EntIllegalRequest;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntIllegalAdapter;

import app.nav.AppConstants;

import app.util4.ToastUtils2;

/**
 * Acts as its own refresh and item-click listener. The views are bound by annotation.
 */
public class EntlllegalHisActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.lvTask)
    public PullToRefreshListView listView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;
    //适配器
    public EntIllegalAdapter adapter;
    /**
     * Read in initData. onPullDownToRefresh uses its code for every request.
     */
    public Ent ent;



    @Override
    public int setLayout() {
        return R.layout.entinspection_activity;
    }

    @Override
    public void initUI() {
        adapter = new EntIllegalAdapter(this, new ArrayList<EntIllegal>());
        // Only pulling from the top is enabled, so onPullUpToRefresh is never triggered.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Puts the list into its refreshing state as soon as the view is built.
        listView.setRefreshing();

    }

    @Override
    public void initData() {
        tvTitle.setText("违法记录");
        ent = (Ent) getIntent().getSerializableExtra("other_key");
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The request object carries the activity, the no-progress flag and the illegal-record
        // query built from the enterprise code. It also acts as the response handler passed to
        // sendRequest.
        EntIllegalRequest request =new EntIllegalRequest(this,false,ent.getEntCode()
        );
        try {
            // Any exception while building or sending the call is only printed, so the list may
            // stay in its refreshing state.
            new RetrofitUtil_String(request.activity, request.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestRetrofitEntWf().create(RequestService.class)
                            .getEntIllegalData(request.illegalQuery), request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @OnClick(R.id.rlBack)
    public void doBack() {
        doFinish();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            case 100280://获取列表成功
                listView.onRefreshComplete();
                List<EntIllegal> taskList = (List<EntIllegal>) messageEvent.getMsgObj();
                // A null list is treated as empty, so the empty view shows instead of a failure.
                if (taskList == null) {
                    taskList = new ArrayList<>();
                }
                adapter.setDataList(taskList);
                tvEmpty.setVisibility(taskList.size() == 0 ? View.VISIBLE : View.GONE);
                break;

            case 100281://获取列表失败
                listView.onRefreshComplete();
                // A failure on the first page shows the empty view. On later pages it means there
                // are no more records.
                if (page == 1) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils2.showShortToast("已经到底了");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list counts its header row, so a tapped position is shifted down by one to get the
        // adapter index. For example, the first record is tapped at position 1 and read as item 0.
        EntIllegal item = adapter.getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent();
            // TaskDetails takes the event id, then longitude and latitude as text, in that order.
            intent.putExtra("key_entity", new TaskDetails(item.getEvent_id(), item.getLongitude() + "",item.getLatitude() + ""));
            intent.putExtra("key_entity_1", AppConstants.codeTwo);
            toActivity(TaskDetailsActivity.class, intent);
        }
    }



}
