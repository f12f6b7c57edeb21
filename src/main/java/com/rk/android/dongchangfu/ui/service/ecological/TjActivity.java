/*
 * Shows a station's statistics in two tabs, one for a single day and one for a month, each drawn
 * by its own TjView. initData takes the station from the launching Intent, seeds the day and month
 * keys from the current date and opens the day tab. Each tab switch hands its view this activity,
 * the shared handler, the station and the matching key. The date button opens a day or month
 * picker depending on which tab is selected, seeded with that tab's current key.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.TjView;
import com.rk.android.library.entity.MessageEvent;

import app.map.handlers.DatePickerDialog;
import app.map.handlers.MonthPickerDialog;

import handlers.TjHandler;
import app.ecological.events.TjDialogConfirmListener;
import app.ecological.events.TjDialogDismissListener;
import app.ecological.events.TjSecondDialogConfirmListener;
import app.ecological.events.TjSecondDialogDismissListener;

import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * 日统计和月统计
 */
public class TjActivity extends BaseActivity implements View.OnClickListener {
    public ProgressBar progressBar;
    /**
     * Created in initUI and passed to whichever TjView is set up; set to null in onDestroy.
     */
    public Handler handler;
    public TextView monthTab;
    public TextView dayTab;
    public View monthLine, dayLine;
    public TjView monthView, dayView;

    /**
     * Activity传过来的站点信息
     */
    public ZhanDianDetail detail;

    /**
     * Holds today's date from DateUtils.today(); the day view and the day picker both receive it.
     */
    public String userId;// 用于日统计信息查询
    /**
     * Holds the current year and month from DateUtils.currentYearMonth(); the month view and the
     * month picker both receive it.
     */
    public String userCode;// 用于月统计信息查询


    @Override
    public int setLayout() {
        return R.layout.tj;
    }

    @Override
    public void initData() {
        // A missing Intent or a missing station extra ends the page with an error toast, because
        // both tab views are set up with the station.
        Intent intent = getIntent();
        if (null == intent) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        detail = (ZhanDianDetail) intent.getSerializableExtra("entity_key");
        if (null == detail) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        // The defaults are today and the current month, so each tab's first setup covers the
        // present period.
        userId = DateUtils.today();
        userCode = DateUtils.currentYearMonth();
        // Opens on the day tab; this needs the tabs and views that initUI looks up.
        selectDayTab();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        findViewById(R.id.rlSelectDate).setOnClickListener(this);
        progressBar = findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        dayTab = findViewById(R.id.tvDayTj);
        // Both tabs start unselected so the guard in selectDayTab lets the first call through.
        dayTab.setSelected(false);
        dayTab.setOnClickListener(this);
        monthTab = findViewById(R.id.tvMonthTj);
        monthTab.setSelected(false);
        monthTab.setOnClickListener(this);
        dayLine = findViewById(R.id.dayTjLine);
        monthLine = findViewById(R.id.monthTjLine);
        dayView = findViewById(R.id.dayTjView);
        monthView = findViewById(R.id.monthTjView);
        handler = new TjHandler(this);
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack: // 返回
                doFinish();
                break;
            case R.id.rlSelectDate:
                // The selected tab decides the picker: the day picker gets userId, the month
                // picker gets userCode. Each picker gets its own pair of confirm and cancel
                // listeners, which hold this activity and the dialog.
                if (dayTab.isSelected()) { // 日统计
                    DatePickerDialog alertDialog = new DatePickerDialog(this, userId);
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.findViewById(R.id.btnSure).setOnClickListener(new TjDialogConfirmListener(this, alertDialog));
                    alertDialog.findViewById(R.id.btnCancel).setOnClickListener(new TjDialogDismissListener(this, alertDialog));
                } else { // 月统计
                    MonthPickerDialog alertDialog = new MonthPickerDialog(this, userCode);
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.findViewById(R.id.btnSure).setOnClickListener(new TjSecondDialogConfirmListener(this, alertDialog));
                    alertDialog.findViewById(R.id.btnCancel).setOnClickListener(new TjSecondDialogDismissListener(this, alertDialog));
                }
                break;
            case R.id.tvDayTj:
                selectDayTab();
                break;
            case R.id.tvMonthTj:
                // Tapping the month tab again while it is active does nothing, so monthView is not
                // set up twice. Otherwise monthView is set up with userCode and false, and the
                // dayView is hidden. The selection state, white text and underline then move from
                // the day tab to the month tab.
                if (monthTab.isSelected()) {
                    return;
                }
                monthView.setVisibility(View.VISIBLE);
                monthView.setup(this, handler, detail, userCode, false);
                dayView.setVisibility(View.GONE);
                dayTab.setSelected(false);
                monthTab.setSelected(true);
                monthTab.setTextColor(getResources().getColor(R.color.white));
                monthLine.setBackgroundResource(R.color.white);
                dayTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
                dayLine.setBackgroundResource(R.color.color_80ffffff);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            handler = null;
        }
    }

    /**
     * Mirrors the month branch in onClick. It returns early when the day tab is already selected.
     * Otherwise it sets up dayView with userId and true, hides monthView, and gives the day tab
     * white text and underline while the month tab is dimmed.
     */
    public final void selectDayTab() {
        if (dayTab.isSelected()) {
            return;
        }
        dayView.setVisibility(View.VISIBLE);
        dayView.setup(this, handler, detail, userId, true);
        monthView.setVisibility(View.GONE);
        dayTab.setSelected(true);
        monthTab.setSelected(false);
        dayTab.setTextColor(getResources().getColor(R.color.white));
        dayLine.setBackgroundResource(R.color.white);
        monthTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
        monthLine.setBackgroundResource(R.color.color_80ffffff);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }
}
