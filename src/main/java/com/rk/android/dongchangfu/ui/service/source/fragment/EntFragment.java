/*
 * Lists enterprises in a pull-to-refresh list, with a header that shows the enterprise count and
 * the alarm count. initData attaches the adapter and starts refreshing, and a pull-down calls
 * load, which requests the enterprise list and the alarm number. onMessageEvent ends the refresh
 * on 100202 or 100203, fills the list and count on 100202, and updates the alarm count on 100180.
 * Tapping a row opens EntDetailActivity with that enterprise, and tapping the alarm block opens
 * PollAlarmActivity.
 */
package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.AlarmEntity;
import com.rk.android.dongchangfu.entity.source.EntInfo;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.source.EntDetailActivity;
import com.rk.android.dongchangfu.ui.service.source.PollAlarmActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.EntInfoAdapter;
import app.nav.UserSession;

import task.AlarmNumTask;
import task.EntListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业信息
 */

public class EntFragment extends BaseFragment implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    public TextView entNumView;

    public TextView alarmNumView;

    public LinearLayout alarmLayout;

    /** 列表 */
    public PullToRefreshListView listView;

    public EntInfoAdapter adapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ent, container, false);
    }

    @Override
    public void initView(View rootView) {
        entNumView = (TextView) rootView.findViewById(R.id.tvEntNum);

        alarmNumView = (TextView) rootView.findViewById(R.id.tvAlarmNum);
        alarmLayout = (LinearLayout) rootView.findViewById(R.id.llAlarm);

        listView = (PullToRefreshListView) rootView.findViewById(R.id.listView);
    }

    @Override
    public void initListener() {
        alarmLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new EntInfoAdapter(mActivity, new ArrayList<EntInfo>());

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Puts the list in its refreshing state; in this class, data is loaded only through
        // onPullDownToRefresh, which calls load.
        listView.setRefreshing();
    }

    /**
     * 拉数据
     */
    private void load(){
        // No dialog is shown, since the pull-to-refresh indicator shows progress. An exception
        // here goes to task.failed(null).
        EntListTask task = new EntListTask(mActivity, false);
        try {
            new RetrofitUtil_String(task.activity, task.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .getEntInfo(""), task);
        } catch (Exception e) {
            e.printStackTrace();
            task.failed(null);
        }

        AlarmNumTask alarmNumTask = new AlarmNumTask(mActivity,false, "");
        // Still reached when the list request throws, because that exception is caught above.
        alarmNumTask.fetchAlarmNum();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only llAlarm is handled; other clicks build the Intent but start nothing.
            case R.id.llAlarm:
                intent.putExtra("key_entity", "");
                toActivity(PollAlarmActivity.class, intent);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        load();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The refreshable list counts its pull header as row 0, so position 1 maps to adapter item
        // 0.
        EntInfo entInfo = adapter.getItem(position - 1);

        Intent intent = new Intent();
        intent.putExtra("entity_key", entInfo);
        toActivity(EntDetailActivity.class, intent);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100202:      //企业
                // Both 100202 and 100203 end the refresh animation, so a failed load does not
                // leave the list spinning; 100203 keeps the previous items.
                listView.onRefreshComplete();
                List<EntInfo> ents = (List<EntInfo>) event.getMsgObj();
                if (ents == null) {
                    // A null list counts as empty: the count shows 0 and the list is cleared.
                    ents = new ArrayList<>();
                }

                List<EntInfo> ds = new ArrayList<>();
                for(EntInfo ent : ents){
                    String userType = UserSession.getUserType();
                    if("3".equals(userType)){
                        ds.add(ent);
                    }else{
                        ds.add(ent);
                    }
                }

                // Concatenating with "" turns the int into text; passing a bare int to setText
                // would be read as a resource id.
                entNumView.setText(""+ds.size());
                adapter.setItems(ds);
                break;
            case 100203:
                listView.onRefreshComplete();
                break;
            case 100180:      //预警
                AlarmEntity alarmEntity = (AlarmEntity) event.getMsgObj();
                // The count from AlarmEntity replaces the number shown in the alarm block.
                alarmNumView.setText("" + alarmEntity.getWarnCount());
                break;
        }
    }
}
