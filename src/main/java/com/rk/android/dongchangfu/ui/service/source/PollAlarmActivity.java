package com.rk.android.dongchangfu.ui.service.source;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.PollAlarm;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.adapter.AlarmListAdapter;
import task.PollAlarmTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm list for one entity key, loaded through pull-to-refresh. Only pulling from the start is
 * enabled.
 */
public class PollAlarmActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.e_2 {

    public RelativeLayout backLayout;
    public TextView titleText;

    public PullToRefreshListView alarmListView;
    public TextView emptyTipText;

    public AlarmListAdapter adapter;

    public String entityKey;

    @Override
    public int setLayout() {
        return R.layout.poll_alarm;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleText = (TextView) findViewById(R.id.tvTitle);

        alarmListView = (PullToRefreshListView) findViewById(R.id.listView);
        emptyTipText = (TextView) findViewById(R.id.tvEmptyTip);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.str_source_alarm));

        // A missing or empty key becomes "", so the request always carries a non-null value.
        entityKey = getIntent().getStringExtra("key_entity");
        if (TextUtils.isEmpty(entityKey)) {
            entityKey = "";
        }

        adapter = new AlarmListAdapter(this, new ArrayList<PollAlarm>());
        alarmListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        alarmListView.setOnRefreshListener(this);
        alarmListView.setAdapter(adapter);
        // Puts the list into its refreshing state on open. The list stays empty until an alarm
        // result event arrives.
        alarmListView.setRefreshing();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100236:
                alarmListView.x();

                List<PollAlarm> aList = (List<PollAlarm>) event.getMsgObj();
                if (aList == null) {
                    aList = new ArrayList<>();
                }
                // setItems replaces the whole list on every result. A null result is shown as
                // empty with the tip visible.
                adapter.setItems(aList);

                emptyTipText.setVisibility(aList.size() == 0 ? View.VISIBLE : View.GONE);

                break;
            case 100237:
                alarmListView.x();

                // On failure the tip is shown, but the adapter keeps whatever items it already
                // held.
                emptyTipText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {

    }

    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
        // The condition argument is always "" here; only entityKey varies. The loading indicator
        // is off.
        PollAlarmTask alarmTask = new PollAlarmTask(this, false, "", entityKey);
        try {
            new RetrofitUtil_String(alarmTask.activity, alarmTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .pollAlarm(alarmTask.alarmType, alarmTask.alarmId), alarmTask);
        } catch (Exception e) {
            e.printStackTrace();
            alarmTask.failed(null);
        }
    }
}
