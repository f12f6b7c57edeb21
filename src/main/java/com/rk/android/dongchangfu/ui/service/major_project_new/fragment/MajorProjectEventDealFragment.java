/*
 * Shows the signed-in user's pending project events as a paged list that supports pull-to-refresh
 * and load-more. Each refresh or load-more runs two requests in a row: requestAwsToken logs in
 * with the stored account and password to get a session id, then loadEventDealList uses that id to
 * fetch one page of 10 items. The page counter is shared by both requests and their callbacks. It
 * is set to 1 on refresh, raised on load-more and lowered again when a load-more fails. Tapping a
 * row opens the detail screen for that event's process and task instance.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.module_oa.entity.AwsToken;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectEventDealDetailActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.EventDealAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectEvent;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.MsgResult;
import com.rk.android.library.http.RetrofitUtil_String;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.ToastUtils2;

import prefs.AppChannel;

public class MajorProjectEventDealFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created empty in initData. Every later list change goes through setNewData (replace) or
     * addData (append).
     */
    public EventDealAdapter adapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_project_event_deal, container, false);
    }

    @Override
    public void initView(View view) {

        // The back control is hidden and a fixed title is shown in its place.
        rlBack.setVisibility(View.GONE);
        tvTitle.setText("我的待办");
    }


    @Override
    public void initData() {
        adapter = new EventDealAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The list cannot be touched while a refresh or load-more is running, so a tap cannot land
        // on a row that is about to be replaced. The header also does not push the content down.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads through the fragment's own adapter field, which is the same adapter the
                // callback receives. A null item is ignored so no detail screen opens without ids.
                ProjectEvent entity = MajorProjectEventDealFragment.this.adapter.getItem(position);
                if (entity == null) {

                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("processInstId", entity.getProcessInstId());
                intent.putExtra("taskInstId", entity.getTaskInstId());
                // The detail screen receives the process instance id, the task instance id and a
                // fixed openState of "1".
                intent.putExtra("openState", "1");
                toActivity(ProjectEventDealDetailActivity.class, intent);
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        int msgWhat = event.getMsgWhat();
        // Only this one message code reloads the list; every other event is ignored.
        if (msgWhat == 100241) {

            refreshLayout.autoRefresh();
        }

    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // autoRefresh reaches onRefresh through the listener registered in initListener, so that
        // listener must already be set when the fragment first becomes visible.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, and the success path then replaces the
        // adapter data instead of appending to it.
        page = 1;
        requestAwsToken();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request goes out. If the request fails, the failed
        // callbacks lower it again.
        page++;
        requestAwsToken();
    }

    /**
     * Gets a fresh session id before every page load and hands it to loadEventDealList. If the
     * login step fails, the list request is never sent.
     */
    public final void requestAwsToken() {

        String userId = UserSession.getAccount();
        String password = UserSession.getPassword();
        String type = "cn";
        String clientType = "mobile";
        String zoneIp = AppChannel.getDeviceIp();
        String expired = "2";

        RequestService requestService = CommonHelper.createService(RequestService.class);
        Call<String> call = requestService.getAwsToken(userId, password, type, clientType, zoneIp, expired);
        new RetrofitUtil_String(mActivity, false)
                .sendRequest(call, new StringResultCallback() {
                    @Override
                    public void failed(String msg) {

                        // Rolls back a failed load-more so the next attempt asks for the same page
                        // again. For example, page 3 fails, page drops to 2, and the next
                        // load-more requests 3 again. A refresh stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both the refresh and load-more indicators are closed because this
                        // callback does not know which gesture started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void success(String response) {

                        MsgResult<AwsToken> msgResult = CommonHelper.fromJsonType(response, new TypeToken<MsgResult<AwsToken>>() {
                        }.getType());
                        // An unparsable body or a missing result goes to the same failure path,
                        // with its own message.
                        if (msgResult == null || msgResult.getResult() == null) {
                            failed("获取TOKEN失败");
                            return;
                        }

                        AwsToken awsToken = msgResult.getResult();
                        // The server can send a well-formed reply that reports an error. Its
                        // message is then shown through failed, so the page rollback still
                        // applies.
                        if (awsToken.getResult().equals("error")) {
                            failed(awsToken.getMsg());
                            return;
                        }

                        String token = awsToken.getData().getSid();
                        // An empty session id is treated as a failure too, so the list request
                        // never gets an empty token.
                        if (TextUtils.isEmpty(token)) {
                            failed(awsToken.getMsg());
                            return;
                        }
                        // The list request reads the current page value at this point, after
                        // onRefresh or onLoadMore has already changed it.
                        loadEventDealList(token);
                    }
                });
    }

    /**
     * Requests one page of pending items, 10 per page, using the session id. On page 1 it replaces
     * the adapter contents; on any other page it appends to them.
     */
    public final void loadEventDealList(String token) {

        Call<String> call = RequestUtil.getInstance().requestOA()
                .create(RequestService.class)
                .GetEventDealList("com.actionsoft.apps.zdxm.list", token, page, 10);
        new RetrofitUtil_String(mActivity, false)
                .sendRequest(call, new StringResultCallback() {
                    @Override
                    public void failed(String msg) {
                        if (page > 1) {
                            page--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtils2.showShortToast(msg);
                    }

                    @Override
                    public void success(String response) {
                        Log.e("http", "response" + response);
                        // Indicators are closed before parsing, so every path below, including the
                        // early returns, leaves the layout idle.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                        DataResult_<List<ProjectEvent>> dataResult = CommonHelper.fromJsonType(response, new TypeToken<DataResult_<List<ProjectEvent>>>() {
                        }.getType());
                        // A missing or empty first page clears the list, shows the shared empty
                        // layout and displays a toast.
                        if (page == 1 && (dataResult == null || dataResult.getData() == null || dataResult.getData().size() <= 0)) {

                            ToastUtils2.showShortToast("暂无待办事件");
                            adapter.setNewData(new ArrayList<>());
                            adapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_empty_listview, null));
                            return;
                        }
                        // A null result on a later page changes nothing. An empty list on a later
                        // page falls through and appends nothing.
                        if (dataResult == null || dataResult.getData() == null) {
                            return;
                        }

                        // Page 1 replaces the list so a refresh drops stale rows; later pages
                        // append below the rows already shown.
                        if (page == 1) {

                            adapter.setNewData(dataResult.getData());
                        } else {

                            adapter.addData(dataResult.getData());
                        }
                    }
                });
    }
}
