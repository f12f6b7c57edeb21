/*
 * Shows a paged, pull-to-refresh list of supervision tasks, filtered by a tab with three status
 * choices. Picking a tab sets superviseStatus and calls autoRefresh. The refresh layout then calls
 * onRefresh or onLoadMore, which set the inherited page counter and call getData. The request
 * callback either replaces or appends the adapter's rows, and keeps load-more on only while full
 * pages of 20 arrive. Tapping a row opens the task details screen, and tapping the video icon
 * opens the camera screen with the task's coordinates.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TabEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.adapter.CommandCenterListAdapter;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterTask;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import app.callback.DataCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class CommandCenterSuperviseFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnTabSelectListener {

    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public CommandCenterListAdapter adapter;

    /**
     * Tab order matters: onTabSelect maps tab indexes 0, 1 and 2 to the filters "", "0" and "1",
     * so any reordering of these titles must be matched there.
     */
    public String[] tabTitles = {"全部状态", "待督查", "已督查"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index of the tab highlighted when initData builds the tabs; onTabSelect does not update it.
     */
    public int currentTab = 0;

    /**
     * Filter passed to getEventSupervise. It stays null until a tab is first selected, so the
     * first automatic refresh sends null rather than the empty string that tab 0 sends.
     */
    public String superviseStatus;


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_command_center_supervise, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // One entity per title, and both icons use the same drawable, so the tabs differ only by
        // their text.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], R.drawable.ic_launcher, R.drawable.ic_launcher));
        }
        commonTab.setTabData(tabEntities);
        commonTab.setCurrentTab(currentTab);

        // The adapter is created here and initListener registers click listeners on it, so
        // initData must run before initListener.
        adapter = new CommandCenterListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts the refresh animation, which reaches onRefresh through the listener set in
        // initListener and so loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        // Load-more starts enabled; getData turns it off after any page shorter than 20 rows.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Both flags block touches on the list while a request runs, so a row cannot be tapped in
        // the middle of a reload.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        commonTab.setOnTabSelectListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the fragment's field to get a typed CommandCenterTask. getItem
                // yields null for an out-of-range position, which is why the guard is needed.
                CommandCenterTask item = CommandCenterSuperviseFragment.this.adapter.getItem(position);
                if (item == null) return;
                Intent intent = new Intent();
                // Only the task id goes to the details screen, under the key "key_entity".
                intent.putExtra("key_entity", item.getTaskId());
                AppUtils2.startActivityWithIntent(mActivity, CommandCenterDetailsActivity.class, intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommandCenterTask item = CommandCenterSuperviseFragment.this.adapter.getItem(position);
                if (item == null) return;
                // ivVideo is the only child view registered in CommandCenterListAdapter, so other
                // ids fall through unhandled.
                switch (view.getId()) {
                    case R.id.ivVideo:
                        Intent intent = new Intent();
                        // Both coordinates are passed as strings, made by concatenating each value
                        // with an empty string.
                        intent.putExtra("X", item.getTaskXaxes() + "");
                        intent.putExtra("Y", item.getTaskYaxes() + "");
                        AppUtils2.startActivityWithIntent(mActivity, CameraVideoActivity.class, intent);
                        break;
                }

            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onTabSelect(int position) {
        // A position above 2 keeps the previous filter but still refreshes.
        if (position == 0) {
            superviseStatus = "";
        } else if (position == 1) {
            superviseStatus = "0";
        } else if (position == 2) {
            superviseStatus = "1";
        }
        // The refresh goes through onRefresh, which resets page to 1, so a new filter always
        // starts from the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts paging, and getData then replaces the list instead of appending to
        // it.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is advanced before the request. If the page cannot be loaded, failed moves
        // it back: a failed load of page 3 leaves page at 2, so the next load-more asks for 3
        // again.
        page++;
        getData();
    }

    /**
     * Requests the current page with a page size of 20, the same 20 that success uses to detect
     * the last page.
     */
    public final void getData() {
        RetrofitUtil_Data<Page<CommandCenterTask>> retrofitUtil = new RetrofitUtil_Data<Page<CommandCenterTask>>(mActivity, false) {
        };
        RequestService apiService = CommonHelper.createService(RequestService.class);

        retrofitUtil.sendRequest(apiService.getEventSupervise(superviseStatus, page, 20), new DataCallback<Page<CommandCenterTask>>() {
            @Override
            public void failed(String msg) {
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request. The null check covers views already cleared by
                // unbind.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A failed first page empties the list, so rows from a previous filter are not
                // left on screen. A failed later page keeps the rows and shows a no-more-data
                // toast.
                if (page == 1) {
                    adapter.setNewData(new ArrayList<>());
                } else {
                    page--;
                    ToastUtils2.showShortToast("暂无更多数据");
                }
            }

            @Override
            public void success(DataResult_<Page<CommandCenterTask>> data) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A missing body or result list is sent through failed. That clears the list on
                // page 1, or undoes the page increment on later pages.
                if (data.getData() == null || data.getData().getResult() == null) {
                    failed("暂无数据");
                    return;
                }
                Page<CommandCenterTask> taskPage = data.getData();
                // A short page marks the end. With 20 rows per page, a reply of 7 turns load-more
                // off, while exactly 20 keeps it on, so a final full page costs one more request
                // that comes back short.
                if (taskPage.getResult().size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                // Page 1 replaces the data; later pages are appended to it.
                if (page == 1) {
                    adapter.setNewData(taskPage.getResult());
                } else {
                    adapter.addData(taskPage.getResult());
                }
            }
        });

    }
}
