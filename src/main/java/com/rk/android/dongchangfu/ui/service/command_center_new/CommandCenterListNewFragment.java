/*
 * Shows today's command-center tasks in a paged list, filtered by one of four status tabs and by
 * an event type picked from a side menu. Both request paths share the inherited page counter. A
 * pull-to-refresh or autoRefresh resets it to 1 and sends a per-tab statistics request that is
 * handed to StatCallback. Menu taps and load-more call loadList instead, which fetches 20 tasks
 * per page and either replaces or appends the adapter data. The selected tab and typeId persist
 * between requests, so every list call combines both filters.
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
import com.rk.android.dongchangfu.ui.service.command_center_new.adapter.CommandCenterMenuAdapter;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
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

import retrofit2.Call;

import stat.StatCallback;
import stat.StatRequestHelper;

import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class CommandCenterListNewFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, OnTabSelectListener {

    /**
     * Tab order matters: the position of a title is the selectedTab value that loadList and
     * onRefresh map to a request, so inserting or reordering titles changes which query each tab
     * sends.
     */
    public String[] tabTitles = new String[]{"办理中", "待派发", "可催办", "已办结"};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index into tabTitles, changed only by onTabSelect; a value outside 0 to 3 would leave
     * loadList with a null call and make onRefresh send null.
     */
    public int selectedTab = 0;
    /**
     * Event type id from the last menu tap. It stays null until the first tap and is kept when the
     * tab changes, so both list requests and the detail screen see it.
     */
    public String typeId;

    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R.id.rvMenu)
    public RecyclerView rvMenu;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public CommandCenterMenuAdapter menuAdapter;
    public CommandCenterListAdapter listAdapter;

    @Override
    public void initView(View view) {

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_command_center_list, container, false);
    }

    @Override
    public void initData() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], R.drawable.ic_launcher, R.drawable.ic_launcher));
        }
        commonTab.setTabData(tabEntities);
        commonTab.setCurrentTab(selectedTab);

        menuAdapter = new CommandCenterMenuAdapter();
        rvMenu.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMenu.setAdapter(menuAdapter);

        listAdapter = new CommandCenterListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(listAdapter);

        // Keeps the list in place while the header is pulled, instead of sliding it down with the
        // header.
        refreshLayout.setEnableHeaderTranslationContent(false);
        // Starts a refresh that reaches onRefresh through the listener registered in initListener,
        // so the first load sends the statistics request rather than calling loadList.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Content is blocked while a refresh or load-more runs, so taps on the menu or list cannot
        // start another request mid-load.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        commonTab.setOnTabSelectListener(this);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommandCenterEventType item = menuAdapter.getItem(position);
                // getItem returns null for a position outside the data, so a stale position is
                // ignored.
                if (item == null) {
                    return;
                }

                menuAdapter.setSelectedType(item);
                typeId = item.getTypeId();
                // Resetting page before loadList(true) makes the callback replace the list rather
                // than append. For example, tapping a type while on page 3 restarts at page 1.
                page = 1;
                loadList(true);
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommandCenterTask item = listAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                Intent intent = new Intent();
                // The detail screen gets the task id plus the type id currently filtered on, which
                // is still null if no menu item was tapped.
                intent.putExtra("key_entity", item.getTaskId());
                intent.putExtra("key_entity_1", typeId);
                AppUtils2.startActivityWithIntent(mActivity, CommandCenterDetailsActivity.class, intent);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommandCenterTask item = listAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the video icon in a row reacts; clicks on other child views fall through.
                if (view.getId() == R.id.ivVideo) {
                    Intent intent = new Intent();
                    intent.putExtra("X", "" + item.getTaskXaxes());
                    intent.putExtra("Y", "" + item.getTaskYaxes());
                    AppUtils2.startActivityWithIntent(mActivity, CameraVideoActivity.class, intent);
                }
            }
        });
    }

    /**
     * Builds one request for the current tab, page, typeId and today's date range, then updates
     * the list. On failure, page 1 clears the list, while later pages roll page back by one. This
     * undoes the increment from onLoadMore, so the next load-more retries the same page. isRefresh
     * is only forwarded to RetrofitUtil_Data.
     */
    public final void loadList(final boolean isRefresh) {
        Call call = null;
        RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
        // Tab to request mapping: tabs 0 and 3 use getEventList1 with "0" and "1", and tabs 1 and
        // 2 use getEventList2 with "13" and "11". Every call asks for 20 rows with start and end
        // both set to today.
        if (selectedTab == 0) {
            call = requestService.getEventList1("0", typeId, page, 20, DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 1) {
            call = requestService.getEventList2("13", typeId, page, 20, DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 2) {
            call = requestService.getEventList2("11", typeId, page, 20, DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 3) {
            call = requestService.getEventList1("1", typeId, page, 20, DateUtils.today(), DateUtils.today());
        }
        RetrofitUtil_Data<Page<CommandCenterTask>> retrofitUtil_data = new RetrofitUtil_Data<Page<CommandCenterTask>>(mActivity, isRefresh) {
        };
        retrofitUtil_data.sendRequest(call, new DataCallback<Page<CommandCenterTask>>() {
            @Override
            public void failed(String message) {
                // The view binding's unbind nulls refreshLayout, so a response landing after the
                // view is torn down skips the layout calls.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (page == 1) {
                    listAdapter.setNewData(new ArrayList<CommandCenterTask>());
                } else {
                    page--;
                    ToastUtils2.showShortToast("暂无更多数据");
                }
            }

            @Override
            public void success(DataResult_<Page<CommandCenterTask>> result) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // A missing data body is handled exactly as a failure, including the page rollback
                // for pages after the first.
                if (result.getData() == null) {
                    failed("暂无数据");
                    return;
                }
                if (result.getData() == null) {
                    failed("暂无数据");
                    return;
                }
                Page<CommandCenterTask> resultPage = result.getData();
                // A short page ends paging. With 20 per page, a response of 7 rows disables
                // load-more. A response of exactly 20 keeps it on, so one more load-more runs; if
                // that returns 0 rows, it appends nothing and then disables load-more.
                if (refreshLayout != null && resultPage.getResult().size() < 20) {
                    refreshLayout.setEnableLoadMore(false);
                } else if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }

                // Page 1 replaces the adapter contents and later pages append to them.
                if (page == 1) {
                    listAdapter.setNewData(resultPage.getResult());
                } else {
                    listAdapter.addData(resultPage.getResult());
                }
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Any event with this code restarts the refresh cycle, which resets page to 1 in
        // onRefresh.
        if (event.getMsgWhat() == 100163) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Changing tab only records the index; the refresh it starts goes through onRefresh, which
        // resets paging. typeId is not cleared, so the menu filter carries over to the new tab.
        selectedTab = position;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onTabReselect(int position) {
    }

    /*************************以下是上拉加载相关****************************************/

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before loading; the failure path in loadList undoes the increment.
        page++;
        loadList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting here means a list load after this refresh starts from the first page.
        page = 1;
        final Call call;
        RequestService requestService = (RequestService) CommonHelper.createService(RequestService.class);
        // Each tab has its own statistics endpoint, all limited to today. The result goes to a
        // StatCallback that is given this fragment.
        if (selectedTab == 0) {
            call = requestService.getEventBanLiStat(DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 1) {
            call = requestService.getEventPaiFaStat(DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 2) {
            call = requestService.getEventCuiBanStat(DateUtils.today(), DateUtils.today());
        } else if (selectedTab == 3) {
            call = requestService.getEventBanJieStat(DateUtils.today(), DateUtils.today());
        } else {
            call = null;
        }
        StatRequestHelper requestHelper = new StatRequestHelper(CommandCenterListNewFragment.this, mActivity, false);
        requestHelper.sendRequest(call, new StatCallback(CommandCenterListNewFragment.this));
    }
}
