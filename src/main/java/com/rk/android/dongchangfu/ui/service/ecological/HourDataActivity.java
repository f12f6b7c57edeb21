/*
 * Shows the last hour of readings for one event in a list. initData takes the "eventOid" extra,
 * attaches an empty list and adapter, and sends one request through RetrofitUtil_String with an
 * HourDataCallback. callbackHandler is created in initUI, so initUI must run before initData, or
 * the callback receives null. The request goes to the report endpoint when the session has no
 * project name, and to the other endpoint otherwise.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.HourData;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.HourDataCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.HourDataAdapter;

import app.ecological.events.HourDataHandler;

import app.nav.UserSession;

import retrofit2.Call;

public class HourDataActivity extends BaseActivity implements View.OnClickListener {

    public String eventOid = "";
    public Handler callbackHandler;
    public ListView listView;
    public List<HourData> hourDataList;
    public HourDataAdapter hourDataAdapter;

    @Override
    public void initData() {
        // Null when the extra is missing, in which case the callback is built with null.
        eventOid = getIntent().getStringExtra("eventOid");
        hourDataList = new ArrayList<HourData>();
        hourDataAdapter = new HourDataAdapter(this, hourDataList);
        listView.setAdapter(hourDataAdapter);
        HourDataCallback callback = new HourDataCallback(
                this, true, callbackHandler, eventOid);
        try {
            // Loading display and the target activity come from the callback, which was built with
            // showLoading set to true.
            RetrofitUtil_String r = new RetrofitUtil_String(callback.activity, callback.showLoading);
            String project_name = UserSession.getProjectName();
            Call<String> callString = null;
            boolean isPro = TextUtils.isEmpty(project_name);
            // An empty or null project name selects requestRetrofitReport. Both branches send the
            // same callback.query.
            if (isPro) {
                callString = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
                        .hourdata(callback.query);
            } else {
                callString = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
                        .hourdata(callback.query);
            }
            r.sendRequest(callString, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request is reported to the callback with a
            // null argument.
            callback.failed(null);
        }
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("最近1小时数据");
        listView = findViewById(R.id.lvHourData);
        // Created here, and passed to the callback in initData.
        callbackHandler = new HourDataHandler(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_hour_data;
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
    public void doFinish() {
        // Paired with the right_out animation. onBackPressed also routes here so both exits look
        // the same.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }
}
