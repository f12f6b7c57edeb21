/*
 * Shows a project's lead instructions in a pull-to-refresh list. initView reads the project from
 * the fragment arguments, initData attaches the adapter, and initListener makes this fragment the
 * refresh handler. A refresh starts the first time the fragment becomes visible and again on
 * message code 50003. Each refresh sends one request keyed by the project id, and this fragment is
 * handed to both the request and its callback.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import project.ProjectLeadCallback;
import project.ProjectLeadRequest;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectLeadInstructionsAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Function: 领导批示
 */

public class ProjectLeadInstructionsFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Null when the arguments carry nothing under "key_entity". In that case no request is ever
     * sent.
     */
    public ProjectBean projectBean;

    /**
     * Created in initData, so the list has an adapter before the first refresh can start.
     */
    public ProjectLeadInstructionsAdapter adapter;


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_project_lead, container, false);
    }

    @Override
    public void initView(View rootView) {
        // getArguments() is used without a check, so the fragment must be created with an
        // arguments bundle or this line throws.
        projectBean = (ProjectBean) getArguments().getSerializable("key_entity");
        if (projectBean == null) return;
    }

    @Override
    public void initData() {
        adapter = new ProjectLeadInstructionsAdapter(getActivity());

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
        // Goes through the refresh layout instead of loading directly, so the first load shows the
        // same header and reaches onRefresh like a user pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 50003) {
            // An event can arrive while the views are unbound and refreshLayout is null; the
            // refresh is then skipped.
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a project no request is built and no callback runs.
        if (projectBean != null) {
            // A new request object is built for every refresh rather than reused.
            ProjectLeadRequest request = new ProjectLeadRequest(this, getActivity(), false);
            request.sendRequest(CommonHelper.getService(RequestService.class).getProjectLeadInstructions(projectBean.getId()), new ProjectLeadCallback(this));
        }
    }


}
