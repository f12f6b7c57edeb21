/*
 * Shows an air-quality screen for a fixed region code. The entry Menu under "key_entity" sets the
 * title, or the screen closes if it is absent. initData sends the AQI request with an
 * AqiInfoCallback holding this activity, and fillEnvironmentData writes a RankEntity's AQI, six
 * pollutant readings with level-based indicator backgrounds, and the primary pollutant into the
 * bound views. Three tiles swap a sub-view into contentView and hide the tile bar, and two open
 * other activities. The visibility of contentView is the shared state that decides whether back
 * closes the panel or the screen.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.SourceMainActivity;
import com.rk.android.dongchangfu.ui.service.wlw.EnvYunTuActivity;
import com.rk.android.dongchangfu.ui.view.GssView;
import com.rk.android.dongchangfu.ui.view.RankXZView;
import com.rk.android.dongchangfu.ui.view.WeiGuanZhanView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.util2.AppHelper;

import callback.AqiInfoCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class DongChangEnvironmentActivity extends BaseActivity {

    /**
     * Bound by DongChangEnvironmentActivity_ViewBinding, which assigns these public fields
     * directly and sets them to null again on unbind.
     */
    @BindView(R.id.tvAqi)
    public TextView tvAqi;
    @BindView(R.id.tvAqiDes)
    public TextView tvAqiDes;
    @BindView(R.id.tvSywrw)
    public TextView tvSywrw;
    @BindView(R.id.tvPM10)
    public TextView tvPM10;
    /**
     * Each view* indicator gets a background drawable chosen by AppHelper from the matching
     * pollutant level in fillEnvironmentData.
     */
    @BindView(R.id.viewPm10)
    public View viewPm10;
    @BindView(R.id.tvPM25)
    public TextView tvPM25;
    @BindView(R.id.viewPm25)
    public View viewPm25;
    @BindView(R.id.tvCO)
    public TextView tvCO;
    @BindView(R.id.viewCO)
    public View viewCO;
    @BindView(R.id.tvO3)
    public TextView tvO3;
    @BindView(R.id.viewO3)
    public View viewO3;
    @BindView(R.id.tvSO2)
    public TextView tvSO2;
    @BindView(R.id.viewSO2)
    public View viewSO2;
    @BindView(R.id.tvNO2)
    public TextView tvNO2;
    @BindView(R.id.viewNO2)
    public View viewNO2;
    /**
     * Holds at most one sub-view at a time; its visibility is the flag onBackPressed checks to
     * decide between closing the panel and finishing.
     */
    @BindView(R.id.contentView)
    public LinearLayout contentView;
    @BindView(R.id.llXz)
    public LinearLayout llXz;
    @BindView(R.id.llBz)
    public LinearLayout llBz;
    @BindView(R.id.llWg)
    public LinearLayout llWg;
    @BindView(R.id.llWry)
    public LinearLayout llWry;
    @BindView(R.id.llYunTu)
    public LinearLayout llYunTu;
    /**
     * Tile bar that is hidden whenever contentView shows a panel and restored when the panel
     * closes.
     */
    @BindView(R.id.llCustomBtn)
    public LinearLayout llCustomBtn;
    /**
     * Visible only while a panel is open, so it is the in-screen counterpart of the back key.
     */
    @BindView(R.id.ivBackhome)
    public ImageView ivBackhome;

    @Override
    public int setLayout() {
        return R.layout.dongchang_environment_activity;
    }

    @Override
    public void initUI() {
        Menu entity = (Menu) getIntent().getSerializableExtra("key_entity");
        // Without the Menu there is no title to show, so the screen reports an error and returns
        // before setTitle can dereference null.
        if (entity == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        setTitle(entity.getName());
        // A tap on this right-hand text is handled by doRightTv1.
        setRightTv1("关注");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The request goes through the older Retrofit instance from RequestUtil with a fixed
        // region code and an empty second argument; the callback receives this activity so the
        // response can be written into its views.
        new RetrofitUtil_String(DongChangEnvironmentActivity.this, false)
                .sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                .aqiInfo("371502", ""), new AqiInfoCallback(this));
    }


    @Override
    public void onMessageEvent(final MessageEvent event) {

    }

    @Override
    public void doRightTv1() {
        // Runs the base handling first, then opens GuanZhuActivity.
        super.doRightTv1();
        toActivity(GuanZhuActivity.class);
    }

    @Override
    public void onBackPressed() {
        // With a panel open, back closes it and stays on this screen; this branch mirrors the
        // ivBackhome case in onViewClicked, so a change to one should be made to both.
        if (contentView.getVisibility() == View.VISIBLE) {
            contentView.removeAllViews();
            contentView.setVisibility(View.GONE);
            ivBackhome.setVisibility(View.GONE);
            llCustomBtn.setVisibility(View.VISIBLE);
            // The exit animation is set on the tile bar as it reappears, not on the panel being
            // removed.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_out1);
            llCustomBtn.setAnimation(animation);
        } else {
            doFinish();
        }
    }

    /**
     * Static entry point that lets code holding only an activity reference, such as a callback,
     * fill the readings; it forwards to fillEnvironmentData.
     */
    public static void updateEnvironment(DongChangEnvironmentActivity acty, RankEntity entity) {
        acty.fillEnvironmentData(entity);

    }

    /**
     * All six ids route here through listeners set by the binding class; view.getId() selects the
     * branch.
     */
    @OnClick({R.id.llXz, R.id.llBz, R.id.llWg, R.id.llWry, R.id.llYunTu, R.id.ivBackhome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llXz:
                // Clearing first keeps repeated taps from stacking panels, because each tap builds
                // a fresh RankXZView.
                contentView.removeAllViews();
                RankXZView rankXZView = new RankXZView(DongChangEnvironmentActivity.this);
                contentView.addView(rankXZView);
                contentView.setVisibility(View.VISIBLE);
                // The panel slides in with right_in, while the tile bar is hidden without
                // animation.
                Animation animation = AnimationUtils.loadAnimation(DongChangEnvironmentActivity.this, R.anim.right_in);
                contentView.setAnimation(animation);

                llCustomBtn.setVisibility(View.GONE);
                ivBackhome.setVisibility(View.VISIBLE);
                break;
            // Same open-panel sequence as llXz, with a new GssView.
            case R.id.llBz:
                contentView.removeAllViews();
                GssView gssView = new GssView(DongChangEnvironmentActivity.this);
                contentView.addView(gssView);
                contentView.setVisibility(View.VISIBLE);
                Animation animation1 = AnimationUtils.loadAnimation(DongChangEnvironmentActivity.this, R.anim.right_in);
                contentView.setAnimation(animation1);

                llCustomBtn.setVisibility(View.GONE);
                ivBackhome.setVisibility(View.VISIBLE);
                break;
            // Same open-panel sequence again, with a new WeiGuanZhanView.
            case R.id.llWg:
                contentView.removeAllViews();
                WeiGuanZhanView weiGuanZhanView = new WeiGuanZhanView(DongChangEnvironmentActivity.this);
                contentView.addView(weiGuanZhanView);
                contentView.setVisibility(View.VISIBLE);
                Animation animation2 = AnimationUtils.loadAnimation(DongChangEnvironmentActivity.this, R.anim.right_in);
                contentView.setAnimation(animation2);

                llCustomBtn.setVisibility(View.GONE);
                ivBackhome.setVisibility(View.VISIBLE);
                break;
            // These two tiles start other activities and leave the panel state unchanged.
            case R.id.llWry:
                toActivity(SourceMainActivity.class);
                break;
            case R.id.llYunTu:
                toActivity(EnvYunTuActivity.class);
                break;
            // Closes the open panel exactly as onBackPressed does.
            case R.id.ivBackhome:
                contentView.removeAllViews();
                contentView.setVisibility(View.GONE);
                ivBackhome.setVisibility(View.GONE);
                llCustomBtn.setVisibility(View.VISIBLE);
                Animation animation3 = AnimationUtils.loadAnimation(DongChangEnvironmentActivity.this, R.anim.right_out1);
                llCustomBtn.setAnimation(animation3);
                break;
        }
    }


    public final void fillEnvironmentData(RankEntity entity) {
        // A null entity leaves the previously shown values in place.
        if(entity == null){
            return;
        }
        // Any exception from the entity getters or helpers is printed, and the fields after the
        // failing line are not updated, so a failure partway leaves a mix of old and new values.
        try{
            tvAqi.setText(entity.getValueStr(entity.getAqi() , false));
            tvAqiDes.setText(entity.getAirQualityType());

            tvPM25.setText(entity.getValueStr(entity.getPm25(), false));
            viewPm25.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getPm25_level()));

            tvPM10.setText(entity.getValueStr(entity.getPm10(), false));
            viewPm10.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getPm10_level()));

            tvSO2.setText(entity.getValueStr(entity.getSo2(), false));
            viewSO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getSo2_level()));

            tvNO2.setText(entity.getValueStr(entity.getNo2(), false));
            viewNO2.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getNo2_level()));

            // CO is the only reading formatted with true as the second argument to getValueStr;
            // the other five pass false.
            tvCO.setText(entity.getValueStr(entity.getCo(), true));
            viewCO.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getCo_level()));

            tvO3.setText(entity.getValueStr(entity.getO3(), false));
            viewO3.setBackgroundResource(AppHelper.getMapDesIconByLevel(entity.getO3_level()));

            // The primary pollutant name is passed through AppUtils2.toSubscriptLabel before the
            // fixed label is prepended.
            tvSywrw.setText("首要污染物:" + AppUtils2.toSubscriptLabel(entity.getPrimaryPollutant()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
