/*
 * Attendance history screen: a month-mode calendar sits over a divided list of ClockInHistory
 * records for one day. initUI builds both adapters, sets the title to the current date, adds a
 * "月报" text action that opens ClockInMonthlyActivity, and requests records right away.
 * requestHistory asks the service for the session user's check list, passing currentDate as both
 * dates. It fills the list with the result, or with an empty list on failure. On the first window
 * focus, the calendar is refreshed to today and the title is reset.
 */
package com.rk.android.dongchangfu.ui.patrol;

import app.json.CommonHelper;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ClockInHistoryAdapter;
import com.rk.android.dongchangfu.entity.ClockInHistory;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import app.callback.DataCallback;
import app.dialog.ClockInHistoryCalendarTypeListener;
import app.dialog.ClockInHistoryFadePageTransformer;
import app.dialog.ClockInHistoryPageChangeListener;
import app.dialog.ClockInHistorySelectDateListener;
import app.nav.UserSession;
import app.util4.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考勤打卡历史记录
 */
public class ClockInHistoryActivity extends BaseActivity {

    @BindView(R.id.calendar_view)
    public MonthPager calendarView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.content)
    public CoordinatorLayout content;

    public ClockInHistoryAdapter adapter;
    public CalendarViewAdapter calendarAdapter;
    public CalendarDate currentDate;//日历的当前日期
    public OnSelectDateListener dateListener;
    public int dayIndex = MonthPager.CURRENT_DAY_INDEX;
    public ArrayList<Calendar> calendars = new ArrayList();

    @Override
    public int setLayout() {
        return R.layout.clockin_history_activity;
    }

    @Override
    public void initUI() {
        calendarView.setViewHeight(Utils.dpi2px(this, 270f));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//分隔线
        recyclerView.addItemDecoration(decoration);

        adapter = new ClockInHistoryAdapter();
        recyclerView.setAdapter(adapter);

        // currentDate is the day that requestHistory queries, and this class sets it only here.
        currentDate = new CalendarDate();
        setTitle(formatDate(currentDate));//标题
        setRightTv1("月报");
        // Date selection, calendar type changes, page changes and page transforms are all
        // delegated to listener objects that are given this activity.
        dateListener = new ClockInHistorySelectDateListener(this);
        CustomDayView dayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
                dateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Monday,
                dayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new ClockInHistoryCalendarTypeListener(this));
        HashMap<String, String> makMap = new HashMap<>();
        makMap.put("0000-8-9", "1");
        calendarAdapter.setMarkData(makMap);
        calendarView.setAdapter(calendarAdapter);
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ClockInHistoryFadePageTransformer(this));
        calendarView.addOnPageChangeListener(new ClockInHistoryPageChangeListener(this));

        // The request is sent at the end of initUI, after the adapter exists, because its
        // callbacks write into that adapter.
        requestHistory();
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        toActivity(ClockInMonthlyActivity.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }


    public boolean initiated = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once: initiated is set after the first focus gain and never cleared.
        if (hasFocus && !initiated) {
            CalendarDate date = new CalendarDate();
            calendarAdapter.notifyDataChanged(date);
            // The title uses a new CalendarDate, while requestHistory still queries the
            // currentDate set in initUI.
            setTitle(formatDate(date));
            initiated = true;
        }
    }

    /**
     * 格式化日期，月和日补足两位
     */
    public final String formatDate(CalendarDate date) {

        // The day is padded by hand and the month through DateUtils.toTwoDigits. For example,
        // month 3 with day 7 gives "-03-07" after the year, while day 12 stays "12".
        String day = "";
        if (date.getDay() < 10) {
            day = CommonHelper.newBuilderSingle("0").append(date.getDay()).toString();
        } else {
            day = "" + date.getDay();
        }
        // The year is used exactly as returned, with no padding.
        return date.getYear() + "-" + DateUtils.toTwoDigits(date.getMonth()) + "-" + day;
    }

    /**
     * 请求某天打卡历史记录
     */
    public final void requestHistory() {
        // Both date arguments are the same formatted currentDate, so the query covers a single
        // day.
        new RetrofitUtil_Data<List<ClockInHistory>>(this, true) {
        }.sendRequest(CommonHelper.createService(RequestService.class)
                        .getUserCheckList(UserSession.getIdCard(), formatDate(currentDate), formatDate(currentDate)),
                new DataCallback<List<ClockInHistory>>() {
                    @Override
                    public void success(DataResult_<List<ClockInHistory>> dataResult) {
                        // The callback runs after a network round-trip, so adapter is checked
                        // before it is used.
                        if (adapter != null) {
                            adapter.setNewData(dataResult.getData());
                        }
                    }

                    @Override
                    public void failed(String info) {
                        if (adapter != null) {
                            // On failure the list is emptied rather than left showing earlier
                            // rows.
                            adapter.setNewData(new ArrayList<>());
                        }
                    }
                });
    }

}
