/*
 * Lists the inspection records of a chosen month and opens the matching enterprise's history on
 * tap. year, month and monthText hold the selected month, which dateTV shows as year-MM. The left
 * and right arrows step the month and start a refresh, and onRefresh sends a request built from
 * the dateTV text. Rows arriving in onMessageEvent under code 100287 are sorted with
 * EntInspectionCheckNumComparator and replace the whole list. Code 100288 shows the empty view or
 * a toast.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.InspectionFilterCallback;
import app.enterprise.InspectionFilterRequest;
import app.enterprise.InspectionFilterParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.adapter2.EntInspectionCardAdapter;

import retrofit2.Call;

import app.listeners.EntInspectionCheckNumComparator;

import app.nav.UserSession;

import app.util4.ToastUtils2;

public class EntInspectionListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.lvTask)
    public PullToRefreshListView listView;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;
    @BindView(R.id.dateRL)
    public RelativeLayout dateRL;
    @BindView(R.id.dateTV)
    public TextView dateTV;

    public EntInspectionCardAdapter adapter;
    /**
     * month is 1-based, from 1 to 12, unlike Calendar.MONTH.
     */
    public int year, month;
    public Calendar calendar;
    public String monthText;

    @Override
    public int setLayout() {
        return R.layout.entinspection_activity;
    }

    @Override
    public void initUI() {
        dateRL.setVisibility(View.VISIBLE);
        adapter = new EntInspectionCardAdapter(this, new ArrayList<EntInspection>());
        // Only pull-down is enabled, so each refresh reloads the whole month and there is no
        // paging.
        listView.setMode(PullToRefreshListView.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setDividerDrawable(null);
        listView.setAdapter(adapter);
        listView.setRefreshing();
    }

    @Override
    public void initData() {
        tvTitle.setText("巡检记录");
        Ent ent = (Ent) getIntent().getSerializableExtra("other_key");

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added; January becomes 1 and is shown as 01.
        month = calendar.get(Calendar.MONTH) + 1;
        if(month < 10) {
            monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
        } else {
            monthText = CommonHelper.newBuilderSingle("").append(month).toString();
        }
        dateTV.setText(year + "-" + monthText);
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        switch (event.getMsgWhat()) {
            case 100287 :
                listView.onRefreshComplete();

                List<EntInspection> data = (List<EntInspection>) event.getMsgObj();
                if (data == null) {
                    data = new ArrayList<>();
                }

                Collections.sort(data, new EntInspectionCheckNumComparator());

                // data is never null at this point, so the empty view depends only on whether the
                // list has rows.
                tvEmpty.setVisibility(data != null && data.size() != 0 ? View.GONE : View.VISIBLE);
                adapter.setData(data);
                break;

            case 100288:
                if(listView != null)
                    listView.onRefreshComplete();
                if (page == 1) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils2.showShortToast("已经到底了");
                }
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The params are built from an empty string and the displayed year-month text.
        // getEntInspectionList receives their statusFilter and keyword fields, an empty string,
        // and the session's inspection-list parameter.
        InspectionFilterParams req = new InspectionFilterParams(this, false, "", dateTV.getText().toString());
        Call<String> call = CommonHelper.createRetrofit(RequestService.class).getEntInspectionList(req.statusFilter, "", req.keyword, UserSession.getInspectionListParam());
        new InspectionFilterRequest(req, req.activity, req.showLoading).sendRequest(call, new InspectionFilterCallback(req));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntInspection item = adapter.getItem(position - 1);
        if (item != null) {
            Intent intent = new Intent();
            // EntInspectionHisActivity reads the enterprise from other_key and the inspector id
            // from other_key_1. An empty id makes it fall back to the logged-in user.
            intent.putExtra("other_key", new Ent(item.getEntCode(), item.getEntName()));
            intent.putExtra("other_key_1", item.getCheckPersonId());
            toActivity(EntInspectionHisActivity.class, intent);
        }
    }

    @OnClick({R.id.rlBack, R.id.leftIV, R.id.rightIV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.leftIV:
                // Stepping back from January wraps to December of the previous year; other months
                // just decrease by one.
                if(month == 1) {
                    month = 12; year--;
                } else {
                    month--;
                }
                // Pads single digits so that dateTV always shows year-MM: month 3 gives 03, and
                // month 11 gives 11.
                if(month <= 9) {
                    monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
                } else {
                    monthText = CommonHelper.appendToString(new StringBuilder(), month, "");
                }
                dateTV.setText(year + "-" + monthText);
                // Starts the pull-to-refresh state, which reaches onRefresh and reloads using the
                // new dateTV text.
                listView.setRefreshing();
                break;
            case R.id.rightIV:
                // Stepping forward from December wraps to January of the next year.
                if(month == 12) {
                    month = 1; year++;
                } else {
                    month++;
                }
                if(month <= 9) {
                    monthText = CommonHelper.newBuilderSingle("0").append(month).toString();
                } else {
                    monthText = CommonHelper.appendToString(new StringBuilder(), month, "");
                }
                dateTV.setText(year + "-" + monthText);
                listView.setRefreshing();
                break;
        }

    }
}
