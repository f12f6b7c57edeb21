/*
 * Shows one station's detail rows in a PullToRefreshListView with pulling turned off, and fetches
 * those rows over Retrofit. init must run first. It stores the activity, the handlers, the
 * station, the date and the data type, then inflates report_view. Only when a station is given
 * does it build the shared zhanDianDetails list and its StationDetailAdapter, and send the first
 * request. requestDayChart posts progress to progressHandler and posts both early failures to a
 * MonthReportHandler built around this view. showDayData loads the fetched rows and keeps the
 * first row's signal list in jcParams.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import adapter2.StationDetailAdapter;

import app.ecological.fetch.ZhanDianDetailCallback;
import app.map.handlers.MonthReportHandler;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MonthReportView extends LinearLayout {

    /**
     * Set by the first init call; any later call returns at once, so init cannot replace the
     * station, the date or the handlers.
     */
    public boolean initialized;

    public Activity activity;

    public Handler progressHandler;

    public String dataType;

    public String date;

    public Handler callbackHandler;

    public PullToRefreshListView pullListView;

    public ZhanDianDetail station;

    public StationDetailAdapter adapter;

    public List<ZhanDianDetail> zhanDianDetails;

    public List<JcParam> jcParams;

    public MonthReportView(Context context) {
        super(context);
    }

    public MonthReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, Handler progressHandler, ZhanDianDetail station, String date, String dataType) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.activity = activity;
        this.progressHandler = progressHandler;
        this.station = station;
        this.date = date;
        this.dataType = dataType;

        // Created before any request so that requestDayChart can pass it to the callback and post
        // its own failure codes to it.
        callbackHandler = new MonthReportHandler(this);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // With attachToRoot true, inflate returns this view itself, so layout is this
        // LinearLayout.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.report_view, this, true);
        pullListView = layout.findViewById(R.id.listView);
        // Without a station, the list, the adapter and the request are all skipped and adapter
        // stays null. A later refresh then ends in requestDayChart's missing-station branch.
        if (station != null) {

            zhanDianDetails = new ArrayList<>();
            jcParams = new ArrayList<>();

            // The adapter is given the same list object that showDayData and refresh later clear
            // and refill.
            adapter = new StationDetailAdapter(this.activity, zhanDianDetails, dataType, true);

            pullListView.setMode(PullToRefreshBase.Mode.DISABLED);
            pullListView.setAdapter(adapter);

            requestDayChart();
        }
    }

    //请求日数据
    public final void requestDayChart() {
        // Code 100260 is posted before any check, so the progress listener receives it even when
        // the request is dropped below.
        if (progressHandler != null) {
            Message message = new Message();
            message.what = 100260;
            progressHandler.sendMessage(message);
        }
        // When offline, a toast is shown and 100082 is posted instead of a request. activity must
        // already be set for getString to work.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (callbackHandler != null) {
                Message message = new Message();
                message.what = 100082;
                callbackHandler.sendMessage(message);
            }
            return;
        }

        // An empty date or a missing station also ends with 100082 and no request.
        if (TextUtils.isEmpty(date) || station == null) {
            if (callbackHandler != null) {
                Message message = new Message();
                message.what = 100082;
                callbackHandler.sendMessage(message);
            }
            return;
        }
        // showLoading is false. The request below reads the stationId and regionCode fields from
        // this callback.
        ZhanDianDetailCallback callback = new ZhanDianDetailCallback(activity, false, callbackHandler, station.getCode()
                , date);
        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(callback.activity, callback.showLoading);
            // The old Retrofit base is used when UserSession has no ZJ air address, and the ZJ air
            // base otherwise. Both call the same dayChartData endpoint.
            retrofitUtil.sendRequest(
                    TextUtils.isEmpty(UserSession.getZjAirAddress()) ?
                            RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).dayChartData(
                                    callback.stationId, callback.regionCode) :
                            RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).dayChartData(
                                    callback.stationId, callback.regionCode
                            )
                    , callback);
        } catch (Exception e) {
            // Any exception while building or sending the request goes to the callback's failure
            // path with a null argument.
            e.printStackTrace();
            callback.failed(null);
        }
    }

    public final void showDayData(List<ZhanDianDetail> datas) {
        // Null or empty results return early, so the rows already shown stay on screen.
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (zhanDianDetails == null) {
            zhanDianDetails = new ArrayList<>();
        }
        // The list is refilled in place rather than replaced, so the adapter's reference to it
        // stays current.
        zhanDianDetails.clear();
        zhanDianDetails.addAll(datas);
        if (jcParams == null) {
            jcParams = new ArrayList<>();
        }
        jcParams.clear();
        // jcParams takes only the first row's signals. For example, three rows whose first row has
        // two signals leave jcParams with those two signals.
        if (datas.get(0) != null && datas.get(0).getSignalList() != null && datas.get(0).getSignalList().size() > 0) {
            jcParams.addAll(datas.get(0).getSignalList());
        }
        pullListView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        if (adapter != null) {
            adapter.setDetails(zhanDianDetails);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the new date and parameter code, empties the visible list straight away, then requests
     * rows for that date.
     */
    public void refresh(String dateText, String paramCode) {
        date = dateText;
        dataType = paramCode;
        if (zhanDianDetails == null) {
            zhanDianDetails = new ArrayList<>();
        }
        zhanDianDetails.clear();
        if (adapter != null) {
            adapter.paramCode = dataType;
            adapter.setDetails(zhanDianDetails);
            adapter.notifyDataSetChanged();
        }
        requestDayChart();
    }

    /**
     * Changes only how the current rows are shown. Unlike refresh, it neither clears the rows nor
     * sends a request.
     */
    public void setDataType(String paramCode) {
        dataType = paramCode;
        if (adapter != null) {
            adapter.paramCode = dataType;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Never returns null. It returns the stored list itself, so the list reflects the next
     * showDayData.
     */
    public List<JcParam> getJcParams() {
        if (jcParams == null) {
            jcParams = new ArrayList<>();
        }
        return jcParams;
    }
}
