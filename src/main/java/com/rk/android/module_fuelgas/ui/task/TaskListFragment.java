package com.rk.android.module_fuelgas.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PageNew;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.adapter.TaskListAdapter;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.TaskListBean;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * 任务列表（"666" 我的待办，"7" 我的已办），每页 20 条。下拉从第 1 页重新加载，上拉加载下一页，
 * 点击打开任务详情；任务办理完成（消息 589827）后重新加载。
 */
public class TaskListFragment extends FuelGasBaseFragment implements OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public TaskListAdapter listAdapter;
    public String status;
    public int currentPage = 1;

    public static TaskListFragment getInstance(String status) {
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TaskDetailsActivity.TYPE, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_task_list;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        status = getArguments() == null ? "666" : getArguments().getString(TaskDetailsActivity.TYPE, "666");
    }

    @Override
    public void initData() {
        listAdapter = new TaskListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableLoadMore(false);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        refreshLayout.autoRefresh();
    }

    private void getData() {
        FuelGasApi.gasApiService().getTaskList(FuelPreferenceSetting.getUserId(), status, currentPage, 20)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<PageNew.PageBean<List<TaskListBean>>>(mActivity, false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (currentPage == 1) {
                            listAdapter.setNewData(new ArrayList<>());
                        } else {
                            currentPage--;
                            ToastUtils2.showShortToast(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(PageNew.PageBean<List<TaskListBean>> pageBean) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        if (pageBean != null && pageBean.getList() != null && pageBean.getList().size() > 0) {
                            refreshLayout.setEnableLoadMore(!pageBean.getLastPage());
                            if (currentPage == 1) {
                                listAdapter.setNewData(pageBean.getList());
                            } else {
                                listAdapter.addData(pageBean.getList());
                            }
                        } else {
                            onFailure(null, "暂无任务");
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        currentPage++;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskListBean item = listAdapter.getItem(position);
        if (item == null) return;
        Intent intent = new Intent();
        intent.putExtra(TaskDetailsActivity.TYPE, status);
        intent.putExtra("key_entity", item);
        toActivity(TaskDetailsActivity.class, intent);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // 任务办理完成
        if (event.getMsgWhat() == 589827 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
