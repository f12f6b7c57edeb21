/*
 * Lets the user pick a start date and an end date with year, month and day wheels, then returns
 * both. The intent supplies start_time and end_time, which fill two text fields; tapping a field
 * makes it the target and loads its date into the wheels. The wheels are rebuilt in year, month,
 * day order, because each list depends on the selections above it and on the optional limitType
 * bounds tested through checkLimit. The right title button validates the pair and returns it with
 * RESULT_OK.
 */
package com.rk.android.dongchangfu.ui;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.ui.view.PickerView;

import picker.YearSelectListener;
import picker.MonthSelectListener;
import picker.DaySelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class DateSelectActivity extends BaseActivity {

    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.ivStart)
    public ImageView ivStart;
    @BindView(R.id.lyStart)
    public LinearLayout lyStart;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.ivEnd)
    public ImageView ivEnd;
    @BindView(R.id.llEnd)
    public LinearLayout llEnd;
    @BindView(R.id.yearPicker)
    public PickerView yearPicker;
    @BindView(R.id.monthPicker)
    public PickerView monthPicker;
    @BindView(R.id.dayPicker)
    public PickerView dayPicker;
    @BindView(R.id.tvBetween)
    public TextView tvBetween;

    /**
     * Bounds used by limitType; they are filled from today's date only when limitType is non-null,
     * and otherwise stay 0.
     */
    public int startYear, endYear, startMonth, endMonth, startDay, endDay;
    public String startTime, endTime;
    /**
     * Preferred wheel selections. When empty they fall back to today's year, month or day, and
     * when missing from the rebuilt list they fall back to "1900" or "01".
     */
    public String selectedYear, selectedMonth, selectedDay;
    public LIMIT_TYPE limitType;
    /**
     * Years added past the current year when there is no limit, or past startYear for AFTER.
     */
    public int yearOffset = 0;

    // 1 表示正在选择开始时间，2 表示正在选择结束时间
    public int pickTarget = 1;

    @Override
    public int setLayout() {
        return R.layout.activity_date_select;
    }

    @Override
    public void initUI() {


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        startTime = intent.getStringExtra("start_time");
        endTime = intent.getStringExtra("end_time");
        // Start and end bounds are both read from the current date here, so they hold the same
        // values.
        if (limitType != null) {
            Calendar calendar = Calendar.getInstance();
            startYear = calendar.get(Calendar.YEAR);
            startMonth = calendar.get(Calendar.MONTH) + 1;
            startDay = calendar.get(Calendar.DATE);

            Calendar endCalendar = Calendar.getInstance();
            endYear = endCalendar.get(Calendar.YEAR);
            endMonth = endCalendar.get(Calendar.MONTH) + 1;
            endDay = endCalendar.get(Calendar.DATE);
        }
        if (yearPicker != null) {
            List<String> years = new ArrayList<>();
            if (limitType == null) {
                // The loop body is empty, so the update expression, which receives the years list
                // and the current value, supplies the next i. Ranges: no limit runs from 1900 to
                // the current year plus yearOffset, BEFORE from 1900 to startYear, AFTER from
                // startYear to startYear plus yearOffset, and BETWEEN from startYear to endYear.
                for (int i = 1900; i <= Integer.parseInt(getCurrentYear()) + yearOffset; i = CommonHelper.addStringAndSum(i, years, i, 1)) {
                }
            } else if (limitType == LIMIT_TYPE.BEFORE) {
                for (int i = 1900; i <= startYear; i = CommonHelper.addStringAndSum(i, years, i, 1)) {
                }
            } else if (limitType == LIMIT_TYPE.AFTER) {
                for (int i = startYear; i <= startYear + yearOffset; i = CommonHelper.addStringAndSum(i, years, i, 1)) {
                }
            } else if (limitType == LIMIT_TYPE.BETWEEN) {
                for (int i = startYear; i <= endYear; i = CommonHelper.addStringAndSum(i, years, i, 1)) {
                }
            }
            yearPicker.setData(years);
            if (TextUtils.isEmpty(selectedYear)) {
                selectedYear = getCurrentYear();
            }
            if (!years.contains(selectedYear)) {
                selectedYear = "1900";
            }
            yearPicker.setSelected(selectedYear);
        }
        // Months must be rebuilt before days, since updateDays reads the month wheel's selection
        // to size the day list.
        updateMonths();
        updateDays();
        if (yearPicker != null) {
            yearPicker.setOnSelectListener(new YearSelectListener(this));
        }
        if (monthPicker != null) {
            monthPicker.setOnSelectListener(new MonthSelectListener(this));
        }
        if (dayPicker != null) {
            dayPicker.setOnSelectListener(new DaySelectListener(this));
        }

        // The start field is the first target and is highlighted, while the end field is greyed.
        pickTarget = 1;
        ivStart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvStartTime.setTextColor(getResources().getColor(R.color.colorPrimary));
        ivEnd.setBackgroundColor(getResources().getColor(R.color.colorTextSecondary));
        tvEndTime.setTextColor(getResources().getColor(R.color.colorTextSecondary));

        llEnd.setVisibility(View.VISIBLE);
        tvBetween.setVisibility(View.VISIBLE);
        dayPicker.setVisibility(View.VISIBLE);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // startTime must be at least ten characters in yyyy-MM-dd layout: characters 0-4 give the
        // year, 5-7 the month and 8-10 the day, and a null or shorter string throws. Each wheel is
        // set before the next one is rebuilt, so the month and day lists match the chosen year and
        // month.
        yearPicker.setSelected(startTime.substring(0,4));
        updateMonths();
        monthPicker.setSelected(startTime.substring(5,7));
        updateDays();
        dayPicker.setSelected(startTime.substring(8,10));
        setTitle("自定义时间选择");
        setRightTv1("完成");
        setRightTv1Color(R.color.white);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // Empty fields are rejected first, checking start before end.
        if (TextUtils.isEmpty(tvStartTime.getText().toString())){
            ToastUtils2.showShortToast("请选择开始时间");
            return;
        }else if (TextUtils.isEmpty(tvEndTime.getText().toString())){
            ToastUtils2.showShortToast("请选择结束时间");
            return;
        }
        startTime=tvStartTime.getText().toString();
        endTime=tvEndTime.getText().toString();

        // Both strings are turned into milliseconds by DateUtils. Equal dates pass, and only an
        // end earlier than the start is refused.
        if (DateUtils.parseDateMillis(endTime)<DateUtils.parseDateMillis(startTime)){
            ToastUtils2.showShortToast("结束时间不可大于开始时间");
            return;
        }

        // The caller receives the two field texts under the same keys it passed in.
        Intent intent = new Intent();
        intent.putExtra("start_time",startTime);
        intent.putExtra("end_time",endTime);
        setResult(RESULT_OK, intent);
        doFinish();
    }

    /**
     * Writes the wheels' current date into the field pickTarget marks: 1 means start, and any
     * other value means end.
     */
    public static void updateSelectedTime(DateSelectActivity activity){
        if (activity.pickTarget==1){
            activity.tvStartTime.setText(activity.getSelectedDate());
        }else {
            activity.tvEndTime.setText(activity.getSelectedDate());
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final String getCurrentYear() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Precision follows which wheels are bound. A day wheel gives year-month-day joined with
     * hyphens, a month wheel alone gives year-month, a year wheel alone gives the year, and no
     * wheel gives an empty string.
     */
    public final String getSelectedDate() {
        if (dayPicker != null) {
            return yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem() + "-" + dayPicker.getSelectedItem();
        } else if (monthPicker != null) {
            return yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem();
        } else if (yearPicker != null) {
            return yearPicker.getSelectedItem();
        }
        return "";
    }

    public final void updateDays() {
        if (dayPicker == null) {
            return;
        }
        List<String> days = new ArrayList<>();
        // The month length comes from the current year and month selections, so both wheels must
        // already hold numeric items.
        int daysLength = DateUtils.daysInMonth(Integer.parseInt(yearPicker.getSelectedItem()), Integer.parseInt(monthPicker.getSelectedItem()));
        if (limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER) {
            // BEFORE and AFTER trim the days only when the wheels sit on the start bound's year
            // and month. For example, with startDay 31 in a 30-day month, BEFORE lists 01 to 30
            // and AFTER lists only 30.
            if (checkLimit(2, new int[]{startYear, startMonth})) {
                if (limitType == LIMIT_TYPE.BEFORE) {
                    for (int i = 1; i <= Math.min(daysLength, startDay); i++) {
                        days.add(DateUtils.toTwoDigitString(i));
                    }
                } else {
                    for (int i = Math.min(daysLength, startDay); i <= daysLength; i++) {
                        days.add(DateUtils.toTwoDigitString(i));
                    }
                }
            } else {
                for (int i = 1; i <= daysLength; i++) {
                    days.add(DateUtils.toTwoDigitString(i));
                }
            }
        } else if (limitType == LIMIT_TYPE.BETWEEN) {
            // BETWEEN checks the start month first, so when start and end fall in the same month
            // only the start trim applies.
            if (checkLimit(2, new int[]{startYear, startMonth})) {
                for (int i = Math.min(daysLength, startDay); i <= daysLength; i++) {
                    days.add(DateUtils.toTwoDigitString(i));
                }
            } else if (checkLimit(1, new int[]{endYear, endMonth})) {
                for (int i = 1; i <= Math.min(daysLength, endDay); i++) {
                    days.add(DateUtils.toTwoDigitString(i));
                }
            } else {
                for (int i = 1; i <= daysLength; i++) {
                    days.add(DateUtils.toTwoDigitString(i));
                }
            }
        } else {
            for (int i = 1; i <= daysLength; i++) {
                days.add(DateUtils.toTwoDigitString(i));
            }
        }
        dayPicker.setData(days);
        if (TextUtils.isEmpty(selectedDay)) {
            selectedDay = new SimpleDateFormat("dd").format(new Date(System.currentTimeMillis()));
        }
        if (!days.contains(selectedDay)) {
            selectedDay = "01";
        }
        dayPicker.setSelected(selectedDay);
    }

    public final void updateMonths() {
        if (monthPicker == null) {
            return;
        }
        List<String> months = new ArrayList<>();
        // Months are trimmed only when the year wheel sits on the bound's year: BEFORE keeps 01 to
        // startMonth, and AFTER keeps startMonth to 12.
        if (limitType == LIMIT_TYPE.BEFORE || limitType == LIMIT_TYPE.AFTER) {
            if (checkLimit(1, new int[]{startYear})) {
                if (limitType == LIMIT_TYPE.BEFORE) {
                    for (int i = 1; i <= startMonth; i++) {
                        months.add(DateUtils.toTwoDigitString(i));
                    }
                } else {
                    for (int i = startMonth; i <= 12; i++) {
                        months.add(DateUtils.toTwoDigitString(i));
                    }
                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    months.add(DateUtils.toTwoDigitString(i));
                }
            }
        } else if (limitType == LIMIT_TYPE.BETWEEN) {
            // Without a year wheel, BETWEEN cannot compare years and lists all twelve months.
            if (yearPicker != null) {
                if (checkLimit(1, new int[]{startYear})) {
                    for (int i = startMonth; i <= 12; i++) {
                        months.add(DateUtils.toTwoDigitString(i));
                    }
                } else if (checkLimit(1, new int[]{endYear})) {
                    for (int i = 1; i <= endMonth; i++) {
                        months.add(DateUtils.toTwoDigitString(i));
                    }
                } else {
                    for (int i = 1; i <= 12; i++) {
                        months.add(DateUtils.toTwoDigitString(i));
                    }
                }
            } else {
                for (int i = 1; i <= 12; i++) {
                    months.add(DateUtils.toTwoDigitString(i));
                }
            }
        } else {
            for (int i = 1; i <= 12; i++) {
                months.add(DateUtils.toTwoDigitString(i));
            }
        }
        monthPicker.setData(months);
        if (TextUtils.isEmpty(selectedMonth)) {
            selectedMonth = new SimpleDateFormat("MM").format(new Date(System.currentTimeMillis()));
        }
        if (!months.contains(selectedMonth)) {
            selectedMonth = "01";
        }
        monthPicker.setSelected(selectedMonth);
    }

    /**
     * Kinds of limit on selectable dates relative to the start and end bounds; a null limitType
     * means no limit.
     */
    public enum LIMIT_TYPE {
        BEFORE, AFTER, BETWEEN;
    }

    // type 1 只比较年份，type 2/3 比较年份和月份
    public final boolean checkLimit(int type, int[] limit) {
        // True only when every needed wheel exists, holds a non-empty selection and equals the
        // limit, and limit[1] is read only for types 2 and 3. Any other type gives false. For
        // example, limit {startYear, startMonth} matches only when both wheels show that year and
        // month.
        switch (type) {
            case 1: {
                return !(yearPicker == null || TextUtils.isEmpty(yearPicker.getSelectedItem()) ||
                        limit[0] != Integer.parseInt(yearPicker.getSelectedItem()));
            }
            case 2:
            case 3: {
                return !(yearPicker == null || monthPicker == null || TextUtils.isEmpty(yearPicker.getSelectedItem()) ||
                        TextUtils.isEmpty(monthPicker.getSelectedItem()) ||
                        limit[0] != Integer.parseInt(yearPicker.getSelectedItem()) ||
                        limit[1] != Integer.parseInt(monthPicker.getSelectedItem()));
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Both rows share this handler, which moves the target, swaps the highlight and loads that
     * field's date into the wheels.
     */
    @OnClick({R.id.lyStart, R.id.llEnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyStart:
                pickTarget = 1;
                ivStart.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvStartTime.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivEnd.setBackgroundColor(getResources().getColor(R.color.colorTextSecondary));
                tvEndTime.setTextColor(getResources().getColor(R.color.colorTextSecondary));

                // The field text must use yyyy-MM-dd layout. The day is taken from character 8 to
                // the end after trimming, and an empty field throws.
                yearPicker.setSelected(tvStartTime.getText().toString().trim().substring(0,4));
                updateMonths();
                monthPicker.setSelected(tvStartTime.getText().toString().trim().substring(5,7));
                updateDays();
                dayPicker.setSelected(tvStartTime.getText().toString().trim().substring(8));
                break;
            case R.id.llEnd:
                // Same steps as for the start field, with the roles of the two fields swapped.
                pickTarget = 2;
                ivStart.setBackgroundColor(getResources().getColor(R.color.colorTextSecondary));
                tvStartTime.setTextColor(getResources().getColor(R.color.colorTextSecondary));
                ivEnd.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvEndTime.setTextColor(getResources().getColor(R.color.colorPrimary));

                yearPicker.setSelected(tvEndTime.getText().toString().trim().substring(0,4));
                updateMonths();
                monthPicker.setSelected(tvEndTime.getText().toString().trim().substring(5,7));
                updateDays();
                dayPicker.setSelected(tvEndTime.getText().toString().trim().substring(8));
                break;
            default:
                break;
        }
    }
}
