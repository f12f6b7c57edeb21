/*
 * Shows the progress timeline of one event or task in a list. initUI binds the list view and
 * creates a ProgressHandler tied to this activity. initData attaches a ProgressAdapter and sends a
 * ProgressRequest with that handler. The request uses the dispatch id from UserSession, or the
 * task id when the dispatch id is empty. The static updateProgressList and callLoadFinish let code
 * outside the instance push results in. showProgressList sorts the rows and swaps them into the
 * adapter.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ProgressDetails;
import com.rk.android.dongchangfu.entity.ecological.TaskProCommonComparator;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.ProgressRequest;

import app.handlers.ProgressHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter2.ProgressAdapter;

import app.nav.UserSession;

/**
 * 事件详情 进度
 */
public class ZJ_ProgressActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public ListView listView;
    public Handler handler;
    public ProgressAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_zj_progress;
    }

    @Override
    public void initUI() {
        listView = (ListView) findViewById(R.id.listview);
        // initData passes this handler to ProgressRequest, so it must exist before initData runs.
        handler = new ProgressHandler(this);
    }

    @Override
    public void initData() {
        adapter = new ProgressAdapter(this, this);
        listView.setAdapter(adapter);

        // The dispatch id wins whenever it is non-empty; TextUtils.isEmpty treats both null and ""
        // as empty. If both ids are empty, no request is sent and the list stays blank.
        String dispId = UserSession.getDispId();//事件进度
        if (!TextUtils.isEmpty(dispId)) {
            ProgressRequest request = new ProgressRequest(this, true, handler, dispId);
            request.requestProgress();
            return;
        } else {//事件或任务
            String taskId = UserSession.getTaskId();
            if (!TextUtils.isEmpty(taskId)) {
                ProgressRequest request = new ProgressRequest(this, true, handler, taskId);//准备进度接口的请求参数
                request.requestProgress();//请求进度
                return;
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doFinish() {
        finish();
        //退出时的动画
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }


    public final void loadFinish() {
    }

    public static void callLoadFinish(ZJ_ProgressActivity activity) {
        activity.loadFinish();
    }

    //刷新列表
    public static void updateProgressList(ZJ_ProgressActivity activity, List<ProgressDetails> progressDetailsList) {
        activity.showProgressList(progressDetailsList);
    }

    /**
     * 事件处理流程时间轴
     */
    public final void showProgressList(List<ProgressDetails> progressDetailsList) {
        // A null list leaves the rows already shown untouched.
        if (progressDetailsList == null) return;
        // Sorts the caller's own list in place, so the caller sees the new order too.
        Collections.sort(progressDetailsList, new TaskProCommonComparator());

        // The adapter's list is created on first use, then cleared and refilled, so repeated
        // updates replace the rows instead of appending duplicates.
        if (adapter.progressList == null) {
            adapter.progressList = new ArrayList<>();
        }
        adapter.progressList.clear();
        adapter.progressList.addAll(progressDetailsList);
        adapter.notifyDataSetChanged();
    }
}
