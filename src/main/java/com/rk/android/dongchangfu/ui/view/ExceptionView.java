/*
 * Shows a pull-to-refresh list of warning entries that starts loading once it is built. The
 * Activity constructor inflates ex_view, binds an ExceptionViewHandler to this view, wraps the
 * shared warnEntities list in a WarnAdapter and starts a refresh. Pulling down calls loadWarnList,
 * which either sends the handler an offline message or issues warnList(3, 2) with a callback that
 * holds the same handler. showWarnList copies the results into the shared list and notifies the
 * adapter.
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

import app.ecological.fetch.ExceptionWarnListCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.WarnAdapter;

import app.map.handlers.ExceptionViewHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * DESC: 异常
 */
public class ExceptionView extends RelativeLayout {

    /**
     * Activity used for inflation, strings, the fade animation and the callback; the superclass is
     * given the application context instead.
     */
    public Activity activity;

    public PullToRefreshListView listView;
    public Handler handler;

    /**
     * Shared with the adapter from construction on; showWarnList clears and refills it in place.
     */
    public List<WarnEntity> warnEntities;
    public WarnAdapter adapter;

    public ExceptionView(Activity activity) {
        this(activity.getApplicationContext());
        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.ex_view, this, true);
        listView = view.findViewById(R.id.listView);
        handler = new ExceptionViewHandler(this);

        // 配置列表
        warnEntities = new ArrayList<>();
        adapter = new WarnAdapter(this.activity, warnEntities);

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new ExceptionRefreshListener());
        listView.setAdapter(adapter);

        // Comes after setOnRefreshListener and setAdapter, so the refresh it triggers finds both
        // in place.
        listView.setRefreshing();
    }

    /**
     * Only runs the superclass constructor: the public fields stay null, so the load and show
     * methods need the Activity constructor.
     */
    public ExceptionView(Context context) {
        super(context);
    }

    /**
     * 请求网络
     */
    public final void loadWarnList() {
        // 无网络连接 直接显示
        if (!AppUtils2.isNetworkAvailable()) {
            // Offline case: no request is made; after the toast, message code 100082 is sent to
            // the handler when one is set.
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));

            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }

            return;
        }

        final boolean showLoading = false;
        ExceptionWarnListCallback callback = new ExceptionWarnListCallback(activity, showLoading, handler);

        try {
            // The loading flag and activity are read back from the callback. An empty session
            // token sends warnList(3, 2) through requestRetrofitOld, and any other token sends it
            // through requestRetrofitZJ_air.
            new RetrofitUtil_String(callback.activity, callback.showLoading).sendRequest(
                    // 按 token 选择服务地址
                    TextUtils.isEmpty(UserSession.getToken()) ?
                            RequestUtil.getInstance()
                                    .requestRetrofitOld()
                                    .create(RequestService.class)
                                    .warnList(3, 2)
                            :
                            RequestUtil.getInstance()
                                    .requestRetrofitZJ_air()
                                    .create(RequestService.class)
                                    .warnList(3, 2)
                    ,
                    callback
            );
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the call is printed and then passed to
            // callback.failed with a null argument.
            callback.failed(null);
        }
    }

    /**
     * 显示数据
     */
    public final void showWarnList(List<WarnEntity> entities) {
        // Null or empty input returns at once, so a blank response leaves the earlier entries
        // visible.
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
        // The fade is only attached here and plays on the list's next draw, which
        // notifyDataSetChanged below causes.
        listView.setAnimation(animation);

        if (adapter != null) {
            adapter.setItems(warnEntities);
            adapter.notifyDataSetChanged();
        }
    }

    public class ExceptionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            loadWarnList();
        }

        /**
         * Empty because the list is in PULL_FROM_START mode, so pull-up never fires.
         */
        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    }
}
