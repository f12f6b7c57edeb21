/*
 * A LinearLayout panel that ranks values for one monitoring parameter over a chosen time span. The
 * constructor inflates the layout, wires both radio groups to this object, builds the GssHandler
 * and an adapter over rankList, then requests the parameter list, or sends message 100082 when
 * offline. showParams and cacheRanks are public entry points for the loaded parameter list and
 * rank map. showParams builds the parameter row and calls requestRank, which empties rankCache and
 * rankList and sends a rank request for rankType and timeType. cacheRanks refills rankCache, and
 * showRankList copies out the list for currentParam, which showRanks sorts in the order set by
 * descending.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.ParamInfoRequest;
import app.ecological.fetch.RankListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.GssRankAdapter;

import app.map.handlers.GssHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class GssView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    public Activity activity;
    // 参数列表布局
    public LinearLayout paramLayout;
    // 参数列表
    public LinearLayout paramContainer;
    public MyListView listView;
    // 时间选择
    public RadioGroup timeGroup;
    // 正倒序
    public RadioGroup sortGroup;
    // 是否倒序
    public boolean descending = false;
    // 时间类型
    public int timeType = 1;
    public Handler handler;
    // 缓存每个参数的排行数据
    public Map<String, List<RankCommon>> rankCache;
    // 排行数据
    public List<RankCommon> rankList;
    public GssRankAdapter rankAdapter;
    public boolean loading;
    // 默认选中
    public ParamInfo currentParam;
    // title
    public TextView titleView;
    // 指标名称
    public TextView valTypeView;
    public TextView hintView;
    // 参数类型
    public String defaultCode = "gk";
    /**
     * Passed to ParamInfoRequest when the parameter list is requested.
     */
    public String initType = "1";
    /**
     * Field initialisers run in declaration order, so defaultCode is already set and this starts
     * as "gk"; nothing in this file reassigns it.
     */
    public String rankType = defaultCode;

    public GssView(Context context) {
        super(context);
    }

    public GssView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GssView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super gets the application context, but inflation uses the activity, so the inflated
     * children get the activity's theme.
     */
    public GssView(Activity hostActivity) {
        this(hostActivity.getApplicationContext());
        activity = hostActivity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.gss_view, this, true);
        paramLayout = (LinearLayout) contentView.findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout) contentView.findViewById(R.id.llParam);
        listView = (MyListView) contentView.findViewById(R.id.listView);
        timeGroup = (RadioGroup) contentView.findViewById(R.id.rg_time);
        timeGroup.setOnCheckedChangeListener(this);

        RadioButton sh = (RadioButton) contentView.findViewById(R.id.rb_shi);
        RadioButton ri = (RadioButton) contentView.findViewById(R.id.rb_ri);
        RadioButton yue = (RadioButton) contentView.findViewById(R.id.rb_yue);
        RadioButton nian = (RadioButton) contentView.findViewById(R.id.rb_nian);

        final ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);

        sortGroup = (RadioGroup) contentView.findViewById(R.id.rg_paixu);
        sortGroup.setOnCheckedChangeListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.str_cq_title5));
        valTypeView = (TextView) contentView.findViewById(R.id.tv_valType);
        hintView = (TextView) contentView.findViewById(R.id.tv_Sywrw);

        // The handler is created before any request or parameter view is built, because
        // ParamInfoRequest and each NewParamSimpleView receive it.
        handler = new GssHandler(this);
        rankCache = new HashMap<String, List<RankCommon>>();
        rankList = new ArrayList<RankCommon>();
        rankAdapter = new GssRankAdapter(activity, rankList);
        listView.setAdapter(rankAdapter);

        // When offline, the panel shows a toast, posts message 100082, and sends no parameter
        // request, so no parameter row is built.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
            return;
        }
        new ParamInfoRequest(activity, true, handler, initType).sendParamListRequest();
    }

    public static void refreshFrom(GssView view) {
        view.refresh();
    }

    public final void refresh() {
    }

    /**
     * A null or empty list returns before any view changes. Otherwise the caller's list is sorted
     * and mutated: AQI is put first and the index entry last, so n sorted params become n + 2
     * entries.
     */
    public final void showParams(List<ParamInfo> plist) {
        if (plist == null || plist.size() == 0) {
            return;
        }
        Collections.sort(plist, new ParamComparator());
        plist.add(0, new ParamInfo("aqi", "AQI"));
        plist.add(new ParamInfo("index", "综合指数"));
        ParamInfo param = plist.get(0);
        // Index 0 is now the just-inserted AQI entry, so the value-type label always shows its
        // display name.
        valTypeView.setText(param.getDisplayName());

        // 参数列表
        paramContainer.removeAllViews();
        for (int i = 0; i < plist.size(); i++) {
            ParamInfo info = plist.get(i);
            if (info == null || TextUtils.isEmpty(info.getCode())) {
                continue;
            }
            if (currentParam == null) {
                currentParam = info;
            }
            // The last argument marks position: with three sorted params the five entries get
            // flags 1, 0, 0, 0, 2. Entries without a code are skipped but keep their index.
            if (i == 0) {
                paramContainer.addView(new NewParamSimpleView(activity, handler, info, currentParam, 1));
            } else if (i == plist.size() - 1) {
                paramContainer.addView(new NewParamSimpleView(activity, handler, info, currentParam, 2));
            } else {
                paramContainer.addView(new NewParamSimpleView(activity, handler, info, currentParam, 0));
            }
        }
        paramLayout.setVisibility(View.VISIBLE);
        paramLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        // The parameter row is in place, so ranks for the current rankType and timeType are
        // fetched at once.
        requestRank();
    }

    /**
     * A null or empty map returns early and leaves rankCache as it is, which is empty after
     * requestRank.
     */
    public final void cacheRanks(Map<String, List<RankCommon>> rankMap) {
        if (rankMap == null || rankMap.size() == 0) {
            return;
        }
        if (rankCache == null) {
            rankCache = new HashMap<String, List<RankCommon>>();
        }
        rankCache.clear();
        rankCache.putAll(rankMap);
        showRankList();
    }

    /**
     * A null currentParam, or a code with no cached entry, shows an empty list.
     */
    public final void showRankList() {
        List<RankCommon> cachedRanks = null;
        // Ranks are read only when currentParam's code is a key in the cache; any miss leaves
        // cachedRanks null, and it becomes an empty list.
        if (currentParam != null && rankCache != null && rankCache.size() > 0 && rankCache.containsKey(currentParam.getCode())) {
            cachedRanks = rankCache.get(currentParam.getCode());
        }
        if (cachedRanks == null) {
            cachedRanks = new ArrayList<RankCommon>();
        }
        if (rankList == null) {
            rankList = new ArrayList<RankCommon>();
        }
        rankList.clear();
        rankList.addAll(cachedRanks);
        listView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        if (rankAdapter != null) {
            showRanks(rankList);
        }
        if (timeType == 1) {
            if (rankList != null && rankList.size() > 0) {
                rankList.get(0);
            }
        }
    }

    /**
     * Does nothing without an adapter; otherwise the adapter gets the list returned by the chosen
     * AppUtils2 sorter, not rankList itself.
     */
    public final void showRanks(List<RankCommon> ranks) {
        if (rankAdapter != null) {
            List<RankCommon> sortedRanks = null;
            if (descending) {
                sortedRanks = AppUtils2.sortRankCommonsSecond(ranks);
            } else {
                sortedRanks = AppUtils2.sortRankCommonsByValue(ranks);
            }
            rankAdapter.setList(sortedRanks);
            rankAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Both radio groups share this listener. Time buttons reload and set adapter mode 0 with
        // the hint hidden for real-time and day, or mode 1 with the hint shown for month and year.
        // Sort buttons only re-sort the current rankList.
        if (checkedId == R.id.rb_shi) { // 实时
            timeType = 1;
            requestRank();
            rankAdapter.mode = 0;
            rankAdapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_sywrw));
            hintView.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_ri) { // 日
            timeType = 2;
            requestRank();
            rankAdapter.mode = 0;
            rankAdapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_sywrw));
            hintView.setVisibility(View.GONE);
        } else if (checkedId == R.id.rb_yue) { // 月
            timeType = 4;
            requestRank();
            rankAdapter.mode = 1;
            rankAdapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_xjl));
            hintView.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_nian) { // 年
            timeType = 5;
            requestRank();
            rankAdapter.mode = 1;
            rankAdapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_xjl));
            hintView.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rb_zheng) { // 正序
            descending = false;
            showRanks(rankList);
        } else if (checkedId == R.id.rb_dao) { // 逆序
            descending = true;
            showRanks(rankList);
        }
    }

    /**
     * The cache, the list and the adapter are emptied before the network check, so ranks from the
     * previous time span are gone even when offline.
     */
    public final void requestRank() {
        loading = false;
        if (rankCache == null) {
            rankCache = new HashMap<String, List<RankCommon>>();
        }
        rankCache.clear();
        if (rankList == null) {
            rankList = new ArrayList<RankCommon>();
        }
        rankList.clear();
        if (rankAdapter != null) {
            rankAdapter.setList(rankList);
            rankAdapter.notifyDataSetChanged();
        }

        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
            return;
        }

        // The callback carries the request fields that are read back below: requestParam, pageType
        // and rankFilter, with a fixed "371502" argument.
        RankListCallback callback = new RankListCallback(activity, true, handler, rankType, timeType, "371502");
        try {
            new RetrofitUtil_String(callback.activity, callback.showLoading)
                    .sendRequest(RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
                    .rankNewGss(callback.requestParam, callback.pageType, UserSession.getToken(), callback.rankFilter), callback);
        } catch (Exception e) {
            // If building or sending the request throws, the callback's failure path runs with a
            // null argument, as it would for a failed response.
            e.printStackTrace();
            callback.failed(null);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
