/*
 * Shows the fields of one PollAlarm passed in the intent under "entity_key". Everything comes from
 * that object, so no request is made and onMessageEvent does nothing.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.text.TextUtils;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.PollAlarm;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.util4.ToastUtils2;

public class PollAlarmDetailActivity extends BaseActivity {

    public TextView entNameText;
    public TextView portNameText;
    public TextView pollNameText;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView standardValText;
    public TextView dataValText;
    public TextView unitText;
    public TextView alarmTypeText;

    /**
     * Alarm taken from the intent in initData; it is null until then.
     */
    public PollAlarm pollAlarm;

    @Override
    public int setLayout() {
        return R.layout.poll_alarm_detail;
    }

    @Override
    public void initUI() {
        entNameText = (TextView) findViewById(R.id.tvEntName);
        portNameText = (TextView) findViewById(R.id.tvPort);
        pollNameText = (TextView) findViewById(R.id.tvPoll);
        startTimeText = (TextView) findViewById(R.id.tvStartTime);
        endTimeText = (TextView) findViewById(R.id.tvEndTime);
        standardValText = (TextView) findViewById(R.id.tvStand);
        dataValText = (TextView) findViewById(R.id.tvVal);
        unitText = (TextView) findViewById(R.id.tvUnit);
        alarmTypeText = (TextView) findViewById(R.id.tvDeal);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        pollAlarm = (PollAlarm) getIntent().getSerializableExtra("entity_key");
        // A missing alarm shows the str_data_error toast and closes the screen before any field is
        // set.
        if (pollAlarm == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        setTitle(getString(R.string.str_source_alarm_detail));

        // These values are set as given, so a null getter leaves that field blank; only the unit
        // gets a placeholder.
        entNameText.setText(pollAlarm.getEntName());
        portNameText.setText(pollAlarm.getLetPortName());
        pollNameText.setText(pollAlarm.getPollName());
        startTimeText.setText(pollAlarm.getStartTime());
        endTimeText.setText(pollAlarm.getEndTime());
        standardValText.setText(pollAlarm.getStandardval());
        dataValText.setText(pollAlarm.getDataval());

        String unit = pollAlarm.getUnit();
        // TextUtils.isEmpty is true for both null and "", so either one shows "--".
        if (TextUtils.isEmpty(unit)) {
            unitText.setText("--");
        }else {
            unitText.setText(unit);
        }

        // The tvDeal view is filled from getJinggaotype.
        alarmTypeText.setText(pollAlarm.getJinggaotype());
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }
}
