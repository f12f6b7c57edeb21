/*
 * Shows a pull-to-refresh list of standard station details fetched for the session's area code.
 * The Activity constructor inflates the layout, attaches the adapter and pull-down listener, and
 * puts the list into its refreshing state. A pull-down calls requestLoad, which runs loadData;
 * that method sends the request with a StationListCallback built around the BiaoZhunZdHandler.
 * setDetails copies the rows it receives into details and refreshes the adapter.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationListCallback;
import app.map.handlers.BiaoZhunZdHandler;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;
import adapter2.ZhanDianAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BiaoZhunZdView extends RelativeLayout {

    public Activity activity;
    // 标准站点数据
    public PullToRefreshListView listView;
    public Handler handler;
    public List<ZhanDianDetail> details;
    public ZhanDianAdapter adapter;

    /**
     * Leaves every field null; only the Activity constructor sets up the list, adapter and handler
     * that loadData and setDetails use.
     */
    public BiaoZhunZdView(Context context) {
        super(context);
    }

    public BiaoZhunZdView(Activity activity) {
        // The view's own context is the application context, while the layout inflater and adapter
        // use the Activity.
        this(activity.getApplicationContext());
        this.activity =  activity;
        this.handler = new BiaoZhunZdHandler(this);
        LayoutInflater mInflater = LayoutInflater.from(activity);
        View inflate = mInflater.inflate(R.layout.bzzd_view, this, true);
        this.listView = (PullToRefreshListView) inflate.findViewById(R.id.listView);
        // 数据适配器
        this.details = new ArrayList<>();
        this.adapter = new ZhanDianAdapter(activity, details);
        // ListView 添加一个下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new RefreshListener());
        listView.setAdapter(adapter);
        // Puts the list into its refreshing state as soon as the view is built.
        this.listView.setRefreshing();
    }

    public static void requestLoad(BiaoZhunZdView view) {
        view.loadData();

    }

    public final void loadData() {
        // Without a network no request is built: the user sees a toast and, if a handler exists,
        // message 100082 is sent to it instead.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (this.handler != null) {
                // 通知请求失败
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
            return;
        }
        StationListCallback stationListCallback = new StationListCallback(activity, false, handler);
        try {
            RetrofitUtil_String reportTest = new RetrofitUtil_String(stationListCallback.activity, stationListCallback.showLoading);
            Call<String> objectCall = null;
            String userTel = UserSession.getUserTel();

            // Outside 智慧住建 the old endpoint answers, inside it the construction one. Both use
            // the session area code.
            if (TextUtils.isEmpty(userTel)) {
                RequestService requestService = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class);
                objectCall = requestService.bzzList(UserSession.getAreaCode());
            } else {
                RequestService requestService = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class);
                objectCall = requestService.bzzList(UserSession.getAreaCode());
            }

            reportTest.sendRequest(objectCall, stationListCallback);

        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or sending the request goes through the callback's
            // failed path with a null argument.
            stationListCallback.failed(null);
        }
    }
    /**
     * A null or empty result leaves the current rows unchanged. Otherwise rows are copied into
     * details, the list gets the fade_in animation, and the adapter is given the list and
     * refreshed.
     */
    public final void setDetails(List<ZhanDianDetail> details ) {
        if (null == details || details.size() == 0) {
            return;
        }
        if (this.details == null) {
            this.details = new ArrayList<>();
        }
        this.details.clear();
        this.details.addAll(details);

        listView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        if (adapter != null) {
            adapter.setDetails(this.details);
            adapter.notifyDataSetChanged();
        }
    }

    /************************* inner listener *******************/
    public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Goes through the static requestLoad, which only calls loadData on this view.
            BiaoZhunZdView.requestLoad(BiaoZhunZdView.this);
        }

    }
}
