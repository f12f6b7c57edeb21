/*
 * Shows a project's problems in a pull-to-refresh list. initView reads the project from the
 * arguments, initData attaches the adapter, and initListener registers this fragment as the
 * refresh handler. A refresh starts when the fragment first becomes visible or when the user
 * pulls. Each refresh sends one request keyed by the project id, with this fragment passed to the
 * request and its callback. The fragment takes no action on message events.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import project.ProjectProblemCallback;
import project.ProjectProblemRequest;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectProblemAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Function: 项目问题
 */

public class ProjectProblemFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Null when the arguments have nothing under "key_entity"; every refresh then sends nothing.
     */
    public ProjectBean projectBean;

    /**
     * Built in initData before any refresh can start, so the list has its adapter in place.
     */
    public ProjectProblemAdapter adapter;


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_problem, container, false);
    }

    @Override
    public void initView(View rootView) {
        // getArguments() is used without a check, so creating the fragment without arguments
        // throws here.
        projectBean = (ProjectBean) getArguments().getSerializable("key_entity");
        if (projectBean == null) return;
    }

    @Override
    public void initData() {
        adapter = new ProjectProblemAdapter(getActivity());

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
        // Starts the first load through the refresh layout, so onRefresh runs with the header
        // shown.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // No project means no request and no callback.
        if (projectBean != null) {
            ProjectProblemRequest request = new ProjectProblemRequest(this, getActivity(), false);
            request.sendRequest(CommonHelper.getService(RequestService.class).getProjectProblem(projectBean.getId()), new ProjectProblemCallback(this));
        }
    }


}
