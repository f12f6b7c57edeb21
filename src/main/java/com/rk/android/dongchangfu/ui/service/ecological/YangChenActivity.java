/*
 * Shows ranked monitoring values for stations or districts, one list per measured parameter, plus
 * area averages and a primary-pollutant panel. At start, and on each pull-down or timer tick,
 * loadParamList and loadAqiInfo run side by side. The parameter reply rebuilds the parameter strip
 * and then calls getData, whose reply splits each row into per-parameter lists, averages four
 * values and hands both to applyRankResult. The lists are cached by mode, and showData shows the
 * list for selectedParam, filtered by selectedTab, with showRankList ordering it by reverseOrder.
 * The radio groups change timeType, mode, selectedTab and reverseOrder; minute mode runs a
 * one-minute Timer that repeats the loading cycle.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.CustomScrollView;
import com.rk.android.dongchangfu.ui.view.MyListView;
import com.rk.android.dongchangfu.ui.view.ParamSimpleNewView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import adapter2.RankAdapter;

import app.callback.StringResultCallback;

import app.ecological.events.YangChenHandler;

import app.nav.AppUtils2;
import app.nav.UserSession;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/*
 * 扬尘在线监测
 * 在线站点及城区的指标排名界面，展示站点名称、指标值、排名等，
 * 指标根据后台返回的参数进行布局，支持分钟数据自动刷新。
 */

public class YangChenActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CustomScrollView.OnScrollChangedListener, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

    /**
     * Read by the switch in showData to pick which list is shown; the numbers do not follow the
     * button order and must match the values set in onCheckedChanged, and any value outside 0 to 6
     * leaves the adapter unchanged.
     */
    public int selectedTab = 0; // 0 全部站点，1 尖草坪区，2 杏花岭区，3 迎泽区，4 小店区，5 晋源区，6 万柏林区
    /**
     * Sent with every rank request and compared again when the reply arrives; "yc" fills
     * cachedRankMap and the per-area lists, "yccq" fills cachedDistrictMap and districtList.
     */
    public String mode = "yc"; // 默认站点
    /**
     * Passed unchanged to rankNewAll; onCheckedChanged sets 8 for minute, 1 for hour, 2 for day, 4
     * for month and 5 for year.
     */
    public int timeType = 1; // 默认小时
    /**
     * Chooses which of the two AppUtils2 sorts showRankList applies, so later lists keep the order
     * last picked.
     */
    public boolean reverseOrder = false; // 默认正序
    /**
     * Holds the converted label from the AQI reply; applyRankResult compares it with "PM10",
     * "PM2.5", "噪声" and "TSP", and while it is empty no value is moved into the primary slot.
     */
    public String primaryPollutant = ""; // 默认首要污染物
    /**
     * The same instance is handed to the adapter in initData; showData refills it in place from
     * the cache in station mode.
     */
    public List<RankCommon> rankList; // 当前指标排行
    public List<RankCommon> jianCaoPingList; // 尖草坪区指标数据
    public List<RankCommon> xingHuaLingList; // 杏花岭区指标数据
    public List<RankCommon> yingZeList; // 迎泽区指标数据
    public List<RankCommon> xiaoDianList; // 小店区指标数据
    public List<RankCommon> jinYuanList; // 晋源区指标数据
    public List<RankCommon> wanbailingList; // 万柏林区指标数据
    /**
     * Filled by showData only in "yccq" mode; rb_chengqu reuses it without a request when it is
     * non-empty.
     */
    public List<RankCommon> districtList; // 区县排名
    /**
     * Keyed by parameter code; each station-mode reply replaces the whole content, so it always
     * holds one reply's lists.
     */
    public Map<String, List<RankCommon>> cachedRankMap; // 指标列表数据
    /**
     * Created lazily in applyRankResult, so it stays null until the first district reply.
     */
    public Map<String, List<RankCommon>> cachedDistrictMap; // 指标列表数据
    /**
     * Set to the first valid parameter in showParams only while null, so a reload keeps the
     * current choice; its code is the key into both caches.
     */
    public ParamInfo selectedParam; // 当前选中指标
    /**
     * Set true after a parsed reply and false after a failed request.
     */
    public boolean dataLoaded; // 数据是否加载完毕
    /**
     * Each sum field first accumulates rounded values and is then overwritten with the integer
     * average; for example, 12.4 and 13.6 round to 12 and 14, sum 26, count 2, average 13.
     */
    public int sumPm25 = 0; // pm2.5总值
    public int sumPm10 = 0; // pm10总值
    public int sumNoise = 0; // 噪声总值
    public int sumTsp = 0; // tsp总值
    /**
     * Count of values that entered the matching sum; a zero count leaves the sum as it is.
     */
    public int countPm25 = 0; // pm2.5总个数
    public int countPm10 = 0; // pm10总个数
    public int countNoise = 0; // 噪声总个数
    public int countTsp = 0; // tsp总个数

    /**
     * Created lazily by startAutoRefresh and nulled by stopAutoRefresh, because a cancelled Timer
     * cannot schedule again.
     */
    public Timer refreshTimer;
    /**
     * The task of the latest startAutoRefresh call; it is cancelled separately in stopAutoRefresh.
     */
    public TimerTask refreshTask;

    // 首要污染物相关控件
    public TextView textPrimaryLabel;
    /**
     * Receives the average of whichever of the four values matches primaryPollutant.
     */
    public TextView textPrimaryValue;
    public TextView textPrimaryName;
    // 均值数据控件
    public TextView textPm10;
    public TextView textPm25;
    public TextView textNoise;
    public TextView textTsp;
    /**
     * Each of these boxes is hidden while its value is shown in the primary slot instead.
     */
    public RelativeLayout layoutPm10;
    public RelativeLayout layoutPm25;
    public RelativeLayout layoutNoise;
    public RelativeLayout layoutTsp;
    // 指标参数相关控件
    public LinearLayout paramLayout;
    /**
     * Holds one ParamSimpleNewView per parameter and is emptied and rebuilt on every parameter
     * reply.
     */
    public LinearLayout paramContainer;
    public TextView textValueName;
    /**
     * Row clicks open the station detail screen; the listener is removed while minute refresh
     * runs.
     */
    public MyListView rankListView;
    // 排序相关控件
    public RadioButton radioMinute;
    public RadioGroup groupTime;
    public RadioGroup groupSort;
    // 标签相关控件
    public TextView textDistrict;
    public TextView textStation;
    public ImageView imageDistrict;
    /**
     * Visible only after the district button is chosen; the station button hides it again.
     */
    public RadioGroup groupDistrictList;
    public RadioButton radioWanbailing;
    public RadioButton radioXiaodian;
    public RadioButton radioXinghualing;
    public RadioButton radioYingze;
    public RadioButton radioJiancaoping;
    public RadioButton radioJinyuan;

    public RadioGroup groupDistrict;
    public TextView textTitle;
    public ImageView imageEquipment;
    public CustomScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public RankAdapter adapter;

    /**
     * Built with this activity and passed to every parameter view, so those views can reach the
     * activity through it.
     */
    public Handler handler;

    @Override
    public int setLayout() {
        // Layout inflated for this screen.
        return R.layout.activity_yang_chen;
    }

    @Override
    public void initData() {
        // Creates the cache, list and adapter before any request is sent, because the replies
        // write into them.
        textTitle.setText("东昌府区扬尘在线监测");
        cachedRankMap = new HashMap<>();
        rankList = new ArrayList<>();
        adapter = new RankAdapter(this, rankList);
        rankListView.setAdapter(adapter);
        // Posting to the layout's queue turns on the spinner once the view can show it;
        // stopRefreshing later turns it off.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
        // Rank data is not requested here: the parameter reply calls showParams, which ends with
        // getData, so ranks always load after selectedParam exists.
        loadParamList();
        loadAqiInfo();
    }

    @Override
    public void initUI() {
        textPrimaryLabel = (TextView) findViewById(R.id.tv_sywrw);
        textPrimaryName = (TextView) findViewById(R.id.tvSywrwName);
        textPrimaryValue = (TextView) findViewById(R.id.tvSywrwValue);
        TextView tvPubTime = (TextView) findViewById(R.id.tvPublishTime);

        textPm10 = (TextView) findViewById(R.id.tvPM10);
        textPm25 = (TextView) findViewById(R.id.tvPM25);
        TextView tvSO2 = (TextView) findViewById(R.id.tvSO2);
        TextView tvNO2 = (TextView) findViewById(R.id.tvNO2);
        TextView tvCO = (TextView) findViewById(R.id.tvCO);
        TextView tvO3 = (TextView) findViewById(R.id.tvO3);
        textNoise = (TextView) findViewById(R.id.tvZaoSheng);
        textTsp = (TextView) findViewById(R.id.tvTsp);
        layoutPm10 = (RelativeLayout) findViewById(R.id.rlPM10);
        layoutPm25 = (RelativeLayout) findViewById(R.id.rlPM25);
        layoutNoise = (RelativeLayout) findViewById(R.id.rlNoise);
        layoutTsp = (RelativeLayout) findViewById(R.id.rlTsp);

        // 分钟
        radioMinute = (RadioButton) findViewById(R.id.rb_minute);
        // 时间切换
        groupTime = (RadioGroup) findViewById(R.id.rg_time);
        // All four groups share this activity as listener, so onCheckedChanged tells the cases
        // apart by button id alone.
        groupTime.setOnCheckedChangeListener(this);
        // 排序
        groupSort = (RadioGroup) findViewById(R.id.rg_paixu);
        groupSort.setOnCheckedChangeListener(this);
        // 站点排名和城区排名切换
        groupDistrict = (RadioGroup) findViewById(R.id.rg_chengqu);
        groupDistrict.setOnCheckedChangeListener(this);
        groupDistrictList = (RadioGroup) findViewById(R.id.rg_chengqulist);
        groupDistrictList.setOnCheckedChangeListener(this);

        // 城区标签
        radioWanbailing = (RadioButton) findViewById(R.id.rb_wanbailing);
        radioXiaodian = (RadioButton) findViewById(R.id.rb_xiaodian);
        radioXinghualing = (RadioButton) findViewById(R.id.rb_xinghualing);
        radioYingze = (RadioButton) findViewById(R.id.rb_yingze);
        radioJiancaoping = (RadioButton) findViewById(R.id.rb_jiancaoping);
        radioJinyuan = (RadioButton) findViewById(R.id.rb_jinyuan);

        imageEquipment = (ImageView) findViewById(R.id.ivEqu);
        imageEquipment.setOnClickListener(this);

        textDistrict = (TextView) findViewById(R.id.tv_cq);
        textStation = (TextView) findViewById(R.id.tv_zd);
        imageDistrict = (ImageView) findViewById(R.id.iv_cq);

        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        // The scroll position decides whether pull-to-refresh is allowed, see onScrollChanged.
        scrollView.setOnScrollChangeListener(this);
        paramLayout = (LinearLayout) findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout) findViewById(R.id.llParam);
        rankListView = (MyListView) findViewById(R.id.listView);
        rankListView.setOnItemClickListener(this);
        textValueName = (TextView) findViewById(R.id.tvValueName);
        textTitle = (TextView) findViewById(R.id.tv_title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshlayout);
        refreshLayout.setColorSchemeResources(R.color.common_title_color);
        refreshLayout.setOnRefreshListener(this);

        // Created after the views are bound, before initData builds the parameter views that use
        // it.
        handler = new YangChenHandler(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onClick(View view) {
        // Only the equipment icon is handled. The path appended to the base address depends on
        // whether the session's user type equals a fixed code, and the result is posted on the
        // default EventBus as event 100027 with the title "设备".
        if (view.getId() == R.id.ivEqu) {
            String url = "";
            if (UserSession.getUserType().equals("zjjbbry")) {
                url = "myData/md/fmd0020";
            } else {
                url = "myData/md/fmd0010";
            }
            EventBus.getDefault().post(new MessageEvent<>(100027, CommonHelper.concatTwo("http://www.district-portal.example/", url), "设备"));
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through doFinish so back gets the same slide-out animation as other exits.
        doFinish();
    }

    @Override
    public void doFinish() {
        finish();
        // Called right after finish so the closing transition uses these animations.
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int flag) {
        if (flag == R.id.rb_minute) {
            // No direct getData here: the timer task is scheduled with no delay, reloads the
            // parameter list, and that reply fetches rank data.
            startAutoRefresh();
            timeType = 8;
            // Both the adapter and rankList are emptied so old-period values are not shown while
            // waiting, and so a later station switch sees an empty rankList and refetches.
            adapter.setRankList(new ArrayList<>());
            rankList.clear();
            Log.e("ww", "分钟");
        } else if (flag == R.id.rb_shi) {
            // Leaving minute mode cancels the timer and restores row clicks before the new period
            // is fetched.
            stopAutoRefresh();
            timeType = 1;
            adapter.setRankList(new ArrayList<>());
            rankList.clear();
            getData();
            Log.e("ww", "小时");
        } else if (flag == R.id.rb_ri) {
            stopAutoRefresh();
            timeType = 2;
            adapter.setRankList(new ArrayList<>());
            rankList.clear();
            getData();
            Log.e("ww", "日");
        } else if (flag == R.id.rb_yue) {
            stopAutoRefresh();
            timeType = 4;
            adapter.setRankList(new ArrayList<>());
            rankList.clear();
            getData();
            Log.e("ww", "月");
        } else if (flag == R.id.rb_nian) {
            stopAutoRefresh();
            timeType = 5;
            adapter.setRankList(new ArrayList<>());
            rankList.clear();
            getData();
            Log.e("ww", "年");
        } else if (flag == R.id.rb_zheng) {
            // 正序
            reverseOrder = false;
            // Reorders the rows already in the adapter without a request; the flag keeps the same
            // order for lists shown later.
            adapter.setRankList(AppUtils2.sortRankCommonsByValue(adapter.rankList));
        } else if (flag == R.id.rb_dao) {
            // 倒序
            adapter.setRankList(AppUtils2.sortRankCommonsSecond(adapter.rankList));
            reverseOrder = true;
        } else if (flag == R.id.rb_zhandian) {
            // Tab 0 makes showData show the full station list instead of one area.
            selectedTab = 0;
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            groupDistrictList.setVisibility(View.GONE);
            textTitle.setText("东昌府区扬尘在线监测");
            mode = "yc";
            // An empty or null rankList means no station data yet, so it is fetched; otherwise the
            // stored rows are shown with the current order.
            if (rankList != null && rankList.size() > 0) {
                showRankList(rankList);
            } else {
                getData();
            }
        } else if (flag == R.id.rb_chengqu) {
            // Clears every area button so none appears chosen when the area list is shown again.
            radioWanbailing.setChecked(false);
            radioXiaodian.setChecked(false);
            radioXinghualing.setChecked(false);
            radioYingze.setChecked(false);
            radioJiancaoping.setChecked(false);
            radioJinyuan.setChecked(false);
            groupDistrictList.setVisibility(View.VISIBLE);

            textTitle.setText("东昌府区扬尘在线监测");
            // When districtList already has rows the heading switches to "城区" here; otherwise
            // showData does it when the reply arrives.
            mode = "yccq";
            if (districtList != null && districtList.size() > 0) {
                textStation.setText("城区");
                textDistrict.setVisibility(View.GONE);
                imageDistrict.setVisibility(View.GONE);
                showRankList(districtList);
            } else {
                getData();
            }
        } else if (flag == R.id.rb_wanbailing) {
            // Each area button picks its tab number, forces station mode and shows the per-area
            // list that showData built from the last station reply; no request is sent.
            selectedTab = 6;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);

            textTitle.setText("万柏林区扬尘在线监测");
            showRankList(wanbailingList);
        } else if (flag == R.id.rb_xiaodian) {
            selectedTab = 4;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            textTitle.setText("小店区扬尘在线监测");
            showRankList(xiaoDianList);
        } else if (flag == R.id.rb_xinghualing) {
            selectedTab = 2;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            textTitle.setText("杏花岭区扬尘在线监测");
            showRankList(xingHuaLingList);
        } else if (flag == R.id.rb_yingze) {
            selectedTab = 3;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            textTitle.setText("迎泽区扬尘在线监测");
            showRankList(yingZeList);
        } else if (flag == R.id.rb_jiancaoping) {
            selectedTab = 1;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            textTitle.setText("尖草坪区扬尘在线监测");
            showRankList(jianCaoPingList);
        }else if (flag == R.id.rb_jinyuan) {
            selectedTab = 5;
            mode = "yc";
            textStation.setText("站点");
            textDistrict.setVisibility(View.VISIBLE);
            imageDistrict.setVisibility(View.VISIBLE);
            textTitle.setText("晋源区扬尘在线监测");
            showRankList(jinYuanList);
        }
    }

    @Override
    public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Pull-to-refresh works only at the very top, so dragging down inside the scrolled content
        // does not start a reload.
        if (y == 0) {// 当滚动到最顶部
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 继续刷新
        if (radioMinute.isChecked()) {
            startAutoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 暂停自动刷新
        if (radioMinute.isChecked()) {
            stopAutoRefresh();
        }
    }

    /**
     * Sends a fixed sort code; an empty reply or a failure leaves the current parameter strip and
     * ranks untouched. The spinner is turned off first because this also runs from pull-down and
     * from the timer.
     */
    public final void loadParamList() {
        stopRefreshing();
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(this, false);
        String paixuCode = "6";
        RequestService requestService = CommonHelper.createRetrofitZJ(RequestService.class);
        Call<String> call = requestService.paramNewList(paixuCode);
        retrofitUtil.sendRequest(call, new StringResultCallback() {
            @Override
            public void success(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // The parsed array is copied into an ArrayList before it is sorted in
                    // showParams.
                    List<ParamInfo> paramList = new ArrayList<>(Arrays.asList(CommonHelper.fromJsonClass(result, ParamInfo[].class)));
                    applyParamList(YangChenActivity.this, paramList);
                }
            }

            @Override
            public void failed(String message) {
            }
        });
    }

    /**
     * Static forwarder to showParams for the given activity.
     */
    public static void applyParamList(YangChenActivity activity, List<ParamInfo> paramList) {
        activity.showParams(paramList);
    }

    /**
     * Sorts with ParamComparator and rebuilds one view per parameter whose code is non-empty. The
     * last argument marks position by index in the full list: 1 for the first, 2 for the last, 0
     * otherwise, so three parameters get 1, 0, 2, and a single one gets 1. After the strip is
     * shown it always calls getData.
     */
    public final void showParams(List<ParamInfo> paramList) {
        if (paramList == null || paramList.size() == 0) {
            return;
        }
        // 参数排序
        Collections.sort(paramList, new ParamComparator());
        // 清空参数容器，准备添加参数控件
        paramContainer.removeAllViews();
        for (int i = 0; i < paramList.size(); i++) {
            ParamInfo param = paramList.get(i);
            if (param == null || TextUtils.isEmpty(param.getCode())) {
                continue;
            }
            // 默认选中第一个
            if (selectedParam == null) {
                selectedParam = param;
            }
            ParamSimpleNewView paramSimpleView;
            // 第一个参数
            if (i == 0) {
                paramSimpleView = new ParamSimpleNewView(this, handler, param, selectedParam, 1);
            } else if (i == paramList.size() - 1) {
                // 最后一个参数
                paramSimpleView = new ParamSimpleNewView(this, handler, param, selectedParam, 2);
            } else {
                // 中间参数
                paramSimpleView = new ParamSimpleNewView(this, handler, param, selectedParam, 0);
            }
            // 添加参数控件
            paramContainer.addView(paramSimpleView);
        }

        // 显示参数界面
        paramLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        paramLayout.setAnimation(animation);

        // 显示当前指标
        textValueName.setText(selectedParam.getDisplayName());
        // 获取排名数据
        getData();
    }

    /**
     * 查询数据
     */
    public final void getData() {
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(this, true);
        RequestService requestService = CommonHelper.createRetrofitZJ(RequestService.class);
        final String requestMode = mode;
        Call<String> call = requestService.rankNewAll(mode, timeType, UserSession.getRegionCode(), "371502");
        retrofitUtil.sendRequest(call, new StringResultCallback() {
            @Override
            public void success(String result) {
                if (!requestMode.equals(mode)) {
                    return;
                }
                List<RankEntity> rankEntities;
                RankEntity[] entityArrays = CommonHelper.fromJsonClass(result, RankEntity[].class);
                // A null or empty array gives an empty list, so all ten lists stay empty and the
                // averages stay "0,0,0,0".
                if (entityArrays == null || entityArrays.length == 0) {
                    rankEntities = new ArrayList<>();
                } else {
                    rankEntities = new ArrayList<>(Arrays.asList(entityArrays));
                    // Only a non-empty reply is passed through AppUtils2.removeInvalidEntities.
                    AppUtils2.removeInvalidEntities(rankEntities);
                }
                // The totals are fields shared between replies, so each reply starts them from
                // zero.
                sumPm25 = 0; // pm2.5总值
                sumPm10 = 0; // pm10总值
                sumNoise = 0; // 噪声总值
                sumTsp = 0; // tsp总值
                countPm25 = 0; // pm2.5总个数
                countPm10 = 0; // pm10总个数
                countNoise = 0; // 噪声总个数
                countTsp = 0; // tsp总个数
                // 定义一个map，key为参数CODE值，value为参数对应的集合
                Map<String, List<RankCommon>> rankMap = new HashMap<>();
                rankMap.put("aqi", new ArrayList<RankCommon>());
                rankMap.put("index", new ArrayList<RankCommon>());
                rankMap.put("a34004", new ArrayList<RankCommon>());
                rankMap.put("a21026", new ArrayList<RankCommon>());
                rankMap.put("a21004", new ArrayList<RankCommon>());
                rankMap.put("a21005", new ArrayList<RankCommon>());
                rankMap.put("a05024", new ArrayList<RankCommon>());
                rankMap.put("a34002", new ArrayList<RankCommon>());
                rankMap.put("a34001", new ArrayList<RankCommon>());
                rankMap.put("n00001", new ArrayList<RankCommon>());

                if (rankEntities.size() > 0) {
                    for (RankEntity entity : rankEntities) {
                        if (entity == null || TextUtils.isEmpty(entity.getCode())) {
                            continue;
                        }
                        // Only values that are non-empty and not the text "null" or "NA" enter the
                        // averages, and they are rounded to whole numbers. The rows still go into
                        // the rank lists either way.
                        if (!TextUtils.isEmpty(entity.getPm10()) && !entity.getPm10().equals("null") && !entity.getPm10().equals("NA")) {
                            sumPm10 += Math.round(Float.parseFloat(entity.getPm10()));
                            countPm10 += 1;
                        }
                        if (!TextUtils.isEmpty(entity.getPm25()) && !entity.getPm25().equals("null") && !entity.getPm25().equals("NA")) {
                            sumPm25 += Math.round(Float.parseFloat(entity.getPm25()));
                            countPm25 += 1;
                        }
                        // 加入指标对应集合
                        rankMap.get("aqi").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getAqi(), entity.getTotal_order(), entity.getAqi_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        rankMap.get("index").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getTotalIndex(), entity.getTotalIndexOrder(), entity.getAqi_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                        rankMap.get("a34004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm25(), entity.getPm25_order(), entity.getPm25_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        rankMap.get("a21026").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getSo2(), entity.getSo2_order(), entity.getSo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        rankMap.get("a21004").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getNo2(), entity.getNo2_order(), entity.getNo2_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        rankMap.get("a21005").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getCo(), entity.getCo_order(), entity.getCo_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), true));
                        rankMap.get("a05024").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getO3(), entity.getO3_order(), entity.getO3_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        rankMap.get("a34002").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), entity.getPm10(), entity.getPm10_order(), entity.getPm10_level(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                        // The "a34001" and "n00001" rows come only from the entity's signal list,
                        // so an entity without those codes has no row in those lists; their values
                        // feed the TSP and noise averages under the same filter as above.
                        if (entity.getSignalList().size() > 0) {
                            for (JcParam jcParam : entity.getSignalList()) {
                                if ("a34001".equals(jcParam.getCode())) {
                                    rankMap.get("a34001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), jcParam.getValueSting(), jcParam.getOrder(), jcParam.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));

                                    if (!TextUtils.isEmpty(jcParam.getValueSting()) && !jcParam.getValueSting().equals("null") && !jcParam.getValueSting().equals("NA")) {
                                        sumTsp += Math.round(Float.parseFloat(jcParam.getValueSting()));
                                        countTsp += 1;
                                    }
                                }
                                if ("n00001".equals(jcParam.getCode())) {
                                    rankMap.get("n00001").add(new RankCommon(entity.getCode(), entity.getName(), entity.getType(), entity.getOnLineState(), entity.getState(), entity.getAreaType(), jcParam.getValueSting(), jcParam.getOrder(), jcParam.getLevel(), entity.getDataTime(), entity.getArea(), entity.getAddress(), false));
                                    if (!TextUtils.isEmpty(jcParam.getValueSting()) && !jcParam.getValueSting().equals("null") && !jcParam.getValueSting().equals("NA")) {
                                        sumNoise += Math.round(Float.parseFloat(jcParam.getValueSting()));
                                        countNoise += 1;
                                    }
                                }
                            }
                        }
                    }
                }

                // 排序
                sortList(rankMap.get("aqi"));
                sortList(rankMap.get("index"));
                sortList(rankMap.get("a34004"));
                sortList(rankMap.get("a21026"));
                sortList(rankMap.get("a21004"));
                sortList(rankMap.get("a21005"));
                sortList(rankMap.get("a05024"));
                sortList(rankMap.get("a34002"));
                sortList(rankMap.get("a34001"));
                sortList(rankMap.get("n00001"));

                // 计算各项均值
                String averages = "0,0,0,0";
                try {
                    if (sumPm10 != 0 && countPm10 != 0) {
                        sumPm10 = sumPm10 / countPm10;
                    }
                    if (sumPm25 != 0 && countPm25 != 0) {
                        sumPm25 = sumPm25 / countPm25;
                    }
                    if (sumNoise != 0 && countNoise != 0) {
                        sumNoise = sumNoise / countNoise;
                    }
                    if (sumTsp != 0 && countTsp != 0) {
                        sumTsp = sumTsp / countTsp;
                    }
                    averages = sumPm10 + "," + sumPm25 + "," + sumNoise + "," + sumTsp;
                } catch (Exception e) {

                }
                Log.e("ww", countPm10 + "-" + sumPm10);
                // Reached only for a reply whose mode still matches.
                dataLoaded = true;
                applyRankResult(rankMap, averages);
            }

            @Override
            public void failed(String message) {
                dataLoaded = false;
            }
        });
        stopRefreshing();
    }

    /**
     * Sorts with RankCommonComparator and renumbers from 1, so each area's list gets its own
     * ranks: whatever citywide orders the rows had, the first three after sorting become 1, 2 and
     * 3. Empty or null lists are left alone.
     */
    public final void assignOrder(List<RankCommon> orderList) {
        if (orderList == null || orderList.size() == 0) {
            return;
        }
        Collections.sort(orderList, new RankCommonComparator());
        for (int i = 0; i < orderList.size(); i++) {
            RankCommon rankCommon = orderList.get(i);
            rankCommon.setOrder(i + 1);
        }
    }

    /**
     * Sorts in place with the same comparator as assignOrder but leaves order numbers as received.
     */
    public final void sortList(List<RankCommon> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Collections.sort(list, new RankCommonComparator());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 加载AQI信息
     */
    public final void loadAqiInfo() {
        stopRefreshing();
        RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(this, false);
        String regionCode = "371502";
        RequestService requestService = CommonHelper.createRetrofitZJ(RequestService.class);
        Call<String> call = requestService.aqiInfo(regionCode, "");
        retrofitUtil.sendRequest(call, new StringResultCallback() {
            @Override
            public void success(String result) {
                if (!TextUtils.isEmpty(result)) {
                    RankEntity aqiEntity = CommonHelper.fromJsonClass(result, RankEntity.class);
                    applyAqiInfo(YangChenActivity.this, aqiEntity);
                }
            }

            @Override
            public void failed(String message) {
            }
        });
    }

    /**
     * Static forwarder to showPrimaryPollutant for the given activity.
     */
    public static void applyAqiInfo(YangChenActivity activity, RankEntity aqiEntity) {
        activity.showPrimaryPollutant(aqiEntity);
    }

    /**
     * Shows the converted pollutant label and stores it in primaryPollutant for applyRankResult.
     * Because the stored value is read only when a rank reply arrives, an AQI reply that comes
     * later affects the primary slot only on the next rank reply. Any exception is swallowed and
     * the previous text stays.
     */
    public final void showPrimaryPollutant(RankEntity aqiEntity) {
        if (aqiEntity == null) {
            return;
        }
        try{
            textPrimaryLabel.setText("首要污染物:" + AppUtils2.toSubscriptLabel(aqiEntity.getPrimaryPollutant()));
            textPrimaryName.setText(AppUtils2.toSubscriptLabel(aqiEntity.getPrimaryPollutant()));
            primaryPollutant = AppUtils2.toSubscriptLabel(aqiEntity.getPrimaryPollutant());
        }catch (Exception e){
            
        }

    }

    /**
     * Keeps an existing Timer but always makes a new task, scheduled to run at once and then every
     * 60 seconds on the Timer's own thread. Each run reloads the parameter list, which leads to
     * getData, and the AQI info.
     */
    public final void startAutoRefresh() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshParamList(YangChenActivity.this);
                loadAqiInfo();
            }
        };
        refreshTimer.schedule(refreshTask, 0, 60 * 1000);
        // 自动刷新期间禁止列表点击
        if (rankListView != null) {
            rankListView.setOnItemClickListener(null);
        }
    }

    /**
     * Cancelling the Timer also drops its scheduled tasks; both references are nulled so the next
     * start builds fresh ones.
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
        // 恢复列表点击
        if (rankListView != null) {
            rankListView.setOnItemClickListener(this);
        }
    }

    /**
     * 停止刷新动画
     */
    public final void stopRefreshing() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 刷新参数列表
     *
     * @param activity 页面
     */
    public static void refreshParamList(YangChenActivity activity) {
        activity.loadParamList();
    }

    @Override
    public void onRefresh() {
        // 下拉刷新拿到最新的指标
        Log.e("zhdc", "下拉刷新获取数据");
        loadParamList();
        loadAqiInfo();

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        RankCommon rankCommon = adapter.getItem(pos);
        Intent intent = new Intent();
        intent.setClass(this, ShowZdDetailActivity.class); // 传递数据
        Bundle bundle = new Bundle(); // 单个数据
        ZhanDianDetail ze = new ZhanDianDetail(rankCommon.getCode(), rankCommon.getName(), rankCommon.getType(), rankCommon.getOnLineState(), rankCommon.getState(), rankCommon.getAreaType());
        bundle.putSerializable("entity_key", ze); // 这里传递对象，需要对象实现Serializable
        intent.putExtras(bundle);

        startActivity(intent);
        // 从右进入下一个页面
        overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    /**
     * Stores the lists in the cache of the current mode, which getData has checked still matches
     * the request, and then calls showData. Then the four averages fill their boxes; with
     * "13,20,55,0" and primaryPollutant "PM2.5" the PM2.5 box is hidden and the primary value
     * shows 20. If the label matches none of the four, all boxes stay visible and the primary
     * value is unchanged.
     */
    public final void applyRankResult(Map<String, List<RankCommon>> rankMap, String averages) {
        if (rankMap == null || rankMap.size() == 0) {
            return;
        }
        if ("yc".equals(mode)) {
            if (cachedRankMap == null) {
                cachedRankMap = new HashMap<>();
            }
            cachedRankMap.clear();
            cachedRankMap.putAll(rankMap);
            showData();
        } else {
            if (cachedDistrictMap == null) {
                cachedDistrictMap = new HashMap<>();
            }
            cachedDistrictMap.clear();
            cachedDistrictMap.putAll(rankMap);
            showData();
        }
        String sywrw = primaryPollutant;
        try{
            if (!TextUtils.isEmpty(averages)) {
                String[] aa = averages.split(",");
                // Only exactly four parts are used; any other shape leaves the boxes unchanged.
                if (aa.length == 4) {
                    textPm10.setText(formatCeil(aa[0]));
                    textPm25.setText(formatCeil(aa[1]));
                    textNoise.setText(formatCeil(aa[2]));
                    textTsp.setText(formatCeil(aa[3]));

                    layoutPm10.setVisibility(View.VISIBLE);
                    layoutPm25.setVisibility(View.VISIBLE);
                    layoutNoise.setVisibility(View.VISIBLE);
                    layoutTsp.setVisibility(View.VISIBLE);
                    if (sywrw.equals("PM10")) {
                        layoutPm10.setVisibility(View.GONE);
                        textPrimaryValue.setText(formatCeil(aa[0]));
                    } else if (sywrw.equals("PM2.5")) {
                        layoutPm25.setVisibility(View.GONE);
                        textPrimaryValue.setText(formatCeil(aa[1]));
                    } else if (sywrw.equals("噪声")) {
                        layoutNoise.setVisibility(View.GONE);
                        textPrimaryValue.setText(formatCeil(aa[2]));
                    } else if (sywrw.equals("TSP")) {
                        layoutTsp.setVisibility(View.GONE);
                        textPrimaryValue.setText(formatCeil(aa[3]));
                    }
                }
            }
        }catch (Exception e){

        }

    }

    // 排名显示
    public final void showData() {
        // In station mode it copies the selected parameter's list into rankList, splits it into
        // six area lists renumbered per area, and shows the list of selectedTab. In district mode
        // it fills districtList and hands it to the adapter as is, without the order chosen by
        // reverseOrder. A missing cache or key gives an empty list.
        List<RankCommon> showList = null;
        if ("yc".equals(mode)) {
            if (cachedRankMap != null && cachedRankMap.size() > 0 && cachedRankMap.containsKey(selectedParam.getCode())) {
                showList = cachedRankMap.get(selectedParam.getCode());
            }
            if (showList == null) {
                showList = new ArrayList<>();
            }
            if (rankList == null) {
                rankList = new ArrayList<>();
            }
            rankList.clear();
            rankList.addAll(showList);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            rankListView.setAnimation(animation);
            // 按城区分组
            if (rankList != null) {
                if (jianCaoPingList == null) {
                    jianCaoPingList = new ArrayList<>();
                }
                jianCaoPingList.clear();

                if (xingHuaLingList == null) {
                    xingHuaLingList = new ArrayList<>();
                }
                xingHuaLingList.clear();

                if (yingZeList == null) {
                    yingZeList = new ArrayList<>();
                }
                yingZeList.clear();

                if (xiaoDianList == null) {
                    xiaoDianList = new ArrayList<>();
                }
                xiaoDianList.clear();

                if (jinYuanList == null) {
                    jinYuanList = new ArrayList<>();
                }
                jinYuanList.clear();

                if (wanbailingList == null) {
                    wanbailingList = new ArrayList<>();
                }
                wanbailingList.clear();

                for (RankCommon rankCommon : rankList) {
                    // Each row is copied so that assignOrder renumbering an area list does not
                    // change the order numbers in rankList or the cache.
                    RankCommon rc = new RankCommon(rankCommon.getCode(), rankCommon.getName(), rankCommon.getType(), rankCommon.getOnLineState(), rankCommon.getState(), rankCommon.getAreaType(), rankCommon.getValue(), rankCommon.getOrder(), rankCommon.getLevel(), rankCommon.getTime(), rankCommon.getArea(), rankCommon.getAddress(), rankCommon.isCo());// 复制对象
                    // Area names are matched exactly; rows with any other area appear only in the
                    // full station list.
                    if ("尖草坪区".equals(rc.getArea())) {
                        jianCaoPingList.add(rc);
                    } else if ("杏花岭区".equals(rc.getArea())) {
                        xingHuaLingList.add(rc);
                    } else if ("迎泽区".equals(rc.getArea())) {
                        yingZeList.add(rc);
                    }  else if ("小店区".equals(rc.getArea())) {
                        xiaoDianList.add(rc);
                    }else if ("晋源区".equals(rc.getArea())) {
                        jinYuanList.add(rc);
                    }else if ("万柏林区".equals(rc.getArea())) {
                        wanbailingList.add(rc);
                    }
                }
                // 对各区分别重新排序
                assignOrder(jianCaoPingList);
                assignOrder(xingHuaLingList);
                assignOrder(yingZeList);
                assignOrder(xiaoDianList);
                assignOrder(jinYuanList);
                assignOrder(wanbailingList);
            }
            switch (selectedTab) {
                case 0:
                    showRankList(rankList);
                    break;
                case 1:
                    showRankList(jianCaoPingList);
                    break;
                case 2:
                    showRankList(xingHuaLingList);
                    break;
                case 3:
                    showRankList(yingZeList);
                    break;
                case 4:
                    showRankList(xiaoDianList);
                    break;
                case 5:
                    showRankList(jinYuanList);
                    break;
                case 6:
                    showRankList(wanbailingList);
                    break;
            }
        } else if ("yccq".equals(mode)) {
            // The heading switches to "城区" here so a reply after rb_chengqu updates it even when
            // districtList was empty at the tap.
            textStation.setText("城区");
            textDistrict.setVisibility(View.GONE);
            imageDistrict.setVisibility(View.GONE);
            if (cachedDistrictMap != null && cachedDistrictMap.size() > 0 && cachedDistrictMap.containsKey(selectedParam.getCode())) {
                showList = cachedDistrictMap.get(selectedParam.getCode());
            }
            if (showList == null) {
                showList = new ArrayList<>();
            }
            if (districtList == null) {
                districtList = new ArrayList<>();
            }
            districtList.clear();
            districtList.addAll(showList);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            rankListView.setAnimation(animation);
            if (adapter != null) {
                adapter.setRankList(districtList);
            }
        }
    }
    // 向上取整，无法解析时显示"--"
    public final String formatCeil(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "--";
            }
            float d = Float.parseFloat(value);
            int i = (int) d;
            if (i < d) {
                i += 1;
            }
            return String.valueOf(i);
        } catch (NumberFormatException e) {
            return "--";
        }
    }
    // 排名显示
    public final void showRankList(List<RankCommon> showList) {
        if (adapter != null) {
            if (reverseOrder) {
                // 倒序
                adapter.setRankList(AppUtils2.sortRankCommonsSecond(showList));
            } else {
                // 默认正序
                adapter.setRankList(AppUtils2.sortRankCommonsByValue(showList));
            }
        }
    }

}
