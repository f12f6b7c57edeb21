/*
 * Lists the stations of one township. initData requires a township with a non-empty code, sets up
 * a list that cannot be pulled to refresh, and requests the stations by that code through
 * StationListSortCallback. showItems replaces the list contents and refreshes the adapter. The
 * static updateTitle puts back the township name that the loading text replaced. With no network
 * no request is made, and message 100082 goes to the handler instead.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.XiangZhen;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationListSortCallback;

import java.util.ArrayList;
import java.util.List;

import app.ecological.events.XiangZhenZdHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import adapter2.ZhanDianAdapter;

/**
 * 乡镇站点列表
 */
public class XiangZhenZdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to the request callback and set to null in onDestroy.
     */
    public Handler handler;
    public TextView titleText;
    public ProgressBar loadingBar;
    public PullToRefreshListView listView;

    public XiangZhen area;
    /**
     * The same list is handed to the adapter, so it is refilled in place instead of being
     * replaced.
     */
    public List<ZhanDianDetail> items;
    public ZhanDianAdapter adapter;

    @Override
    public int setLayout() {
        return R.layout.xz_zd;
    }

    @Override
    public void initUI() {
        RelativeLayout backLayout = findViewById(R.id.rlBack);
        backLayout.setOnClickListener(this);

        titleText = findViewById(R.id.tvTitle);
        loadingBar = findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, loadingBar, R.drawable.frame_loading);

        listView = findViewById(R.id.listView);

        handler = new XiangZhenZdHandler(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();

            return;
        }

        area = (XiangZhen) intent.getSerializableExtra("entity_key");
        // The code is required because it is the key sent with the station request.
        if (area == null || TextUtils.isEmpty(area.getCode())) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();

            return;
        }

        // The name set here is overwritten by the loading text below until updateTitle is called.
        titleText.setText(area.getNameStr());

        items = new ArrayList<>();
        adapter = new ZhanDianAdapter(this, items);
        // DISABLED turns off the pull gestures, so this screen loads only through this method.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAdapter(adapter);

        loadingBar.setVisibility(View.VISIBLE);
        titleText.setText(getString(R.string.str_loading_data));

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));

            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
        } else {
            //站点数据
            StationListSortCallback stationListCallback = new StationListSortCallback(this, false, handler, area.getCode());
            // Always uses the old Retrofit instance, calling xzJyzList with the callback's station
            // id.
            try {
                new RetrofitUtil_String(stationListCallback.activity, stationListCallback.loading)
                        .sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                        .xzJyzList(stationListCallback.stationId), stationListCallback);
            } catch (Exception e) {
                e.printStackTrace();
                // An exception while sending is passed to the callback's failed method with null.
                stationListCallback.failed(null);
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler = null;
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    public final void showItems(List<ZhanDianDetail> items) {
        // A null or empty result returns early and leaves the current list unchanged.
        if (items == null || items.size() == 0) {
            return;
        }

        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        this.items.addAll(items);

        // A fade-in animation is attached to the list on each update.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        listView.setAnimation(animation);

        if (adapter != null) {
            // Hands the adapter the same list it already holds, then tells it to redraw.
            adapter.setDetails(this.items);
            adapter.notifyDataSetChanged();
        }
    }

    public static void updateTitle(XiangZhenZdActivity activity) {
        // Uses area, which is only set once initData has passed its checks.
        activity.titleText.setText(activity.area.getNameStr());
    }
}
