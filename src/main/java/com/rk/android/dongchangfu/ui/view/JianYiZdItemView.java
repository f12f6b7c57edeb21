/*
 * Shows the current user's monitoring stations in a list that refreshes when pulled down, filled
 * from a network request. The Activity constructor inflates the layout, binds a ZhanDianAdapter to
 * the shared `items` list and calls setRefreshing, which starts the chain PullRefreshListener →
 * refreshList → requestList. requestList either posts message 100082 to the JianYiZdItemHandler
 * when offline, or sends jyzListByUser for the session user through a JyzListFetcher that holds
 * the same handler. setList copies a result into `items` and tells the adapter to redraw.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import adapter2.ZhanDianAdapter;

import app.map.handlers.JianYiZdItemHandler;
import app.ecological.fetch.JyzListFetcher;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

// 某一个监测站列表View
public class JianYiZdItemView extends RelativeLayout {
    /**
     * Set only by the Activity constructor; the Context constructor leaves this and every other
     * field null, so requestList and setList need a view built from an Activity.
     */
    public Activity activity;
    public Handler handler;


    public PullToRefreshListView listView;

    public List<ZhanDianDetail> items;// 监测点列表
    public ZhanDianAdapter adapter; // 适配器

    public JianYiZdItemView(Context context) {
        super(context);
    }

    public JianYiZdItemView(Activity activity) {
        // The RelativeLayout itself gets the application context, but the layout is inflated
        // through the activity below, and the activity is kept for toasts, the fetcher and
        // animations.
        this(activity.getApplicationContext());

        this.activity = activity;
        // Created before any request, because requestList passes this handler both to the offline
        // message and to the fetcher.
        handler=new JianYiZdItemHandler(this);

        View v = LayoutInflater.from(this.activity).inflate(
                R.layout.jyzd_item_view, this, true);

        listView = (PullToRefreshListView) v.findViewById(R.id.listView);


        // The adapter is built over this same list instance, and setList clears and refills it in
        // place.
        items = new ArrayList<ZhanDianDetail>();
        adapter = new ZhanDianAdapter(activity,items);

        // Only pulling from the top is enabled, so onPullDownToRefresh is the one callback that
        // does work.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new PullRefreshListener());
        // The adapter is attached before setRefreshing so the first fetch has a list to fill.
        listView.setAdapter(adapter);
        // 显示加载圈，主动去获取数据
        listView.setRefreshing();

    }

    public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ListView> refreshView) {
            refreshList(JianYiZdItemView.this);

        }

        /**
         * Left empty; the PULL_FROM_START mode set above means only the pull-down callback is
         * used.
         */
        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ListView> refreshView) {

        }
    }

    public final void requestList(){

        // Offline: no request is made; the user sees a toast and the handler gets message 100082
        // in place of a fetch result.
        if(!AppUtils2.isNetworkAvailable()){
            ToastUtils2.showShortMessage(activity
                    .getString(R.string.str_connectivity_failed));
            if(handler!=null){
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
            return;
        }

        JyzListFetcher fetcher = new JyzListFetcher(activity,false,handler);
        // Any exception while building or sending the request is printed and passed to
        // fetcher.failed(null), so it is reported through the fetcher instead of being thrown to
        // the refresh listener.
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(fetcher.lifecycleProvider,fetcher.activityEvent);
            retrofitUtil.sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).jyzListByUser(UserSession.getUserId()),fetcher);
        } catch (Exception e) {
            e.printStackTrace();
            fetcher.failed(null);
        }
    }
    /**
     * Static entry used by the pull-down listener; it only forwards to requestList on the given
     * view.
     */
    public static void refreshList(JianYiZdItemView view){
        view.requestList();
    }

    public final void setList(List<ZhanDianDetail> lst){
        // A null or empty result changes nothing, so the stations already shown stay on screen.
        if(lst!=null&&lst.size()!=0){

            // If items was nulled, a fresh list is made; setDetails below then points the adapter
            // at it.
            if(items==null){
                items = new ArrayList<ZhanDianDetail>();
            }
            items.clear();
            items.addAll(lst);

            // The list gets a fade-in animation each time new data arrives.
            listView.setAnimation( AnimationUtils.loadAnimation(activity, R.anim.fade_in));

            if(adapter!=null){
                // The adapter is given items again before redrawing, so it shows the current list
                // even if items was replaced above.
                adapter.setDetails(items);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
