/*
 * Shows the list returned by getProcedureList for one project, with pull-to-refresh. The project
 * comes from the "key_entity" argument. The first time the fragment becomes visible, autoRefresh
 * runs onRefresh, which requests the list for the project's id and hands the answer to
 * MajorProcedureListCallback along with this fragment.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ProcedureListAdapter;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.major.callback.MajorProcedureListCallback;
import app.major.callback.MajorProcedureListRequest;

public class MajorProcedureFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public MajorProjectBasicInfo basicInfo;
    public ProcedureListAdapter adapter;

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // This is the same layout MajorInstructionFragment inflates, so both bind refreshLayout
        // and recyclerView from the same ids.
        return layoutInflater.inflate(R.layout.major_procedurelist_fragment, viewGroup, false);
    }

    @Override
    public void initData() {
        basicInfo = (MajorProjectBasicInfo) getArguments().getSerializable("key_entity");
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView(View view) {
        adapter = new ProcedureListAdapter(getActivity());
        adapter.openLoadAnimation(819);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration mDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(mDividerItemDecoration);
        recyclerView.setAdapter(adapter);

        // Touches on the content are blocked while a refresh or load runs, and the list does not
        // move down as the header is pulled.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // With no project there is no id for the request, so the automatic first refresh is
        // skipped and the list stays empty.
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
        // basicInfo.getId() is read on every refresh, so basicInfo must be set by the time any
        // refresh runs.
        new MajorProcedureListRequest(this, getActivity(), false)
                .sendRequest(CommonHelper.createService(RequestService.class)
                        .getProcedureList(basicInfo.getId()), new MajorProcedureListCallback(this));
    }
}
