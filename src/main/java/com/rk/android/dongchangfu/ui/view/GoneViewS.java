/*
 * Shows a pull-to-refresh list of warning entries that always uses requestRetrofitOld, with no
 * session-token check. The Activity constructor inflates gone_view, attaches a WarnAdapter over
 * warnEntities, starts a refresh and then creates the GoneViewSHandler. Pulling down calls
 * loadWarnList, which either reports the offline state to the handler or sends warnList(1, 3) with
 * a WarnEntityListCallback that holds the handler. showWarnList refills the shared list and
 * notifies the adapter.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import app.ecological.fetch.WarnEntityListCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.WarnAdapter;

import app.map.handlers.GoneViewSHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class GoneViewS extends RelativeLayout {

    /**
     * Activity for inflation, strings, the fade and the callback; the superclass is built with the
     * application context.
     */
    public Activity activity;

    public PullToRefreshListView listView;
    public Handler handler;

    /**
     * The adapter is built over this exact list, so showWarnList changes its contents in place.
     */
    public List<WarnEntity> warnEntities;
    public WarnAdapter adapter;

    public GoneViewS(Activity activity) {
        this(activity.getApplicationContext());
        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.gone_view, this, true);
        listView = view.findViewById(R.id.listView);

        // 配置列表
        warnEntities = new ArrayList<>();
        adapter = new WarnAdapter(this.activity, warnEntities);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new GoneViewSRefreshListener());
        listView.setAdapter(adapter);

        // Triggers a refresh while the handler field is still null, because it is only assigned on
        // the next line.
        listView.setRefreshing();

        // Assigned last: until this runs, loadWarnList skips the offline message and gives the
        // callback a null handler.
        handler = new GoneViewSHandler(this);
    }

    /**
     * Does nothing beyond the superclass constructor, so every public field stays null.
     */
    public GoneViewS(Context context) {
        super(context);
    }

    /**
     * 请求网络
     */
    public final void loadWarnList() {
        // 无网络连接 直接显示
        if (!AppUtils2.isNetworkAvailable()) {
            // Offline, no request is sent: a toast is shown and message code 100082 goes to the
            // handler when one is present.
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));

            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }

            return;
        }

        final boolean showLoading = false;
        WarnEntityListCallback callback = new WarnEntityListCallback(activity, showLoading, handler);

        try {
            // The activity and showLoading flag are read from the callback; the request is
            // warnList(1, 3) via requestRetrofitOld only.
            new RetrofitUtil_String(callback.activity, callback.showLoading).sendRequest(
                    RequestUtil.getInstance()
                            .requestRetrofitOld()
                            .create(RequestService.class)
                            .warnList(1, 3)
                    ,
                    callback
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception raised while building or sending the call is printed and reported as
            // callback.failed(null).
            callback.failed(null);
        }
    }

    /**
     * 显示数据
     */
    public final void showWarnList(List<WarnEntity> entities) {
        // Ignores null or empty input, so a blank response leaves the current entries in place.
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
        // The fade only plays once the list is next drawn, which follows notifyDataSetChanged.
        listView.setAnimation(animation);

        if (adapter != null) {
            adapter.setItems(warnEntities);
            adapter.notifyDataSetChanged();
        }
    }

    public class GoneViewSRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadWarnList();
        }

        /**
         * Empty because PULL_FROM_START mode keeps pull-up from firing.
         */
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // 暂时不用
        }
    }
}
