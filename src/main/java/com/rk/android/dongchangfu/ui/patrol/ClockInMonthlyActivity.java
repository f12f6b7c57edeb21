/*
 * Monthly attendance report for one user in the current year. initData takes the user from the
 * "other_key" extra, or from the session's id card when that extra is empty. It then fills a
 * horizontal strip with twelve month labels, selects the current month, sets up the detail list
 * and triggers an automatic refresh. A refresh and a month selection both go through
 * requestClockInInfo, which asks for records from the first to the last day of that month for the
 * user and grid. It then stops the refresh spinner and shows the data.
 */
package com.rk.android.dongchangfu.ui.patrol;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.model.CalendarDate;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ClockInMonthlyAdapter;
import com.rk.android.dongchangfu.adapter.ecological.ClockInMonthAdapter;
import com.rk.android.dongchangfu.entity.ClockInInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.DateUtils;

/**
 * 考勤打卡月报,默认当前年月
 */
public class ClockInMonthlyActivity extends BaseActivity implements ClockInMonthAdapter.MonthSelectListener, OnRefreshListener {
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerViewDetail)
    public RecyclerView recyclerViewDetail;

    /**
     * Month strip adapter. It calls onMonthSelected on this activity, which is passed in as its
     * listener.
     */
    public ClockInMonthAdapter monthAdapter;
    public ClockInMonthlyAdapter detailAdapter;
    public List<String> months = new ArrayList<>();
    /**
     * Only its year and month are read. The year fixes every request, and the month sets the
     * initial selection and the refresh range.
     */
    public CalendarDate currentDate = new CalendarDate();//当前日历时间
    /**
     * Set in initData. Falls back to the session id card when the extra is null or empty.
     */
    public String userId;

    @Override
    public int setLayout() {
        return R.layout.clockin_monthly_activity;
    }

    @Override
    public void initUI() {
        setTitle("月报");
        monthAdapter = new ClockInMonthAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(monthAdapter);
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("other_key");
        if(TextUtils.isEmpty(userId)){
            userId = UserSession.getIdCard();
        }
        //月份
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }

        // toTwoDigits followed by parseInt turns month 3 into "03" and back into 3, so the
        // selection value is the plain month number.
        monthAdapter.setNewDataWithSelection(months,Integer.parseInt(DateUtils.toTwoDigits(currentDate.getMonth())));
        tvDate.setText(currentDate.getYear() + "年");

        detailAdapter = new ClockInMonthlyAdapter(this, new ArrayList<>());
        detailAdapter.openLoadAnimation(1);
        // The layout manager and adapter are both set here, before the refresh below delivers any
        // data.
        detailAdapter.bindToRecyclerView(recyclerViewDetail);
        recyclerViewDetail.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDetail.setAdapter(detailAdapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableRefresh(true);
        // autoRefresh leads to onRefresh for the current month, so the first data load starts here
        // rather than through a direct call.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick(R.id.rlBack)
    public void onViewClicked() {
        doFinish();
    }

    @Override
    public void onMonthSelected(String month) {
        // month must be a numeric string, or Integer.parseInt throws NumberFormatException. For
        // example, "2" gives "02" plus the day count of February in currentDate's year, which is
        // 29 in a leap year.
        int monthInt = Integer.parseInt(month);
        requestClockInInfo(DateUtils.toTwoDigits(monthInt), AppUtils2.daysInMonth(currentDate.getYear(), monthInt) + "");
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the month of currentDate.
        requestClockInInfo(DateUtils.toTwoDigits(currentDate.getMonth()), AppUtils2.daysInMonth(currentDate.getYear(), currentDate.getMonth()) + "");
    }

    /**
     * 获取某月打卡信息
     *
     * @param month 两位数的月份
     * @param date  该月最后一天
     */
    public final void requestClockInInfo(String month, String date) {
        // The start date is year-month-01 and the end is year-month-date; for example, month "04"
        // with date "30" spans the 1st to the 30th.
        new RetrofitUtil_Data<List<ClockInInfo>>(this, false) {
        }.sendRequest(CommonHelper.createService(RequestService.class)
                        .getClockInInfo(userId,currentDate.getYear() + "-" + month + "-01", currentDate.getYear() + "-" + month + "-" + date,UserSession.getGridId()),
                new DataCallback<List<ClockInInfo>>() {
                    @Override
                    public void success(DataResult_<List<ClockInInfo>> dataResult) {
                        // unbind sets refreshLayout to null, so a response that arrives after that
                        // is dropped without touching the views.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            showDetails(dataResult.getData());
                        }
                    }

                    @Override
                    public void failed(String info) {
                        // On failure the spinner stops, but the list keeps its previous rows.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    public final void showDetails(List<ClockInInfo> data) {
        // A null list is replaced with an empty one, so the adapter clears its rows instead of
        // receiving null.
        if (data == null) {
            data = new ArrayList<>();
        }

        detailAdapter.setNewData(data);
    }

}
