/*
 * Shows a project's progress entries in a pull-to-refresh list, in one of two modes chosen by the
 * "key_entity_1" argument. In the current mode the fetch uses the project id and date. In history
 * mode the time label is shown, and the fetch uses startDate and endDate, which the picker
 * overwrites. Every load goes through loadProgress. First visibility, a pull and message code
 * 50000 pass false, and a picked range passes true. Success either replaces the rows or clears
 * them and shows an empty layout, and both outcomes finish the refresh header.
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
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectProgressAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProgressBean;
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

import retrofit2.Call;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * @Function: 进度信息
 */

public class ProjectProgressFragment extends BaseFragment implements OnRefreshListener, DateTimePickerDialog.OnPickedListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    public ProjectBean projectBean;
    /**
     * Set to DateUtils.currentYear() and sent only by the current-mode call.
     */
    public String date;
    /**
     * Starts as the current year and later takes the part of the picked string before the dash.
     */
    public String startDate;
    /**
     * Starts as the current month formatted by DateUtils.toTwoDigits, and later takes the part
     * after the dash.
     */
    public String endDate;
    /**
     * Read once in initView. It is false when the argument is missing, because getBoolean defaults
     * to false.
     */
    public boolean historyMode;

    public ProjectProgressAdapter adapter;

    /**
     * Returns at once without a project. Otherwise historyMode decides which endpoint is called,
     * and showProgress is passed to the request.
     */
    public final void loadProgress(boolean showProgress) {
        if (projectBean == null) return;

        Call<String> call;

        // History mode sends the start and end values; the current mode sends only date.
        if (historyMode) {
            call = CommonHelper.getService(RequestService.class).getProjectHisProgress(projectBean.getId(), startDate, endDate);
        } else {
            call = CommonHelper.getService(RequestService.class).getProjectProgress(projectBean.getId(), date);
        }

        // The anonymous subclass keeps the list type argument available at runtime, which a plain
        // new would erase.
        RetrofitUtil_Data<List<ProjectProgressBean>> request = new RetrofitUtil_Data<List<ProjectProgressBean>>(getActivity(), showProgress) {
        };

        request.sendRequest(call, new DataCallback<List<ProjectProgressBean>>() {
            @Override
            public void failed(String failedMessage) {
                // The reply can arrive after unbind, when the field is null.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A null or empty message shows no toast.
                if (!TextUtils.isEmpty(failedMessage)) {
                    ToastUtils2.showShortToast(failedMessage);
                }
            }

            @Override
            public void success(DataResult_<List<ProjectProgressBean>> data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A null result, a null list or an empty list clear the rows and show the empty
                // layout.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    adapter.setNewData(data.getData());
                } else {
                    // Clears rows left by an earlier load, so the empty layout does not appear
                    // beside old entries.
                    adapter.setNewData(new ArrayList<ProjectProgressBean>());
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_listview, null));
                }

            }
        });
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_progress, container, false);
    }

    @Override
    public void initView(View rootView) {
        // getArguments() must be non-null, or this throws.
        projectBean = (ProjectBean) getArguments().getSerializable("key_entity");
        if (projectBean == null) return;
        historyMode = getArguments().getBoolean("key_entity_1");
        // Only history mode changes the label's visibility. Otherwise it keeps the visibility set
        // in the layout.
        if (historyMode) {
            tvTime.setVisibility(View.VISIBLE);
        }
        date = DateUtils.currentYear();
        startDate = DateUtils.currentYear();
        // currentMonth() must return a decimal integer string, or parseInt throws
        // NumberFormatException.
        endDate = DateUtils.toTwoDigits(Integer.parseInt(DateUtils.currentMonth()));
        // Joins the two values with "-", the same shape that onPicked splits apart.
        tvTime.setText(startDate + "-" + endDate);
    }

    @Override
    public void onPicked(int type, long time) {

    }

    @Override
    public void onPicked(int type, String dateTime) {

    }

    @Override
    public void onPicked(int type, long time, String dateTime, View rootView) {
        // A value "A-B" splits into A and B. A string with no dash, or with two dashes, gives a
        // length other than 2 and is ignored. "A-" also has length 1, because split drops trailing
        // empty strings.
        String[] split = dateTime.split("-");
        if (split.length == 2) {
            startDate = split[0];
            endDate = split[1];
            tvTime.setText(dateTime);
            // Loads directly, not through autoRefresh, and passes true where the refresh path
            // passes false.
            loadProgress(true);
        }
    }

    @Override
    public void initData() {
        // Created before the first refresh, because both callbacks use it.
        adapter = new ProjectProgressAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表内容
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh reaches onRefresh, so the first load runs with showProgress false.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMsgWhat() == 50000) {
            // Skipped while the views are unbound and the field is null.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadProgress(false);
    }

    @OnClick({R.id.tvTime})
    public void onViewClicked() {
        // The chosen value returns through the four-argument onPicked, which expects a string with
        // exactly one dash.
        new DateTimePickerDialog(0, getActivity(), R.color.colorPrimary, "请选择时间", this, 2, tvTime).show();
    }

}
