/*
 * Shows one level of a department tree as a tappable list and lets the user walk down and back up
 * it. initData reads the root department from the intent and calls loadChildDepts, which asks the
 * server for the next level using the INDEX_CODE of currentDept, or of rootDept while nothing is
 * selected, and hands the response to ChildDeptCallback. Tapping a row with a name and INDEX_CODE
 * makes it currentDept, pushes its name onto titleStack and loads its children, while a row
 * carrying only Indexcode goes to AppUtils2.fetchAndShowImage. doBack, reached from the back
 * button and the system back key, pops titleStack and listStack together and either restores the
 * previous list or finishes the activity.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.UnifiedChildDeptListAdapter;
import com.rk.android.dongchangfu.entity.UnifiedChildDept;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import request.ChildDeptCallback;
import request.ChildDeptRequest;
import request.VideoListCallback;
import request.VideoListRequest;

import app.nav.AppUtils2;
import app.nav.UserSession;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 统一视频 - 子部门列表
 * <p>
 * UnifiedChildDeptListActivity
 */
public class UnifiedChildDeptListActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public UnifiedChildDeptListAdapter adapter;
    /**
     * Paired with titleStack: doBack removes the last entry of each together and then shows the
     * new last list, so both need one entry per level for back navigation to line up.
     */
    public LinkedList<List<UnifiedChildDept>> listStack = new LinkedList<>();
    public LinkedList<String> titleStack = new LinkedList<>();
    /**
     * The row tapped last, or null for the root; loadChildDepts and loadVideoList read it to
     * choose which INDEX_CODE to query.
     */
    public UnifiedChildDept currentDept;
    public UnifiedChildDept rootDept;


    @Override
    public int setLayout() {
        return R.layout.unified_dept_list_activity;
    }

    @Override
    public void initUI() {


    }

    @Override
    public void initData() {
        adapter = new UnifiedChildDeptListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // Put under the same key by UnifiedDeptListFragmentNew.onItemClick; without it nothing
        // loads and the list stays empty.
        rootDept = (UnifiedChildDept) intent.getSerializableExtra("key_entity");
        if (rootDept == null) {
            return;
        }
        // The root's name becomes the first title entry, so doBack has the root title to fall back
        // on until the last pop.
        titleStack.add(rootDept.getNAME());
        setTitle(titleStack.getLast());
        loadChildDepts();
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {


    }


    @SuppressLint("CheckResult")
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadChildDepts();
    }


    /**
     * Requests the level below the selected department, or below the root when none is selected.
     * The query uses that department's INDEX_CODE. An empty level code sends nothing, and a
     * non-numeric one makes Integer.parseInt throw NumberFormatException.
     */
    public final void loadChildDepts() {
        String levelCode = "";
        if (currentDept == null) { // 从根级开始获取
            // rootDept must be non-null here; initData returns before the first load when the
            // extra is missing.
            levelCode = rootDept.getUNIT_LEVEL();
        } else {
            levelCode = currentDept.getUNIT_LEVEL();
        }
        if (TextUtils.isEmpty(levelCode)) {
            return;
        }
        int level = Integer.parseInt(levelCode);
        // The request asks for one level deeper than the department's own. A root built by
        // UnifiedDeptListFragmentNew has UNIT_LEVEL "4", so level 4 gives parentLevel 5 and
        // LevelCode sends "5".
        int parentLevel = level + 1;

        String sessionId = UserSession.getSessionId();

        RequestService service = CommonHelper.createService(RequestService.class);
        ChildDeptRequest req = new ChildDeptRequest(UnifiedChildDeptListActivity.this, UnifiedChildDeptListActivity.this, true);
        String indexCode = currentDept == null ? rootDept.getINDEX_CODE() : currentDept.getINDEX_CODE();
        req.sendRequest(service.getChildDeptList(sessionId, indexCode, LevelCode(parentLevel)), new ChildDeptCallback(this));



    }

    // 加载当前部门（未选择时为根部门）下的视频列表
    public static void loadVideoList(UnifiedChildDeptListActivity activity) {
        UnifiedChildDept dept = activity.currentDept;
        String indexCode = dept == null ? activity.rootDept.getINDEX_CODE() : dept.getINDEX_CODE();
        new VideoListRequest(activity, activity, false)
                .sendRequest(CommonHelper.createService(RequestService.class).getVideoList(UserSession.getSessionId(), indexCode), new VideoListCallback(activity));
    }

    /**
     * Renders the level as a plain decimal string, so 5 becomes "5".
     */
    private String LevelCode(int level) {

        return level+"";
    }

    @Override
    public void onClick(View v) {
        // Only rlBack is handled; clicks on any other view do nothing.
        int id = v.getId();
        switch (id) {
            case R.id.rlBack:
                doBack();
                break;
        }
    }

    /**
     * Example: titles ["Root", "A"] with lists [L0, L1] become ["Root"] and [L0], so the title
     * reads "Root" and L0 is shown again; one more back empties both stacks and finishes.
     */
    public final void doBack() {
        if (listStack.size() > 0 && titleStack.size() > 0) {
            titleStack.removeLast();
            listStack.removeLast();
            // Clearing the selection means a later refresh reloads the children of rootDept, not
            // those of the restored level.
            currentDept = null;
            if (listStack.size() > 0 && titleStack.size() > 0) {
                setTitle(titleStack.getLast());

                adapter.setNewData(listStack.getLast());
            } else {
                // No earlier level remains to show, so the activity closes and both stacks are
                // emptied together.
                doFinish();
                listStack.clear();
                titleStack.clear();
            }
        } else {
            doFinish();
            listStack.clear();
            titleStack.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // Not calling super makes the back key step up one level before it leaves the screen.
        doBack();


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // currentDept has to be set before loadChildDepts, which reads it. It stays set even when
        // the row opens an image instead, so a refresh afterwards loads below that row.
        currentDept = (UnifiedChildDept) adapter.getData().get(position);
        String indexCode = currentDept.getINDEX_CODE();
        String deptName = currentDept.getNAME();
        String indexCodeNew = currentDept.getIndexcode();
        // A row with both NAME and INDEX_CODE is a department to drill into. Otherwise a non-empty
        // lowercase Indexcode marks a leaf handed to AppUtils2.fetchAndShowImage, and a row with
        // neither only becomes currentDept.
        if (!TextUtils.isEmpty(deptName) && !TextUtils.isEmpty(indexCode)) {
            titleStack.add(deptName);
            loadChildDepts();
            // 更新Title
            setTitle(titleStack.getLast());
        } else if (!TextUtils.isEmpty(indexCodeNew)) {
            AppUtils2.fetchAndShowImage(this, indexCodeNew);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
