/*
 * Daily and monthly report screen for a station, with one tab per report. Each tab keeps its own
 * date and measurement parameter code, so switching tabs restores that tab's choice. The station
 * comes from the "entity_key" extra, and the screen closes when it is missing. The date bar opens
 * a day or month picker, depending on the selected tab. The parameter bar opens a popup listing
 * the active view's parameters. One RiBaoHandler is shared by both report views and the popup
 * view, and onParamSelected applies a chosen parameter to the active tab. The selected state of
 * dayReportTab is the single flag deciding which tab is active.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.DayReportView;
import com.rk.android.dongchangfu.ui.view.JcParamsView;
import com.rk.android.dongchangfu.ui.view.MonthReportView;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import app.map.handlers.DatePickerDialog;
import app.map.handlers.MonthPickerDialog;

import app.ecological.events.DayCancelListener;
import app.ecological.events.DaySureListener;
import app.ecological.events.MonthCancelListener;
import app.ecological.events.MonthSureListener;
import app.ecological.events.RiBaoHandler;

import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * 热电站日报
 */
public class RiBaoNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A tab's selected state marks it active, and both showDayReport and the month branch return
     * early when their tab is already selected.
     */
    public TextView dayReportTab, monthReportTab;// 日报签，月报签
    public View dayReportLineView, monthReportLineView;// 日报签，月报签 下划线标记
    public DayReportView dayReportView;
    public MonthReportView monthReportView;
    public RelativeLayout changeValueLayout;// 测点选择
    public TextView currentValueText; // 当前测点值
    public PopupWindow paramPopup;

    /**
     * Kept separately per tab, so choosing a parameter on one tab leaves the other unchanged.
     */
    public String dayParamCode, monthParamCode; // 日月报数据类型
    public String dayDate, monthDate;// 日月报日期
    public ZhanDianDetail stationDetail;// 站点实体
    public Handler handler;
    public ProgressBar progressBar;// 进度条


    @Override
    public int setLayout() {
        return R.layout.ri_bao_new;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        RelativeLayout rlSelectDate = (RelativeLayout) findViewById(R.id.rlSelectDate);
        rlSelectDate.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        dayReportTab = (TextView) findViewById(R.id.tvDayReport);
        // Both tabs start unselected so the guard in showDayReport does not return early when
        // initData calls it.
        dayReportTab.setSelected(false);
        dayReportTab.setOnClickListener(this);
        monthReportTab = (TextView) findViewById(R.id.tvMonthReport);
        monthReportTab.setSelected(false);
        monthReportTab.setOnClickListener(this);
        dayReportLineView = findViewById(R.id.dayReportLine);
        monthReportLineView = findViewById(R.id.monthReportLine);
        dayReportView = (DayReportView) findViewById(R.id.dayReportView);
        monthReportView = (MonthReportView) findViewById(R.id.monthReportView);
        changeValueLayout = (RelativeLayout) findViewById(R.id.rlChangeValue);
        changeValueLayout.setOnClickListener(this);
        currentValueText = (TextView) findViewById(R.id.tvCurrentValue);
        handler = new RiBaoHandler(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing intent or station ends the screen with a toast, before any report view is
        // initialised.
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        stationDetail = (ZhanDianDetail) intent.getSerializableExtra("entity_key");
        if (stationDetail == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        // Both codes start from whatever text the layout gives tvCurrentValue.
        monthParamCode = dayParamCode = currentValueText.getText().toString();
        // The day tab starts at today, and the month tab at the current year and month.
        dayDate = DateUtils.today(); // 设置日期为当天
        monthDate = DateUtils.currentYearMonth();
        showDayReport();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        this.doFinish();
    }

    @Override
    public void doFinish() {
        RiBaoNewActivity.this.finish();
        RiBaoNewActivity.this.overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                this.doFinish();
                break;
            case R.id.rlSelectDate:
                // The dialog follows the active tab: the day picker is seeded with dayDate, the
                // month picker with monthDate.
                if (dayReportTab.isSelected()) {
                    DatePickerDialog dialog = new DatePickerDialog(this, dayDate);
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.findViewById(R.id.btnSure).setOnClickListener(new DaySureListener(this, dialog));
                    dialog.findViewById(R.id.btnCancel).setOnClickListener(new DayCancelListener(this, dialog));
                } else {
                    MonthPickerDialog dialog = new MonthPickerDialog(this, monthDate);
                    dialog.show();
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.findViewById(R.id.btnSure).setOnClickListener(new MonthSureListener(this, dialog));
                    dialog.findViewById(R.id.btnCancel).setOnClickListener(new MonthCancelListener(this, dialog));
                }
                break;
            case R.id.tvDayReport:
                showDayReport();
                break;
            case R.id.tvMonthReport:
                // Tapping the tab that is already active does nothing; otherwise the month view is
                // initialised again with the stored monthDate and monthParamCode.
                if (monthReportTab.isSelected()) {
                    return;
                }
                monthReportView.setVisibility(View.VISIBLE);
                monthReportView.init(this, handler, stationDetail, monthDate, monthParamCode);
                dayReportView.setVisibility(View.GONE);
                monthReportTab.setSelected(true);
                dayReportTab.setSelected(false);
                monthReportTab.setTextColor(getResources().getColor(R.color.white));
                monthReportLineView.setBackgroundResource(R.color.white);
                dayReportTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
                dayReportLineView.setBackgroundResource(R.color.color_80ffffff);
                // Shows the month tab's own code, so the bar matches the now visible view.
                currentValueText.setText(monthParamCode);
                break;
            case R.id.rlChangeValue:
                // A second tap while the popup is open only closes it.
                if (paramPopup != null && paramPopup.isShowing()) {
                    dismissParamPopup();
                    return;
                }
                // Parameters come from whichever report view is active; a null or empty list means
                // no popup opens.
                List<JcParam> params = null;
                if (dayReportTab.isSelected()) {
                    params = dayReportView.getJcParams();
                } else {
                    params = monthReportView.getJcParams();
                }
                if (params == null || params.size() == 0) {
                    return;
                }
                // The active tab's current code is passed along with the list.
                JcParamsView view = new JcParamsView(this, handler, params,
                        dayReportTab.isSelected() ? dayParamCode : monthParamCode);
                paramPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                CommonHelper.setTransparentBackground(paramPopup);
                // Made focusable and outside-touchable after creation, so it receives key events
                // and outside touches.
                paramPopup.setFocusable(true);
                paramPopup.setOutsideTouchable(true);
                paramPopup.showAsDropDown(changeValueLayout);
                break;
        }

    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the activity window goes away.
        dismissParamPopup();
        super.onDestroy();
        // Cleared after super.onDestroy().
        handler = null;
    }

    public final void dismissParamPopup() {
        if (paramPopup != null && paramPopup.isShowing()) {
            paramPopup.dismiss();
        }
    }

    public final void showDayReport() {
        // Returns when the day tab is already active, so the day view is not initialised twice.
        // This also means initData shows it only once.
        if (dayReportTab.isSelected()) {
            return;
        }
        dayReportView.setVisibility(View.VISIBLE);
        // Reinitialised on every switch to the day tab, using the stored dayDate and dayParamCode.
        dayReportView.init(this, handler, stationDetail, dayDate, dayParamCode);
        monthReportView.setVisibility(View.GONE);
        dayReportTab.setSelected(true);
        monthReportTab.setSelected(false);
        dayReportTab.setTextColor(getResources().getColor(R.color.white));
        dayReportLineView.setBackgroundResource(R.color.white);
        monthReportTab.setTextColor(getResources().getColor(R.color.color_80ffffff));
        monthReportLineView.setBackgroundResource(R.color.color_80ffffff);
        currentValueText.setText(dayParamCode);
    }

    /**
     * 当选择测点时
     */
    public static void onParamSelected(RiBaoNewActivity riBaoNewActivity, JcParam entity) {
        riBaoNewActivity.dismissParamPopup();
        if (entity == null) {
            return;
        }

        if (riBaoNewActivity.dayReportTab.isSelected()) {
            riBaoNewActivity.dayParamCode = entity.getParamCode();
            riBaoNewActivity.dayReportView.setDataType(riBaoNewActivity.dayParamCode);
        } else {
            riBaoNewActivity.monthParamCode = entity.getParamCode();
            riBaoNewActivity.monthReportView.setDataType(riBaoNewActivity.monthParamCode);
        }
        riBaoNewActivity.currentValueText.setText(entity.getParamCode());
    }
}
