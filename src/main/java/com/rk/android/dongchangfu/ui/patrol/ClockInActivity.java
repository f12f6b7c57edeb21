/*
 * Daily clock-in screen: a week-mode calendar pager sits above a list that starts with a single
 * empty ClockIn row. initUI builds the list adapter and the calendar adapter, and wires
 * date-select, type-change, page-change and page-transform listeners that are each given this
 * activity. When the window first gains focus, the calendar is refreshed to today and the date
 * label is rewritten. On each resume, after a 200 ms delay, the content scrolls and the calendar
 * switches to the week of the pager's current row. The right-hand image opens the history screen,
 * and onDestroy stops the adapter's timers.
 */
package com.rk.android.dongchangfu.ui.patrol;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ClockInAdapter;
import com.rk.android.dongchangfu.entity.ClockIn;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.dialog.ClockInCalendarTypeListener;
import app.dialog.ClockInFadePageTransformer;
import app.dialog.ClockInPageChangeListener;
import app.dialog.ClockInSelectDateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考勤打卡
 */
public class ClockInActivity extends BaseActivity  {

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.calendar_view)
    public MonthPager calendarView;
    @BindView(R.id.content)
    public CoordinatorLayout content;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Set to null in onDestroy once its timers are stopped.
     */
    public ClockInAdapter adapter;
    public CalendarViewAdapter calendarAdapter;
    public CalendarDate currentDate;//日历的当前日期
    public OnSelectDateListener dateListener;
    public int dayIndex = MonthPager.CURRENT_DAY_INDEX;
    public ArrayList<Calendar> calendars = new ArrayList();
    /**
     * Date label text built as year-month-day without zero padding, so month 3 and day 5 appear as
     * "3" and "5", not "03" and "05".
     */
    public String dateText;

    @Override
    public int setLayout() {
        return R.layout.clockin_activity;
    }

    @Override
    public void initUI() {
        setTitle("考勤打卡");
        setRightImg(R.drawable.clockin_history);

        // The pager height is fixed at 270 dp, converted to pixels for this screen's density.
        calendarView.setViewHeight(Utils.dpi2px(this, 270f));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ClockIn> datas = new ArrayList<>();
        // The list starts with one default-constructed ClockIn, so exactly one row is shown.
        datas.add(new ClockIn());
        adapter = new ClockInAdapter(this,datas);
        recyclerView.setAdapter(adapter);

        currentDate = new CalendarDate();
        dateText = currentDate.getYear() + "-" + currentDate.getMonth() + "-" + currentDate.getDay();
        tvDate.setText(dateText);
        dateListener = new ClockInSelectDateListener(this);
        CustomDayView dayView = new CustomDayView(this, R.layout.custom_day);
        // WEEK type starts the calendar collapsed to a single row, with weeks beginning on Monday.
        calendarAdapter = new CalendarViewAdapter(
                this,
                dateListener,
                CalendarAttr.CalendarType.WEEK,
                CalendarAttr.WeekArrayType.Monday,
                dayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new ClockInCalendarTypeListener(this));
        // Marks are supplied as a map from date string to marker value and handed to the calendar
        // adapter before it is attached to the pager.
        HashMap<String, String> makMap = new HashMap<>();
        makMap.put("0000-8-9", "1");
        calendarAdapter.setMarkData(makMap);
        calendarView.setAdapter(calendarAdapter);
        // Opens the pager at the same CURRENT_DAY_INDEX that dayIndex starts from.
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ClockInFadePageTransformer(this));
        // Page changes and page transforms are handled by separate objects that are given this
        // activity.
        calendarView.addOnPageChangeListener(new ClockInPageChangeListener(this));

    }

    @Override
    public void doRightImg() {
        super.doRightImg();
        //历史记录
        toActivity(ClockInHistoryActivity.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter!=null){
            adapter.stopTimers();
            adapter = null;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only the event whose what is 100297 is handled; all other events are ignored.
        if(event.getMsgWhat() == 100297){
            adapter.updateLocation();//列表更新位置视图
        }
    }

    @Override
    public void onResume() {//延迟滚动
        super.onResume();
        // The work is posted 200 ms later instead of run at once, so it reads the pager's cell
        // height and row index after this resume has finished. It runs on every resume, not just
        // the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves the list relative to the calendar by one cell height, then collapses the
                // calendar to the week row the pager reports as current.
                Utils.scrollTo(content, recyclerView, calendarView.getCellHeight(), 200);
                calendarAdapter.switchToWeek(calendarView.getRowIndex());
            }
        }, 200);
    }

    /**
     * Guards the one-time calendar refresh in onWindowFocusChanged. It is never reset, so later
     * focus gains skip the refresh.
     */
    public boolean initiated = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {//延迟触发
        super.onWindowFocusChanged(hasFocus);
        //只在首次获得焦点时刷新一次日历
        if (hasFocus && !initiated) {
            // A fresh CalendarDate is taken at focus time, so the label shows that day, which may
            // differ from the currentDate built in initUI.
            CalendarDate date = new CalendarDate();
            calendarAdapter.notifyDataChanged(date);
            dateText = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
            tvDate.setText(dateText);

            initiated = true;
        }
    }
}
