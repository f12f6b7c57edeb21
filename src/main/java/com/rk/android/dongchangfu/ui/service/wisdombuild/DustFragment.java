/*
 * Shows a dust-monitoring screen with a row of selectable parameters, four average-value tiles
 * (one swapped for a primary-pollutant panel) and a ranked list of monitoring sites. First
 * visibility, pull-to-refresh and the per-minute timer all call requestParamList and
 * requestAqiInfo. The parameter response builds the selector and then calls requestRankList, whose
 * response groups sites by parameter code into categoryMap and computes the averages. The AQI
 * response sets selectedPollutant, and because either response can arrive first, both paths hide
 * the matching tile once dataLoaded is true. Once data is loaded, changing parameter or sort order
 * re-filters the cached map, while the time buttons change timeType and fetch again.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import app.json.CommonHelper;
import app.nav.AppUtils;
import app.nav.UserSession;
import app.util4.ToastUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;
import com.rk.android.dongchangfu.ui.view.CustomScrollView;
import com.rk.android.dongchangfu.ui.view.MyListView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import adapter2.RankAdapter;
import app.callback.StringResultCallback;
import dialog.picker.DownloadDialog;
import download.DownloadManager;
import storage.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself for all five listener roles in initListener, so every callback below runs on
 * this one fragment instance.
 */
public class DustFragment extends BaseFragment implements AdapterView.OnItemClickListener, DustParamView.ParamSelectListener, CustomScrollView.OnScrollChangedListener, RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rlPM10)
    public RelativeLayout rlPM10;
    @BindView(R.id.rlPM25)
    public RelativeLayout rlPM25;
    @BindView(R.id.rlNoise)
    public RelativeLayout rlNoise;
    @BindView(R.id.rlTsp)
    public RelativeLayout rlTsp;
    @BindView(R.id.ivGdznjk)
    public ImageView ivGdznjk;
    @BindView(R.id.ivEqu)
    public ImageView ivEqu;
    @BindView(R.id.tv_sywrw)
    public TextView tvSywrw;
    @BindView(R.id.tvSywrwName)
    public TextView tvSywrwName;
    @BindView(R.id.tvSywrwValue)
    public TextView tvSywrwValue;
    @BindView(R.id.tvAqiDes)
    public TextView tvAqiDes;
    @BindView(R.id.tvPublishTime)
    public TextView tvPublishTime;
    @BindView(R.id.tvPM10)
    public TextView tvPM10;
    @BindView(R.id.tvPM25)
    public TextView tvPM25;
    @BindView(R.id.tvZaoSheng)
    public TextView tvZaoSheng;
    @BindView(R.id.tvTsp)
    public TextView tvTsp;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.refreshlayout)
    public SwipeRefreshLayout refreshlayout;
    @BindView(R.id.scrollView)
    public CustomScrollView scrollView;
    @BindView(R.id.llParam)
    public LinearLayout llParam;
    @BindView(R.id.llParamLayout)
    public LinearLayout llParamLayout;
    @BindView(R.id.rg_time)
    public RadioGroup rgTime;
    @BindView(R.id.rb_minute)
    public RadioButton rbMinute;
    @BindView(R.id.rb_shi)
    public RadioButton rbShi;
    @BindView(R.id.rb_ri)
    public RadioButton rbRi;
    @BindView(R.id.rb_yue)
    public RadioButton rbYue;
    @BindView(R.id.rb_nian)
    public RadioButton rbNian;
    @BindView(R.id.rg_paixu)
    public RadioGroup rgPaixu;
    @BindView(R.id.rb_zheng)
    public RadioButton rbZheng;
    @BindView(R.id.rb_dao)
    public RadioButton rbDao;
    @BindView(R.id.listView)
    public MyListView listView;
    @BindView(R.id.tvValueName)
    public TextView tvValueName;

    /**
     * The parameter whose ranking is listed; set to the first usable entry in showParams and
     * replaced in onParamSelected. updateListView dereferences it, so it must be set before rank
     * data is applied.
     */
    public ParamInfo selectedParam;
    /**
     * Subscript label of the primary pollutant from the AQI response; stays "" until that response
     * arrives, and then no tile is hidden.
     */
    public String selectedPollutant = "";
    /**
     * True when the second sort button is checked; updateAdapter uses it to choose the sort
     * helper.
     */
    public boolean daoSelected = false;
    public RankAdapter adapter;
    /**
     * Created lazily by startAutoRefresh and nulled by stopAutoRefresh, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    public Timer refreshTimer;
    public TimerTask refreshTask;

    /**
     * These hold running totals while the rank response is parsed and are then overwritten with
     * integer averages, so their meaning depends on where in requestRankList they are read.
     */
    public int pm25Sum = 0;
    public int pm10Sum = 0;
    public int noiseSum = 0;
    public int tspSum = 0;

    /**
     * Number of readings added to each matching sum; a sum is divided only when its count is
     * non-zero.
     */
    public int pm25Count = 0;
    public int pm10Count = 0;
    public int noiseCount = 0;
    public int tspCount = 0;

    /**
     * The same list instance is given to the adapter on first visibility, and updateListView
     * refills it in place.
     */
    public List<RankCommon> rankList;
    /**
     * Period code sent with the rank request; the default 1 matches the value the hour button
     * sets.
     */
    public int timeType = 1;
    /**
     * Set after a successful rank response and cleared on failure; it decides whether a parameter
     * switch reuses categoryMap or fetches again.
     */
    public boolean dataLoaded = false;
    /**
     * Rank lists keyed by parameter code, replaced as a whole by applyRankData after each
     * successful rank request.
     */
    public Map<String, List<RankCommon>> categoryMap;
    /**
     * Kept in a field so ProgressUpdater and MaxProgressUpdater can reach the open dialog through
     * the download listener.
     */
    public DownloadDialog downloadDialog;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dust_fragment, container, false);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
    }

    /**
     * Both radio groups share onCheckedChanged, which tells them apart by the checked button id.
     */
    @Override
    public void initListener() {
        rgTime.setOnCheckedChangeListener(this);
        rgPaixu.setOnCheckedChangeListener(this);
        refreshlayout.setOnRefreshListener(this);
        scrollView.setOnScrollChangeListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * All setup runs here instead of in initView or initData, so the adapter and map exist only
     * after the fragment is first shown.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        tvTitle.setText("东昌府区扬尘在线监测");
        categoryMap = new HashMap<>();
        rankList = new ArrayList<>();
        adapter = new RankAdapter(getActivity(), rankList);
        listView.setAdapter(adapter);
        // Deferred with post so the spinner is switched on after the view has been laid out.
        refreshlayout.post(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
            }
        });
        // The parameter request also leads to the rank request through showParams, so these two
        // calls load the whole screen.
        requestParamList();
        requestAqiInfo();
    }

    /**
     * Rebuilds the parameter selector from the server list and then requests rankings for the
     * selected parameter. Returns without change on a null or empty list.
     */
    public final void showParams(List<ParamInfo> paramList) {
        if (paramList == null || paramList.size() == 0) return;
        // Sorting first means the position styles below follow the comparator's order and not the
        // server's order.
        Collections.sort(paramList, new ParamComparator());
        // Cleared because every refresh calls this again, and otherwise the selector views would
        // pile up.
        llParam.removeAllViews();
        for (int i = 0; i < paramList.size(); i++) {
            ParamInfo entity = paramList.get(i);
            if (entity == null || TextUtils.isEmpty(entity.getCode())) continue;
            // Entries with this code get no selector view, even though the rank response still
            // builds a list for it.
            if ("a34001".equals(entity.getCode())) continue;
            // Keeps any earlier choice across refreshes; only the first usable entry of the first
            // load becomes the default.
            if (selectedParam == null) {
                selectedParam = entity;
            }
            // The last argument marks position: 1 for index 0, 2 for the last index, 0 otherwise.
            // The index counts skipped entries, so if an end entry is skipped no view receives
            // that style.
            if (i == 0) {
                DustParamView itemParamView = new DustParamView(getActivity(), DustFragment.this, entity, selectedParam, 1);
                llParam.addView(itemParamView);
            } else if (i == paramList.size() - 1) {
                DustParamView itemParamView = new DustParamView(getActivity(), DustFragment.this, entity, selectedParam, 2);
                llParam.addView(itemParamView);
            } else {
                DustParamView itemParamView = new DustParamView(getActivity(), DustFragment.this, entity, selectedParam, 0);
                llParam.addView(itemParamView);
            }
        }
        llParamLayout.setVisibility(View.VISIBLE);
        llParamLayout.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        tvValueName.setText(selectedParam.getDisplayName());
        // Each parameter refresh therefore also re-fetches the rankings with the current timeType.
        requestRankList();
    }

    /**
     * Fetches the area AQI record only to learn the primary pollutant; an empty body or a failure
     * leaves the screen unchanged.
     */
    public final void requestAqiInfo() {
        RetrofitUtil_String util = new RetrofitUtil_String(getActivity(), false);
        util.sendRequest(CommonHelper.createRetrofitZJ(RequestService.class).aqiInfo("371502", ""), new StringResultCallback() {
            @Override
            public void success(String s) {
                if (!TextUtils.isEmpty(s)) {
                    RankEntity data = CommonHelper.fromJsonClass(s, RankEntity.class);
                    showPrimaryPollutant(data);
                }
            }

            @Override
            public void failed(String msg) {
            }
        });
    }

    /**
     * Loads the parameter list. On either outcome it stops the refresh spinner, and on failure it
     * shows the server message if there is one.
     */
    public final void requestParamList() {
        RetrofitUtil_String util = new RetrofitUtil_String(getActivity(), false);
        util.sendRequest(CommonHelper.createRetrofitZJ(RequestService.class).paramNewList("6"), new StringResultCallback() {
            @Override
            public void success(String s) {
                if (!TextUtils.isEmpty(s)) {
                    // Copied into an ArrayList so showParams gets a modifiable list to sort.
                    List<ParamInfo> paramList = new ArrayList<>(Arrays.asList(CommonHelper.fromJsonClass(s, ParamInfo[].class)));
                    showParams(paramList);
                }
                if (refreshlayout != null) {
                    refreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void failed(String msg) {
                if (refreshlayout != null) {
                    refreshlayout.setRefreshing(false);
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }

    /**
     * Requests every site's ranking for the current timeType, splits it into one list per
     * parameter code, and computes the four averages passed to applyRankData as a comma-separated
     * string.
     */
    public final void requestRankList() {
        RetrofitUtil_String util = new RetrofitUtil_String(getActivity(), true);
        util.sendRequest(CommonHelper.createRetrofitZJ(RequestService.class).rankNewAll("yc", timeType, UserSession.getToken(), "371502"), new StringResultCallback() {
            @Override
            public void success(String s) {
                RankEntity[] rankArray = CommonHelper.fromJsonClass(s, RankEntity[].class);
                List<RankEntity> dataList;
                // A null or empty response still flows through with an empty list, so the screen
                // is cleared and averages become zero.
                if (rankArray == null || rankArray.length == 0) {
                    dataList = new ArrayList<RankEntity>();
                } else {
                    dataList = new ArrayList<>(Arrays.asList(rankArray));
                    AppUtils.removeInvalidEntities(dataList);
                }
                // Reset before accumulating; otherwise totals from an earlier request or another
                // time mode would carry over.
                pm25Sum = 0;
                pm10Sum = 0;
                noiseSum = 0;
                tspSum = 0;
                pm25Count = 0;
                pm10Count = 0;
                noiseCount = 0;
                tspCount = 0;
                // A local map that hides the field of the same name; the field is replaced only
                // later, in applyRankData.
                Map<String, List<RankCommon>> categoryMap = new HashMap<>();
                // Every key is created up front so the get calls below never return null, and a
                // parameter with no sites still maps to an empty list.
                categoryMap.put("index", new ArrayList<RankCommon>());
                categoryMap.put("aqi", new ArrayList<RankCommon>());
                categoryMap.put("a34004", new ArrayList<RankCommon>());
                categoryMap.put("a21026", new ArrayList<RankCommon>());
                categoryMap.put("a21004", new ArrayList<RankCommon>());
                categoryMap.put("a21005", new ArrayList<RankCommon>());
                categoryMap.put("a05024", new ArrayList<RankCommon>());
                categoryMap.put("a34002", new ArrayList<RankCommon>());
                categoryMap.put("a34001", new ArrayList<RankCommon>());
                categoryMap.put("n00001", new ArrayList<RankCommon>());
                if (dataList.size() > 0) {
                    for (RankEntity entity : dataList) {
                        if (entity == null || TextUtils.isEmpty(entity.getCode())) {
                            continue;
                        }
                        // Only non-empty values that are not the text "null" or "NA" count toward
                        // the average; such values still appear in the ranking lists.
                        if (!TextUtils.isEmpty(entity.getPm10()) && !entity.getPm10().equals("null") && !entity.getPm10().equals("NA")) {
                            pm10Sum += Integer.parseInt(entity.getPm10());
                            pm10Count++;
                        }
                        if (!TextUtils.isEmpty(entity.getPm25()) && !entity.getPm25().equals("null") && !entity.getPm25().equals("NA")) {
                            pm25Sum += Integer.parseInt(entity.getPm25());
                            pm25Count++;
                        }
                        // Each site is added once to every category, with that category's value,
                        // order and level, so all lists contain the same sites.
                        categoryMap.get("aqi").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getAqi(), entity.getTotal_order(), entity.getAqi_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        categoryMap.get("index").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getTotalIndex(), entity.getTotalIndexOrder(), entity.getAqi_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                        categoryMap.get("a34004").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getPm25(), entity.getPm25_order(), entity.getPm25_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        categoryMap.get("a21026").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getSo2(), entity.getSo2_order(), entity.getSo2_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        categoryMap.get("a21004").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getNo2(), entity.getNo2_order(), entity.getNo2_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        categoryMap.get("a21005").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getCo(), entity.getCo_order(), entity.getCo_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                        categoryMap.get("a05024").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getO3(), entity.getO3_order(), entity.getO3_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        categoryMap.get("a34002").add(
                                new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                        entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                        entity.getPm10(), entity.getPm10_order(), entity.getPm10_level(),
                                        entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        // The TSP and noise values come from the site's signal list and not from
                        // top-level fields; sites without those codes are missing from the two
                        // lists.
                        if (entity.getSignalList().size() > 0) {
                            for (JcParam param : entity.getSignalList()) {
                                if ("a34001".equals(param.getCode())) {
                                    categoryMap.get("a34001").add(
                                            new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                                    entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                                    param.getValueSting(), param.getOrder(), param.getLevel(),
                                                    entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                                    if (!TextUtils.isEmpty(param.getValueSting()) && !param.getValueSting().equals("null") && !param.getValueSting().equals("NA")) {
                                        tspSum += Integer.parseInt(param.getValueSting());
                                        tspCount++;
                                    }

                                }
                                if ("n00001".equals(param.getCode())) {
                                    categoryMap.get("n00001").add(
                                            new RankCommon(entity.getCode(), entity.getName(), entity.getType(),
                                                    entity.getOnLineState(), entity.getState(), entity.getAreaType(),
                                                    param.getValueSting(), param.getOrder(), param.getLevel(),
                                                    entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                                    if (!TextUtils.isEmpty(param.getValueSting()) && !param.getValueSting().equals("null") && !param.getValueSting().equals("NA")) {
                                        noiseSum += Integer.parseInt(param.getValueSting());
                                        noiseCount++;
                                    }
                                }
                            }
                        }
                    }
                }
                // Each list is sorted once here so switching parameters later only needs a lookup
                // in updateListView.
                sortRankList(categoryMap.get("aqi"));
                sortRankList(categoryMap.get("index"));
                sortRankList(categoryMap.get("a34004"));
                sortRankList(categoryMap.get("a21026"));
                sortRankList(categoryMap.get("a21004"));
                sortRankList(categoryMap.get("a21005"));
                sortRankList(categoryMap.get("a05024"));
                sortRankList(categoryMap.get("a34002"));
                sortRankList(categoryMap.get("a34001"));
                sortRankList(categoryMap.get("n00001"));
                // averages in the order PM10, PM2.5, noise, TSP
                String summary = "0,0,0,0";
                // Averages use integer division: PM10 readings 40, 52 and 61 give 153 / 3 = 51. A
                // zero sum or zero count leaves the value at 0.
                try {
                    if (pm10Sum != 0 && pm10Count != 0) {
                        pm10Sum = pm10Sum / pm10Count;
                    }
                    if (pm25Sum != 0 && pm25Count != 0) {
                        pm25Sum = pm25Sum / pm25Count;
                    }
                    if (noiseSum != 0 && noiseCount != 0) {
                        noiseSum = noiseSum / noiseCount;
                    }
                    if (tspSum != 0 && tspCount != 0) {
                        tspSum = tspSum / tspCount;
                    }
                    // Built as PM10, PM2.5, noise, TSP; with the example above and no other data
                    // this gives "51,0,0,0".
                    summary = pm10Sum + "," + pm25Sum + "," + noiseSum + "," + tspSum;
                } catch (Exception e) {
                }
                Log.e("ww", "" + pm10Count + "-" + pm10Sum);
                // Set before applyRankData so a later AQI response knows the tiles already hold
                // values.
                dataLoaded = true;
                applyRankData(categoryMap, summary);
            }

            @Override
            public void failed(String msg) {
                // Cleared so the next parameter switch sends a new request instead of showing
                // stale cached lists.
                dataLoaded = false;
            }
        });
        // Runs right after the request is sent, not when it completes, so the spinner stops
        // without waiting for the rank data.
        if (refreshlayout != null) {
            refreshlayout.setRefreshing(false);
        }
    }

    /**
     * Replaces the cached lists, refreshes the visible ranking, and fills the four tiles from the
     * summary string. It then hides the tile for the primary pollutant and moves its value into
     * the primary panel.
     */
    public final void applyRankData(Map<String, List<RankCommon>> dataMap, String summary) {
        if (dataMap == null || dataMap.size() == 0) return;
        if (categoryMap == null) {
            categoryMap = new HashMap<>();
        }
        // Cleared and refilled in place rather than reassigned, so the field keeps one map
        // instance.
        categoryMap.clear();
        categoryMap.putAll(dataMap);
        updateListView();
        // If the AQI response has not arrived this is "", all four tiles stay visible, and
        // showPrimaryPollutant finishes the job later.
        String selectedName = selectedPollutant;
        try {
            if (!TextUtils.isEmpty(summary)) {
                String[] valueArray = summary.split(",");
                // Anything other than exactly four parts leaves the tiles and panel as they were.
                if (valueArray.length == 4) {
                    tvPM10.setText(formatValue(valueArray[0]));
                    tvPM25.setText(formatValue(valueArray[1]));
                    tvZaoSheng.setText(formatValue(valueArray[2]));
                    tvTsp.setText(formatValue(valueArray[3]));
                    rlPM10.setVisibility(View.VISIBLE);
                    rlPM25.setVisibility(View.VISIBLE);
                    rlNoise.setVisibility(View.VISIBLE);
                    rlTsp.setVisibility(View.VISIBLE);
                    // Labels are compared after toSubscriptLabel conversion, so they must match
                    // its output exactly.
                    if (selectedName.equals("PM10")) {
                        rlPM10.setVisibility(View.GONE);
                        tvSywrwValue.setText(formatValue(valueArray[0]));
                    } else if (selectedName.equals("PM2.5")) {
                        rlPM25.setVisibility(View.GONE);
                        tvSywrwValue.setText(formatValue(valueArray[1]));
                    } else if (selectedName.equals("噪声")) {
                        rlNoise.setVisibility(View.GONE);
                        tvSywrwValue.setText(formatValue(valueArray[2]));
                    } else if (selectedName.equals("TSP")) {
                        rlTsp.setVisibility(View.GONE);
                        tvSywrwValue.setText(formatValue(valueArray[3]));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rounds a numeric string up to a whole number: "35.2" casts to 35, which is below 35.2, so it
     * becomes 36; "35" stays 35; "-2.5" casts to -2 and stays there. Empty or unparsable input
     * gives "--".
     */
    public final String formatValue(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "--";
            }
            float floatValue = Float.parseFloat(value);
            int intPart = (int) floatValue;
            if (intPart < floatValue) {
                intPart++;
            }
            return String.valueOf(intPart);
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    /**
     * Shows the primary pollutant label twice, once with a prefix and once alone, and stores it
     * for the tile swap. A null entity changes nothing.
     */
    public final void showPrimaryPollutant(RankEntity entity) {
        if (entity == null) return;
        tvSywrw.setText(CommonHelper.newBuilderSingle("首要污染物:").append(AppUtils.toSubscriptLabel(entity.getPrimaryPollutant())).toString());
        tvSywrwName.setText(AppUtils.toSubscriptLabel(entity.getPrimaryPollutant()));
        selectedPollutant = AppUtils.toSubscriptLabel(entity.getPrimaryPollutant());
        // Without this check the panel would copy tile text before any averages had been set.
        if (dataLoaded) {
            showPrimaryTile();
        }
    }

    /**
     * Copies the already formatted text from the hidden tile, so it must run after applyRankData
     * has filled the tiles.
     */
    private void showPrimaryTile() {
        rlPM10.setVisibility(View.VISIBLE);
        rlPM25.setVisibility(View.VISIBLE);
        rlNoise.setVisibility(View.VISIBLE);
        rlTsp.setVisibility(View.VISIBLE);
        if ("PM10".equals(selectedPollutant)) {
            rlPM10.setVisibility(View.GONE);
            tvSywrwValue.setText(tvPM10.getText());
        } else if ("PM2.5".equals(selectedPollutant)) {
            rlPM25.setVisibility(View.GONE);
            tvSywrwValue.setText(tvPM25.getText());
        } else if ("噪声".equals(selectedPollutant)) {
            rlNoise.setVisibility(View.GONE);
            tvSywrwValue.setText(tvZaoSheng.getText());
        } else if ("TSP".equals(selectedPollutant)) {
            rlTsp.setVisibility(View.GONE);
            tvSywrwValue.setText(tvTsp.getText());
        }
    }

    /**
     * Sorts in place with RankCommonComparator; null or empty lists are left as they are.
     */
    public final void sortRankList(List<RankCommon> list) {
        if (list == null || list.size() == 0) return;
        Collections.sort(list, new RankCommonComparator());
    }

    /**
     * Reloads the whole screen at once and then every 60 seconds, on the timer's background
     * thread. List clicks are turned off while this mode runs.
     */
    public final void startAutoRefresh() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                requestParamList();
                requestAqiInfo();
            }
        };
        // Delay 0 makes the first run immediate, so minute mode needs no separate request.
        refreshTimer.schedule(refreshTask, 0, 60000L);
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }
    }

    /**
     * Cancels both the timer and the task and clears them so the next start builds a new Timer;
     * then it re-enables list clicks.
     */
    public final void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (listView != null) {
            listView.setOnItemClickListener(DustFragment.this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Minute mode relies on the timer's first run for its data; the other time buttons stop
        // the timer and request rankings directly.
        if (checkedId == R.id.rb_minute) {
            startAutoRefresh();
            timeType = 8;
            // The list is emptied right away so rankings from the previous period are not shown
            // while the new request runs.
            adapter.setRankList(new ArrayList<RankCommon>());
            Log.e("ww", "分钟");
        } else if (checkedId == R.id.rb_shi) {
            stopAutoRefresh();
            timeType = 1;
            adapter.setRankList(new ArrayList<RankCommon>());
            requestRankList();
            Log.e("ww", "小时");
        } else if (checkedId == R.id.rb_ri) {
            stopAutoRefresh();
            timeType = 2;
            adapter.setRankList(new ArrayList<RankCommon>());
            requestRankList();
            Log.e("ww", "日");
        } else if (checkedId == R.id.rb_yue) {
            stopAutoRefresh();
            timeType = 4;
            adapter.setRankList(new ArrayList<RankCommon>());
            requestRankList();
            Log.e("ww", "月");
        } else if (checkedId == R.id.rb_nian) {
            stopAutoRefresh();
            timeType = 5;
            adapter.setRankList(new ArrayList<RankCommon>());
            requestRankList();
            Log.e("ww", "年");
        } else if (checkedId == R.id.rb_zheng) {
            daoSelected = false;
            updateAdapter(adapter.rankList);
        } else if (checkedId == R.id.rb_dao) {
            daoSelected = true;
            updateAdapter(adapter.rankList);
        }
    }

    /**
     * Pull-to-refresh reloads parameters, rankings through showParams, and the primary pollutant.
     */
    @Override
    public void onRefresh() {
        requestParamList();
        requestAqiInfo();
    }

    @OnClick({R.id.ivEqu, R.id.ivGdznjk, 2131298869})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEqu:
                String url = "";
                // Chooses one of two relative paths by the logged-in user name, then appends it to
                // a base address.
                if (UserSession.getUserName().equals("zjjbbry")) {
                    url = "myData/md/fmd0020";
                } else {
                    url = "myData/md/fmd0010";
                }
                // Opens the page by posting a MessageEvent with code 100027; whatever subscribes
                // to that event does the navigation.
                EventBus.getDefault().post(new MessageEvent<>(100027, CommonHelper.concatTwo("http://www.portal.example/", url), "设备"));
                break;
            case R.id.ivGdznjk:
                try {
                    // Opens the other app if it is installed, otherwise downloads its APK. Any
                    // exception here ends in a toast.
                    if (!AppUtils.isPackageInstalled(getActivity(), "plus.H5843D70F")) {
                        downloadApk("http://portal.example/fileServer/appfile/plxt.apk", "工地智能监控.apk");
                    } else {
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("plus.H5843D70F");
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("未安装应用！");
                }
                break;
        }
    }

    /**
     * Called by a DustParamView when tapped. Marks the new selection on every selector view,
     * updates the value header, and shows the matching ranking.
     */
    @Override
    public void onParamSelected(ParamInfo entity) {
        selectedParam = entity;
        if (llParam.getChildCount() > 0) {
            for (int i = 0; i < llParam.getChildCount(); i++) {
                // The cast holds because showParams adds only DustParamView children to llParam.
                DustParamView view = (DustParamView) llParam.getChildAt(i);
                if (view != null) {
                    view.setSelectName(selectedParam);
                }
            }
        }
        tvValueName.setText(selectedParam.getDisplayName());
        // With cached data the list is re-filtered locally; after a failed or missing load it
        // fetches rankings again.
        if (dataLoaded) {
            updateListView();
        } else {
            requestRankList();
        }
    }

    /**
     * Downloads an APK into a temp directory under app storage while a progress dialog is shown.
     * Any exception during setup shows a short toast instead.
     */
    public final void downloadApk(String url, final String name) {
        try {
            String filePath = StorageUtils.getStoragePath("/rk_air_dongchangfu/temp");
            String temp = filePath + "/";
            downloadDialog = new DownloadDialog(getActivity(), temp, url);
            downloadDialog.show();
            // The dialog cannot be dismissed, so it stays up until the download listener closes
            // it.
            downloadDialog.setCancelable(false);
            downloadDialog.setCanceledOnTouchOutside(false);
            File f = new File(temp, name);
            // An existing file with the same name is deleted first so the download starts from an
            // empty file.
            if (f.exists()) {
                f.delete();
            }
            // The listener keeps this fragment and the file name; ProgressUpdater and
            // MaxProgressUpdater reach downloadDialog through it.
            DownloadManager.getInstance(getActivity()).download(url, temp, name, new ApkDownloadListener(this, name));
        } catch (Exception e) {
            Toast.makeText(getActivity(), "建设中", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the rows to the adapter in the order chosen by daoSelected; does nothing before the
     * adapter exists.
     */
    public final void updateAdapter(List<RankCommon> rankList) {
        if (adapter != null) {
            if (daoSelected) {
                adapter.setRankList(AppUtils.sortRankCommonsSecond(rankList));
            } else {
                adapter.setRankList(AppUtils.sortRankCommonsByValue(rankList));
            }
        }
    }

    /**
     * Shows the cached list for selectedParam's code, or an empty list when the map lacks that
     * code.
     */
    public final void updateListView() {
        List<RankCommon> baseList = null;
        if (categoryMap != null && categoryMap.size() > 0 && categoryMap.containsKey(selectedParam.getCode())) {
            baseList = categoryMap.get(selectedParam.getCode());
        }
        if (baseList == null) {
            baseList = new ArrayList<>();
        }
        if (rankList == null) {
            rankList = new ArrayList<RankCommon>();
        }
        rankList.clear();
        // The shared rankList is refilled rather than replaced, so the adapter's list and the
        // cache stay separate objects.
        rankList.addAll(baseList);
        listView.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
        updateAdapter(rankList);
    }

    /**
     * Pull-to-refresh is enabled only at scroll position 0, so a downward swipe inside the
     * scrolled content scrolls instead of refreshing.
     */
    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y == 0) {
            refreshlayout.setEnabled(true);
        } else {
            refreshlayout.setEnabled(false);
        }
    }

    /**
     * The timer runs only while the fragment is resumed and minute mode is checked; onResume
     * restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (rbMinute.isChecked()) {
            stopAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rbMinute.isChecked()) {
            startAutoRefresh();
        }
    }

    /**
     * Opens the site detail screen with a ZhanDianDetail built from the row's fields. Not
     * reachable in minute mode, where startAutoRefresh removes this listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RankCommon entity = adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowZdDetailActivity.class);
        Bundle bundle = new Bundle();
        ZhanDianDetail detail = new ZhanDianDetail(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType());
        bundle.putSerializable("entity_key", detail);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
        // Slides the new screen in from the right while the current one stays still.
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }
}
