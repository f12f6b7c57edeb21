/*
 * Lists the problems reported for one project in a chosen month, with pull-to-refresh and a month
 * picker. initData reads the project from "key_entity", sets year and month to the month before
 * the current one and shows them in tvTime. The first time the fragment becomes visible,
 * autoRefresh runs onRefresh, which sends the project id, year and month to getMajorProblem and
 * passes the result to MajorProblemListCallback. Tapping ivDate opens a MonthPickerDialog whose
 * confirm and cancel buttons go to listeners that receive this fragment and the dialog.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;
import app.map.handlers.MonthPickerDialog;
import app.util4.DateUtils;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.MajorProblemAdapter;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.major.callback.MajorProblemTimeListener;
import app.major.callback.MajorProblemDismissListener;
import app.major.callback.MajorProblemListCallback;
import app.major.callback.MajorProblemListRequest;

public class MajorProblemFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivDate)
    public ImageView ivDate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    public MajorProjectBasicInfo basicInfo;
    public MajorProblemAdapter adapter;

    /**
     * Both keep the text exactly as it was split from the date string, and every request sends
     * them as they are.
     */
    public String year;
    public String month;

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.major_problem_fragment, viewGroup, false);
    }

    @Override
    public void initData() {
        basicInfo = (MajorProjectBasicInfo) getArguments().getSerializable("key_entity");

        String yearMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
        // The text is split at each hyphen: index 0 becomes year and index 1 becomes month. A
        // value of the form Y-M gives year Y and month M, and a value with no hyphen throws
        // ArrayIndexOutOfBoundsException.
        this.year = yearMonth.split("-")[0];
        this.month = yearMonth.split("-")[1];
        tvTime.setText(year + "-" + month);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView(View view) {
        adapter = new MajorProblemAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);

        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // The rebound after a pull takes 100 ms; the other list fragments here leave the default.
        refreshLayout.setReboundDuration(100);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        if (basicInfo == null) {
            return;
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent message) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // year and month are read when the request is built, so a refresh after they change
        // queries the new month.
        new MajorProblemListRequest(this, getActivity(), false)
                .sendRequest(CommonHelper.createService(RequestService.class)
                        .getMajorProblem(basicInfo.getId(), year, month), new MajorProblemListCallback(this));
    }

    @OnClick(R.id.ivDate)
    public void onViewClicked() {
        // Passed the year and month shown in tvTime so the picker opens on the displayed period.
        MonthPickerDialog dialog = new MonthPickerDialog(mActivity, year + "-" + month);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The buttons are looked up after show, by which point the dialog's content has been
        // created.
        dialog.findViewById(R.id.btnSure).setOnClickListener(new MajorProblemTimeListener(this, dialog));
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new MajorProblemDismissListener(this, dialog));
    }
}
