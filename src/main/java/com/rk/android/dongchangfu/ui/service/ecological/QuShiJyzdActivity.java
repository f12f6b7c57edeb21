/*
 * Shows the same station trend screen as the four-tab version, but with three tabs (real time, 24
 * hours and two weeks) and a QuShiJyzdHandler. initUI must run before initData. initData reads the
 * station from the Intent and selects a starting tab through methods that restyle the labels and
 * fill the container, then sets the title. Each tab view is built on first selection from the
 * handler and station and cached in its field, and selecting a tab swaps that cached view into the
 * container.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.QuShi24HourView;
import com.rk.android.dongchangfu.ui.view.QuShi2WeekView;
import com.rk.android.dongchangfu.ui.view.QuShiRealTimeView;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.events.QuShiJyzdHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShiJyzdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The selected flags on these three labels record the active tab. Each select method returns
     * early when its own label is already selected.
     */
    public TextView tvRealTime, tv24Hour, tv2Week;
    public ZhanDianDetail zhanDianDetail;
    public TextView tvTitle;
    public LinearLayout contentLayout;
    /**
     * These fields stay null until their tab is first selected and are kept afterwards, so
     * revisiting a tab shows the same instance.
     */
    public QuShiRealTimeView realTimeView;
    public QuShi24HourView hour24View;
    public QuShi2WeekView week2View;
    public ProgressBar progressBar;

    /**
     * Given to each tab view when that view is constructed; onDestroy sets it to null.
     */
    public Handler handler;

    @Override
    public int setLayout() {
        return R.layout.qu_shi_jyzd;
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an Intent or a station the activity closes with a toast. Returning here skips
        // updateTitle, which would otherwise dereference the null station.
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        zhanDianDetail = (ZhanDianDetail) intent.getSerializableExtra("entity_key");
        if (zhanDianDetail == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // 3: real time, 1: two weeks, otherwise 24 hours
        int tab = intent.getIntExtra("tab_key", 0);
        // This screen has no wind tab, so a tab_key of 2 falls through to the 24-hour tab here.
        if (tab == 3)
            selectRealTimeTab();
        else if (tab == 1)
            select2WeekTab();
        else
            select24HourTab();
        updateTitle();
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        tvRealTime = (TextView) findViewById(R.id.tvRealTime);
        tvRealTime.setOnClickListener(this);
        tv24Hour = (TextView) findViewById(R.id.tv24hour);
        tv24Hour.setOnClickListener(this);
        tv2Week = (TextView) findViewById(R.id.tv2Week);
        tv2Week.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        // Created in initUI, so it exists before initData builds the first tab view.
        handler = new QuShiJyzdHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View view) {
        // Clicking the active tab's own label is a no-op because of the early return in its select
        // method.
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.tv24hour:
                select24HourTab();
                break;
            case R.id.tv2Week:
                select2WeekTab();
                break;
            case R.id.tvRealTime:
                selectRealTimeTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    public final void updateTitle() {
        tvTitle.setText(getString(R.string.str_qu_shi) + " - " + zhanDianDetail.getNameStr());
    }

    public final void select24HourTab() {
        if (tv24Hour.isSelected())
            return;
        // Only three labels need resetting here; each unselected one goes back to 80ffffff text on
        // a transparent background.
        tv24Hour.setSelected(true);
        tvRealTime.setSelected(false);
        tv2Week.setSelected(false);
        tv24Hour.setTextColor(getResources().getColor(R.color.white));
        tv24Hour.setBackgroundResource(R.drawable.qs_tab_middle);
        tvRealTime.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvRealTime.setBackgroundResource(R.color.transparent);
        tv2Week.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv2Week.setBackgroundResource(R.color.transparent);
        if (hour24View == null)
            hour24View = new QuShi24HourView(this, handler, zhanDianDetail);
        contentLayout.removeAllViews();
        contentLayout.addView(hour24View);
    }

    public final void selectRealTimeTab() {
        if (tvRealTime.isSelected())
            return;
        tvRealTime.setSelected(true);
        tv24Hour.setSelected(false);
        tv2Week.setSelected(false);
        tvRealTime.setTextColor(getResources().getColor(R.color.white));
        tvRealTime.setBackgroundResource(R.drawable.qs_tab_left);
        tv24Hour.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv24Hour.setBackgroundResource(R.color.transparent);
        tv2Week.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv2Week.setBackgroundResource(R.color.transparent);
        if (realTimeView == null)
            realTimeView = new QuShiRealTimeView(this, handler, zhanDianDetail);
        contentLayout.removeAllViews();
        contentLayout.addView(realTimeView);
    }

    public final void select2WeekTab() {
        if (tv2Week.isSelected())
            return;
        tv2Week.setSelected(true);
        tvRealTime.setSelected(false);
        tv24Hour.setSelected(false);
        tv2Week.setTextColor(getResources().getColor(R.color.white));
        // As the last of three tabs, two weeks takes qs_tab_right here, where the four-tab screen
        // gives it qs_tab_middle.
        tv2Week.setBackgroundResource(R.drawable.qs_tab_right);
        tvRealTime.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvRealTime.setBackgroundResource(R.color.transparent);
        tv24Hour.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv24Hour.setBackgroundResource(R.color.transparent);
        if (week2View == null)
            week2View = new QuShi2WeekView(this, handler, zhanDianDetail);
        // Clearing the container before adding keeps it holding exactly one tab view.
        contentLayout.removeAllViews();
        contentLayout.addView(week2View);
    }
}
