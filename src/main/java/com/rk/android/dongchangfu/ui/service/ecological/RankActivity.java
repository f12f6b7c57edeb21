/*
 * Ranks stations by a chosen parameter and time period and shows where the station from the Intent
 * stands. initData reads the station and calls loadParams, which requests the parameter list from
 * one of two servers. showParams builds a selector row from that list, reveals the parameter and
 * time rows, and calls getData. getData clears the shown ranking and sends a ranking request
 * through a RankResultParser. setRankCache stores a per-parameter map of rankings, then showData
 * fills the list for the selected parameter and, when the station is found in it, puts the
 * station's rank in the title.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ParamSimpleView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.RankResultParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import adapter2.StationRankAdapter;

import app.ecological.events.RankHandler;
import app.ecological.events.RankParamCallback;
import app.ecological.events.RankListCallback;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class RankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each period has a label and a time text, and updateTimeTabs colours both texts of a pair
     * together.
     */
    public TextView tvHour, tvHourTime, tvDay, tvDayTime, tvWeek, tvWeekTime, tvMonth, tvMonthTime;
    public TextView tvTitle, operateText;
    public RelativeLayout operateLayout;
    public ProgressBar progressBar;
    public LinearLayout paramLayout, timeLayout, paramContainer;
    public ListView listView;
    public View divider1, divider2;

    public ZhanDianDetail zhanDianDetail;
    /**
     * Set to the first usable parameter in showParams and never reset there, so a reload keeps the
     * earlier choice. showData reads its code whenever the cache is non-empty.
     */
    public ParamInfo selectedParam;
    /**
     * Rankings keyed by parameter code. setRankCache replaces the whole content, and every getData
     * empties it.
     */
    public Map<String, List<RankCommon>> rankCache;
    /**
     * The adapter is handed this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<RankCommon> rankList;
    public StationRankAdapter adapter;
    public Handler handler;
    /**
     * Holds 2 while the toggle reads 乡镇 and 1 while it reads 全部, which matches the initial text
     * set in initUI.
     */
    public int rankType = 2;
    /**
     * 1 means hour, 2 day, 3 week and 4 month, following the period rows that set it in onClick.
     */
    public int timeType = 1;
    public boolean requesting;

    /**
     * This and setParams are static entry points that forward to hideLoading and showParams for
     * code holding only the activity.
     */
    public static void stopLoading(RankActivity activity) {
        activity.hideLoading();
    }

    @Override
    public int setLayout() {
        return R.layout.rank;
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        zhanDianDetail = (ZhanDianDetail) intent.getSerializableExtra("entity_key");
        if (zhanDianDetail == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        // The rank-type toggle row is shown only for stations of type 3.
        if (zhanDianDetail.getType() == 3) {
            operateLayout.setVisibility(View.VISIBLE);
        } else {
            operateLayout.setVisibility(View.GONE);
        }
        // The cache, list and adapter are set up before loadParams starts a request. operateLayout
        // and listView come from initUI, which must already have run.
        rankCache = new HashMap<>();
        rankList = new ArrayList<>();
        adapter = new StationRankAdapter(this, rankList);
        listView.setAdapter(adapter);
        updateTitle();
        loadParams();
    }

    @Override
    public void initUI() {
        ((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
        operateLayout = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        operateLayout.setOnClickListener(this);
        operateText = (TextView) findViewById(R.id.tvOperate);
        operateText.setVisibility(View.GONE);
        // The text also holds the state of the rank-type toggle; onClick compares against it.
        operateText.setText("乡镇");
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        progressBar = (ProgressBar) findViewById(R.id.titleProgress);
        AppUtils2.setProgressDrawable(this, progressBar, R.drawable.frame_loading);
        paramLayout = (LinearLayout) findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout) findViewById(R.id.llParam);
        timeLayout = (LinearLayout) findViewById(R.id.llTime);
        listView = (ListView) findViewById(R.id.listView);
        divider1 = findViewById(R.id.dividerView1);
        divider2 = findViewById(R.id.dividerView2);
        tvHour = (TextView) findViewById(R.id.tvHour);
        tvHourTime = (TextView) findViewById(R.id.tvHourTime);
        tvDay = (TextView) findViewById(R.id.tvDay);
        tvDayTime = (TextView) findViewById(R.id.tvDayTime);
        tvWeek = (TextView) findViewById(R.id.tvWeek);
        tvWeekTime = (TextView) findViewById(R.id.tvWeekTime);
        tvMonth = (TextView) findViewById(R.id.tvMonth);
        tvMonthTime = (TextView) findViewById(R.id.tvMonthTime);
        ((LinearLayout) findViewById(R.id.llHour)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llDay)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llWeek)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.llMonth)).setOnClickListener(this);
        // Handed to every parameter view and to each RankResultParser.
        handler = new RankHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.llHour:
                // Ignored while the progress bar is visible, so these clicks cannot start a
                // request while a load is already running.
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;
                timeType = 1;
                updateTimeTabs();
                getData();
                break;
            case R.id.llDay:
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;
                timeType = 2;
                updateTimeTabs();
                getData();
                break;
            case R.id.llWeek:
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;
                timeType = 3;
                updateTimeTabs();
                getData();
                break;
            case R.id.llMonth:
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;
                timeType = 4;
                updateTimeTabs();
                getData();
                break;
            case R.id.rlOperateTxt:
                if (progressBar.getVisibility() == View.VISIBLE)
                    return;
                // Flips both the label and the rank type; for example, a click while the label
                // reads 乡镇 (2) gives 全部 (1).
                if (operateText.getText().equals("乡镇")) {
                    operateText.setText("全部");
                    rankType = 1;
                } else {
                    operateText.setText("乡镇");
                    rankType = 2;
                }
                // If the parameter row is visible, the parameters are already loaded and only the
                // ranking is fetched again. Otherwise the parameter list never arrived or was
                // empty, so it is requested again.
                if (paramLayout.getVisibility() == View.VISIBLE)
                    getData();
                else {
                    loadParams();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    public final void updateTitle() {
        tvTitle.setText(getString(R.string.str_pai_ming) + " - " + zhanDianDetail.getNameStr());
    }

    public final void updateTimeTabs() {
        // The selected period's label and time text both turn white; every other pair takes
        // 80ffffff.
        setTabColor(tvHour, timeType == 1);
        setTabColor(tvHourTime, timeType == 1);
        setTabColor(tvDay, timeType == 2);
        setTabColor(tvDayTime, timeType == 2);
        setTabColor(tvWeek, timeType == 3);
        setTabColor(tvWeekTime, timeType == 3);
        setTabColor(tvMonth, timeType == 4);
        setTabColor(tvMonthTime, timeType == 4);
    }

    public final void setTabColor(TextView textView, boolean isSelected) {
        if (textView == null)
            return;
        if (isSelected)
            textView.setTextColor(getResources().getColor(R.color.white));
        else
            textView.setTextColor(getResources().getColor(R.color.color_80ffffff));
    }


    public final void loadParams() {
        progressBar.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.str_loading_data));
        String cityCode;
        // Stations whose code contains "yc", or whose type is 6, send city code "6" to
        // paramNewList on the ZJ server, answered through RankParamCallback. The return stops the
        // request below from also being sent.
        if (zhanDianDetail.getCode().contains("yc") || zhanDianDetail.getType() == 6) {
            cityCode = "6";
            RetrofitUtil_String batch = new RetrofitUtil_String(this, false);
            batch.sendRequest(CommonHelper.createRetrofitZJ(RequestService.class).paramNewList(cityCode),
                    new RankParamCallback(this));
            return;
        } else {
            cityCode = zhanDianDetail.getCode();
        }
        // Every other station sends its own code to paramList on the old server, answered through
        // RankListCallback.
        RetrofitUtil_String batch = new RetrofitUtil_String(this, false);
        batch.sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                .paramList(cityCode), new RankListCallback(this));
    }

    public final void hideLoading() {
        // Restores the station title, which loadParams and getData had replaced with the loading
        // text.
        progressBar.setVisibility(View.GONE);
        updateTitle();
    }




    /**
     * A null or empty list ends the loading and returns early, leaving the parameter and time rows
     * hidden and starting no ranking request. Otherwise the list passed in is changed in place:
     * "index" and "aqi" are inserted at positions 0 and 1.
     */
    public final void showParams(List<ParamInfo> paramInfoList) {
        if (paramInfoList == null || paramInfoList.size() == 0) {
            hideLoading();
            return;
        }

        // Example: [PM2.5] becomes [index, aqi, PM2.5], and with no earlier selection index
        // becomes selectedParam.
        paramInfoList.add(0, new ParamInfo("index", "综合指数"));
        paramInfoList.add(1, new ParamInfo("aqi", "AQI"));
        paramContainer.removeAllViews();
        for (ParamInfo paramInfo : paramInfoList) {
            // An entry that is null or has an empty code gets no view and can never become the
            // selection.
            if (paramInfo == null || TextUtils.isEmpty(paramInfo.getCode()))
                continue;
            if (selectedParam == null)
                selectedParam = paramInfo;
            // Every view is given the same selection, fixed once the first usable entry sets it.
            paramContainer.addView(new ParamSimpleView(this, handler, paramInfo, selectedParam));
        }
        paramLayout.setVisibility(View.VISIBLE);
        paramLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        timeLayout.setVisibility(View.VISIBLE);
        timeLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        divider1.setVisibility(View.VISIBLE);
        divider2.setVisibility(View.VISIBLE);
        // The first ranking request starts only after the rows are built and selectedParam is set.
        getData();
    }

    public final void getData() {
        // The cache and list are cleared and the empty list is pushed to the adapter before the
        // new request, so an old period's or rank type's ranking is not left on screen under the
        // new one.
        requesting = false;
        if (rankCache == null)
            rankCache = new HashMap<>();
        rankCache.clear();
        if (rankList == null)
            rankList = new ArrayList<>();
        rankList.clear();
        if (adapter != null) {
            adapter.setRanks(rankList);
            adapter.notifyDataSetChanged();
        }
        progressBar.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.str_loading_data));
        // The parser carries the station code, rankType and timeType. The request reads its
        // cityCode, rankType and period fields back from it, and it also receives the response.
        RankResultParser parser = new RankResultParser(this, false, handler, zhanDianDetail.getCode(), rankType, timeType);
        try {
            // without an air host configured the old server is used
            new RetrofitUtil_String(parser.activity, parser.showDialog)
                    .sendRequest(TextUtils.isEmpty(UserSession.getAirHost())
                    ? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                    .rankNew(parser.cityCode, parser.rankType, parser.period, UserSession.getUserId(), "371502")
                    : RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class)
                    .rankNew(parser.cityCode, parser.rankType, parser.period, UserSession.getUserId(), "371502"), parser);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while building the client for either server or sending the
            // request is passed to the parser as failed(null).
            parser.failed(null);
        }
    }

    public final void setRankCache(Map<String, List<RankCommon>> rankMap) {
        // A null or empty map returns early, leaving the cache untouched and the empty list from
        // getData on screen.
        if (rankMap == null || rankMap.size() == 0)
            return;
        if (rankCache == null)
            rankCache = new HashMap<>();
        rankCache.clear();
        rankCache.putAll(rankMap);
        showData();
    }

    public final void showData() {
        List<RankCommon> rankItems = null;
        // If the selected code has no cache entry the result is an empty list, so the adapter
        // shows nothing rather than another parameter's ranking.
        if (rankCache != null && rankCache.size() > 0 &&
                rankCache.containsKey(selectedParam.getCode()))
            rankItems = rankCache.get(selectedParam.getCode());
        if (rankItems == null)
            rankItems = new ArrayList<>();
        if (rankList == null)
            rankList = new ArrayList<>();
        rankList.clear();
        rankList.addAll(rankItems);
        listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        if (adapter != null) {
            adapter.setRanks(rankList);
            adapter.notifyDataSetChanged();
        }

        // Only the hourly period updates tvHourTime, using the first item's rank hour; the other
        // periods' time texts stay as they are.
        if (timeType == 1) {
            if (rankList != null && rankList.size() > 0 && rankList.get(0) != null)
                tvHourTime.setText(rankList.get(0).getRankHour());
        }
        if (rankList == null || zhanDianDetail == null || TextUtils.isEmpty(zhanDianDetail.getCode()) ||
                rankList.size() == 0)
            return;
        RankCommon rankItem;
        // Scans for the item whose code equals the station's code. Running out of items returns
        // with the title unchanged; a match breaks out of the loop, so rankItem is always assigned
        // when the line below runs.
        for (Iterator<RankCommon> it = rankList.iterator(); ; ) {
            if (!it.hasNext())
                return;
            else {
                rankItem = it.next();
                if (rankItem == null || TextUtils.isEmpty(rankItem.getCode()) ||
                        !rankItem.getCode().equals(zhanDianDetail.getCode()))
                    continue;
                break;
            }
        }
        // Example: a matching item with order 3 gives the title "<name>（排名：3）".
        tvTitle.setText(zhanDianDetail.getNameStr() + "（排名：" + rankItem.getOrder() + "）");
    }

    /**
     * Takes a raw List as received and forwards it unchanged to showParams, which inserts two
     * entries into it.
     */
    public static void setParams(RankActivity activity, List list) {
        activity.showParams(list);
    }
}
