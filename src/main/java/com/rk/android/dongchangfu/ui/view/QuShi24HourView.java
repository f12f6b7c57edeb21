/*
 * Loads a station's hourly data and lays it out as a horizontally scrolling row of
 * Pm25ValueLineView columns. The constructor inflates the layout and sends message 100260 to the
 * caller's handler. It then either reports the offline case to its own QuShi24HourHandler with
 * message 100082, or starts a request whose callback is given that same handler. populateLines
 * rebuilds the column row from a list of details.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationHourDataCallback;

import java.util.List;

import app.map.handlers.QuShi24HourHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShi24HourView extends LinearLayout {
    public Activity activity;
    public ZhanDianDetail station;
    public Handler callbackHandler;
    public Handler dataHandler;

    public LinearLayout valueArea;
    public HorizontalScrollView scrollView;

    public QuShi24HourView(Context context) {
        super(context);
    }

    public QuShi24HourView(Activity activity, Handler handler, ZhanDianDetail station) {
        this(activity.getApplicationContext());
        this.activity = activity;
        this.callbackHandler = handler;
        this.station = station;
        this.dataHandler = new QuShi24HourHandler(this);

        View root = LayoutInflater.from(this.activity).inflate(R.layout.qs_24_hour, this, true);

        valueArea = (LinearLayout) root.findViewById(R.id.llValueArea);
        scrollView = (HorizontalScrollView) root.findViewById(R.id.scrollView);

        // Without a station, no message is sent, no request is made and the row stays empty.
        if (this.station == null) return;

        if (callbackHandler != null) {
            final Message m = new Message();
            m.what = 100260;
            callbackHandler.sendMessage(m);
        }

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(this.activity.getString(R.string.str_connectivity_failed));

            if (dataHandler != null) {
                final Message m = new Message();
                m.what = 100082;
                dataHandler.sendMessage(m);
            }
            return;
        }

        // The callback holds the activity, a loading flag of false, the data handler and the
        // station code. Both request branches call hourData with that station id; only the
        // Retrofit instance differs.
        StationHourDataCallback callback = new StationHourDataCallback(this.activity, false, dataHandler, this.station.getCode());
        try {
            //根据是否配置了空气服务地址选择请求接口
            new RetrofitUtil_String(callback.activity, callback.loading)
                    .sendRequest(TextUtils.isEmpty(UserSession.getAirBaseUrl())
                            ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                            .hourData(callback.stationId)
                            : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class)
                            .hourData(callback.stationId), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request goes to the callback's failed path
            // with null.
            callback.failed(null);
        }
    }

    public final void populateLines(List<ZhanDianDetail> details) {
        if (details == null || details.size() == 0) return;

        // Clearing first makes repeated calls replace the columns instead of appending. A null or
        // empty list returns early and keeps the old columns.
        valueArea.removeAllViews();

        for (int i = 0; i < details.size(); i++) {
            // Every column except the last shows a divider.
            if (i == details.size() - 1) {
                valueArea.addView(new Pm25ValueLineView(this.activity, details, i, false));
            } else {
                valueArea.addView(new Pm25ValueLineView(this.activity, details, i, true));
            }
        }

        //300ms后 移动滚动条至最右端
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //hsv最右端位置x可由内部线性布局的宽度决定
                scrollView.smoothScrollTo(valueArea.getMeasuredWidth(), 0);
            }
        }, 300);
    }
}
