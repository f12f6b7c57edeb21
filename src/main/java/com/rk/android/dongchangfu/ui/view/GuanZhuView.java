/*
 * A pull-to-refresh RelativeLayout that shows one monitoring station's readings. The (Activity,
 * ZhanDianDetail) constructor binds the views, creates a GuanZhuHandler and renders the passed
 * station with updateViews. startRefresh starts one refresh, guarded by paused and requested, and
 * the pull-to-refresh listener then calls requestDetail. requestDetail sends the request to one of
 * two endpoints, chosen by the station code and type. cacheDetail takes a loaded detail, makes it
 * the shown station, syncs its stored copy in the local DAO session, and redraws. updateViews
 * shows or hides each section from the station's online state, its type and whether it is a key
 * station.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.WuRanWuDao;
import com.rk.android.dongchangfu.db.ZhanDianDetailDao;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.WuRanWu;
import com.rk.android.dongchangfu.entity.ecological.ZdDetailsOtherDataComparator;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.hkvideo.HkVideoActivity;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationDetailCallback;

import app.util2.AppHelper;

import java.util.Collections;
import java.util.List;

import app.map.handlers.GuanZhuHandler;
import app.map.handlers.GuanZhuCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class GuanZhuView extends RelativeLayout implements PullToRefreshBase.OnRefreshListener,
        PullToRefreshBase.OnPullEventListener, View.OnClickListener {
    public Activity activity;
    public ZhanDianDetail station;
    public Handler handler;
    // 常规监测时间
    public TextView hourTimeView;
    // 微站实时数据时间
    public TextView realTimeView;
    // 微站小时数据时间 || 常规监测上一小时
    public TextView lastHourTimeView;
    // 常规监测实时数据
    public TextView pm25View;
    // 微站实时数据
    public TextView hourPm25View;
    // 微站小时数据 || 常规监测上一小时
    public TextView lastHourPm25View;
    // 影响描述
    public TextView valueDescView;
    // 风速
    public TextView windTextView;
    // 风向
    public ImageView windImageView;
    // 视频
    public ImageView videoView;
    public HorizontalScrollView otherValueScroll;
    // 其他监测数据
    public LinearLayout otherValueContainer;
    // 下拉刷新
    public PullToRefreshScrollView refreshScrollView;
    public RelativeLayout hourLayout;
    public RelativeLayout hourStrLayout;
    public RelativeLayout weekLayout;
    public RelativeLayout weekStrLayout;
    public RelativeLayout windLayout;
    public RelativeLayout windStrLayout;
    /**
     * startRefresh does nothing while this is true; it does not block a manual pull.
     */
    public boolean paused = false;
    /**
     * Set once requestDetail sends a request, which makes startRefresh a one-shot. A manual pull
     * still calls requestDetail directly through onRefresh.
     */
    public boolean requested = false;

    /**
     * This constructor leaves every field null; only the (Activity, ZhanDianDetail) constructor
     * wires the views and the handler.
     */
    public GuanZhuView(Context context) {
        super(context);
    }

    /**
     * When offline it returns before requested is set, so a later startRefresh can try again. The
     * handler is used without a null check and is set only by the two-argument constructor.
     */
    public void requestDetail() {
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            Message message = new Message();
            message.what = 100082;
            handler.sendMessage(message);
            return;
        }
        // A code containing "yc", or type 6, uses detailYc with a GuanZhuCallback. For example,
        // code "yc01" takes this path, while a type-1 station with code "a01" uses the detail
        // endpoint with a StationDetailCallback.
        if (station.getCode().contains("yc") || station.getType() == 6) {

            new RetrofitUtil_String(activity, false).sendRequest(((RequestService) CommonHelper.createRetrofitZJ(RequestService.class)).detailYc(station.getCode()), new GuanZhuCallback(this));

            // On this path the refresh indicator is stopped as soon as sendRequest returns, not
            // when the response is handled.
            if (refreshScrollView != null) {
                refreshScrollView.onRefreshComplete();
            }
        } else {
            // false is read back as callback.loading and given to RetrofitUtil_String as its
            // second argument.
            StationDetailCallback callback = new StationDetailCallback(activity, false, handler, station.getCode());
            try {
                new RetrofitUtil_String(callback.activity, callback.loading)
                        .sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                        .detail(callback.stationId), callback);
            } catch (Exception e) {
                e.printStackTrace();
                callback.failed(null);
            }
        }
        requested = true;
    }

    /**
     * Puts the pull-to-refresh view into its refreshing state, so the library calls onRefresh,
     * which calls requestDetail. A null station returns before that.
     */
    public void startRefresh() {
        Log.e("ww", "加载数据----" + paused);
        if (paused) {
            return;
        }
        if (requested) {
            return;
        }
        if (station == null) {
            return;
        }
        refreshScrollView.setRefreshing();
    }

    /** Shows a loaded detail: the same as cacheDetail. */
    public final void showDetail(ZhanDianDetail detail) {
        // Same as cacheDetail: a null detail changes nothing, and otherwise the detail is stored
        // and the views are redrawn.
        cacheDetail(detail);
    }

    /**
     * A null detail keeps the current station. The database is written only when a stored row with
     * the same code exists; a new code is not inserted.
     */
    public final void cacheDetail(ZhanDianDetail detail) {
        if (detail == null) {
            return;
        }
        station = detail;

        ZhanDianDetailDao dao = RKApplication.instance2.getDaoSession().getZhanDianDetailDao();
        ZhanDianDetail station_old = dao.queryBuilder().where(ZhanDianDetailDao.Properties.Code.eq(detail.getCode())).unique();
        if (station_old != null) {
            WuRanWuDao wuRanWuDao = RKApplication.instance2.getDaoSession().getWuRanWuDao();
            // The stored pollutant row is found through the old station's signalMapId;
            // getSignalMap1 on the new detail must be non-null from here on.
            WuRanWu oldWuRanWu = wuRanWuDao.queryBuilder().where(WuRanWuDao.Properties.DbId.eq(station_old.getSignalMapId())).unique();
            if (oldWuRanWu != null) {
                // An existing row gets only its AQI updated, while a missing row is created below
                // with nine fields copied.
                oldWuRanWu.setAqi(detail.getSignalMap1().getAqi());
                RKApplication.instance2.getDaoSession().getWuRanWuDao().update(oldWuRanWu);
            } else {
                WuRanWu signalMap = detail.getSignalMap1();
                WuRanWu newWuRanWu = new WuRanWu();
                newWuRanWu.setAqi(signalMap.getAqi());
                newWuRanWu.setAqiLevel(signalMap.getAqiLevel());
                newWuRanWu.setAqiLevelDesc(signalMap.getAqiLevelDesc());
                newWuRanWu.setPm25(signalMap.getPm25());
                newWuRanWu.setPrimaryPollutant(signalMap.getPrimaryPollutant());
                newWuRanWu.setTime(signalMap.getTime());
                newWuRanWu.setWindDir(signalMap.getWindDir());
                newWuRanWu.setWindSpeed(signalMap.getWindSpeed());
                newWuRanWu.setWindSpeedValue(signalMap.getWindSpeedValue());
                long wuRanWuId = RKApplication.instance2.getDaoSession().getWuRanWuDao().insert(newWuRanWu);
                // The new row's generated id is linked to the station, and the station update
                // below writes that link.
                station_old.setSignalMapId(wuRanWuId);
            }
            station_old.setDbId(station_old.getDbId());
            station_old.setName(detail.getName());
            station_old.setType(detail.getType());
            station_old.setOnLineState(detail.getOnLineState());
            RKApplication.instance2.getDaoSession().getZhanDianDetailDao().update(station_old);
        }

        RKApplication.instance2.getDaoSession().getZhanDianDetailDao().loadAll();

        updateViews();
    }

    /**
     * It always starts with the extra-values strip hidden, holding one PM2.5 "0" placeholder. A
     * null station, an offline station or an empty signal list returns with just that hidden
     * placeholder.
     */
    public final void updateViews() {
        otherValueScroll.setVisibility(INVISIBLE);
        otherValueContainer.removeAllViews();
        otherValueContainer.addView(new OtherValueView(activity, new JcParam("PM2.5", "0"), false));
        if (station == null) {
            return;
        }

        // A logo path of "0" hides the video button; any other value shows it and is passed to
        // HkVideoActivity when it is clicked.
        if ("0".equals(station.getLogoImgPath())) {
            videoView.setVisibility(GONE);
        } else {
            videoView.setVisibility(VISIBLE);
        }

        // For a station that is not a key station, the hour and week sections are set to
        // INVISIBLE, not GONE, so the layout keeps their space.
        if (!AppUtils2.isKeyZhanDian(station)) {
            hourLayout.setVisibility(View.INVISIBLE);
            hourStrLayout.setVisibility(View.INVISIBLE);
            weekLayout.setVisibility(View.INVISIBLE);
            weekStrLayout.setVisibility(View.INVISIBLE);
        } else {
            hourLayout.setVisibility(View.VISIBLE);
            hourStrLayout.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.VISIBLE);
            weekStrLayout.setVisibility(View.VISIBLE);
        }

        // Type 3 removes the wind row and its label with GONE.
        if (station.getType() == 3) {
            windLayout.setVisibility(View.GONE);
            windStrLayout.setVisibility(View.GONE);
        } else {
            windLayout.setVisibility(View.VISIBLE);
            windStrLayout.setVisibility(View.VISIBLE);
        }

        // An online state of 0 shows dashes, the offline background and fixed labels, then returns
        // before any reading or extra value is read.
        if (station.getOnLineState() == 0) {
            pm25View.setText("--");
            hourPm25View.setText("--");
            lastHourPm25View.setText("--");
            valueDescView.setText("--");
            valueDescView.setBackgroundResource(R.drawable.offline);
            windTextView.setText("--");
            windImageView.setImageResource(R.drawable.wind_small);
            hourTimeView.setText("实时数据");
            realTimeView.setText("小时数据");
            lastHourTimeView.setText("小时数据");
            return;
        }
        // A station that is not a key station fills only the time, the AQI and the description
        // from getWuRanWu, so the hour, last-hour and wind views keep whatever text they had. A
        // key station also reads getHourWuRanWu and getDayWuRanWu.
        if (!AppUtils2.isKeyZhanDian(station)) {
            hourTimeView.setText(station.getWuRanWu().getHourTime());
            pm25View.setText(station.getWuRanWu().getAqi());
            valueDescView.setText(station.getWuRanWu().getAqiLevelDesc());
            valueDescView.setBackgroundResource(AppHelper.getMapDesIcon(station.getWuRanWu().getAqiLevel()));
        } else {
            hourTimeView.setText(station.getWuRanWu().getRealTime());
            realTimeView.setText(station.getHourWuRanWu().getHourTime());
            lastHourTimeView.setText(station.getDayWuRanWu().getHourTime());
            pm25View.setText(station.getWuRanWu().getAqi());
            hourPm25View.setText(station.getHourWuRanWu().getPm25());
            lastHourPm25View.setText(station.getDayWuRanWu().getPm25());
            valueDescView.setText(station.getWuRanWu().getAqiLevelDesc());
            valueDescView.setBackgroundResource(AppHelper.getMapDesIcon(station.getWuRanWu().getAqiLevel()));
            windTextView.setText(station.getWuRanWu().getFlFx());
            windImageView.setImageResource(station.getWuRanWu().getWindDrawableRes());
        }

        if (station.getSignalList() == null || station.getSignalList().size() == 0) {
            return;
        }
        otherValueScroll.setVisibility(VISIBLE);
        otherValueScroll.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        otherValueContainer.removeAllViews();

        // A null or empty primary pollutant becomes "", which never matches, because params with
        // an empty paramCode are skipped below. A pollutant of "PM10" would highlight the param
        // whose paramCode is "PM10".
        String pollutant = station.getWuRanWu().getPrimaryPollutant();
        if (TextUtils.isEmpty(pollutant)) {
            pollutant = "";
        }
        List<JcParam> signalList = station.getSignalList();
        if (signalList != null && signalList.size() != 0) {
            // Sorts the station's own list in place, so the loop below walks it in comparator
            // order.
            Collections.sort(signalList, new ZdDetailsOtherDataComparator());
        }
        for (JcParam param : station.getSignalList()) {
            if (param == null || TextUtils.isEmpty(param.getCode()) || TextUtils.isEmpty(param.getParamCode())) {
                continue;
            }
            if (param.getParamCode().equals(pollutant)) {
                otherValueContainer.addView(new OtherValueView(activity, param, true));
            } else {
                otherValueContainer.addView(new OtherValueView(activity, param, false));
            }
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase pullToRefreshBase, PullToRefreshBase.State state, PullToRefreshBase.Mode mode) {

    }

    /**
     * 下拉刷新回调
     *
     * @param refreshView
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Every pull, and every startRefresh through setRefreshing, ends here.
        requestDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Many views register this listener, but only ivVideo opens anything; clicks on the others
        // are ignored.
        if (id == R.id.ivVideo) {
            Intent intent = new Intent();
            intent.setClass(activity, HkVideoActivity.class);
            intent.putExtra("key_entity", station.getLogoImgPath());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
        }
    }

    /**
     * inflate with attachToRoot true returns this view, so findViewById and
     * contentView.findViewById look in the same tree.
     */
    public GuanZhuView(Activity activity, ZhanDianDetail station) {
        this(activity.getApplicationContext());
        this.activity = activity;
        this.station = station;
        handler = new GuanZhuHandler(this);
        View contentView = LayoutInflater.from(this.activity).inflate(R.layout.guan_zhu_view, this, true);

        hourTimeView = (TextView) findViewById(R.id.tvHourTime);
        realTimeView = (TextView) findViewById(R.id.tvRealTime);
        lastHourTimeView = (TextView) findViewById(R.id.tvLastHour);
        // A single Roboto Light typeface from the assets is loaded and shared by the three value
        // views.
        Typeface font = Typeface.createFromAsset(this.activity.getAssets(), "font/Roboto-Light.ttf");
        pm25View = (TextView) contentView.findViewById(R.id.tvPm25);
        pm25View.setTypeface(font);
        hourPm25View = (TextView) contentView.findViewById(R.id.tvHourPm25);
        hourPm25View.setTypeface(font);
        lastHourPm25View = (TextView) contentView.findViewById(R.id.tvLastHourPm25);
        lastHourPm25View.setTypeface(font);
        valueDescView = (TextView) contentView.findViewById(R.id.tvValueDes);
        windTextView = (TextView) contentView.findViewById(R.id.tvWind);
        windImageView = (ImageView) contentView.findViewById(R.id.ivWind);

        refreshScrollView = (PullToRefreshScrollView) contentView.findViewById(R.id.scrollView);
        refreshScrollView.setOnRefreshListener(this);
        refreshScrollView.setOnPullEventListener(this);
        // Only a pull from the top triggers a refresh.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        videoView = (ImageView) contentView.findViewById(R.id.ivVideo);
        videoView.setOnClickListener(this);
        // The button stays hidden until updateViews checks the station's logo path.
        videoView.setVisibility(GONE);

        hourLayout = (RelativeLayout) contentView.findViewById(R.id.rlHour);// 常规监测小时数据／微站实时数据
        hourLayout.setOnClickListener(this);
        hourStrLayout = (RelativeLayout) contentView.findViewById(R.id.rlHourStr);// 常规监测小时数据／微站小时数据
        hourStrLayout.setOnClickListener(this);
        contentView.findViewById(R.id.hourView).setOnClickListener(this);

        weekLayout = (RelativeLayout) contentView.findViewById(R.id.rlWeek);// 常规监测上一小时数据／微站小时数据
        weekLayout.setOnClickListener(this);
        weekStrLayout = (RelativeLayout) contentView.findViewById(R.id.rlWeekStr);
        weekStrLayout.setOnClickListener(this);
        contentView.findViewById(R.id.weekView).setOnClickListener(this);

        windLayout = (RelativeLayout) contentView.findViewById(R.id.rlWind);// 风向风速条目
        windLayout.setOnClickListener(this);
        windStrLayout = (RelativeLayout) contentView.findViewById(R.id.rlWindStr);// 风向风速文字
        windStrLayout.setOnClickListener(this);
        contentView.findViewById(R.id.windView).setOnClickListener(this);

        LinearLayout llHourValue = (LinearLayout) contentView.findViewById(R.id.llHourValue);// 监测数据
        llHourValue.setOnClickListener(this);

        otherValueScroll = (HorizontalScrollView) contentView.findViewById(R.id.hsOtherValue);
        otherValueContainer = (LinearLayout) contentView.findViewById(R.id.llOtherValue);
        otherValueContainer.setOnClickListener(this);
        // A null station here renders only the hidden placeholder, until cacheDetail supplies one.
        updateViews();
    }
}
