/*
 * Shows a paged event list for the menu entry passed in the launching intent, with pull-to-refresh
 * and load-more. The shared page field drives paging: onRefresh resets it to 1, onLoadMore
 * increments it, and both then call getData, whose callback replaces or appends rows and steps
 * page back when a later page fails. Tapping a row opens the event detail screen with the menu and
 * the record, and a message with code 131075 reloads from the first page.
 */
package com.rk.android.module_yingji.ui.event;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.MenuBean;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.event.adapter.EventListAdapter;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import app.callback.StringResultCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class EventAllActivity extends YingJiBaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    public MenuBean menu;
    public EventListAdapter listAdapter;
    /**
     * One-based page index, written by onRefresh, onLoadMore and the failure callback, and read
     * both when the request is built and when its result arrives.
     */
    public int page;

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Without a menu there is no title or list to build, so the screen finishes early and
        // listAdapter is left null.
        menu = (MenuBean) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            doFinish();
            return;
        }
        setTitle(menu.getName());
        // The menu name serves both as the screen title and as an argument to the adapter.
        listAdapter = new EventListAdapter(new ArrayList<EventRecord>(), menu.getName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The header does not push the list down, and the list ignores touches while a refresh is
        // running.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        //启动时手动刷新一次
        refreshLayout.autoRefresh();
    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_event_list;
    }

    @Override
    public void initListener() {
        // Relies on listAdapter, which exists only once initData has built it.
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter rcvAdapter, View v, int position) {
                EventRecord item = listAdapter.getItem(position);
                // Ignores taps for which the adapter returns no record.
                if (item == null) return;
                Intent intent = new Intent();
                intent.putExtra("key_entity", menu);
                intent.putExtra("key_entity_1", item);
                intent.putExtra("key_entity_2", true);
                AppUtils2.startActivityWithIntent(EventAllActivity.this, EventDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getData();
    }

    private void getData() {
        // Requests the current page with a page size of 10, taking the user id and user type from
        // shared preferences; the result arrives in the callback below.
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createService(YingJiServiceApi.class)
                .getAllEvents(SPUtils.getInstance().getString("user_id"), SPUtils
                .getInstance().getString("user_type"), "8", page, 10), new StringResultCallback() {
            @Override
            public void success(String data) {
                // The refresh and load-more indicators are stopped before the response is parsed.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                DataResult_<PageInfo<EventRecord>> result = (DataResult_<PageInfo<EventRecord>>) CommonHelper.fromJson(data, new TypeToken<DataResult_<PageInfo<EventRecord>>>() {
                }.getType());
                // Only code "200" counts as success. Any other code, or an unparsable body, goes
                // through failed, which shows "暂无任务".
                if (result != null && "200".equals(result.getCode())) {
                    // Page 1 replaces the whole list; later pages are appended.
                    if (page == 1) {
                        // A 200 response is expected to carry data with a list, because
                        // getData().getList() is read without a check.
                        listAdapter.setNewData(result.getData().getList());
                    } else {
                        listAdapter.addData(result.getData().getList());
                    }
                } else {
                    failed("暂无任务");
                }
            }

            @Override
            public void failed(String errMsg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                ToastUtils2.showShortToast(errMsg);
                // A failed first page clears the list, so stale rows are not left on screen; a
                // failed later page keeps the rows and steps the page back.
                if (page > 1) {
                    // Example: with pages 1 and 2 shown, load-more sets page to 3; if that fails,
                    // page returns to 2, so the next load-more asks for page 3 again.
                    page--;
                } else {
                    listAdapter.setNewData(new ArrayList<EventRecord>());
                }
            }
        });
    }

    private String getEventCode(String menuName) {
        if ("待确认".equals(menuName)) return "114";
        if ("待制定措施".equals(menuName)) return "115";
        if ("待整改".equals(menuName)) return "116";
        if ("待验收".equals(menuName)) return "117";
        if ("已结案".equals(menuName)) return "7";
        return "";
    }

    /**
     * Message code 131075 triggers autoRefresh, which calls onRefresh and reloads from page 1;
     * other codes are ignored.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event.getMsgWhat() == 131075) {
            refreshLayout.autoRefresh();
        }
    }
}
