/*
 * Shows towns as a vertical stack of XzItemView rows inside a scroll view that refreshes when
 * pulled down. The Activity constructor inflates the layout and calls setRefreshing, which runs
 * PullRefreshListener → refreshView → requestData. requestData posts message 100082 to the
 * JianYiZdHandler when offline, or otherwise sends an xzList request through an XzListFetcher
 * holding the same handler. The endpoint depends on whether the session has a ZJ token, and
 * showItems rebuilds the rows from a result.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XiangZhenItem;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.XzListFetcher;

import java.util.List;

import app.map.handlers.JianYiZdHandler;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.ToastUtils2;

/**
 * 监测站View
 **/
public class JianYiZdView extends RelativeLayout {
    /**
     * Its only child area is itemContainer, which showItems fills.
     */
    public PullToRefreshScrollView scrollView;// 滚动视图
    /**
     * Holds one XzItemView per town; it is cleared and rebuilt on each non-empty result.
     */
    public LinearLayout itemContainer;
    /**
     * Null when built with the Context constructor, which also leaves scrollView, itemContainer
     * and handler unset.
     */
    public Activity activity;
    public Handler handler;

    public JianYiZdView(Context context) {
        super(context);
    }

    public JianYiZdView(Activity activity) {
        this(activity.getApplicationContext());

        this.activity = activity;
        // Made before setRefreshing, since requestData hands it to the offline message and the
        // fetcher.
        handler=new JianYiZdHandler(this);

        View v = LayoutInflater.from(this.activity).inflate(
                R.layout.jyzd_view, this, true);

        scrollView = (PullToRefreshScrollView) v
                .findViewById(R.id.scrollView);
        itemContainer = (LinearLayout) v.findViewById(R.id.llJyItem);


        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullRefreshListener());
        // 显示加载圈，主动去获取数据
        scrollView.setRefreshing();
    }

    /**
     * Only pull-down does work; the mode set in the constructor allows pulling from the top only.
     */
    public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ScrollView> refreshView) {
            refreshView(JianYiZdView.this);
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ScrollView> refreshView) {

        }
    }

    public final void requestData(){


        // Offline: a toast plus message 100082 to the handler, and no request.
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

        XzListFetcher fetcher = new XzListFetcher(activity,false,handler);
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(fetcher.lifecycleProvider,fetcher.activityEvent);
            // A null or empty ZJ token selects the old Retrofit instance; any other token selects
            // the ZJ_air one. Both call the same xzList endpoint and deliver to the same fetcher.
            retrofitUtil.sendRequest(TextUtils.isEmpty(UserSession.getZjToken())?RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).xzList()
                    :RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).xzList(),fetcher);
        } catch (Exception e) {
            e.printStackTrace();
            fetcher.failed(null);
        }
    }
    public static void refreshView(JianYiZdView view){
        view.requestData();
    }

    public final void showItems(List<XiangZhenItem> lst){

        // A null or empty list leaves the current rows untouched; old rows are removed only when a
        // replacement list exists.
        if(lst!=null&&lst.size()!=0){

            itemContainer.removeAllViews();

            for (XiangZhenItem item : lst) {
                // Null entries are skipped, so the number of rows can be smaller than lst.size().
                if (item == null)
                    continue;
                itemContainer.addView(new XzItemView(activity, item));
            }
        }
    }

}
