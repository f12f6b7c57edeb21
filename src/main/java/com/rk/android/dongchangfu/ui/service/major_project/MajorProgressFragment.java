/*
 * Shows the monthly progress list of one major project and reloads it for whichever month the user
 * picks. initData takes the project from the fragment arguments and sets year and month to the
 * month before the current one. onRefresh then requests the list for that project, year and month.
 * The first time the fragment becomes visible it starts an automatic refresh, which reaches
 * onRefresh through the listener registered in initListener. The date icon opens a month picker
 * whose buttons get listeners holding this fragment and the dialog. A missing project leaves the
 * list unloaded and ends any refresh at once.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorProgressAdapter;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.map.handlers.MonthPickerDialog;

import app.util4.DateUtils;

import app.major.callback.MajorProgressListDismissListener;
import app.major.callback.MajorProgressListCallback;
import app.major.callback.MajorProgressListRequest;
import app.major.callback.MajorProgressListTimeListener;

/**
 * 重大项目
 */
public class MajorProgressFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.ivDate)
    public ImageView ivDate;
    public MajorProgressAdapter adapter;
    /**
     * Both come from one "-" separated year-month string and go into the request as they are.
     */
    public String year, month; //选择时间
    public MajorProjectBasicInfo projectInfo;


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.major_progress_fragment, container, false);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // A null arguments bundle throws here. A bundle without a "key_entity" entry leaves
        // projectInfo null, which later stops both automatic and manual loading.
        projectInfo = (MajorProjectBasicInfo) bundle.getSerializable("key_entity");

        String lastMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
        // The string must contain a "-": part 0 becomes the year and part 1 the month. A string
        // without one throws ArrayIndexOutOfBoundsException on the month line.
        year = lastMonth.split("-")[0];
        month = lastMonth.split("-")[1];
        tvTime.setText(year + "-" + month);

    }

    @Override
    public void initListener() {
        // This fragment is the refresh listener, so both autoRefresh and a pull-down end up in
        // onRefresh.
        refreshLayout.setOnRefreshListener(this);
        ivDate.setOnClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (projectInfo == null)
            return;

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void initView(View mainView) {
        adapter = new MajorProgressAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // The content ignores touches during refresh and load, the header does not push the list
        // down while pulled, and rebounds take 100 ms.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads the progress for the selected year and month. Without a projectInfo the refresh
        // just ends; the callback receives this fragment to fill the adapter and end the refresh.
        if (projectInfo == null) {
            refreshLayout.finishRefresh();
            return;
        }
        new MajorProgressListRequest(this, getActivity(), false).sendRequest(CommonHelper.createService(RequestService.class).getMajorProgress(projectInfo.getId(), year, month), new MajorProgressListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDate:
                // The picker starts at the year and month shown in tvTime.
                final MonthPickerDialog monthPickerDialog = new MonthPickerDialog(mActivity, year + "-" + month);
                monthPickerDialog.show();
                // Looking up the buttons after show() means the dialog's content view exists by
                // the time findViewById runs.
                monthPickerDialog.setCancelable(true);
                monthPickerDialog.setCanceledOnTouchOutside(true);
                monthPickerDialog.findViewById(R.id.btnSure).setOnClickListener(new MajorProgressListTimeListener(MajorProgressFragment.this, monthPickerDialog));
                monthPickerDialog.findViewById(R.id.btnCancel).setOnClickListener(new MajorProgressListDismissListener(MajorProgressFragment.this, monthPickerDialog));
                break;
        }

    }
}
