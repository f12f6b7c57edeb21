/*
 * Shows the user's check records as a paged list and opens EventDetailActivity for a tapped
 * record. Unlike EventListActivity it needs no incoming extra: initData sets a fixed title and
 * calls autoRefresh, whose onRefresh sets page to 1 and runs getData, while onLoadMore fetches
 * later pages. The request callbacks read and adjust the shared page field, replacing the list on
 * page 1 and appending otherwise. On a click, getEventSate turns the record's status code back
 * into a status name, which is wrapped in a new MenuBean for the detail screen.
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
 * 功能: 检查记录
 */
public class SafeCheckRecordActivity extends YingJiBaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Set through SafeCheckRecordActivity_ViewBinding; null after unbind.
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
     * 当前页
     */
    public int page;

    @Override
    public int setLayout() {
        // Reuses EventListActivity's layout, so both screens need the same refreshLayout and
        // recyclerView ids.
        return R.layout.module_yingji_activity_event_list;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        setTitle("检查记录");
        // The adapter is given an empty name, where EventListActivity passes the menu's name.
        listAdapter = new EventListAdapter(new ArrayList<>(), "");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableRefresh(true);
        // Triggers onRefresh, which loads page 1; this is the only initial load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventRecord bean = listAdapter.getItem(position);
                // getItem gives null for a position outside the data, and the click is then
                // ignored.
                if (bean == null) {
                    return;
                }

                Intent intent = new Intent();
                // A status code getEventSate does not know yields a MenuBean with an empty name;
                // key_entity_2 set to false marks that the detail screen was opened from this list
                // rather than from EventListActivity.
                intent.putExtra("key_entity", new MenuBean(getEventSate(bean.getStatusCode())));
                intent.putExtra("key_entity_1", bean);
                intent.putExtra("key_entity_2", false);
                AppUtils2.startActivityWithIntent(SafeCheckRecordActivity.this, EventDetailActivity.class, intent);
            }
        });
    }

    /**
     * Queries with the stored user_id and user_type, the fixed value "8", page `page` and 10 rows.
     * Page 1 replaces the adapter's content; later pages are appended.
     */
    private void getData() {
        // Unlike EventListActivity, the query also sends the stored user_type and the fixed "8"
        // instead of a code derived from a menu name.
        new RetrofitUtil_String(this, false).
                sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).getReportEvents(SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_type"),
                        "8", page, 10), new StringResultCallback() {
                    @Override
                    public void failed(String errMsg) {
                        // Null once the binding has been cleared, for example when a response
                        // arrives after the screen is gone.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils2.showShortToast(errMsg);
                        // Example: a failed page 3 sets page back to 2, keeping the rows shown so
                        // the next load-more retries page 3; a failed page 1 clears the list.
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

                        DataResult_<PageInfo<EventRecord>> dataResult = (DataResult_<PageInfo<EventRecord>>) CommonHelper.fromJsonType(result, new TypeToken<DataResult_<PageInfo<EventRecord>>>() {
                        }.getType());

                        // A missing or non-"200" result goes through failed, which clears the list
                        // on page 1 (or steps a later page back) and shows "暂无任务".
                        if (dataResult == null || !"200".equals(dataResult.getCode())) {
                            failed("暂无任务");
                            return;
                        }

                        if (page == 1) {
                            listAdapter.setNewData(dataResult.getData().getList());
                        } else {
                            listAdapter.addData(dataResult.getData().getList());
                        }
                    }
                });
    }

    /**
     * 根据编码匹配事件名
     *114 待确认
     *115 待制定措施
     *116 待整改
     *117 待验收
     *7 已结案
     * @param code : 编码
     * @return:事件名
     */
    private String getEventSate(String code) {
        // Inverse of EventListActivity.getEventCode; for example "116" gives "待整改", and a null or
        // unknown code gives "".
        if ("114".equals(code)) {
            return "待确认";
        } else if ("115".equals(code)) {
            return "待制定措施";
        } else if ("116".equals(code)) {
            return "待整改";
        } else if ("117".equals(code)) {
            return "待验收";
        } else if ("7".equals(code)) {
            return "已结案";

        } else {
            return "";
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        //刷新事件
        if (event.getMsgWhat() == 131075) {
            // Same message number as EventListActivity uses, so one such event reloads both lists
            // when both are receiving events.
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Pull-down and every autoRefresh end here, so a refresh always reloads from page 1 and
     * replaces the list.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLay) {
        //刷新重置页数
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLay) {
        // Raised before the request; failed lowers it again when this page cannot be loaded.
        page++;
        getData();
    }
}
