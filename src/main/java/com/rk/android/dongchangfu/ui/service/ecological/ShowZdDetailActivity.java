/*
 * Shows the detail screen for one monitoring station that arrives in the launching Intent under
 * "entity_key", and routes the user to related screens for that station. initData checks the
 * Intent, sets the favourite star from the local ZhanDianDetailDao table, shows the title progress
 * and sends one detail request. Stations whose code contains "yc", or whose type is 6, use
 * detailYc plus a PenLin id lookup; all other stations use the older detail endpoint. Each
 * callback receives this activity, and the static populate method later writes the loaded detail
 * into the views and into zhanDianDetail. initData reads views that initUI assigns, so initUI must
 * run first.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.db.ZhanDianDetailDao;
import com.rk.android.dongchangfu.entity.PenLinInfo;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.WuRanWu;
import com.rk.android.dongchangfu.entity.ecological.ZdDetailsOtherDataComparator;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.OtherValueView;
import com.rk.android.hkvideo.HkVideoActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.util2.AppHelper;

import java.util.Collections;
import java.util.List;

import app.callback.StringResultCallback;

import org.greenrobot.eventbus.EventBus;

import app.ecological.events.YcDetailCallback;
import app.ecological.events.ZdDetailCallback;
import app.ecological.events.ShowZdDetailCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class ShowZdDetailActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleView;
    public ProgressBar titleProgress;

    public RelativeLayout weiHuanJingLayout;
    public RelativeLayout qiXiangLayout;
    public RelativeLayout airNewsLayout;

    public View firstDivider;
    public View secondDivider;

    public TextView hourTimeView;
    public TextView pm25View;
    public TextView valueDesView;
    public TextView windView;
    public ImageView windIcon;

    public TextView realTimeView;
    public TextView lastHourView;
    public TextView hourPm25View;
    public TextView lastHourPm25View;

    public ImageView favoriteIcon;
    public ImageView videoIcon;

    public HorizontalScrollView otherValueScroll;
    public LinearLayout otherValueContainer;
    /**
     * The station being shown. It is set from the Intent in initData and replaced by populate once
     * a detail loads, and every navigation and favourite branch in onClick reads it.
     */
    public ZhanDianDetail zhanDianDetail;

    @Override
    public void initData() {
        // A missing Intent or a missing "entity_key" extra both end in the same way: a data-error
        // toast, then doFinish, then return before any view is touched.
        Intent dataIntent = getIntent();
        if (dataIntent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // Sub-screens receive the station under this same "entity_key" key, so a rename has to be
        // made in both places.
        zhanDianDetail = (ZhanDianDetail) dataIntent.getSerializableExtra("entity_key");
        if (zhanDianDetail == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // A station counts as a favourite when a stored ZhanDianDetail row has the same code;
        // unique() gives null when no row matches. A null or empty code always shows the empty
        // star, and no lookup is made.
        if (zhanDianDetail != null && !TextUtils.isEmpty(zhanDianDetail.getCode())) {
            ZhanDianDetail data = RKApplication.instance2.getDaoSession().getZhanDianDetailDao().queryBuilder().where(ZhanDianDetailDao.Properties.Code.eq(zhanDianDetail.getCode())).unique();
            if (data != null) {
                favoriteIcon.setImageResource(R.drawable.ico_star);
            } else {
                favoriteIcon.setImageResource(R.drawable.ico_star_empty);
            }
        } else {
            favoriteIcon.setImageResource(R.drawable.ico_star_empty);
        }

        // The progress and the loading title stay until a callback replaces them, because nothing
        // later in this method clears them.
        titleProgress.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.str_loading_data));




        // The "yc" test runs only when the code is non-null, but type 6 selects this branch even
        // without a code. Example: code "abcyc1" with type 2 takes this branch, and code "abc"
        // with type 6 also does.
        if ((zhanDianDetail.getCode() != null && zhanDianDetail.getCode().contains("yc")) || zhanDianDetail.getType() == 6) {
            // YcDetailCallback receives this activity, so the result can reach populate and the
            // activity's fields.
            new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createRetrofitZJ(RequestService.class).detailYc(zhanDianDetail.getCode()), new YcDetailCallback(this));


            // look up the PenLin id of this station
            new RetrofitUtil_String(this, true).sendRequest(
                    CommonHelper.createBaseService(RequestService.class).getPenLinId(zhanDianDetail.getCode()), new ShowZdDetailCallback(ShowZdDetailActivity.this));

        } else {
            // Other stations go through RequestUtil's older Retrofit instance instead of
            // CommonHelper, and no PenLin lookup is made for them.
            new RetrofitUtil_String(this, false).sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).detail(
                    zhanDianDetail.getCode()), new ZdDetailCallback(this));
        }


    }


    /**
     * Starts empty, and onViewClicked appends it to the PenLin detail address as it stands at
     * click time.
     */
    public String penLinId = "";

    /**
     * Fetches PenLin status for the given id and writes one line into tvPenLin. An empty result
     * leaves the row untouched, and failed() does nothing either.
     */
    public final void loadPenLinInfo(String id) {
        new RetrofitUtil_String(this, false).sendRequest(CommonHelper.createBaseService(RequestService.class).getPenLinInfo(id), new StringResultCallback() {
            @Override
            public void success(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                try {
                    // The row is made visible before parsing, so a JSON or getter error is caught
                    // and printed but leaves the row shown with its earlier text.
                    llPenLinDetails.setVisibility(View.VISIBLE);

                    PenLinInfo penLinInfo = new Gson().fromJson(result, PenLinInfo.class);
                    // Joins the two status values, with two spaces between them, into the single
                    // line shown in tvPenLin.
                    String penLinText = "喷淋:"+penLinInfo.getPl_status()+"  洗车:"+penLinInfo.getXc_status();
                    tvPenLin.setText(penLinText);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void failed(String message) {
            }
        });
    }





    /**
     * Layout that holds every id looked up in initUI and bound by
     * ShowZdDetailActivity_ViewBinding.
     */
    @Override
    public int setLayout() {
        return R.layout.show_zd_detail;
    }

    /**
     * Looks up the views by id, stores the ones that initData and populate use later, and
     * registers this activity as the click listener for the clickable rows.
     */
    @Override
    public void initUI() {
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        backLayout.setOnClickListener(this);

        RelativeLayout exitLayout = (RelativeLayout) findViewById(R.id.rlOther);
        exitLayout.setOnClickListener(this);

        RelativeLayout operateLayout = (RelativeLayout) findViewById(R.id.rlOperate);
        // The operate entry is hidden, but it is still wired to onClick.
        operateLayout.setVisibility(View.GONE);
        operateLayout.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tvTitle);

        TextView otherView = (TextView) findViewById(R.id.ivOther);
        // Relabels the top-right entry with fixed text.
        otherView.setText("首页");

        titleProgress = (ProgressBar) findViewById(R.id.titleProgress);
        // Uses the frame_loading drawable as the title progress image.
        AppUtils2.setProgressDrawable(this, titleProgress, R.drawable.frame_loading);

        qiXiangLayout = (RelativeLayout) findViewById(R.id.rlQiXiang);
        qiXiangLayout.setOnClickListener(this);

        RelativeLayout zhuangTaiLayout = (RelativeLayout) findViewById(R.id.rlPaiMing);
        zhuangTaiLayout.setOnClickListener(this);

        weiHuanJingLayout = (RelativeLayout) findViewById(R.id.rlWeiHuanJing);
        weiHuanJingLayout.setOnClickListener(this);

        RelativeLayout tongjiLayout = (RelativeLayout) findViewById(R.id.rlTongJi);
        tongjiLayout.setOnClickListener(this);

        RelativeLayout aqiLayout = (RelativeLayout) findViewById(R.id.rlAqi);
        aqiLayout.setOnClickListener(this);

        airNewsLayout = (RelativeLayout) findViewById(R.id.rlAirNews);
        airNewsLayout.setOnClickListener(this);

        firstDivider = findViewById(R.id.view1);
        secondDivider = findViewById(R.id.view2);

        hourTimeView = (TextView) findViewById(R.id.tvHourTime);
        realTimeView = (TextView) findViewById(R.id.tvRealTime);
        lastHourView = (TextView) findViewById(R.id.tvLastHour);

        // The asset font is applied only to the three large value views below.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/Roboto-Light.ttf");

        pm25View = (TextView) findViewById(R.id.tvPm25);
        pm25View.setTypeface(typeface);
        hourPm25View = (TextView) findViewById(R.id.tvHourPm25);
        hourPm25View.setTypeface(typeface);
        lastHourPm25View = (TextView) findViewById(R.id.tvLastHourPm25);
        lastHourPm25View.setTypeface(typeface);

        valueDesView = (TextView) findViewById(R.id.tvValueDes);
        windView = (TextView) findViewById(R.id.tvWind);
        windIcon = (ImageView) findViewById(R.id.ivWind);

        favoriteIcon = (ImageView) findViewById(R.id.iv_gz);
        favoriteIcon.setOnClickListener(this);

        videoIcon = (ImageView) findViewById(R.id.ivVideo);
        videoIcon.setOnClickListener(this);

        findViewById(R.id.hourView).setOnClickListener(this);
        findViewById(R.id.weekView).setOnClickListener(this);
        findViewById(R.id.windView).setOnClickListener(this);
        (findViewById(R.id.llHourValue)).setOnClickListener(this);

        otherValueScroll = (HorizontalScrollView) findViewById(R.id.hsOtherValue);
        otherValueContainer = (LinearLayout) findViewById(R.id.llOtherValue);
        otherValueContainer.setOnClickListener(this);


    }

    @Override
    public void initListener() {

    }

    /**
     * Back goes through doFinish, the same way as the rlBack row.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View view) {
        // Each navigation case returns early when there is no station. Otherwise it passes the
        // station as a Serializable under "entity_key" and starts the target with the right_in /
        // no_move transition.
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

            case R.id.rlQiXiang: {
                if (zhanDianDetail == null) {
                    return;
                }

                // 气象
                Intent qiXianIntent = new Intent();
                qiXianIntent.setClass(ShowZdDetailActivity.this, QiXiangActivity.class);
                Bundle qiXiangBundle = new Bundle();
                qiXiangBundle.putSerializable("entity_key", zhanDianDetail);
                qiXianIntent.putExtras(qiXiangBundle);
                startActivity(qiXianIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;

            case R.id.rlPaiMing: {
                if (zhanDianDetail == null) {
                    return;
                }
                Intent qiXianIntent = new Intent();
                qiXianIntent.setClass(ShowZdDetailActivity.this, RankActivity.class);
                Bundle qiXiangBundle = new Bundle();
                qiXiangBundle.putSerializable("entity_key", zhanDianDetail);
                qiXianIntent.putExtras(qiXiangBundle);
                startActivity(qiXianIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;

            case R.id.rlWeiHuanJing: {
                if (zhanDianDetail == null) {
                    return;
                }
                // 微环境
                Intent whjIntent = new Intent();
                whjIntent.setClass(ShowZdDetailActivity.this, WhjActivity.class);
                Bundle whjBundle = new Bundle();
                whjBundle.putSerializable("entity_key", zhanDianDetail);
                whjIntent.putExtras(whjBundle);
                startActivity(whjIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;

            case R.id.rlTongJi: {
                if (zhanDianDetail == null) {
                    return;
                }
                // 统计
                Intent tjIntent = new Intent();
                tjIntent.setClass(ShowZdDetailActivity.this, TjActivity.class);
                Bundle tjBundle = new Bundle();
                tjBundle.putSerializable("entity_key", zhanDianDetail);
                tjIntent.putExtras(tjBundle);
                startActivity(tjIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;
            case R.id.rlAqi: {
                if (zhanDianDetail == null) {
                    return;
                }
                Intent qiXianIntent = new Intent();
                qiXianIntent.setClass(ShowZdDetailActivity.this, SyWrwActivity.class);
                Bundle qiXiangBundle = new Bundle();
                qiXiangBundle.putSerializable("entity_key", zhanDianDetail);
                qiXianIntent.putExtras(qiXiangBundle);
                startActivity(qiXianIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;

            case R.id.rlZhuangtai: {
                if (zhanDianDetail == null) {
                    return;
                }
                Intent stateIntent = new Intent();
                stateIntent.setClass(ShowZdDetailActivity.this, StateViewActivity.class);
                Bundle stateBundle = new Bundle();
                stateBundle.putSerializable("entity_key", zhanDianDetail);
                stateIntent.putExtras(stateBundle);
                startActivity(stateIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;


            case R.id.ivVideo:
                // A logo path of exactly "0" opens CameraVideoActivity with the longitude under
                // "X" and the latitude under "Y", both turned into strings. Any other value, null
                // included, is passed as "key_entity" to HkVideoActivity.
                if ("0".equals(zhanDianDetail.getLogoImgPath())){
                    Intent i = new Intent();
                    i.putExtra("X", zhanDianDetail.getDouLongitude()+"");
                    i.putExtra("Y", zhanDianDetail.getDouLatitude()+"");
                    toActivity(CameraVideoActivity.class,i);
                } else {
                    Intent videoIntent = new Intent();
                    videoIntent.setClass(ShowZdDetailActivity.this, HkVideoActivity.class);
                    videoIntent.putExtra("key_entity", zhanDianDetail.getLogoImgPath());
                    startActivity(videoIntent);
                    overridePendingTransition(R.anim.right_in, R.anim.no_move);
                }

                break;
            // Toggles this station in the local favourites table; stations without a code are
            // ignored. Both add and remove post MessageEvent 100249 so other screens can react.
            case R.id.iv_gz: {
                if (zhanDianDetail != null && !TextUtils.isEmpty(zhanDianDetail.getCode())) {
                    ZhanDianDetail data = RKApplication.instance2.getDaoSession().getZhanDianDetailDao().queryBuilder().where(ZhanDianDetailDao.Properties.Code.eq(zhanDianDetail.getCode())).unique();
                    if (data != null) {

                        List<ZhanDianDetail> zhanDianDetails = RKApplication.instance2.getDaoSession().getZhanDianDetailDao().loadAll();


                        // Removing is allowed only while more than one favourite is stored.
                        // Example: with 2 stored the row is deleted and the star is emptied; with
                        // 1 stored a toast is shown and nothing changes.
                        if (zhanDianDetails.size() > 1) {
                            RKApplication.instance2.getDaoSession().getZhanDianDetailDao().delete(data);
                            favoriteIcon.setImageResource(R.drawable.ico_star_empty);
                            EventBus.getDefault().post(new MessageEvent<>(100249, 1));
                        } else {
                            ToastUtils2.showShortMessage("请至少保留一个站点");
                        }
                    } else {
                        // Copies nine fields of the station's first signal map into a new WuRanWu,
                        // so the insert returns a new row id for it.
                        WuRanWu realTime = zhanDianDetail.getSignalMap1();
                        WuRanWu newRealTime = new WuRanWu();
                        newRealTime.setAqi(realTime.getAqi());
                        newRealTime.setAqiLevel(realTime.getAqiLevel());
                        newRealTime.setAqiLevelDesc(realTime.getAqiLevelDesc());
                        newRealTime.setPm25(realTime.getPm25());
                        newRealTime.setPrimaryPollutant(realTime.getPrimaryPollutant());
                        newRealTime.setTime(realTime.getTime());
                        newRealTime.setWindDir(realTime.getWindDir());
                        newRealTime.setWindSpeed(realTime.getWindSpeed());
                        newRealTime.setWindSpeedValue(realTime.getWindSpeedValue());
                        long newId = RKApplication.instance2.getDaoSession().getWuRanWuDao().insert(newRealTime);

                        // Links the station to the stored pollutant row before the station itself
                        // is inserted, so the saved station points at that row.
                        zhanDianDetail.setSignalMapId(newId);
                        RKApplication.instance2.getDaoSession().getZhanDianDetailDao().insert(zhanDianDetail);
                        favoriteIcon.setImageResource(R.drawable.ico_star);
                        EventBus.getDefault().post(new MessageEvent<>(100249, 1));
                    }
                }
            }
            break;

            case R.id.rlAirNews: {
                Intent newsIntent = new Intent();
                newsIntent.setClass(ShowZdDetailActivity.this, AirNewsActivity.class);
                // Passes a page name, not a full address; AirNewsActivity works out where to load
                // it from.
                newsIntent.putExtra("base_url", "pm25.html");
                startActivity(newsIntent);
                overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
            break;

        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    // Fills the station views from a loaded detail; offline stations show placeholders.
    public static void populate(final ShowZdDetailActivity owner, ZhanDianDetail detail) {

        // Starts each fill hidden and holding one placeholder PM2.5 view with value "0". Offline
        // stations, empty signal lists and a null detail all leave it that way.
        owner.otherValueScroll.setVisibility(View.INVISIBLE);
        owner.otherValueContainer.removeAllViews();
        JcParam pm25 = new JcParam("PM2.5", "0");
        owner.otherValueContainer.addView(new OtherValueView(owner, pm25, false));

        // A null detail changes nothing but the placeholder, and zhanDianDetail keeps its previous
        // station.
        if (detail != null) {
            owner.zhanDianDetail = detail;
            // Non-key stations hide both dividers and the micro-environment and weather entries;
            // key stations show them again, since the same views may have been hidden by an
            // earlier fill.
            if (!AppUtils2.isKeyZhanDian(detail)) {
                owner.firstDivider.setVisibility(View.GONE);
                owner.secondDivider.setVisibility(View.GONE);
                owner.weiHuanJingLayout.setVisibility(View.GONE);
                owner.qiXiangLayout.setVisibility(View.GONE);
            } else {
                owner.firstDivider.setVisibility(View.VISIBLE);
                owner.secondDivider.setVisibility(View.VISIBLE);
                owner.weiHuanJingLayout.setVisibility(View.VISIBLE);
                owner.qiXiangLayout.setVisibility(View.VISIBLE);
            }

            // An online state of 0 is treated as offline: dashes, the offline badge, the small
            // wind icon and fixed row labels. The other-value strip is not filled.
            if (owner.zhanDianDetail.getOnLineState() == 0) {
                owner.pm25View.setText("--");
                owner.hourPm25View.setText("--");
                owner.lastHourPm25View.setText("--");

                owner.valueDesView.setText("--");
                owner.valueDesView.setBackgroundResource(R.drawable.offline);

                owner.windView.setText("--");
                owner.windIcon.setImageResource(R.drawable.wind_small);

                owner.hourTimeView.setText("实时数据");
                owner.realTimeView.setText("小时数据");
                owner.lastHourView.setText("小时数据");
            } else {
                // Non-key stations fill only the current-hour time, AQI and level badge; the hour,
                // day and wind views keep whatever they held before.
                if (!AppUtils2.isKeyZhanDian(detail)) {
                    owner.hourTimeView.setText(detail.getWuRanWu().getHourTime());
                    owner.pm25View.setText(detail.getWuRanWu().getAqi());
                    owner.valueDesView.setText(detail.getWuRanWu().getAqiLevelDesc());
                    owner.valueDesView.setBackgroundResource(AppHelper.getMapDesIcon(detail.getWuRanWu().getAqiLevel()));
                } else {
                    // Key stations fill three rows: current values from getWuRanWu, the hour row
                    // from getHourWuRanWu and the last row from getDayWuRanWu.
                    owner.hourTimeView.setText(detail.getWuRanWu().getRealTime());
                    owner.realTimeView.setText(detail.getHourWuRanWu().getHourTime());
                    owner.lastHourView.setText(detail.getDayWuRanWu().getHourTime());

                    owner.pm25View.setText(detail.getWuRanWu().getAqi());
                    owner.hourPm25View.setText(detail.getHourWuRanWu().getPm25());
                    owner.lastHourPm25View.setText(owner.zhanDianDetail.getDayWuRanWu().getPm25());

                    owner.valueDesView.setText(detail.getWuRanWu().getAqiLevelDesc());
                    owner.valueDesView.setBackgroundResource(AppHelper.getMapDesIcon(detail.getWuRanWu().getAqiLevel()));

                    owner.windView.setText(owner.zhanDianDetail.getWuRanWu().getFlFx());
                    owner.windIcon.setImageResource(owner.zhanDianDetail.getWuRanWu().getWindDrawableRes());
                }

                // With no signal list the method ends here, so the strip stays invisible and still
                // holds the placeholder.
                if (owner.zhanDianDetail.getSignalList() == null || owner.zhanDianDetail.getSignalList().size() == 0) {
                    return;
                }

                owner.otherValueScroll.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(owner, R.anim.fade_in);
                owner.otherValueScroll.setAnimation(animation);

                // Removes the placeholder before the real values are added.
                owner.otherValueContainer.removeAllViews();
                String primaryPollutant = owner.zhanDianDetail.getWuRanWu().getPrimaryPollutant();
                // Turns a null primary pollutant into "", so equals() below can be called safely;
                // entries with an empty param code are skipped first, so "" matches none of them.
                if (TextUtils.isEmpty(primaryPollutant)) {
                    primaryPollutant = "";
                }

                List<JcParam> jcParamList = owner.zhanDianDetail.getSignalList();
                if (jcParamList != null && jcParamList.size() != 0) {
                    // Sorts the station's own list in place, so the new order stays on the entity
                    // that this activity holds.
                    Collections.sort(jcParamList, new ZdDetailsOtherDataComparator());
                }
                // Entries that are null, or that lack a code or param code, are skipped. Only the
                // entry whose param code equals the primary pollutant is created with the
                // highlight flag set to true.
                for (JcParam jcParam : owner.zhanDianDetail.getSignalList()) {
                    if (jcParam == null || TextUtils.isEmpty(jcParam.getCode())
                            || TextUtils.isEmpty(jcParam.getParamCode())) {
                        continue;
                    }

                    if (jcParam.getParamCode().equals(primaryPollutant)) {
                        owner.otherValueContainer.addView(new OtherValueView(owner, jcParam, true));
                    } else {
                        owner.otherValueContainer.addView(new OtherValueView(owner, jcParam, false));
                    }
                }
            }
        }
    }


    /**
     * Both fields are assigned by ShowZdDetailActivity_ViewBinding, not by initUI, and are cleared
     * again when that binding is unbound.
     */
    @BindView(R.id.llPenLinDetails)
    public LinearLayout llPenLinDetails;
    @BindView(R.id.tvPenLin)
    public TextView tvPenLin;

    /**
     * Builds the PenLin detail address from the current penLinId and posts it as MessageEvent
     * 100017 together with a title, so the receiver of that event opens the page.
     */
    @OnClick(R.id.llPenLinDetails)
    public void onViewClicked() {
        String url = CommonHelper.newBuilderSingle("http://www.airstation.example/pl/index.html#/details?id=").append(penLinId).toString();
        EventBus.getDefault().post(new MessageEvent<>(100017, url, "首页"));
    }
}
