/*
 * Lists a project's past problems for one chosen year and month. initView reads the project from
 * the arguments and sets the period to the current month. initData attaches the adapter. A reload
 * can come from first visibility, pull-to-refresh, a bus message or the time picker, and each one
 * ends in loadProblems, which queries by the project id and the selected year and month. onPicked
 * rewrites the shared year and month, so later refreshes reuse the last period picked.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectReportProblemAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProblemBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * 按年月查看项目的历史问题
 */

public class ProjectReportProblemFragment extends BaseFragment implements OnRefreshListener, DateTimePickerDialog.OnPickedListener {

    public ProjectReportProblemAdapter adapter;
    public ProjectBean projectBean;
    /**
     * The query period is shared by initView, onPicked and loadProblems. It stays null when no
     * project was passed in.
     */
    public String selectedYear;
    public String selectedMonth;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_report_problem, container, false);
    }

    @Override
    public void initView(View rootView) {

        // getArguments must not be null here. The project arrives as a Serializable under
        // "key_entity".
        projectBean = (ProjectBean) getArguments().getSerializable("key_entity");

        // With no project, the period and the label stay unset, and loadProblems later returns at
        // once.
        if (projectBean == null) {
            return;
        }

        selectedYear = DateUtils.currentYear();
        // The month is parsed to an int before toTwoDigits, so parseInt throws if currentMonth is
        // not numeric.
        selectedMonth = DateUtils.toTwoDigits(Integer.parseInt(DateUtils.currentMonth()));

        tvTime.setText(selectedYear+"-"+selectedMonth);

    }

    @Override
    public void initData() {

        adapter = new ProjectReportProblemAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initListener() {

        refreshLayout.setOnRefreshListener(this);

        // Content is blocked while a refresh or load is running, so the list cannot be touched
        // while it is being replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);

        // The refresh header is drawn without pushing the list content down.
        refreshLayout.setEnableHeaderTranslationContent(false);

    }

    @Override
    public void onMessageEvent(MessageEvent eventbus) {

        int msgWhat = eventbus.getMsgWhat();

        // Only message code 50002 triggers a reload, and only while the views are still bound.
        if (msgWhat == 50002) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // Loading waits for first visibility. autoRefresh runs the header animation, which calls
        // onRefresh.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // false because the refresh header already shows progress, so no loading dialog is needed.
        loadProblems(false);
    }

    /**
     * Both callbacks finish the refresh so the header stops spinning. The null checks cover a
     * reply that arrives after the views were unbound. A null response, null data or an empty list
     * replaces the rows with an empty list and shows the shared empty layout.
     */
    public final void loadProblems(boolean isShowLoading) {

        if (projectBean == null) {
            return;
        }

        RetrofitUtil_Data<List<ProjectProblemBean>> retrofitData = new RetrofitUtil_Data<List<ProjectProblemBean>>(getActivity(), isShowLoading) {
        };

        retrofitData.sendRequest(CommonHelper.createService(RequestService.class)
                .getProjectHisProblem(projectBean.getId(), selectedYear, selectedMonth), new DataCallback<List<ProjectProblemBean>>() {
            @Override
            public void failed(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils2.showShortToast(msg);
                }
            }

            @Override
            public void success(DataResult_<List<ProjectProblemBean>> response) {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    List<ProjectProblemBean> data = response.getData();
                    adapter.setNewData(data);
                } else {
                    adapter.setNewData(new ArrayList<ProjectProblemBean>());
                    // A new empty view is inflated for each empty result.
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_listview, null));
                }
            }
        });
    }

    @OnClick(R.id.tvTime)
    public void onViewClicked() {
        int pickerFlag = 0;
        String title = "请选择时间";

        // The flag 0 and the mode 2 are passed unchanged to DateTimePickerDialog. this receives
        // the chosen value through onPicked.
        DateTimePickerDialog datePickerDialog = new DateTimePickerDialog(
                pickerFlag,
                getActivity(),
                R.color.colorPrimary,
                title, this,
                2,
                tvTime);
        datePickerDialog.show();
    }

    @Override
    public void onPicked(int msgWhat, long time, String value, View v) {

        // The label shows the picked text even when it cannot be split into a year and a month.
        tvTime.setText(value);

        String[] times = value.split("-");

        // A value shaped like "YYYY-MM" gives two parts, updates the period and reloads with a
        // loading dialog. Any other shape leaves the period and the list as they were.
        if (times.length == 2) {

            selectedYear = times[0];
            selectedMonth = times[1];

            loadProblems(true);
        }
    }

    /**
     * The other two onPicked overloads are required by the listener interface and do nothing here.
     */
    @Override
    public void onPicked(int msgWhat, long time) {

    }

    @Override
    public void onPicked(int msgWhat, String value) {

    }
}
