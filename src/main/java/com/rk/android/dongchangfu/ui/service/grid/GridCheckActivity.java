/*
 * Shows one month of attendance records for the members of a grid passed in as "entity_key". The
 * month can be switched and the list filtered by name. The first load and every month change call
 * autoRefresh, whose onRefresh requests records between the first and last day of year and month.
 * collectChecksForPeople keeps only the members' records in checkList, the full list that
 * filterByName narrows and the clear button restores. year, month and monthText are read by both
 * the title and the request range, and every place that changes one changes all three.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.GridCheckAdapter;
import com.rk.android.dongchangfu.entity.GridCheck;
import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.entity.GridPeople;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.patrol.ClockInMonthlyActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.json.CommonHelper;

import app.nav.AppUtils2;

import app.grid.GridCheckRequest;
import app.grid.GridCheckLoadCallback;

import app.util4.ToastUtils2;

public class GridCheckActivity extends BaseActivity implements OnRefreshListener, TextWatcher, TextView.OnEditorActionListener {
    public GridInfo gridInfo;
    public List<GridPeople> peopleList;
    public List<GridCheck> checkList;
    public GridCheckAdapter adapter;
    /**
     * month is 1-based, being Calendar.MONTH plus one, and monthText is its two-digit form used in
     * both the title and the request dates.
     */
    public Calendar calendar;
    public int year;
    public int month;
    public String monthText;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.searchET)
    public EditText searchET;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @Override
    public int setLayout() {
        return R.layout.activity_grid_check;
    }

    @Override
    public void initData() {
        gridInfo = (GridInfo) getIntent().getSerializableExtra("entity_key");
        if (gridInfo == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        // The grid's members; collectChecksForPeople matches records to them by login name, so
        // this list must be non-null before any response arrives.
        peopleList = gridInfo.getUserList();
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Pads to two digits: month 3 gives "03", and month 11 gives "11".
        if (month < 10) {
            monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
        } else {
            monthText = CommonHelper.newBuilderSingle("").append(month).toString();
        }
        tvTitle.setText(year + "-" + monthText);
        checkList = new ArrayList<>();
        List<String> nameList = new ArrayList<>();

        String gridName = gridInfo.getGridName();
        adapter = new GridCheckAdapter(gridName);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        // autoRefresh triggers the first onRefresh, which loads the current month.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initListener() {
        searchET.addTextChangedListener(this);
        searchET.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens that person's monthly clock-in screen, passing the record's clock user as
                // "other_key".
                GridCheck entity = (GridCheck) adapter.getItem(position);
                if (entity != null) {
                    Intent intent = new Intent();
                    intent.putExtra("other_key", entity.getClockUser());
                    toActivity(ClockInMonthlyActivity.class, intent);
                }
            }

        });
    }

    @OnClick({R.id.rlBack, R.id.leftIV, R.id.rightIV, R.id.searchClearRL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                doFinish();
                break;
            }
            case R.id.leftIV: {
                // Steps back one month and wraps at the year boundary: month 1 becomes 12 and year
                // drops by one, then the title and list are refreshed.
                if (month == 1) {
                    month = 12;
                    year--;
                } else {
                    month--;
                }
                if (month <= 9) {
                    monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
                } else {
                    monthText = CommonHelper.appendIntString(new StringBuilder(), month, "");
                }
                tvTitle.setText(year + "-" + monthText);
                refreshLayout.autoRefresh();
                break;
            }
            case R.id.rightIV: {
                // Steps forward one month and wraps at the year boundary: month 12 becomes 1 and
                // year rises by one.
                if (month == 12) {
                    month = 1;
                    year++;
                } else {
                    month++;
                }
                if (month <= 9) {
                    monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
                } else {
                    monthText = CommonHelper.appendIntString(new StringBuilder(), month, "");
                }
                tvTitle.setText(year + "-" + monthText);
                refreshLayout.autoRefresh();
                break;
            }
            case R.id.searchClearRL: {
                // Setting null text fires afterTextChanged with an empty keyword, and the full
                // checkList is then set again directly.
                searchET.setText(null);
                adapter.setNewData(checkList);
                break;
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed; returning false leaves other actions to
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterByName(searchET.getText().toString());
            AppUtils2.hideKeyboard(this, searchET);
            return true;
        }
        return false;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // The event code is read, but no event changes this screen.
        messageEvent.getMsgWhat();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // For month 2, startTime becomes "<year>-02-01" and endTime ends with the day count from
        // daysInMonth, so the range covers the whole month.
        String startTime = CommonHelper.appendTwoStrings(new StringBuilder().append(year).append("-"), monthText, "-01");
        String endTime = year + "-" + monthText + "-" + AppUtils2.daysInMonth(year, month);
        new GridCheckRequest(this, this, false)
                .sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).getGridCheckList(startTime, endTime),
                        new GridCheckLoadCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filters after every edit, so the list follows the text as it is typed.
        filterByName(s.toString());
    }

    /**
     * Rebuilds checkList from a response; a null response leaves the previous list untouched.
     * Records are kept in the order of peopleList, then of the response. A record is added once
     * for each member whose login name equals its clock user. An empty result shows a toast, and
     * the adapter then gets the empty list.
     */
    public final void collectChecksForPeople(List<GridCheck> checks) {
        if (checks == null)
            return;
        if (checkList != null) {
            checkList.clear();
            checkList.removeAll(checkList);
        }
        for (int i = 0; i < peopleList.size(); i++) {
            GridPeople people = peopleList.get(i);
            for (int j = 0; j < checks.size(); j++) {
                GridCheck check = checks.get(j);
                if (people.getLoginName().equals(check.getClockUser())) {
                    checkList.add(check);
                }
            }
        }
        if (checkList.size() == 0) {
            ToastUtils2.showShortToast("该网格暂无考勤记录");
        }
        adapter.setNewData(checkList);
    }

    /**
     * Matches by substring of the name across the full checkList, so an empty keyword shows every
     * record. With no match, it shows a toast and sets the adapter to no data.
     */
    public final void filterByName(String keyword) {
        List<GridCheck> list = new ArrayList<>();
        for (GridCheck entity : checkList) {
            if (entity.getName().contains(keyword)) {
                list.add(entity);
            }
        }
        if (list.size() == 0) {
            ToastUtils2.showShortToast("该网格员暂时没有考勤记录");
            adapter.setNewData(null);
        } else {
            adapter.setNewData(list);
        }
    }
}
