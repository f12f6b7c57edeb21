/*
 * Shows a pull-to-refresh list of warning entries that starts loading as soon as it is built. The
 * Activity constructor inflates the layout, creates a handler bound to this view and a WarnAdapter
 * over the shared warnEntities list, then starts a refresh. Each pull from the top calls
 * loadWarnList, which either posts an offline message to the handler or sends a request whose
 * callback holds that handler. showWarnList refills the shared list and tells the adapter to
 * redraw.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.WarnEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.DuiBiWarnListCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.WarnAdapter;

import app.map.handlers.DuiBiHandler;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.ToastUtils2;

/**
 * DESC: 对比
 */
public class DuiBiView extends RelativeLayout {

    /**
     * Host activity, used for inflation, strings, animations and the network callback; the
     * superclass itself only gets the application context.
     */
    public Activity activity;

    public PullToRefreshListView listView;
    public Handler handler;

    /**
     * Backing list shared with the adapter; showWarnList refills this same object instead of
     * swapping in a new one.
     */
    public List<WarnEntity> warnEntities;
    public WarnAdapter adapter;

    public DuiBiView(Activity activity) {
        this(activity.getApplicationContext());
        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.gone_view, this, true);
        listView = view.findViewById(R.id.listView);
        handler = new DuiBiHandler(this);

        // 配置列表
        warnEntities = new ArrayList<>();
        adapter = new WarnAdapter(this.activity, warnEntities);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new DuiBiRefreshListener());
        listView.setAdapter(adapter);

        // Called only after the listener and adapter are attached, so the refresh it starts can
        // reach loadWarnList.
        listView.setRefreshing();
    }

    /**
     * Sets up nothing beyond the superclass: activity, listView, handler and adapter stay null, so
     * loadWarnList and showWarnList need the Activity constructor.
     */
    public DuiBiView(Context context) {
        super(context);
    }

    /**
     * 请求网络
     */
    public final void loadWarnList() {
        // 无网络连接 直接显示
        if (!AppUtils2.isNetworkAvailable()) {
            // With no network, no request is sent: the toast is shown and message code 100082 goes
            // to the handler, if one exists.
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));

            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }

            return;
        }

        final boolean showLoading = false;
        DuiBiWarnListCallback callback = new DuiBiWarnListCallback(activity, showLoading, handler);

        try {
            // RetrofitUtil_String reads the activity and loading flag back from the callback. An
            // empty token selects requestRetrofitOld and any other token selects
            // requestRetrofitZJ_air; both send warnList1 with the same fixed arguments.
            new RetrofitUtil_String(callback.activity, callback.showDialog).sendRequest(
                    // 按 token 选择服务地址
                    TextUtils.isEmpty(UserSession.getToken()) ?
                            RequestUtil.getInstance()
                                    .requestRetrofitOld()
                                    .create(RequestService.class)
                                    .warnList1("3,4,7,8", 6)
                            :
                            RequestUtil.getInstance()
                                    .requestRetrofitZJ_air()
                                    .create(RequestService.class)
                                    .warnList1("3,4,7,8", 6)
                    ,
                    callback
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request is printed and then reported
            // through callback.failed(null).
            callback.failed(null);
        }
    }

    /**
     * 显示数据
     */
    public final void showWarnList(List<WarnEntity> entities) {
        // A null or empty result returns early, so the list keeps showing the previous entries.
        if (entities == null || entities.size() == 0) {
            return;
        }

        if (warnEntities == null) {
            warnEntities = new ArrayList<>();
        }

        warnEntities.clear();
        warnEntities.addAll(entities);

        // 列表 动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        // setAnimation only attaches the fade; it runs when the list is next drawn, which the data
        // change below brings about.
        listView.setAnimation(animation);

        if (adapter != null) {
            adapter.setItems(warnEntities);
            adapter.notifyDataSetChanged();
        }
    }

    public class DuiBiRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadWarnList();
        }

        /**
         * Left empty because PULL_FROM_START mode never enables the pull-up gesture.
         */
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // 暂时不用
        }
    }
}
