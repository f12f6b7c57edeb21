/*
 * Shows an ecological task's progress records in a list, sorted by TaskProCommonComparator. initUI
 * must run before initData, because initData sets the adapter on the list view and passes the
 * ProgressHandler to the request. Results come back through the static showProgressList, which
 * replaces what the adapter shows.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter2.EcologicalProgressAdapter;

import app.ecological.callbacks.ProgressHandler;

import app.nav.UserSession;

public class ProgressActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public ListView listView;
    public EcologicalProgressAdapter adapter;
    public Handler handler;

    @Override
    public int setLayout() {
        return R.layout.activity_progress;
    }

    @Override
    public void initData() {
        adapter = new EcologicalProgressAdapter(this, this);
        listView.setAdapter(adapter);
        // The main progress key is used when it is non-empty, otherwise the fallback key; if both
        // are empty, no request is made and the list stays empty.
        if (!TextUtils.isEmpty(UserSession.getProgressKey())) {
            new ProgressRequest(this, true, handler, UserSession.getProgressKey()).requestProgress();
        } else if (!TextUtils.isEmpty(UserSession.getFallbackProgressKey())) {
            new ProgressRequest(this, true, handler, UserSession.getFallbackProgressKey()).requestProgress();
        }
    }

    @Override
    public void initUI() {
        listView = findViewById(R.id.listview);
        handler = new ProgressHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }

    public static void finishLoading(ProgressActivity activity) {
        activity.loadFinish();
    }

    public final void loadFinish() {}

    /**
     * Static forwarder to showProgress2.
     */
    public static void showProgressList(ProgressActivity activity, List<ProgressDetails> list) {
        activity.showProgress2(list);
    }

    /**
     * A null list leaves the shown data unchanged. The list is sorted in place, so the caller's
     * list is reordered too, and it then replaces the adapter's entries rather than being
     * appended.
     */
    public final void showProgress2(List<ProgressDetails> list) {
        if (list == null) {
            return;
        }
        Collections.sort(list, new TaskProCommonComparator());
        // details may start out null, so it is created before clear and addAll are called.
        if (adapter.details == null) {
            adapter.details = new ArrayList<>();
        }
        adapter.details.clear();
        adapter.details.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
