/*
 * Shows the current user's feedback list in a pull-to-refresh list and leads to adding or viewing
 * entries. A pull down, or a call to setRefreshing, sends a feedback list request for the session
 * user's id. The outcome comes back as MessageEvents. onMessageEvent turns them into adapter data,
 * shows or hides the empty tip and ends the refresh. The same handler opens FeedbackDetailActivity
 * for a clicked entry and restarts the refresh when asked.
 */
package com.rk.android.dongchangfu.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import adapter.FeedbackAdapter;

import app.nav.UserSession;
import app.request.ResponseListCallback;
import app.request.FeedbackListRequest;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.listView)
    public PullToRefreshListView listView;
    @BindView(R.id.tvEmptyTip)
    public TextView tvEmptyTip;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;

    public FeedbackAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        setTitle("意见反馈");
        setRightTv1("新增");
        // The adapter starts with an empty list, and onMessageEvent replaces its data once a load
        // returns.
        adapter = new FeedbackAdapter(this, new ArrayList<Feedback>());
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setAdapter(adapter);
        // Starts the first load, because setRefreshing invokes the listener registered above; the
        // mode, listener and adapter must all be set before this call.
        listView.setRefreshing();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        toActivity(AddFeedbackActivity.class);
    }

    /**
     * Only pull-from-start is enabled, so this handler has nothing to do.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    // Reloads the feedback list of the current user
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Hides the empty tip while loading; the loaded or failed branch of onMessageEvent decides
        // whether it shows again.
        tvEmptyTip.setVisibility(View.GONE);
        ResponseListCallback callback = new ResponseListCallback(this, false);
        try {
            FeedbackListRequest feedbackListRequest = new FeedbackListRequest(callback, callback.activity, callback.showProgress);
            // With no session user, the request is still sent, with a null id.
            feedbackListRequest.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .feedbackList(UserSession.getUser() == null ? null : UserSession.getUser().getId()), callback);
        } catch (Exception e) {
            // Problems while building or sending the request are printed and shown through the
            // callback's showError with the exception message.
            e.printStackTrace();
            callback.showError(e.getMessage());
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        List<Feedback> components;
        switch (messageEvent.getMsgWhat()) {
            // feedback list loaded
            case 100074:
                listView.onRefreshComplete();
                components = (List<Feedback>) messageEvent.getMsgObj();
                // A null list is treated as empty: the adapter is cleared, and a size of 0 makes
                // the empty tip VISIBLE.
                if (components == null) {
                    components = new ArrayList<>();
                }
                adapter.setData(components);
                tvEmptyTip.setVisibility(components.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            // feedback list failed
            case 100075:
                // The spinner stops and the empty tip shows, while the adapter data is left
                // unchanged.
                listView.onRefreshComplete();
                tvEmptyTip.setVisibility(View.VISIBLE);
                break;
            // feedback item clicked
            case 100076:
                Feedback feedback = (Feedback) messageEvent.getMsgObj();
                if (feedback == null) {
                    return;
                }
                Intent intent = new Intent();
                // The entry travels as a Serializable under entity_key, and FeedbackDetailActivity
                // reads it back with getSerializableExtra under the same key, so both sides must
                // keep that key in step.
                intent.putExtra("entity_key", feedback);
                toActivity(FeedbackDetailActivity.class, intent);
                break;
            // list must be refreshed
            case 100077:
                // Calls onPullDownToRefresh again through the listener, which reloads the whole
                // list.
                listView.setRefreshing();
                break;
        }
    }

}
