/*
 * Shows trend views for the station passed in the launching Intent, switching among four tabs:
 * real time, 24 hours, two weeks and wind. initUI finds the tab labels and the content container
 * and creates a QuShiHandler. initData then reads the station, picks the starting tab and sets the
 * title, so initUI must already have run, because every select method touches the labels and the
 * container. Each select method marks one label selected, restyles all four, builds that tab's
 * view on first use from the handler and station, and swaps it into the container. onDestroy
 * clears the handler field.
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
import com.rk.android.dongchangfu.ui.view.QuShiWindView;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.events.QuShiHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each label's selected flag is the only record of which tab is active, and it makes a
     * repeated selection a no-op.
     */
    public TextView tvRealTime, tv24Hour, tv2Week, tvWind;
    /**
     * Read from the "entity_key" extra. initData returns before building any tab view when it is
     * missing, so every tab view and the title are built from a non-null station.
     */
    public ZhanDianDetail zhanDianDetail;
    public TextView tvTitle;
    public LinearLayout contentLayout;
    /**
     * Each tab view is null until its tab is first selected and is kept afterwards, so switching
     * back to a tab re-adds the same instance instead of building a new one.
     */
    public QuShiRealTimeView realTimeView;
    public QuShi24HourView hour24View;
    public QuShi2WeekView week2View;
    public QuShiWindView windView;
    public ProgressBar progressBar;

    /**
     * Passed to each tab view when that view is constructed; onDestroy sets only this field to
     * null.
     */
    public Handler handler;

    @Override
    public int setLayout() {
        return R.layout.qu_shi;
    }

    @Override
    public void doFinish() {
        // The back key, the back button and the bad-Intent paths in initData all end here, so each
        // exit uses the same animation.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing Intent or station closes the activity with a toast. Returning here skips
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

        // 3: real time, 1: two weeks, 2: wind, otherwise 24 hours
        int tab = intent.getIntExtra("tab_key", 0);
        // A missing extra yields 0 and so the 24-hour tab; an unlisted value such as 5 falls
        // through to the same tab.
        if (tab == 3)
            selectRealTimeTab();
        else if (tab == 1)
            select2WeekTab();
        else if (tab == 2)
            selectWindTab();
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
        tvWind = (TextView) findViewById(R.id.tvWind);
        tvWind.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.llContent);
        // It is created in initUI, before initData runs, so the first tab view built in initData
        // receives this handler rather than null.
        handler = new QuShiHandler(this);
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
        // Clicking the tab that is already active does nothing, because its select method returns
        // early when its label is selected.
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
            case R.id.tvWind:
                selectWindTab();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy(). Tab views built earlier were given the handler in
        // their constructors.
        handler = null;
    }

    public final void updateTitle() {
        tvTitle.setText(getString(R.string.str_qu_shi) + " - " + zhanDianDetail.getNameStr());
    }

    public final void select24HourTab() {
        // The guard keeps a repeated click from removing and re-adding the same view.
        if (tv24Hour.isSelected())
            return;
        // The selected label gets white text and its own background. The other three go back to
        // 80ffffff text on a transparent background, so the styling matches the selected flags set
        // just above.
        tv24Hour.setSelected(true);
        tvRealTime.setSelected(false);
        tv2Week.setSelected(false);
        tvWind.setSelected(false);
        tv24Hour.setTextColor(getResources().getColor(R.color.white));
        tv24Hour.setBackgroundResource(R.drawable.qs_tab_middle);
        tvRealTime.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvRealTime.setBackgroundResource(R.color.transparent);
        tv2Week.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv2Week.setBackgroundResource(R.color.transparent);
        tvWind.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvWind.setBackgroundResource(R.color.transparent);
        // The view is built once, with the handler and station current at its first selection, and
        // is reused after that.
        if (hour24View == null)
            hour24View = new QuShi24HourView(this, handler, zhanDianDetail);
        // Removing all views before adding one keeps exactly one tab view in the container.
        contentLayout.removeAllViews();
        contentLayout.addView(hour24View);
    }

    public final void selectRealTimeTab() {
        if (tvRealTime.isSelected())
            return;
        tvRealTime.setSelected(true);
        tv24Hour.setSelected(false);
        tv2Week.setSelected(false);
        tvWind.setSelected(false);
        tvRealTime.setTextColor(getResources().getColor(R.color.white));
        tvRealTime.setBackgroundResource(R.drawable.qs_tab_left);
        tv24Hour.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv24Hour.setBackgroundResource(R.color.transparent);
        tv2Week.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv2Week.setBackgroundResource(R.color.transparent);
        tvWind.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvWind.setBackgroundResource(R.color.transparent);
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
        tvWind.setSelected(false);
        tv2Week.setTextColor(getResources().getColor(R.color.white));
        tv2Week.setBackgroundResource(R.drawable.qs_tab_middle);
        tvRealTime.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvRealTime.setBackgroundResource(R.color.transparent);
        tv24Hour.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv24Hour.setBackgroundResource(R.color.transparent);
        tvWind.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvWind.setBackgroundResource(R.color.transparent);
        if (week2View == null)
            week2View = new QuShi2WeekView(this, handler, zhanDianDetail);
        contentLayout.removeAllViews();
        contentLayout.addView(week2View);
    }

    public final void selectWindTab() {
        if (tvWind.isSelected())
            return;
        tvWind.setSelected(true);
        tvRealTime.setSelected(false);
        tv24Hour.setSelected(false);
        tv2Week.setSelected(false);
        tvWind.setTextColor(getResources().getColor(R.color.white));
        tvWind.setBackgroundResource(R.drawable.qs_tab_right);
        tvRealTime.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tvRealTime.setBackgroundResource(R.color.transparent);
        tv2Week.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv2Week.setBackgroundResource(R.color.transparent);
        tv24Hour.setTextColor(getResources().getColor(R.color.color_80ffffff));
        tv24Hour.setBackgroundResource(R.color.transparent);
        if (windView == null)
            windView = new QuShiWindView(this, handler, zhanDianDetail);
        contentLayout.removeAllViews();
        contentLayout.addView(windView);
    }
}
