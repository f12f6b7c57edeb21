/*
 * Shows one kind of task list, paged 20 rows at a time from OAApi.getTaskList. The type argument
 * "1" to "4" picks the title and the adapter style. Filter state (title, comma-joined owner IDs,
 * start and end time) lives in fields. getData copies those fields and the page offset into the
 * shared OAParam on each request, so every change is followed by autoRefresh, which resets page to
 * 0 and reloads. On page 0 a result replaces the list, and on later pages it is appended.
 * Load-more is enabled only after a full page arrives, and onResume reloads only when the stored
 * token time counts as expired.
 */
package com.rk.android.module_oa.ui.process;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.adapter.TaskAdapter;
import com.rk.android.module_oa.base.OABusBaseFragment;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OAContact;
import com.rk.android.module_oa.entity.OAMsgData;
import com.rk.android.module_oa.entity.OAParam;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.http.OAApi;
import com.rk.android.module_oa.ui.GovBrowserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 任务列表
 */
public class TaskFragment extends OABusBaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Request code for the filter screen; onActivityResult only applies filter data for this code.
     */
    public final int REQUEST_CODE_SCREEN = 10001;

    public String aslp;
    public OAParam oaParam;
    public TaskAdapter taskAdapter;

    /**
     * Zero-based page number; getData turns it into a row offset of page * 20, e.g. page 2 starts
     * at row 40.
     */
    public int page;
    public String type;

    //筛选：搜索标题
    public String searchTitle;
    //筛选：人员ID
    public String searchOwner;
    //筛选：开始时间
    public String searchSTime;
    //筛选：结束时间
    public String searchETime;
    /**
     * Kept so the filter screen can be reopened showing the same people; searchOwner is derived
     * from it as comma-joined user IDs.
     */
    public ArrayList<OAContact> selectContacts;

    /**
     * Creates the fragment through this factory so that initData can read "type" and "aslp" back
     * from the arguments.
     */
    public static TaskFragment getInstance(String type, String aslp) {
        TaskFragment instance = new TaskFragment();

        Bundle args = new Bundle();
        args.putString(
        "type",
        type
        );
        args.putString(
        "aslp",
        aslp
        );

        instance.setArguments(args);
        return instance;
    }

    @Override
    public int setLayout() {
        return R.layout.module_oa_fragment_task;
    }

    @Override
    public void initData() {
        //初始化type和aslp
        type = getArguments().getString("type");
        aslp = getArguments().getString("aslp");
        // An empty type stops here with a toast, before the param, adapter and refresh layout are
        // set up or any request is made.
        if (!TextUtils.isEmpty(type)) {
            //设置标题
            if ("1".equals(type)) {
                setTitle("待办任务");

            } else if ("2".equals(type)) {
                setTitle("已办任务");

            } else if ("3".equals(type)) {
                setTitle("待阅任务");

            } else if ("4".equals(type)) {
                setTitle("已阅任务");
            }
        } else {
            ToastUtils2.showShortToast("数据有误");
            return;
        }
        //接口参数
        oaParam = new OAParam();
        // Limit 20 must match the page * 20 offset in getData and the size < 20 last-page test in
        // onSuccess.
        oaParam.setLimit(20);

        //初始化RecyclerView
        taskAdapter = new TaskAdapter(type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(taskAdapter);

        //初始化SmartRefreshLayout
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setHeaderInsetStart(-10);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableRefresh(true);
        // Load-more starts off; onSuccess turns it on only when a page comes back full.
        refreshLayout.setEnableLoadMore(false);
        getData();
    }

    @Override
    public void initView(View view) {
        setImageBackRs(R.drawable.back_white);
    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //输入框开始搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //开始搜索
                    searchTitle = etSearch.getText().toString().trim();
                    KeyboardUtils.hideSoftInput(etSearch);
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    return true;
                }
                return false;
            }
        });
        //点击跳转
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, hence the guard.
                OATaskEntity.TaskListBean bean = taskAdapter.getItem(position);
                if (bean == null) {
                    return;
                }
                //跳转
                Intent intent = new Intent();
                intent.putExtra("entity", bean);
                intent.putExtra("browser_title", bean.getTaskInsTitle());
                intent.putExtra("token_type", "mobileweb");
                AppUtils2.startActivityWithIntent(mActivity, GovBrowserActivity.class, intent);
            }
        });
    }

    @OnClick(R.id.rlBack)
    public void doBack() {
        // Back posts message 524289 on the default EventBus rather than closing anything in this
        // fragment.
        CommonHelper.postMessage(524289, EventBus.getDefault());
    }

    @OnClick(R.id.tvScreen)
    public void doScreen() {
        // The people filter is passed as the contact list, not the ID string, so the filter screen
        // can show names.
        Intent intent = new Intent();
        //筛选：搜索标题
        intent.putExtra("searchTitle", searchTitle);
        //筛选：人员
        intent.putExtra("searchOwner", selectContacts);
        //筛选：开始时间
        intent.putExtra("searchSTime", searchSTime);
        //筛选：结束时间
        intent.putExtra("searchETime", searchETime);
        AppUtils2.startActivityForResultWithFragment(mActivity, this, TaskScreenActivity.class, intent, REQUEST_CODE_SCREEN);
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        // Message 524290 triggers a reload through autoRefresh, which goes through onRefresh and
        // so starts again at page 0.
        if (msg.getMsgWhat() == 524290) {
            //刷新
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails or comes back empty, onFailure decrements page again so the next
        // load-more retries the same offset.
        page = page + 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filter data is applied only for RESULT_OK with data. Any other result, such as leaving
        // the filter screen without confirming, clears every filter and reloads.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCREEN) {
                //筛选：搜索标题
                searchTitle = data.getStringExtra("searchTitle");
                //筛选：开始时间
                searchSTime = data.getStringExtra("searchSTime");
                //筛选：结束时间
                searchETime = data.getStringExtra("searchETime");
                //筛选：人员
                selectContacts = (ArrayList<OAContact>) data.getSerializableExtra("searchOwner");
                //拼接：用户ID
                searchOwner = "";
                // Joins IDs in list order; contacts with IDs "a" and "b" give "a,b". A null or
                // empty list leaves "".
                if (selectContacts != null) {
                    for (OAContact contact : selectContacts) {
                        if (TextUtils.isEmpty(searchOwner)) {
                            searchOwner = contact.getUserId();
                        } else {
                            searchOwner = searchOwner + "," + contact.getUserId();
                        }
                    }
                }
                //开始刷新
                refreshLayout.autoRefresh();
            }
        } else {
            //清空筛选数据
            searchTitle = "";
            searchSTime = "";
            searchETime = "";
            searchOwner = "";
            if (selectContacts != null) {
                // removeAll with the list itself empties it in place.
                selectContacts.removeAll(selectContacts);
            }
            //开始刷新
            refreshLayout.autoRefresh();
        }
    }

    /**
     * IAM Token是否过期
     *
     * @return boolean
     */
    private boolean isTokenExpired() {
        // Token time is stored in seconds, which is why the current milliseconds are divided by
        // 1000 below. 0 means no time is stored, which counts as expired.
        long tokenTime = OAPreferenceSetting.getTokenTime();
        if (tokenTime == 0L) {
            return true;
        }
        long millis = System.currentTimeMillis();
        long diffTime = (millis / 1000) - tokenTime;
        LogUtils.d("IAM Token剩余时间：" + (5400L - diffTime));
        // The token is treated as lasting 5400 seconds. Debug builds call it expired 60 seconds
        // early: a token 5350 seconds old has 50 left, so it is expired in debug but not in
        // release.
        return AppUtils.isAppDebug() ? (5400L - diffTime < 60L) : (5400L - diffTime < 0L);
    }

    /**
     * token过期时重新加载数据
     */
    private void loadData() {
        // Only reloads the list; nothing here renews the token or its stored time.
        if (isTokenExpired()) {
            getData();
        }
    }

    /**
     * 网络请求
     */
    private void getData() {
        // Page 0 sends start 0, and page 3 sends start 60. Filter fields that were never set are
        // sent as null, and cleared ones as "".
        oaParam.setStart(page * 20);
        oaParam.setSid(OAPreferenceSetting.getTokenSid());
        oaParam.setTitle(searchTitle);
        oaParam.setOwner(searchOwner);
        oaParam.setBegin(searchSTime);
        oaParam.setEnd(searchETime);
        // The param object is sent as a JSON string, with the stored sid passed both inside it and
        // as a separate argument.
        OAApi.oaApiService().getTaskList(
        "API_CALL_ASLP", "com.actionsoft.apps.processcenter.android", aslp, new Gson().toJson(oaParam), OAPreferenceSetting.getTokenSid()
        )
        .compose(RxHelper.handleResult())
        .subscribe(new RxSubscriber<OAMsgData<OATaskEntity>>(mActivity, false) {
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                //结束加载
                loadFinish();
                // A first-page failure shows an empty list and turns load-more off. A later-page
                // failure keeps the rows already shown, moves page back and toasts.
                if (page == 0) {
                    //关闭加载更多
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    //设置空列表，展示无数据效果
                    taskAdapter.setNewData(new ArrayList<OATaskEntity.TaskListBean>());
                } else {
                    //暂无更多数据
                    page--;
                    ToastUtils2.showShortToast("暂无更多数据");
                }
            }

            @Override
            public void onSuccess(OAMsgData<OATaskEntity> bean) {
                //结束加载
                loadFinish();
                // A missing or empty list goes through onFailure with a null throwable. On page 0
                // this empties the adapter; on later pages it marks the end of the data.
                if (bean == null || bean.getData() == null || bean.getData().getTaskList() == null
                || bean.getData().getTaskList().size() <= 0) {
                    onFailure(null, "暂无数据");
                    return;
                }
                List<OATaskEntity.TaskListBean> taskListBeans = bean.getData().getTaskList();
                //是否关闭加载更多
                if (refreshLayout != null) {
                    // A page shorter than 20 rows is taken as the last one; exactly 20 keeps
                    // load-more on, even if the next page turns out empty.
                    if (taskListBeans.size() < 20) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
                // Page 0 replaces the adapter data, which also covers a refresh after a filter
                // change; higher pages append.
                if (page == 0) {
                    taskAdapter.setNewData(bean.getData().getTaskList());
                } else if (page > 0) {
                    //addData
                    taskAdapter.addData(bean.getData().getTaskList());
                }
            }
        });
    }

    /**
     * Both indicators are finished whichever one started the request, and onSuccess may call this
     * twice via onFailure.
     */
    private void loadFinish() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
