/*
 * Shows a paged list of events for the status named by the MenuBean passed in, and opens
 * EventDetailActivity for a tapped row. initData reads the menu, finishing the screen when it is
 * absent, then sets up the adapter and calls autoRefresh, which reaches onRefresh and so the first
 * getData. onLoadMore fetches further pages. The page field is shared between these listeners and
 * the request callbacks: it is set or incremented before each request and stepped back when a
 * later page fails. A MessageEvent with msgWhat 131075 restarts loading from page 1.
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

/**
 * 功能: 事件处理列表
 */
public class EventListActivity extends YingJiBaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Filled through the binding class using R2 ids; null once the binding has been cleared.
     */
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * 列表Adapter
     */
    public EventListAdapter listAdapter;
    /**
     * 上家页面传过来的
     */
    public MenuBean menu;
    /**
     * 当前页
     */
    public int page;

    /**
     * Same layout as SafeCheckRecordActivity, so both screens depend on the same refreshLayout and
     * recyclerView ids.
     */
    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_event_list;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        //上家页面传过来的
        menu = (MenuBean) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            doFinish();
            return;
        }
        setTitle(menu.getName());

        // The adapter starts empty and receives the menu's name as its second argument.
        listAdapter = new EventListAdapter(new ArrayList<>(), menu.getName());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With header translation off the list stays in place while the header shows, and with
        // content disabled during refresh the list ignores touches until the refresh finishes.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // The first page is loaded only through this call, which triggers onRefresh; nothing here
        // calls getData directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventRecord bean = listAdapter.getItem(position);
                // BaseQuickAdapter.getItem returns null for a position outside the data, so such a
                // click is ignored.
                if (bean == null) {
                    return;
                }

                Intent intent = new Intent();
                // key_entity_2 is true here; SafeCheckRecordActivity opens the same detail screen
                // with false and a MenuBean rebuilt from the record's status code.
                intent.putExtra("key_entity", menu);
                intent.putExtra("key_entity_1", bean);
                intent.putExtra("key_entity_2", true);
                AppUtils2.startActivityWithIntent(EventListActivity.this, EventDetailActivity.class, intent);
            }
        });
    }

    /**
     * Requests page `page` with 10 rows for the stored user_id and the code for the menu's status.
     * On the first page both success and failure replace the adapter's whole content; later pages
     * are appended, and a failed later page steps the page counter back.
     */
    private void getData() {
        // The status code sent comes from getEventCode, so a menu name it does not know is sent as
        // an empty string.
        new RetrofitUtil_String(this, false).
                sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).getEventList(SPUtils.getInstance().getString("user_id"),
                        getEventCode(menu.getName()), page, 10), new StringResultCallback() {

                    @Override
                    public void failed(String errMsg) {
                        // refreshLayout may already be null if the response arrives after the
                        // binding was cleared.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            // Both are finished because getData serves both refresh and load-more,
                            // and this callback does not know which one started it.
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils2.showShortToast(errMsg);
                        // Example: load-more raised page from 2 to 3 and the request failed; page
                        // returns to 2, the rows already shown stay, and the next load-more asks
                        // for page 3 again.
                        if (page > 1) {
                            page--;
                        } else {
                            listAdapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void success(String result) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // The result of fromJsonType is cast unchecked; the TypeToken gives the
                        // parser the full nested generic type.
                        DataResult_<PageInfo<EventRecord>> dataResult = (DataResult_<PageInfo<EventRecord>>) CommonHelper.fromJsonType(result, new TypeToken<DataResult_<PageInfo<EventRecord>>>() {
                        }.getType());

                        // An unparsable body or any code other than the string "200" goes through
                        // failed: a "暂无任务" toast and, on the first page, an empty list.
                        if (dataResult == null || !"200".equals(dataResult.getCode())) {
                            failed("暂无任务");
                            return;
                        }

                        // A "200" response is expected to carry data; its list becomes the entire
                        // adapter content on the first page and is appended on later pages.
                        if (page > 1) {
                            listAdapter.addData(dataResult.getData().getList());
                        } else {
                            listAdapter.setNewData(dataResult.getData().getList());
                        }
                    }
                });
    }

    /**
     * 根据状态名获取状态编号
     * 待确认
     * 待制定措施
     * 待整改
     * 待验收
     * 已结案
     *
     * @param eventName : 事件名
     * @return :事件编号
     */
    private String getEventCode(String eventName) {
        // Inverse of SafeCheckRecordActivity.getEventSate; for example "待整改" gives "116", and any
        // other name, including null, gives "".
        if ("待确认".equals(eventName)) {
            return "114";
        } else if ("待制定措施".equals(eventName)) {
            return "115";
        } else if ("待整改".equals(eventName)) {
            return "116";
        } else if ("待验收".equals(eventName)) {
            return "117";
        } else if ("已结案".equals(eventName)) {
            return "7";

        } else {
            return "";
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        //刷新事件
        if (event.getMsgWhat() == 131075) {
            // Reloads through autoRefresh, the same path as opening the screen, so onRefresh puts
            // page back to 1.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Reached by pull-down and by every autoRefresh; with page at 1, both success and failure in
     * getData replace the whole list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLay) {
        //刷新重置页数
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLay) {
        // Incremented before the request; failed steps it back if this page cannot be loaded.
        page++;
        getData();
    }
}
