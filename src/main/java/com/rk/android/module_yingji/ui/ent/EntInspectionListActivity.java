/*
 * Shows a month-by-month list of enterprise inspections, using the inspection layout with the
 * month selector made visible. The month is kept as currentYear and currentMonth (1 to 12) and
 * shown as "year-MM" in tvDate. The left and right arrows step it by one month, carrying into the
 * year, and start a refresh, which calls getData. Tapping an item opens EntInspectionHisActivity
 * with a YjEnt built from the item's enterprise code and name under "other_key", the key that
 * activity reads, plus the check person id under "other_key_1".
 */
package com.rk.android.module_yingji.ui.ent;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.ui.ent.adapter.EntInspectionListAdapter;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.ent.entity.YjEntInspection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 企业巡检记录列表界面
 */
public class EntInspectionListActivity extends YingJiBaseActivity implements OnRefreshListener {

    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.rlSelect)
    public TextView rlSelect;
    @BindView(R2.id.tvDate)
    public TextView tvDate;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    public EntInspectionListAdapter listAdapter;
    public YjEnt ent;
    //日历对象
    public Calendar calendar;
    //当前年
    public int currentYear;
    //当前月
    public int currentMonth;
    //月份显示文字
    public String monthstr;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_ent_inspection;
    }

    @Override
    public void initUI() {
        // The month selector is made visible here; no refresh is started on open, only on a pull
        // or an arrow tap.
        rlSelect.setVisibility(View.VISIBLE);

        listAdapter = new EntInspectionListAdapter(new ArrayList<YjEntInspection>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initData() {
        tvTitle.setText("检查记录");
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR); //获得当前的年份
        currentMonth = calendar.get(Calendar.MONTH) + 1; //获得当前月份(0-11)并加1

        //初始显示的日期
        if (currentMonth < 10) {
            // Months below 10 get a leading zero, so month 7 shows as "07" and the date reads
            // "year-07".
            monthstr = CommonHelper.newBuilder("0").append(currentMonth).toString();
        } else {
            monthstr = CommonHelper.newBuilder("").append(currentMonth).toString();
        }
        tvDate.setText(currentYear + "-" + monthstr);
    }

    @Override
    public void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YjEntInspection inspection = listAdapter.getItem(position);
                if(inspection == null) {
                    return ;
                }

                Intent intent = new Intent();
                // Only code and name are carried over; the history screen reads this YjEnt under
                // "other_key" and requests records by its id.
                intent.putExtra("other_key", new YjEnt(inspection.getEntCode(), inspection.getEntName()));
                intent.putExtra("other_key_1", inspection.getCheckPersonId());
                toActivity(EntInspectionHisActivity.class, intent);
            }
        });
    }

    @OnClick({R2.id.rlBack, R2.id.rlLeft, R2.id.rlRight})
    public void onClickView(View v) {
        // The three bound views are told apart by their ids.
        if(v.getId() == R.id.rlBack) {
            doFinish();
        } else if(v.getId() == R.id.rlLeft) {
            if (currentMonth == 1) { //如果月份到1月份了， 月份变为12月，年减一
                currentMonth = 12;
                currentYear -= 1;
            } else {
                currentMonth -= 1; //否则月份减一
            }
            // Uses the same zero padding as initData; months 10 to 12 are built with
            // CommonHelper.buildString instead.
            if (currentMonth <= 9) {
                monthstr = CommonHelper.newBuilder("0").append(currentMonth).toString();
            } else {
                monthstr = CommonHelper.buildString(new StringBuilder(), currentMonth, "");
            }
            tvDate.setText(currentYear + "-" + monthstr);
            // Changing the month reloads the list through onRefresh.
            refreshLayout.autoRefresh();
        } else if(v.getId() == R.id.rlRight) {
            if (currentMonth == 12) { //如果月份到12月了， 月份变为1月，年加一
                currentMonth = 1;
                currentYear += 1;
            } else {
                currentMonth += 1; //否则月份加一
            }
            // Stepping right from month 12 of year Y lands on month 1 of Y+1, shown as "(Y+1)-01".
            if (currentMonth <= 9) {
                monthstr = CommonHelper.newBuilder("0").append(currentMonth).toString();
            } else {
                monthstr = CommonHelper.buildString(new StringBuilder(), currentMonth, "");
            }
            tvDate.setText(currentYear + "-" + monthstr);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    private void getData() {
    }
}
