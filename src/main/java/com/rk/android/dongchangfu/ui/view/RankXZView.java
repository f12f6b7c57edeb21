/*
 * Shows an air-quality ranking list for an area and lets the user change the time span, area,
 * parameter and sort order. The Activity constructor inflates the layout, wires every RadioGroup
 * to onCheckedChanged and starts loading the parameter list. populateParams then builds the
 * parameter tabs, picks currentParam and calls requestRankData. requestRankData clears rankCache
 * and rankList and sends one request built from rankType, timeType and areaCode. cacheRanks stores
 * a returned map keyed by parameter code, and showRanksForParam copies the list for currentParam
 * into rankList, which updateAdapter sorts by the descending flag before giving it to the adapter.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.ParamXZListCallback;
import app.ecological.fetch.RankXZListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.RankXzAdapter;

import app.map.handlers.RankXZViewHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * One onCheckedChanged serves the time, gsl/ehl, sort and area groups, so a branch is chosen by
 * the checked id alone.
 */
public class RankXZView extends LinearLayout implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    public LinearLayout paramLayout, paramContainer;
    public ParamInfo currentParam;
    public MyListView listView;
    public RadioGroup timeGroup, gslEhlGroup, sortGroup, areaGroup;
    public TextView titleView, valTypeView, sywrwView;
    public String typeCode = "gk";
    public String pageSize = "100";
    //排名查询时的时间类型
    public int timeType = 1;
    public String areaCode = "371502";//默认是区
    //按照条件进行查询时的条件码
    public String rankType = typeCode;
    /**
     * Rank lists keyed by parameter code; cacheRanks refills it and each requestRankData empties
     * it.
     */
    public Map<String, List<RankCommon>> rankCache;

    public boolean loading;
    public Activity activity;
    public Handler handler;
    /**
     * Rows for currentParam; showRanksForParam refills it from rankCache and requestRankData
     * empties it.
     */
    public List<RankCommon> rankList;
    public RankXzAdapter adapter;
    public RankXZView(Context context) {
        super(context);
    }
    //降序排列
    public boolean descending=false;


    /**
     * The Context constructor gets the application context, but the layout is inflated with the
     * Activity's LayoutInflater, and the handler is created first because the callbacks below are
     * given it.
     */
    public RankXZView(Activity activity) {
        this(activity.getApplicationContext());
        this.activity=activity;
        handler=new RankXZViewHandler(this);
        LayoutInflater factory = LayoutInflater.from(this.activity);
        View view = factory.inflate(R.layout.rank_xz_view, this, true);

        paramLayout = (LinearLayout)view.findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout)view.findViewById(R.id.llParam);
        listView=(MyListView)view.findViewById(R.id.listView);
        timeGroup = (RadioGroup)view.findViewById(R.id.rg_time);
        timeGroup.setOnCheckedChangeListener(this);
        gslEhlGroup = (RadioGroup)view.findViewById(R.id.rg_gslAndehl);
        gslEhlGroup.setOnCheckedChangeListener(this);
        sortGroup=(RadioGroup)view.findViewById(R.id.rg_paixu);
        sortGroup.setOnCheckedChangeListener(this);
        areaGroup=(RadioGroup)view.findViewById(R.id.radioGroup);
        areaGroup.setOnCheckedChangeListener(this);
        titleView=(TextView) view.findViewById(R.id.tv_title);
        titleView.setText(this.activity.getResources().getString(R.string.str_cq_title2));
        valTypeView=(TextView) view.findViewById(R.id.tv_valType);
        sywrwView=(TextView) view.findViewById(R.id.tv_Sywrw);
        // Cache, list and adapter exist before any request, so the callbacks and onCheckedChanged
        // can use them from the start.
        rankCache = new HashMap<>();
        rankList = new ArrayList<>();
        adapter=new RankXzAdapter(this.activity,rankList);
        listView.setAdapter(adapter);
        // Without a network the parameter list is not requested, so populateParams and the first
        // rank request do not start from here; only message 100082 is sent.
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(this.activity.getString(R.string.str_connectivity_failed));
            if(handler!=null){
                Message msg=new Message();
                msg.what= 100082;// 网络不可用时通知失败
                handler.sendMessage(msg);
            }
        } else {
            new ParamXZListCallback(this.activity, false, handler, pageSize).loadParamList();
        }

    }

    public final void onDataChanged() {

    }

    public static void refresh(RankXZView rankView) {
        rankView.onDataChanged();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Minute, hour and day (timeType 0, 1, 2) hide the gsl/ehl group and use adapter mode 0;
        // month and year (4, 5) show it and use mode 2, with the gsl header.
        if(checkedId==R.id.rb_minute){
            timeType=0;
            requestRankData();
            gslEhlGroup.setVisibility(View.GONE);
            adapter.mode=0;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_sywrw));
            sywrwView.setVisibility(View.GONE);
        }else if(checkedId==R.id.rb_shi){
            timeType=1;
            requestRankData();
            gslEhlGroup.setVisibility(View.GONE);
            adapter.mode=0;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_sywrw));
            sywrwView.setVisibility(View.GONE);
        }else if(checkedId==R.id.rb_ri){
            timeType=2;
            requestRankData();
            gslEhlGroup.setVisibility(View.GONE);
            adapter.mode=0;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_sywrw));
            sywrwView.setVisibility(View.GONE);
        }else if(checkedId==R.id.rb_yue){
            timeType= 4;
            requestRankData();
            gslEhlGroup.setVisibility(View.VISIBLE);
            adapter.mode=2;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_gsl));
            sywrwView.setVisibility(View.VISIBLE);
        }else if(checkedId==R.id.rb_nian){
            timeType= 5;
            requestRankData();
            gslEhlGroup.setVisibility(View.VISIBLE);
            adapter.mode=2;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_gsl));
            sywrwView.setVisibility(View.VISIBLE);
        }else if(checkedId==R.id.rb_gsl){
            adapter.mode=2;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_gsl));
            sywrwView.setVisibility(View.VISIBLE);
        }else if(checkedId==R.id.rb_ehl){
            adapter.mode=3;
            adapter.notifyDataSetChanged();
            sywrwView.setText(getResources().getString(R.string.str_ehl));
            sywrwView.setVisibility(View.VISIBLE);
        }else if(checkedId==R.id.rb_zheng){
            descending=false;
            updateAdapter(rankList);
        }else if(checkedId==R.id.rb_dao){
            descending=true;
            updateAdapter(rankList);
        }else if(checkedId==R.id.rbQu){
            areaCode="371502";
            titleView.setText(this.activity.getResources().getString(R.string.str_cq_title2));
            requestRankData();
        }else if(checkedId==R.id.rbShi){
            areaCode="3";
            titleView.setText("聊城市乡镇街办空气质量排名");
            requestRankData();
        }


    }
    /**
     * 加载参数列表
     */
    public final void populateParams(List<ParamInfo> params) {
        // A null or empty list returns at once, leaving the tabs and currentParam as they were and
        // sending no request.
        if (params == null || params.size() == 0) {
            return;
        }
        List<ParamInfo> tempParams = new ArrayList<ParamInfo>();
        for (int i = 0; i < params.size(); i++) {
            ParamInfo param = params.get(i);
            if(param.getCode().equals("a05025"))// 排除该参数
            {
                continue;
            }
            tempParams.add(param);
        }
        // Sorting comes before the first entry is read, so valTypeView shows the first parameter
        // in ParamComparator order.
        Collections.sort(tempParams, new ParamComparator());

        valTypeView.setText(tempParams.get(0).getDisplayName());
        // The synthetic index entry is added after sorting, so it is always the last tab.
        tempParams.add(new ParamInfo("index", "综合指数"));

        paramContainer.removeAllViews();
        for (int i = 0; i < tempParams.size(); i++) {
            ParamInfo param = tempParams.get(i);
            if (param == null || TextUtils.isEmpty(param.getCode())) {
                continue;
            }

            // currentParam is kept across calls; only when it is null does the first entry with a
            // non-empty code become current.
            if (currentParam == null) {
                currentParam = param;
            }
            // The last argument marks position: 1 for the first tab, 2 for the last, 0 otherwise;
            // three real parameters plus index give 1, 0, 0, 2.
            if (i == 0) {
                paramContainer.addView(new NewParamSimpleView(activity, handler, param, currentParam, 1));

            } else if (i == tempParams.size() - 1) {
                paramContainer.addView(new NewParamSimpleView(activity, handler, param, currentParam, 2));
            } else {
                paramContainer.addView(new NewParamSimpleView(activity, handler, param, currentParam, 0));

            }
        }

        paramLayout.setVisibility(View.VISIBLE);
        paramLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        // The first rank request goes out only after the tabs and currentParam exist, so
        // showRanksForParam has a code to look up.
        requestRankData();

    }

    /**
     * 处理排名数据
     */
    public final void cacheRanks(Map<String, List<RankCommon>> ranks) {
        // A null or empty map returns without touching the cache or the list.
        if (ranks == null || ranks.size() == 0) {
            return;
        }
        if (rankCache == null) {
            rankCache = new HashMap<>();
        }
        // The whole map is replaced, so a code missing from the new result shows no old rows.
        rankCache.clear();
        rankCache.putAll(ranks);
        showRanksForParam();

    }


    public final void showRanksForParam() {
        List<RankCommon> ranks = null;
        // With no currentParam, or a code with no cached entry, an empty list is shown.
        if (currentParam != null && rankCache != null && rankCache.size() > 0 && rankCache.containsKey(currentParam.getCode())) {
            ranks = rankCache.get(currentParam.getCode());
        }
        if (ranks == null) {
            ranks = new ArrayList<>();
        }
        if(rankList==null){
            rankList=new ArrayList<>();
        }
        // rankList receives copies of the cached references, so clearing rankList later leaves the
        // lists in rankCache intact.
        rankList.clear();
        rankList.addAll(ranks);
        listView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        if (adapter != null) {
            updateAdapter(rankList);
        }


        if (timeType == 1) {
            if (rankList != null && rankList.size() > 0) {
                rankList.get(0);
            }
        }

    }

    public final void requestRankData() {
        // Old data is wiped and the adapter gets the empty list before the network check, so stale
        // rows disappear even when no request can be sent.
        loading = false;
        if (rankCache == null) {
            rankCache = new HashMap<>();
        }
        rankCache.clear();
        if (rankList == null) {
            rankList = new ArrayList<>();
        }
        rankList.clear();
        if(adapter!=null) {
            adapter.setRanks(rankList);
            adapter.notifyDataSetChanged();
        }
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if(handler!=null){
                Message msg=new Message();
                msg.what= 100082;// 网络不可用时通知失败
                handler.sendMessage(msg);
            }
        } else {
            // The callback captures rankType, timeType and areaCode as they are now; the request
            // arguments are then read back from its fields.
            RankXZListCallback rankListCallback  =new RankXZListCallback(activity, true, handler,rankType,timeType,areaCode);
            try{
                // When getZjAirAddress is empty the old Retrofit client is used, otherwise the
                // ZJ_air one; both call rankNewAll with the same arguments and the session token.
                new RetrofitUtil_String(rankListCallback.activity,rankListCallback.showDialog).sendRequest(
                        TextUtils.isEmpty(UserSession.getZjAirAddress())?RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).rankNewAll(rankListCallback.dataType, rankListCallback.rankLevel, UserSession.getToken(),rankListCallback.regionCode):
                                RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).rankNewAll(rankListCallback.dataType, rankListCallback.rankLevel, UserSession.getToken(),rankListCallback.regionCode)
                        ,rankListCallback);
            }catch (Exception e){
                // Any exception while building or sending the request is reported to the callback
                // as a failure with null.
                e.printStackTrace();
                rankListCallback.failed(null);
            }
        }
    }

    /**
     * Sorting happens on every call by the descending flag, so the chosen order also applies to
     * lists loaded later.
     */
    public final void updateAdapter(List<RankCommon> list){
        if(adapter!=null) {
            if(descending==true){
                adapter.setRanks(AppUtils2.sortDescending(list));
            }else{
                adapter.setRanks(AppUtils2.sortAscending(list));
            }
            adapter.notifyDataSetChanged();
        }
    }
}
