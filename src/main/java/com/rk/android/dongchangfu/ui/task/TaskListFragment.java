/*
 * Shows a paged, pull-to-refresh task list split into five category tabs, loading each page from
 * one of three back ends and handing the rows to TaskAdapter. The int "key_entity" argument sets
 * entityType, which chooses the endpoint and filters used by every back end. selectedTab chooses
 * the back end itself: tab 0 uses the OA service, tab 2 the ChengGuan service, and the other tabs
 * use RequestService. setupMenu rebuilds the tab bar and calls autoRefresh, which reaches
 * onRefresh; onRefresh and onLoadMore call a load method, and its show method converts the reply
 * into TaskInfoBean rows, replaces or appends them and updates the tab badge. The fields page,
 * selectedTab, suggType and searchEntity are shared by every request and callback.
 */
package com.rk.android.dongchangfu.ui.task;

import app.json.CommonHelper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.TaskAdapter;
import com.rk.android.dongchangfu.entity.CaseMap;
import com.rk.android.dongchangfu.entity.ChengGuanFinishedTask;
import com.rk.android.dongchangfu.entity.ChengGuanTask;
import com.rk.android.dongchangfu.entity.GetTaskParam;
import com.rk.android.dongchangfu.entity.MyEvent;
import com.rk.android.dongchangfu.entity.TaskEntity;
import com.rk.android.dongchangfu.entity.TaskInfo;
import com.rk.android.dongchangfu.entity.TaskInfoBean;
import com.rk.android.dongchangfu.entity.TaskSearchEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.MsgResult;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_oa.constant.OAPreferenceSetting;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.http.OAApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.request.LoadingRequestHelper;
import app.request.LoadingRequestSender;

import retrofit2.Call;

import app.nav.UserSession;

import app.util4.DateUtils;

public class TaskListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.menuLinear)
    public LinearLayout menuLinear;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public TaskAdapter adapter;
    // category key of the selected menu tab
    public String suggType = "5";
    /**
     * Badge TextViews, rebuilt by setupMenu in tab order, so index i belongs to tab i and can be
     * looked up with selectedTab.
     */
    public List<TextView> menuTextViews = new ArrayList<>();
    /**
     * Category keys in tab order, filled in onFragmentFirstVisible before the first setupMenu,
     * which reads menuKeys.get(currentIndex).
     */
    public List<String> menuKeys = new ArrayList<>();
    /**
     * Index of the shown tab; it picks the loader in onRefresh and onLoadMore, and each request
     * captures it to drop replies that arrive for an earlier tab.
     */
    public int selectedTab = 0;
    /**
     * Taken from the "key_entity" argument; 0, 1 and 2 each select their own endpoint, bz flag,
     * ChengGuan map key and OA command.
     */
    public int entityType = 0;
    /**
     * Last totals per category key as decimal strings, written by updateMenuBadge and parsed by
     * setupMenu to redraw the badges; starting at "0" keeps every badge hidden until data arrives.
     */
    public String countFive = "0";
    public String countTwo = "0";
    public String countThree = "0";
    public String countSeven = "0";
    public String countFour = "0";
    /**
     * OA owner filter sent by loadOaTasks: set to "" for entityType 1 and "1" for entityType 2,
     * and left at "" for 0.
     */
    public String owner="";

    /**
     * Event 100241 reloads the current tab. Event 100139 stores a non-null TaskSearchEntity as the
     * filter that loadTasks and loadOaTasks read, then reloads. After any event both indicators
     * are told to finish.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100241:
                refreshLayout.autoRefresh();
                break;
            case 100139:
                TaskSearchEntity search = (TaskSearchEntity) event.getMsgObj();
                if (search == null) {
                    break;
                }
                searchEntity = search;
                refreshLayout.autoRefresh();
                break;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1 and empties the list before loading, so the show methods take the
        // replace path and compare the server total against an empty list.
        page = 1;
        adapter.setNewData(null);
        if (selectedTab == 0) {
            loadOaTasks();
        } else if (selectedTab == 2) {
            loadCgTasks();
        } else {
            loadTasks();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; each failure path steps it back when it is
        // above 1, so the next load-more asks for the same page again.
        ++page;
        if (selectedTab == 0) {
            loadOaTasks();
        } else if (selectedTab == 2) {
            loadCgTasks();
        } else {
            loadTasks();
        }
    }

    /**
     * Stores count in the counter for suggType's key and shows it on the selected tab's badge; a
     * count of 0 or below hides the badge. For example, suggType "3" with count 12 sets countThree
     * to "12" and shows 12. A key outside the five leaves i at -1, so no counter changes.
     */
    public final void updateMenuBadge(int count) {
        int i = -1;
        switch (suggType) {
            case "5":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "7":
                i = 3;
                break;
            case "4":
                i = 4;
                break;
        }
        switch (i) {
            case 0:
                countFive = CommonHelper.concatIntString(count, "");
                break;
            case 1:
                countTwo = CommonHelper.concatIntString(count, "");
                break;
            case 2:
                countThree = CommonHelper.concatIntString(count, "");
                break;
            case 3:
                countSeven = CommonHelper.concatIntString(count, "");
                break;
            case 4:
                countFour = CommonHelper.concatIntString(count, "");
                break;
        }

        // This works because setupMenu assigns suggType from menuKeys at selectedTab, so the badge
        // index and the counter chosen above refer to the same tab.
        TextView textView = menuTextViews.get(selectedTab);

        if (count <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(count + "");
        }
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.task_list_fragment, parent, false);
    }

    @Override
    public void initData() {
        // The adapter has to exist before setupMenu and the show methods run, because they clear
        // it and fill it.
        adapter = new TaskAdapter(getActivity(), new ArrayList<>());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @Override
    public void initListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Content is disabled during refresh and load-more, so the list cannot be used while a
        // request is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        // If "key_entity" is missing, Bundle.getInt returns 0, which selects the pending-task
        // variants.
        entityType = arguments.getInt("key_entity");

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onFragmentFirstVisible() {
        // The owner value chosen here is read only by loadOaTasks. The menuKeys order below must
        // match the label order in setupMenu and the counter mapping in updateMenuBadge.
        if (entityType == 0) {

        } else if (entityType == 1) {
            owner = "";
        } else if (entityType == 2) {
            owner = "1";
        }

        menuKeys.add("5");//政务
        menuKeys.add("2");//环保
        menuKeys.add("3");//城管
        menuKeys.add("7");//违建
        menuKeys.add("4");//住建
        // Builds the tab bar, which starts the first load through autoRefresh.
        setupMenu(selectedTab);
        Log.e("ww", "" + entityType);
        Log.e("ww---", "" + getTaskCmd());
    }

    /**
     * Rebuilds all five tabs. Each tab shows its stored count, hidden when it is 0. The selected
     * tab is disabled to mark it. Tapping a tab stores its index and calls this method again.
     * Afterwards the search filter, page and list are reset, suggType is set from menuKeys, and
     * autoRefresh runs onRefresh. currentIndex must be a valid index into menuKeys, which must
     * already be filled.
     */
    public final void setupMenu(int currentIndex) {
        searchEntity = new TaskSearchEntity();
        menuLinear.removeAllViews();
        menuTextViews.clear();
        String[] bottomNames = new String[]{"政务", "环保", "城管", "违建", "住建"};
        // Labels and counts line up by index with menuKeys, so position i always shows the counter
        // of key menuKeys[i].
        String[] bottomValues = new String[]{countFive, countTwo, countThree, countSeven, countFour};
        for (int i = 0; i < bottomNames.length; i++) {
            final int index = i;
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_menu, null);
            LinearLayout bgLinear = inflate.findViewById(R.id.bgLinear);
            TextView tvName = inflate.findViewById(R.id.tvName);
            TextView tvNum = inflate.findViewById(R.id.tvNum);
            tvName.setText(bottomNames[i]);

            if (Integer.parseInt(bottomValues[i]) <= 0) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(bottomValues[i] + "");
            }
            // Compares with selectedTab rather than currentIndex; every caller passes selectedTab,
            // so the two agree.
            if (selectedTab == i) {
                bgLinear.setEnabled(false);
                tvName.setEnabled(false);
                tvNum.setEnabled(false);
            } else {
                bgLinear.setEnabled(true);
                tvName.setEnabled(true);
                tvNum.setEnabled(true);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedTab = index;
                    setupMenu(selectedTab);
                }
            });
            // Each tab is a sixth of the screen width with a 20-pixel left margin, so the five
            // tabs fit in one row.
            int request = ScreenUtils.getScreenWidth() / 6;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(request, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 0, 0, 0);
            inflate.setLayoutParams(params);
            menuLinear.addView(inflate);
            // Only the badge view is kept; its position in the list is the tab index.
            menuTextViews.add(tvNum);
        }
        page = 1;
        adapter.setNewData(null);
        suggType = menuKeys.get(currentIndex);
        refreshLayout.autoRefresh();
    }


    /**
     * Search filter, reset to empty by setupMenu and replaced by event 100139; loadTasks and
     * loadOaTasks read its title and time range, while loadCgTasks does not use it.
     */
    public TaskSearchEntity searchEntity = new TaskSearchEntity();

    /**
     * Requests one page of ten rows for the current category. Key "2" sends the user id as sender
     * and other keys send the user code. bz is "-1", "0" or "1" for entityType 0, 1 or 2.
     * entityType 0 calls getTask and any other value calls getHavDoneTask.
     */
    public final void loadTasks() {
        GetTaskParam params = new GetTaskParam();
        if (suggType.equals("2")) {
            params.setSenderUserid(UserSession.getUserId());
        } else {
            params.setSenderUserid(UserSession.getUserCode());
        }
        params.setPageNo(page + "");
        params.setPageSize("10");
        params.setSuggType(suggType);
        params.setTaskTitle(searchEntity.getTitle());
        params.setStartTime(searchEntity.getStarTtime());
        params.setEndTime(searchEntity.getEndTime());
        if (entityType == 0) {
            params.setBz("-1");
        } else if (entityType == 1) {
            params.setBz("0");
        } else if (entityType == 2) {
            params.setBz("1");
        }

        Call<String> call;
        if (entityType == 0) {
            call = CommonHelper.createService(RequestService.class).getTask(params);
        } else {
            call = CommonHelper.createService(RequestService.class).getHavDoneTask(params);
        }
        // The tab at send time; if the user has switched tabs when the reply arrives, the rows are
        // not shown in the new tab's list.
        final int requestTab = selectedTab;

        new LoadingRequestHelper(getActivity(), false).sendRequest(call, new ResponseCallBack<TaskEntity>() {
            @Override
            public void success(RKResponse<TaskEntity> t) {
                if (requestTab != selectedTab) {
                    return;
                }
                showTasks(t.getResult());
                loadFinish();
            }

            @Override
            public void failed(String code, String msg, TaskEntity rkResponse) {
                // Failure is not checked against the current tab: it undoes the page step, clears
                // the selected tab's badge and closes the indicators.
                if (page > 1) {
                    page--;
                }
                updateMenuBadge(0);
                loadFinish();
            }
        });
    }

    /**
     * Requests ten rows sorted by createDate descending from the ChengGuan service. The user code
     * is sent under a different key for each entityType, and entityType also selects the endpoint.
     */
    public final void loadCgTasks() {
        Map<String, String> map = new HashMap<>();
        map.put("mobileFlag", "true");
        if(entityType == 0){
            map.put("userCode", UserSession.getUserCode());
        }else if(entityType == 1){
            map.put("map[userCode]", UserSession.getUserCode());
        }else if(entityType == 2){
            map.put("map[REPORTUSERCODE]", UserSession.getUserCode());
        }

        map.put("page", page+"");
        map.put("rows", "10");
        map.put("orderColumn", "createDate");
        map.put("ascOrDesc", "desc");

        Call<String> call = null;
        if (entityType == 0) {
            // 未结办
            call = RequestUtil.getInstance().retrofitChengGuan().create(RequestService.class).getChengGuanData(map);
        } else if (entityType == 1) {
            // 已结办
            call = RequestUtil.getInstance().retrofitChengGuan().create(RequestService.class).getCgFinishTask(map);
        } else if (entityType == 2) {
            // 我发起的
            call = RequestUtil.getInstance().retrofitChengGuan().create(RequestService.class).getSponsorTask(map);
        }
        // Replies arriving after a tab switch are ignored in success, as in the other loaders.
        final int requestTab = selectedTab;
        new LoadingRequestSender(getActivity(), false).sendRequest(call, new ResponseCallBack() {
            @Override
            public void success(RKResponse t) {
                if (requestTab != selectedTab) {
                    return;
                }
                // The reply's val is JSON: entityType 0 parses it as ChengGuanTask and the other
                // two as ChengGuanFinishedTask. Gson returns null for an empty body, which is
                // passed to failed as a failed load.
                if(entityType == 0){
                    ChengGuanTask data = new Gson().fromJson(t.getVal(), ChengGuanTask.class);
                    if (data == null) {
                        failed(null, null, null);
                        return;
                    }
                    showChengGuanTasks(data);
                }else if(entityType == 1){
                    ChengGuanFinishedTask data = new Gson().fromJson(t.getVal(), ChengGuanFinishedTask.class);
                    if (data == null) {
                        failed(null, null, null);
                        return;
                    }
                    showChengGuanFinishedTasks(data);
                }else if(entityType == 2){
                    ChengGuanFinishedTask data = new Gson().fromJson(t.getVal(), ChengGuanFinishedTask.class);
                    if (data == null) {
                        failed(null, null, null);
                        return;
                    }
                    showChengGuanFinishedTasks(data);
                }

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void failed(String code, String msg, Object rkResponse) {
                // Every entityType branch does the same thing: it steps the page back and clears
                // the badge before the indicators close.
                if(entityType == 0){
                    if (page > 1) {
                        page--;
                    }
                    updateMenuBadge(0);
                }else if(entityType == 1){
                    if (page > 1) {
                        page--;
                    }
                    updateMenuBadge(0);
                }else if(entityType == 2){
                    if (page > 1) {
                        page--;
                    }
                    updateMenuBadge(0);
                }
                loadFinish();
            }
        });
    }

    /**
     * Returns the OA command: the "...getTaskTodo" command for entityType 1 and 2, and the
     * "...getTaskUn" command for 0 or any other value.
     */
    public final String getTaskCmd() {
        if (entityType == 0)
            return "com.actionsoft.apps.rockontrol.waitpage_getTaskUn";
        if (entityType == 1 || entityType == 2)
            return "com.actionsoft.apps.rockontrol.waitpage_getTaskTodo";
        return "com.actionsoft.apps.rockontrol.waitpage_getTaskUn";
    }

    /**
     * Queries the OA service with the session sid, the command from getTaskCmd, the page number in
     * firstRow, ten rows, the search filter and owner. The result passes through
     * RxHelper.handleResult before onSuccess casts it to MsgResult<OATaskEntity>.
     */
    public final void loadOaTasks() {
        Map<String, String> map = new HashMap<>();
        map.put("sid", OAPreferenceSetting.getTokenSid());
        map.put("cmd", getTaskCmd());
        map.put("firstRow", page + "");
        map.put("rowCount", "10");
        map.put("searchText", searchEntity.getTitle());
        map.put("stime", searchEntity.getStarTtime());
        map.put("etime", searchEntity.getEndTime());
        map.put("owner",owner);
        final int requestTab = selectedTab;

        OAApi.oaApiService().getTaskOA(map).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber(mActivity, false) {
                    @Override
                    public void onSuccess(Object o) {
                        MsgResult<OATaskEntity> data = (MsgResult<OATaskEntity>) o;
                        // An answer for a tab that is no longer selected is dropped.
                        if (requestTab != selectedTab) {
                            return;
                        }
                        showOaTasks(data.getResult());
                        loadFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Stepping back only above page 1 keeps page at 1 or higher.
                        if (page > 1) {
                            page--;
                        }
                        updateMenuBadge(0);
                        loadFinish();
                    }
                });
    }


    /**
     * The null check covers calls after the view binding has cleared refreshLayout.
     */
    public final void loadFinish() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Load-more is switched off when the rows already shown equal the server's total; the check
     * runs before this page is added. For example, with a total of 20, page 2 finds 10 rows, so
     * load-more stays on; only page 3's reply finds 20 == 20. Page 1 replaces the list and later
     * pages append to it. Any exception is printed and the page is stepped back.
     */
    public final void showOaTasks(OATaskEntity result) {
        try {
            if (adapter.getData().size() == result.getTaskCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            List<TaskInfoBean> infoBeanList = new ArrayList<>();
            for (OATaskEntity.TaskListBean resultStatusBean : result.getTaskList()) {
                TaskInfoBean taskInfoBean = new TaskInfoBean();
                taskInfoBean.setEventId(resultStatusBean.getTaskInstId());
                taskInfoBean.setTitle(resultStatusBean.getTaskTitle());
                taskInfoBean.setTime(resultStatusBean.getTaskTime());
                taskInfoBean.setProcessInstId(resultStatusBean.getProcessInstId());
                taskInfoBean.setName(resultStatusBean.getTaskOwner());

                taskInfoBean.setIsend(resultStatusBean.isIsend());
                taskInfoBean.setState(resultStatusBean.getState());

                infoBeanList.add(taskInfoBean);
            }
            // page == 1 takes the replace path, which onRefresh has already emptied; higher pages
            // are appended.
            if (page == 1) {
                adapter.replaceData(infoBeanList, suggType, entityType);
            } else {
                adapter.appendData(infoBeanList, suggType, entityType);
            }
            updateMenuBadge(result.getTaskCount());
        } catch (Exception e) {
            e.printStackTrace();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Same flow as showOaTasks, using getTotalCount. Each row takes the upload task id, title,
     * upload time, sender, flag and receiver, with isend fixed at false. An exception is only
     * printed, and page is not stepped back.
     */
    public final void showTasks(TaskEntity result) {
        try {
            if (adapter.getData().size() == result.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            List<TaskInfoBean> infoBeanList = new ArrayList<>();
            for (MyEvent resultStatusBean : result.getResult()) {
                TaskInfoBean taskInfoBean = new TaskInfoBean();
                taskInfoBean.setEventId(resultStatusBean.getUploadTaskId());
                taskInfoBean.setTitle(resultStatusBean.getTaskTitle());
                taskInfoBean.setTime(resultStatusBean.getUploadTime());
                taskInfoBean.setName(resultStatusBean.getSenderName());
                taskInfoBean.setIsend(false);
                taskInfoBean.setFlag(resultStatusBean.getFlag());
                taskInfoBean.setReceiverName(resultStatusBean.getReceiverName());
                infoBeanList.add(taskInfoBean);
            }
            if (page == 1) {
                adapter.replaceData(infoBeanList, suggType, entityType);
            } else {
                adapter.appendData(infoBeanList, suggType, entityType);
            }
            updateMenuBadge(result.getTotalCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles finished (entityType 1) and initiated (entityType 2) ChengGuan cases with the same
     * compare, replace-or-append and badge steps. The time is ARRIVETIME for entityType 1 and
     * REPORTTIME otherwise. The name is always "--", and the whole CaseMap goes with each row.
     */
    public final void showChengGuanFinishedTasks(ChengGuanFinishedTask data) {
        try {
            if (adapter.getData().size() == data.getResult().getTotalRecords()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            List<TaskInfoBean> infoBeanList = new ArrayList<>();
            for (CaseMap resultStatusBean : data.getResult().getRecord()) {
                TaskInfoBean taskInfoBean = new TaskInfoBean();
                taskInfoBean.setTitle(resultStatusBean.getCASECONTENT());
                if(entityType == 1){
                    taskInfoBean.setTime(DateUtils.formatDateTime(resultStatusBean.getARRIVETIME())+"");
                }else{
                    taskInfoBean.setTime(DateUtils.formatDateTime(resultStatusBean.getREPORTTIME())+"");
                }

                taskInfoBean.setName("--");
                taskInfoBean.setFINISHTYPE(resultStatusBean.getFINISHTYPE());
                taskInfoBean.setCaseMap(resultStatusBean);
                taskInfoBean.setCaseCode(resultStatusBean.getCASECODE());
                infoBeanList.add(taskInfoBean);
            }
            if (page == 1) {
                adapter.replaceData(infoBeanList, suggType, entityType);
            } else {
                adapter.appendData(infoBeanList, suggType, entityType);
            }
            updateMenuBadge(data.getResult().getTotalRecords());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending ChengGuan tasks. ISEND fills FINISHTYPE, and the TaskInfo record is kept on the row
     * together with the task id, task name and case code. The badge shows the total number of
     * records.
     */
    public final void showChengGuanTasks(ChengGuanTask data) {
        try {
            if (adapter.getData().size() == data.getResult().getTotalRecords()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

            List<TaskInfoBean> infoBeanList = new ArrayList<>();
            for (TaskInfo resultStatusBean : data.getResult().getRecord()) {
                TaskInfoBean taskInfoBean = new TaskInfoBean();
                taskInfoBean.setTitle(resultStatusBean.getCASECONTENT());
                taskInfoBean.setTime(DateUtils.formatDateTime(resultStatusBean.getCREATEDATE())+"");
                taskInfoBean.setName("--");
                taskInfoBean.setFINISHTYPE(resultStatusBean.getISEND());
                taskInfoBean.setTaskName(resultStatusBean.getTASKNAME());
                taskInfoBean.setTaskInfo(resultStatusBean);
                taskInfoBean.setCaseCode(resultStatusBean.getCASECODE());
                taskInfoBean.setTaskId(resultStatusBean.getTASKID());
                infoBeanList.add(taskInfoBean);
            }
            if (page == 1) {
                adapter.replaceData(infoBeanList, suggType, entityType);
            } else {
                adapter.appendData(infoBeanList, suggType, entityType);
            }
            updateMenuBadge(data.getResult().getTotalRecords());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
