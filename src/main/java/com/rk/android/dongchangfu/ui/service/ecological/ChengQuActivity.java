/*
 * Shows an air-quality summary with a grid of feature buttons. initData switches on the refresh
 * spinner and calls loadAqiData, which sends the aqiInfo request; a non-empty response is parsed
 * into a RankEntity and written into the pollutant text views by bindRankData. Both callbacks
 * clear the spinner. The screen switches between two states: the button grid (linearCustomBtn), or
 * one detail view placed in contentView, with pull-to-refresh disabled. The home icon and the back
 * key both go from the detail state back to the grid. Back closes the activity only from the grid
 * state.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.SourceMainActivity;
import com.rk.android.dongchangfu.ui.view.CustomBtnView;
import com.rk.android.dongchangfu.ui.view.GssView;
import com.rk.android.dongchangfu.ui.view.RankQXView;
import com.rk.android.dongchangfu.ui.view.RankXZView;
import com.rk.android.dongchangfu.ui.view.WeiGuanZhanView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.util2.AppHelper;

import app.callback.StringResultCallback;

import handlers.ChengQuHandler;

import app.nav.AppUtils2;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class ChengQuActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener
{
    //滚动容器
    public ScrollView scrollView;
    //内容view
    public LinearLayout contentView;

    //在线刷新
    public SwipeRefreshLayout swipeRefreshLayout;
    //AQI
    public TextView tvAqi;
    //AQI描述
    public TextView tvAqiDes;
    //首要污染物
    public TextView tvPp;
    //发布时间
    public TextView tvPublishTime;
    //PM2.5
    public TextView tvPM25;
    //PM10
    public TextView tvPM10;
    //SO2
    public TextView tvSO2;
    //NO2
    public TextView tvNO2;
    //CO
    public TextView tvCO;
    //O3
    public TextView tvO3;

    //污染源头
    public CustomBtnView bzzCustom;
    //城区等级排名
    public CustomBtnView dlCustom;
    //环境设施
    public CustomBtnView szCustom;
    //微观站
    public CustomBtnView wgCustom;
    //乡镇等级排名
    public CustomBtnView xzCustom;
    //应用演示
    public CustomBtnView yyCustom;
    //污染源溯源
    public CustomBtnView wryCustom;
    //按钮容器
    public LinearLayout linearCustomBtn;

    //返回首页
    public ImageView backHomeImageView;

    @Override
    public int setLayout()
    {
        return R.layout.activity_cheng_qu;
    }

    @Override
    public void initData()
    {
        // Posted rather than called directly, so the spinner is switched on from the view's
        // message queue after the current initialisation pass returns.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        loadAqiData();
    }

    @Override
    public void initUI()
    {

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        contentView = (LinearLayout) findViewById(R.id.content_view);
        // contentView starts hidden, which puts the screen in the grid state that onBackPressed
        // tests for.
        contentView.setVisibility(View.GONE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.common_title_color);
        swipeRefreshLayout.setOnRefreshListener(this);

        tvAqi = (TextView) findViewById(R.id.tvAqi);
        tvAqiDes = (TextView) findViewById(R.id.tvAqiDes);
        tvPp = (TextView) findViewById(R.id.tv_sywrw);
        tvPublishTime = (TextView) findViewById(R.id.tvPublishTime);
        tvPM25 = (TextView) findViewById(R.id.tvPM25);
        tvPM10 = (TextView) findViewById(R.id.tvPM10);
        tvSO2 = (TextView) findViewById(R.id.tvSO2);
        tvNO2 = (TextView) findViewById(R.id.tvNO2);
        tvCO = (TextView) findViewById(R.id.tvCO);
        tvO3 = (TextView) findViewById(R.id.tvO3);

        bzzCustom = (CustomBtnView) findViewById(R.id.bzzCustom);
        bzzCustom.setOnClickListener(this);
        dlCustom = (CustomBtnView) findViewById(R.id.dlCustom);
        dlCustom.setOnClickListener(this);
        szCustom = (CustomBtnView) findViewById(R.id.szCustom);
        szCustom.setOnClickListener(this);
        wgCustom = (CustomBtnView) findViewById(R.id.wgCustom);
        wgCustom.setOnClickListener(this);
        xzCustom = (CustomBtnView) findViewById(R.id.xzCustom);
        xzCustom.setOnClickListener(this);
        yyCustom = (CustomBtnView) findViewById(R.id.yyCustom);
        yyCustom.setOnClickListener(this);
        wryCustom = (CustomBtnView) findViewById(R.id.wryCustom);
        wryCustom.setOnClickListener(this);
        linearCustomBtn = (LinearLayout) findViewById(R.id.linear_CustomBtn);
        linearCustomBtn.setVisibility(View.VISIBLE);

        backHomeImageView = (ImageView) findViewById(R.id.iv_back_home);
        backHomeImageView.setOnClickListener(this);
        // The home icon is only shown while a detail view is in contentView, and it is hidden
        // again whenever the grid returns.
        backHomeImageView.setVisibility(View.GONE);

        // The new ChengQuHandler is not assigned to any field here.
        new ChengQuHandler(this);
    }

    @Override
    public void initListener()
    {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent)
    {

    }

    @Override
    public void onRefresh() {
        // A pull gesture reloads the same data. The spinner is cleared by stopRefreshing inside
        // both request callbacks.
        loadAqiData();
    }

    @Override
    public void doFinish()
    {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed()
    {
        // contentView's visibility decides the state. If a detail view is showing, this resets to
        // the grid exactly as the iv_back_home case does, and the two blocks must stay identical.
        // Otherwise the activity closes.
        if (contentView.getVisibility() == View.VISIBLE) {
            // Refresh was disabled while the detail view was open and is turned back on here.
            swipeRefreshLayout.setEnabled(true);
            contentView.removeAllViews();
            contentView.setVisibility(View.GONE);

            backHomeImageView.setVisibility(View.GONE);
            linearCustomBtn.setVisibility(View.VISIBLE);
            linearCustomBtn.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out1));
        } else {
            doFinish();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On every resume the scroll view returns to the top. The call is posted so it runs after
        // any pending layout. The null check covers a resume before initUI has assigned the field.
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_back_home:
            {
                // Same reset as the detail branch of onBackPressed: re-enable refresh, empty and
                // hide contentView, hide this icon, and show the button grid with its animation.
                swipeRefreshLayout.setEnabled(true);
                contentView.removeAllViews();
                contentView.setVisibility(View.GONE);

                backHomeImageView.setVisibility(View.GONE);
                linearCustomBtn.setVisibility(View.VISIBLE);
                linearCustomBtn.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out1));
                break;
            }

            case R.id.bzzCustom:
            {
                // Pattern shared by the four detail buttons: disable pull-to-refresh while the
                // detail is open, clear contentView so it holds exactly one child, add a newly
                // built view on every click, then hide the grid and show the home icon.
                swipeRefreshLayout.setEnabled(false);
                contentView.removeAllViews();
                contentView.addView(new GssView(this));
                contentView.setVisibility(View.VISIBLE);
                contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));

                linearCustomBtn.setVisibility(View.GONE);
                backHomeImageView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.dlCustom:
            {
                swipeRefreshLayout.setEnabled(false);
                contentView.removeAllViews();
                contentView.addView(new RankQXView(this));
                contentView.setVisibility(View.VISIBLE);
                contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));

                linearCustomBtn.setVisibility(View.GONE);
                backHomeImageView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.szCustom:
            {
                // szCustom and yyCustom only show a fixed toast; no view or state changes.
                ToastUtils2.showShortMessage("建设中");
                break;
            }

            case R.id.wryCustom:
            {
                // Opens a separate activity; this screen stays in the grid state.
                toActivity(SourceMainActivity.class);
                break;
            }

            case R.id.wgCustom:
            {
                swipeRefreshLayout.setEnabled(false);
                contentView.removeAllViews();
                contentView.addView(new WeiGuanZhanView(this));
                contentView.setVisibility(View.VISIBLE);
                contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));

                linearCustomBtn.setVisibility(View.GONE);
                backHomeImageView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.xzCustom:
            {
                swipeRefreshLayout.setEnabled(false);
                contentView.removeAllViews();
                contentView.addView(new RankXZView(this));
                contentView.setVisibility(View.VISIBLE);
                contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));

                linearCustomBtn.setVisibility(View.GONE);
                backHomeImageView.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.yyCustom:
            {
                ToastUtils2.showShortMessage("建设中");
                break;
            }
        }
    }

    /**
     * Static entry point that forwards to bindRankData for the given activity.
     */
    public static void applyRankEntity(ChengQuActivity activity, RankEntity entity)
    {
        activity.bindRankData(entity);
    }

    /** AQI等级排名 */
    public final void loadAqiData() {
        // The refresh indicator is cleared when the request completes, whether it succeeds or
        // fails.
        new RetrofitUtil_String(this, false)
                .sendRequest(RequestUtil.getInstance().requestRetrofitOld()
                                .create(RequestService.class).aqiInfo("371502", ""),
                        new StringResultCallback()
                        {
                            @Override
                            public void success(String result)
                            {
                                // The spinner is stopped before parsing, so it clears even if
                                // parsing or binding fails.
                                stopRefreshing();
                                // An empty response leaves the previously shown values unchanged.
                                if(!TextUtils.isEmpty(result))
                                {
                                    RankEntity entity = CommonHelper.fromJsonClass(result, RankEntity.class);
                                    // A null parse result is accepted here, because bindRankData
                                    // returns early on null.
                                    applyRankEntity(ChengQuActivity.this, entity);
                                }
                            }

                            @Override
                            public void failed(String result)
                            {
                                stopRefreshing();
                            }
                        });
    }

    public final void stopRefreshing() {
        // Posted, like the call in initData, so the refresh state changes from the view's queue
        // rather than directly inside the callback.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Static wrapper that calls stopRefreshing on the given activity.
     */
    public static void finishRefreshing(ChengQuActivity activity)
    {
        activity.stopRefreshing();
    }

    public final void bindRankData(RankEntity entity)
    {
        // A null entity leaves every field showing its previous values.
        if(entity==null) return;

        // Any exception stops the binding at that field and only prints its stack trace. Fields
        // set before the failure show new values; later fields keep their old ones.
        try {
            tvAqi.setText(entity.getValueStr(entity.getAqi(),false));
            // The AQI description gets a plain colour from getColorByLevel, while each pollutant
            // field below gets a background resource from getMapDesIconByLevel.
            tvAqiDes.setBackgroundColor(AppHelper.getColorByLevel(this, entity.getAqi_level()));
            tvAqiDes.setText(entity.getAirQualityType());
            // The publish time comes from DateUtils.previousHour() on the device, not from the
            // entity.
            tvPublishTime.setText(DateUtils.previousHour() + "发布");

            tvPM25.setText(entity.getValueStr(entity.getPm25(),false));
            tvPM25.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getPm25_level()));
            tvPM10.setText(entity.getValueStr(entity.getPm10(),false));
            tvPM10.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getPm10_level()));
            tvSO2.setText(entity.getValueStr(entity.getSo2(),false));
            tvSO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getSo2_level()));
            tvNO2.setText(entity.getValueStr(entity.getNo2(),false));
            tvNO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getNo2_level()));
            // CO is the only reading passed true as the second argument of getValueStr.
            tvCO.setText(entity.getValueStr(entity.getCo(),true));
            tvCO.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getCo_level()));
            tvO3.setText(entity.getValueStr(entity.getO3(),false));
            tvO3.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getO3_level()));

            //首要污染物
            tvPp.setText("首要污染物:" + AppUtils2.toSubscriptLabel(entity.getPrimaryPollutant()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
