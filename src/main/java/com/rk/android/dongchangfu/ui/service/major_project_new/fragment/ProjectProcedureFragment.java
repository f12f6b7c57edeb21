/*
 * Shows a project's procedure records in a pull-to-refresh list, with a time label that opens a
 * picker. initView reads the project and sets the label to the current year, and initData creates
 * the adapter. Every load goes through getData: first visibility, a pull, message code 50001, or a
 * picked value. getData fetches the list by project id and either fills the adapter or attaches an
 * empty layout. Both success and failure finish the refresh header.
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
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectProcedureAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectProcedureBean;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.callback.DataCallback;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * @Function: 过程信息
 */

public class ProjectProcedureFragment extends BaseFragment implements OnRefreshListener, DateTimePickerDialog.OnPickedListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tvTime)
    public TextView tvTime;

    /**
     * Null when the arguments lack "key_entity". getData then returns at once, and initView leaves
     * the label and selectedTime unset.
     */
    public ProjectBean projectBean;
    /**
     * Starts as DateUtils.currentYear() and is replaced by the string the picker returns. It is
     * always mirrored in tvTime.
     */
    public String selectedTime;

    public ProjectProcedureAdapter adapter;

    /**
     * Shared by every load path and sends one request per call. With no project nothing is sent,
     * and the refresh header is not finished by this method.
     */
    public final void getData() {
        if (projectBean == null) return;
        // The empty braces create an anonymous subclass. This keeps the List<ProjectProcedureBean>
        // type argument available at runtime through the generic superclass, which plain
        // instantiation would erase.
        RetrofitUtil_Data<List<ProjectProcedureBean>> request = new RetrofitUtil_Data<List<ProjectProcedureBean>>(getActivity(), false) {
        };

        request.sendRequest(CommonHelper.getService(RequestService.class).getProjectProcedure(projectBean.getId()), new DataCallback<List<ProjectProcedureBean>>() {
            @Override
            public void failed(String failedMessage) {
                // The reply can come after the views are unbound, when refreshLayout is null; the
                // null check avoids a crash then.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A null or empty message produces no toast.
                if (!TextUtils.isEmpty(failedMessage)) {
                    ToastUtils2.showShortToast(failedMessage);
                }
            }

            @Override
            public void success(DataResult_<List<ProjectProcedureBean>> data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // The list is shown only when the result, its list and at least one element are
                // all present. A null result, a null list or an empty list all take the else
                // branch.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    adapter.setNewData(data.getData());
                } else {
                    // Inflated with a null parent, so layout parameters on the empty layout's root
                    // are not applied.
                    adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.common_empty_listview, null));
                }

            }
        });
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_procedure, container, false);
    }

    @Override
    public void initView(View rootView) {
        // getArguments() must not be null or this line throws.
        projectBean = (ProjectBean) getArguments().getSerializable("key_entity");
        if (projectBean == null) return;
        getArguments().getBoolean("key_entity_1");
        // The label starts with whatever DateUtils.currentYear() returns.
        selectedTime = DateUtils.currentYear();
        tvTime.setText(selectedTime);
    }

    @Override
    public void initData() {
        // Must exist before the first refresh, because the success callback uses it.
        adapter = new ProjectProcedureAdapter(getActivity());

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
        // autoRefresh leads to onRefresh and then getData, so the first load looks like a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 50001) {
            // Events can arrive while the views are unbound, when this field is null.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onPicked(int type, long time) {
    }

    @Override
    public void onPicked(int type, String dateTime) {
    }

    /**
     * Only this four-argument callback acts; the other two overloads do nothing. The picked string
     * becomes both selectedTime and the label, and a load follows at once.
     */
    @Override
    public void onPicked(int type, long time, String dateTime, View rootView) {
        selectedTime = dateTime;
        tvTime.setText(selectedTime);
        // Loads directly rather than through autoRefresh, so no refresh header is involved in this
        // load.
        getData();
    }

    @OnClick({R.id.tvTime})
    public void onViewClicked() {
        // This fragment is the listener, so the chosen value returns through onPicked. tvTime is
        // passed in as the dialog's view argument.
        new DateTimePickerDialog(0, getActivity(), R.color.colorPrimary, "请选择时间", this, 1, tvTime).show();
    }
}
