package com.rk.android.dongchangfu.adapter;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ClockIn;
import com.rk.android.dongchangfu.ui.patrol.ClockInActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.callback.LocationCallback;
import app.util4.LocationHelper;

/**
 * The clock-in rows of the (old) clock-in screen: each row shows the running time, refreshed every
 * second, and the current address, located again by updateLocation.
 */
public class ClockInAdapter extends BaseQuickAdapter<ClockIn, BaseViewHolder> implements LocationCallback {
    public final ClockInActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String currentTime = "";
    public String address = "";
    public LocationHelper locationHelper;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            currentTime = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
            notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    public ClockInAdapter(ClockInActivity activity, List<ClockIn> data) {
        super(R.layout.clockin_item, data);
        this.activity = activity;
        handler.post(tick);
        updateLocation();
    }

    @Override
    public void convert(BaseViewHolder helper, ClockIn item) {
        helper.setText(R.id.tvTime, currentTime);
        helper.setText(R.id.tvAddress, address);
    }

    /** Locates again; the rows show the new address. */
    public void updateLocation() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(activity, this);
        }
        locationHelper.startLocating();
    }

    /** Ends the clock and the locating, when the screen closes. */
    public void stopTimers() {
        handler.removeCallbacks(tick);
        if (locationHelper != null && locationHelper.client != null) {
            locationHelper.client.stop();
        }
    }

    @Override
    public void detecting() {
    }

    @Override
    public void succeed(BDLocation location) {
        if (location != null && location.getAddrStr() != null) {
            address = location.getAddrStr();
            notifyDataSetChanged();
        }
    }

    @Override
    public void failed() {
    }
}
