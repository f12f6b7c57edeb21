/*
 * Lets the user enter a title and pick a start and end date with three scroll pickers, then sends
 * the result back as a TaskSearchEntity over EventBus. initData fills the year and month pickers,
 * preselects the current year and month, and calls updateDays. updateDays rebuilds the day list
 * and writes the picked date into whichever time field isStartSelected points at. Tapping the
 * start or end row only switches that flag through highlightSelected, and picker listeners call
 * back through refreshDays. Completing validates the fields and posts event code 100139, while the
 * delete icon posts an empty entity under the same code.
 */
package com.rk.android.dongchangfu.ui.task;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calendar.CalendarUtils;
import app.json.CommonHelper;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TaskSearchEntity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.PickerView;
import com.rk.android.library.entity.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import picker.DaySelectListener;
import picker.MonthSelectListener;
import picker.YearSelectListener;

public class SearchTaskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Chooses which text field updateDays writes the picked date into: true targets tvStartTime,
     * false targets tvEndTime.
     */
    public boolean isStartSelected = true;
    /**
     * Zero-padded day text kept across month and year changes, so the same day stays picked when
     * the new month has it; null or empty means updateDays falls back to today's day.
     */
    public String selectedDay;
    /**
     * Replaced in initData by the entity passed under the "key" extra.
     */
    public TaskSearchEntity searchEntity=new TaskSearchEntity();

    @BindView(R.id.rlCancel)
    public RelativeLayout rlCancel;
    @BindView(R.id.rlComplete)
    public RelativeLayout rlComplete;
    @BindView(R.id.startLinear)
    public LinearLayout startLinear;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.endLinear)
    public LinearLayout endLinear;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.edtTitle)
    public EditText edtTitle;
    @BindView(R.id.yearPicker)
    public PickerView yearPicker;
    @BindView(R.id.monthPicker)
    public PickerView monthPicker;
    @BindView(R.id.dayPicker)
    public PickerView dayPicker;
    @BindView(R.id.sView)
    public View sView;
    @BindView(R.id.eView)
    public View eView;
    @BindView(R.id.ivDel)
    public ImageView ivDel;

    // 供选择监听器刷新日列表
    public static void refreshDays(SearchTaskActivity activity) {
        // Static entry point for the picker select listeners, which are built with this activity
        // and use it to rerun updateDays.
        activity.updateDays();
    }

    @Override
    public int setLayout() {
        return R.layout.search_task_activity;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        // Starts with the start field active, so updateDays fills tvStartTime until the end row is
        // tapped.
        highlightSelected(true);
    }

    @Override
    public void initData() {
        List<String> yearScrollItems = new ArrayList<>();
        int startYear = 1900;
        int endYear = Integer.parseInt(currentYear());
        // The loop body is empty: the update clause both collects the years and advances i through
        // the helper's return value, and the loop stops once that value passes endYear.
        for (int i = startYear; i <= endYear; i = CommonHelper.addToListAndIncrement(i, yearScrollItems, i, 1)) {
        }

        List<String> monthScrollItems = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            // Months are zero-padded, so 3 becomes "03", to match the "MM" text used below to
            // preselect the current month.
            monthScrollItems.add((m < 10 ? "0" : "") + m);
        }

        yearPicker.setData(yearScrollItems);
        monthPicker.setData(monthScrollItems);
        // The current year is the list's last entry, so it can be found and selected.
        yearPicker.setSelected(currentYear());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        monthPicker.setSelected(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        // Cleared so the next updateDays takes today's day of the month as the default pick.
        selectedDay=null;

        // Must run after both year and month have selections, because it parses them to size the
        // day list.
        updateDays();

        yearPicker.setOnSelectListener(new YearSelectListener(this));
        monthPicker.setOnSelectListener(new MonthSelectListener(this));
        dayPicker.setOnSelectListener(new DaySelectListener(this));

        // Read after updateDays, so the passed title and times overwrite the date it wrote; if the
        // entity has no start or end time, that field ends up blank. The cast expects a
        // TaskSearchEntity under "key", as TaskFragment sends.
        searchEntity= (TaskSearchEntity) getIntent().getSerializableExtra("key");
        edtTitle.setText(TextUtils.isEmpty(searchEntity.getTitle())?"":searchEntity.getTitle());
        tvStartTime.setText(TextUtils.isEmpty(searchEntity.getStarTtime())?"":searchEntity.getStarTtime());
        tvEndTime.setText(TextUtils.isEmpty(searchEntity.getEndTime())?"":searchEntity.getEndTime());
    }



    @Override
    public void initListener() {
        rlCancel.setOnClickListener(this);
        rlComplete.setOnClickListener(this);
        startLinear.setOnClickListener(this);
        endLinear.setOnClickListener(this);
        ivDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCancel:
                doFinish();
                break;
            case R.id.rlComplete:
                // Checks run in order, and each failure shows a toast and breaks out without
                // closing the screen: empty title, then either time empty, then compareDates above
                // zero (start after end) or equal to zero.
                String title = CommonHelper.trimmedEditText(edtTitle);
                String startTime = tvStartTime.getText().toString();
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(title)){
                    ToastUtils2.showShortToast("标题不能为空");
                    break;
                }
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    ToastUtils2.showShortToast("时间不能为空");
                    break;
                }
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    int comp = DateUtils.compareDates(startTime, endTime);
                    if (comp > 0) {
                        ToastUtils2.showShortToast("结束时间不能小于开始时间!");
                        break;
                    } else if (comp == 0) {
                        ToastUtils2.showShortToast("结束时间不能等于开始时间!");
                        break;
                    }
                }
                // A fresh entity is posted rather than searchEntity. TaskFragment stores it when
                // it receives code 100139 and passes it back the next time this screen opens.
                TaskSearchEntity taskSearchEntity = new TaskSearchEntity();
                taskSearchEntity.setTitle(title);
                taskSearchEntity.setStarTtime(startTime);
                taskSearchEntity.setEndTime(endTime);
                EventBus.getDefault().post(new MessageEvent<>(100139,taskSearchEntity));
                doFinish();
                break;

            case R.id.startLinear:
                highlightSelected(true);
                break;
            case R.id.endLinear:
                highlightSelected(false);
                break;
            case R.id.ivDel:
                // Posting an empty entity under the same code resets TaskFragment's stored filter,
                // then closes without any validation.
                EventBus.getDefault().post(new MessageEvent<>(100139,new TaskSearchEntity()));
                doFinish();
                break;
        }
    }

    /**
     * Four-digit year text, used both as the year list's upper bound and as its first selection.
     */
    public final String currentYear() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    // 获取当前选中的日期
    public String selectedDate() {
        // Joins the three picker items with dashes, so Y, "03" and "07" give "Y-03-07"; this text
        // is what compareDates later compares.
        return yearPicker.getSelectedItem() + "-" + monthPicker.getSelectedItem() + "-" + dayPicker.getSelectedItem();
    }

    public final void updateDays() {
        List<String> dayScrollItems = new ArrayList<>();
        // The day count depends on both the picked year and the picked month, and both items must
        // parse as integers.
        int days = CalendarUtils.daysInMonth(Integer.parseInt(yearPicker.getSelectedItem()),
                Integer.parseInt(monthPicker.getSelectedItem()));
        for (int d = 1; d <= days; d++) {
            // Padding gives "07" rather than "7", matching the "dd" text stored in selectedDay so
            // the contains check below can find it.
            dayScrollItems.add((d < 10 ? "0" : "") + d);
        }
        dayPicker.setData(dayScrollItems);
        // 如果没有选中过日期，则默认选中当前日期
        if (TextUtils.isEmpty(selectedDay)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
            selectedDay = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        }
        // 判断选择该月份之后，有无该月份的选中日期，如果有则选中，没有，则重置为01
        if (dayScrollItems.contains(selectedDay)) {
            dayPicker.setSelected(selectedDay);
        } else {
            // 考虑到所有月份都都有第一天，所以这里的value默认为01
            selectedDay = "01";
            // Example: with selectedDay "31" and a 30-day month, the list stops at "30", so the
            // pick resets to "01" and stays "01" even when a 31-day month is chosen next.
            dayPicker.setSelected(selectedDay);
        }
        // Only the active field is rewritten; the other keeps its last value.
        if (isStartSelected) {
            tvStartTime.setText(selectedDate());
        } else {
            tvEndTime.setText(selectedDate());
        }
    }

    public final void highlightSelected(boolean isStartSelected) {
        // Stores the flag without touching either time field; the newly active field gets a date
        // only on the next updateDays call.
        this.isStartSelected = isStartSelected;
        // The active field and its underline view use colorPrimary, and the other pair uses
        // task_search_text_normal.
        if (isStartSelected) {
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            sView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

            tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.task_search_text_normal));
            eView.setBackgroundColor(ContextCompat.getColor(this, R.color.task_search_text_normal));
        } else {
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.task_search_text_normal));
            sView.setBackgroundColor(ContextCompat.getColor(this, R.color.task_search_text_normal));

            tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            eView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

}
