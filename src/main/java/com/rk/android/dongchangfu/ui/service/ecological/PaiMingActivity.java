/*
 * Shows a ranking list of stations for the station passed in the "entity_key" extra. initData
 * checks the extra, sets up the list and a loading title, then takes one of two paths. Offline, it
 * posts a message to PaiMingHandler; online, it requests the ranking through RequestService.rank
 * with the user id and station code and gives the response to SortedStationCallback. showStations
 * fills the list and, when the selected station appears in the results, rewrites the title with
 * its rank.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.SortedStationCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.ZhanDianRankAdapter;

import app.ecological.events.PaiMingHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class PaiMingActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshListView listView;
    public TextView titleView;
    public ProgressBar progressBar;
    public ZhanDianDetail station;
    public List<ZhanDianDetail> stations;
    public ZhanDianRankAdapter adapter;
    /**
     * PaiMingHandler tied to this activity. It receives the offline message and is handed to the
     * callback, and it is set to null in onDestroy.
     */
    public Handler handler;

    @Override
    public int setLayout() {
        return R.layout.pai_ming;
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tvTitle);
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);

        listView = (PullToRefreshListView) findViewById(R.id.listView);

        handler = new PaiMingHandler(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing intent or missing station extra both end the same way: an error toast, then
        // doFinish.
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        station = (ZhanDianDetail) intent.getSerializableExtra("entity_key");
        if (station == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        updateTitle();
        stations = new ArrayList<>();
        adapter = new ZhanDianRankAdapter(this, stations);
        // Pull-to-refresh is off, so the list is filled only by this one request.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.str_loading_data));
        // When offline, no request is sent. Message 100082 goes to PaiMingHandler, and is skipped
        // if the handler is already null.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
            return;
        }
        // The callback gets the handler and the station code so it can deliver the ranking back
        // here.
        SortedStationCallback callback = new SortedStationCallback(this, false, handler, station.getCode());
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(this, false);
            RequestService service = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class);
            retrofitUtil.sendRequest(service.rank(UserSession.getUserId(), station.getCode()), callback);
        } catch (Exception e) {
            e.printStackTrace();
            callback.failed(null);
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
        int i = v.getId();
        if (i == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    /**
     * A null or empty result returns at once and leaves both the list and the title unchanged.
     */
    public final void showStations(List<ZhanDianDetail> newStations) {
        if (newStations == null || newStations.size() == 0) {
            return;
        }
        // stations is refilled in place. The adapter keeps its own details list, which is cleared,
        // refilled from stations and then notified.
        if (stations == null) {
            stations = new ArrayList<>();
        } else {
            stations.clear();
        }
        stations.addAll(newStations);
        listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        if (adapter != null) {
            if (adapter.details == null) {
                adapter.details = new ArrayList<>();
            }
            adapter.details.clear();
            adapter.details.addAll(stations);
            adapter.notifyDataSetChanged();
        }
        // The title shows a 1-based rank, so stationOrder 0 becomes "（排名：1）". Only the first
        // station with a matching code is used.
        if (station != null && !TextUtils.isEmpty(station.getCode()) && newStations.size() != 0) {
            for (ZhanDianDetail stationDetail : newStations) {
                if (stationDetail != null && !TextUtils.isEmpty(stationDetail.getCode()) && stationDetail.getCode().equals(station.getCode())) {
                    titleView.setText(station.getNameStr() + "（排名：" + (stationDetail.getStationOrder() + 1) + "）");
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * Needs station to be non-null; initData calls it only after that check.
     */
    public final void updateTitle() {
        titleView.setText(getString(R.string.str_pai_ming) + " - " + station.getNameStr());
    }
}
