/*
 * Shows a ranking list for the selected parameter, either for everything or for one of six
 * districts, with radio groups for time range, district and sort direction. The constructor
 * inflates the layout, registers this view as listener on all three radio groups and, when the
 * network is up, sends a ParamInfoRequest with the handler. fillParamViews builds the parameter
 * bar, picks currentParam and calls requestRank, which empties the shown data and starts a
 * RankLoader for cityCode and timeType. When setRankMap receives a non-empty map, splitByArea
 * copies currentParam's ranks into allList and the six district lists, and showArea hands the list
 * chosen by districtIndex to the adapter. Radio changes either refetch (time) or only re-sort and
 * re-show the lists already held (sort, district).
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankCommonComparator;

import app.ecological.fetch.ParamInfoRequest;
import app.ecological.fetch.RankLoader;

import app.map.handlers.WeiGuanZhanHandler;

import adapter2.WeiguanRankAdapter;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiGuanZhanView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    public Activity activity;

    public Handler handler;

    public LinearLayout paramLayout;
    public LinearLayout paramContainer;
    public MyListView listView;
    public RadioGroup timeGroup;
    public RadioGroup districtGroup;
    public RadioGroup sortGroup;
    public TextView titleView;
    public TextView valueTypeView;
    public TextView hintView;

    /**
     * Set to 0, 1, 2, 4 or 5 by the time buttons in onCheckedChanged and sent to RankLoader on
     * every requestRank.
     */
    public int timeType = 0;
    /**
     * 0 selects allList and 1 to 6 select jiancaopingList, xinghualingList, yingzeList,
     * xiaodianList, jinyuanList and wanbailingList; showArea and onCheckedChanged use this same
     * mapping.
     */
    public int districtIndex = 0;
    public String defaultCityCode = "wg";
    public String requestType = "3";
    /**
     * cityCode starts equal to defaultCityCode and goes with every rank request, while requestType
     * is only sent once, with the parameter list request in the constructor.
     */
    public String cityCode = defaultCityCode;

    /**
     * The unsplit ranking for currentParam; once created it is cleared and refilled in place
     * rather than reassigned.
     */
    public List<RankCommon> allList;

    /**
     * The six district lists hold copies of allList items whose area matches that district, each
     * sorted and numbered from 1 by splitByArea.
     */
    public List<RankCommon> jiancaopingList;
    public List<RankCommon> xinghualingList;
    public List<RankCommon> yingzeList;
    public List<RankCommon> xiaodianList;
    public List<RankCommon> jinyuanList;
    public List<RankCommon> wanbailingList;

    public WeiguanRankAdapter adapter;

    public WeiGuanZhanView(Context context) {
        super(context);
    }

    /**
     * Rankings keyed by parameter code; emptied by requestRank and replaced as a whole by
     * setRankMap.
     */
    public Map<String, List<RankCommon>> areaRankMap;

    /**
     * The selected parameter; fillParamViews sets it to the first usable parameter only while it
     * is null, and splitByArea uses its code as the key into areaRankMap.
     */
    public ParamInfo currentParam;

    public static void dispatchDataReady(WeiGuanZhanView view) {
        view.onDataReady();
    }

    public final void onDataReady(){
    }

    /**
     * currentParam's code picks the ranking. No currentParam, an unknown code or an empty map
     * yields an empty list.
     */
    public final void splitByArea(){
        List<RankCommon> ranks = null;
        if(currentParam != null && areaRankMap != null && areaRankMap.size() > 0 && areaRankMap.containsKey(currentParam.getCode())){
            ranks = areaRankMap.get(currentParam.getCode());
        }
        if(ranks == null){
            ranks = new ArrayList<>();
        }

        if(allList == null){
            allList = new ArrayList<>();
        }
        // Clearing before refilling keeps ranks of an earlier parameter or time range out of
        // allList.
        allList.clear();
        allList.addAll(ranks);

        listView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

        if(allList != null){
            if(jiancaopingList == null){
                jiancaopingList = new ArrayList<>();
            }
            jiancaopingList.clear();

            if(xinghualingList == null){
                xinghualingList = new ArrayList<>();
            }
            xinghualingList.clear();

            if(yingzeList == null){
                yingzeList = new ArrayList<>();
            }
            yingzeList.clear();

            if(xiaodianList == null){
                xiaodianList = new ArrayList<>();
            }
            xiaodianList.clear();

            if(jinyuanList == null){
                jinyuanList = new ArrayList<>();
            }
            jinyuanList.clear();

            if(wanbailingList == null){
                wanbailingList = new ArrayList<>();
            }
            wanbailingList.clear();

            // Each rank is copied so that the order numbers sortAndNumber sets on the district
            // lists land on the copies, not on the objects held in allList; an item whose area
            // matches none of the six strings appears only in allList.
            for(RankCommon rank : allList){
                RankCommon temp = new RankCommon(rank.getCode(), rank.getName(), rank.getType(), rank.getOnLineState(),
                        rank.getState(), rank.getAreaType(), rank.getValue(), rank.getOrder(), rank.getLevel(), rank.getTime(),
                        rank.getArea(), rank.getAddress(), rank.isCo());

                if("\u5c16\u8349\u576a\u533a".equals(temp.getArea())){
                    jiancaopingList.add(temp);
                }else if("\u674f\u82b1\u5cad\u533a".equals(temp.getArea())){
                    xinghualingList.add(temp);
                }else if("\u8fce\u6cfd\u533a".equals(temp.getArea())){
                    yingzeList.add(temp);
                }else if("\u5c0f\u5e97\u533a".equals(temp.getArea())){
                    xiaodianList.add(temp);
                }else if("\u664b\u6e90\u533a".equals(temp.getArea())){
                    jinyuanList.add(temp);
                }else if("\u4e07\u67cf\u6797\u533a".equals(temp.getArea())){
                    wanbailingList.add(temp);
                }
            }

            // Each district is sorted and numbered on its own, so a rank's order is its place
            // within its district; allList is not renumbered here.
            sortAndNumber(jiancaopingList);
            sortAndNumber(xinghualingList);
            sortAndNumber(yingzeList);
            sortAndNumber(xiaodianList);
            sortAndNumber(jinyuanList);
            sortAndNumber(wanbailingList);
        }

        // Re-applies the current district and sort direction so the visible list follows the new
        // data without any radio change.
        showArea(districtIndex);

        if(timeType == 1){
            if(allList != null && allList.size() > 0){
                allList.get(0);
            }
        }

    }

    /**
     * Sorts the list in place with RankCommonComparator and sets each item's order to its index
     * plus one, so three items get 1, 2 and 3; a null or empty list is left as is.
     */
    public final void sortAndNumber(List<RankCommon> list){
        if(list == null || list.size() == 0){
            return;
        }
        Collections.sort(list, new RankCommonComparator());
        for(int i=0; i < list.size(); i++){
            RankCommon item = list.get(i);
            item.setOrder(i + 1);
        }
    }

    public final void fillParamViews(List<ParamInfo> paramInfos){
        // A null or empty list builds no bar and sends no rank request.
        if(paramInfos == null || paramInfos.size() == 0){
            return;
        }
        List<ParamInfo> params = new ArrayList<>();
        for(int i=0; i < paramInfos.size(); i++){
            ParamInfo item = paramInfos.get(i);
            // Four codes are left out of the bar; getCode is called on every item here, so each
            // item needs a non-null code.
            if(!item.getCode().equals("a21004") && !item.getCode().equals("a21005") && !item.getCode().equals("a05024")
                    && !item.getCode().equals("a21026")){
                params.add(item);
            }
        }

        // The "index" entry is appended after sorting, so it is always last, and params always has
        // at least one entry; if all four-code filtering leaves nothing, params.get(0) is that
        // entry.
        Collections.sort(params, new ParamComparator());
        params.add(new ParamInfo("index", "综合指数"));
        valueTypeView.setText(params.get(0).getDisplayName());

        // Removing old views first keeps repeated calls from stacking a second bar.
        paramContainer.removeAllViews();
        for(int i=0; i < params.size(); i++){
            ParamInfo param = params.get(i);
            if(param == null || TextUtils.isEmpty(param.getCode())){
                continue;
            }
            // Only the first usable parameter is taken, and only when nothing is selected, so a
            // later call keeps the existing selection.
            if(currentParam == null ){
                currentParam = param;
            }
            // The last argument marks position: 1 for the first entry, 2 for the last, 0 for the
            // rest; with a single entry the i == 0 branch wins and it gets 1.
            if(i == 0){
                NewParamSimpleView view = new NewParamSimpleView(activity, handler, param, currentParam, 1);
                paramContainer.addView(view);
            }else if(i == params.size() - 1){
                NewParamSimpleView view = new NewParamSimpleView(activity, handler, param, currentParam, 2);
                paramContainer.addView(view);
            }else{
                NewParamSimpleView view = new NewParamSimpleView(activity, handler, param, currentParam, 0);
                paramContainer.addView(view);
            }

        }
        paramLayout.setVisibility(View.VISIBLE);
        paramLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

        // The loader is keyed only by cityCode and timeType; currentParam just picks which entry
        // of the returned map splitByArea shows.
        requestRank();
    }

    /**
     * One listener serves all three groups and tells them apart by button id. Time buttons
     * refetch, sort buttons re-show the held lists in the other direction, and district buttons
     * show a held list directly.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rb_minute, rb_shi and rb_ri set timeType 0, 1 and 2, put the adapter in mode 0 and hide
        // the hint.
        if(checkedId == R.id.rb_minute){
            timeType = 0;
            requestRank();
            adapter.mode = 0;
            adapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_sywrw));
            hintView.setVisibility(View.GONE);
        }else if(checkedId == R.id.rb_shi){
            timeType = 1;
            requestRank();
            adapter.mode = 0;
            adapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_sywrw));
            hintView.setVisibility(View.GONE);
        }else if(checkedId == R.id.rb_ri){
            timeType = 2;
            requestRank();
            adapter.mode = 0;
            adapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_sywrw));
            hintView.setVisibility(View.GONE);
        }else if(checkedId == R.id.rb_yue){
            // rb_yue and rb_nian set timeType 4 and 5, switch the adapter to mode 1 and show the
            // hint with a different string.
            timeType = 4;
            requestRank();
            adapter.mode = 1;
            adapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_xjl));
            hintView.setVisibility(View.VISIBLE);
        }else if(checkedId == R.id.rb_nian){
            timeType = 5;
            requestRank();
            adapter.mode = 1;
            adapter.notifyDataSetChanged();
            hintView.setText(getResources().getString(R.string.str_xjl));
            hintView.setVisibility(View.VISIBLE);
        }else if(checkedId == R.id.rb_zheng){
            // Sort direction changes need no request; showArea re-sorts the current district list.
            isDescending = false;
            showArea(districtIndex);
        }else if(checkedId == R.id.rb_dao){
            isDescending = true;
            showArea(districtIndex);
        }else if(checkedId == R.id.rb_all){
            // Each district button sets districtIndex to the value showArea maps to the same list,
            // so a later showArea call keeps this district.
            districtIndex = 0;
            setAdapterData(allList);
        }else if(checkedId == R.id.rb_wanbailing){
            districtIndex = 6;
            setAdapterData(wanbailingList);
        }else if(checkedId == R.id.rb_xiaodian){
            districtIndex = 4;
            setAdapterData(xiaodianList);
        }else if(checkedId == R.id.rb_xinghualing){
            districtIndex = 2;
            setAdapterData(xinghualingList);
        }else if(checkedId == R.id.rb_yingze){
            districtIndex = 3;
            setAdapterData(yingzeList);
        }else if(checkedId == R.id.rb_jiancaoping){
            districtIndex = 1;
            setAdapterData(jiancaopingList);
        }else if(checkedId == R.id.rb_jinyuan){
            districtIndex = 5;
            setAdapterData(jinyuanList);
        }
    }

    /**
     * isDescending chooses AppUtils2.sortRankCommonsSecond, otherwise sortRankCommonsByValue, and
     * the result is given to the adapter; without an adapter nothing happens.
     */
    public final void setAdapterData(List<RankCommon> list){
        if(adapter != null){
            if(isDescending){
                adapter.setList(AppUtils2.sortRankCommonsSecond(list));
            }else{
                adapter.setList(AppUtils2.sortRankCommonsByValue(list));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Set true by rb_dao and false by rb_zheng; read by setAdapterData.
     */
    public boolean isDescending = false;

    /**
     * Accepts 0 to 6 as in districtIndex; any other value leaves the adapter unchanged.
     */
    public final void showArea(int which){
        switch (which){
            case 0:
                setAdapterData(allList);
                break;
            case 1:
                setAdapterData(jiancaopingList);
                break;
            case 2:
                setAdapterData(xinghualingList);
                break;
            case 3:
                setAdapterData(yingzeList);
                break;
            case 4:
                setAdapterData(xiaodianList);
                break;
            case 5:
                setAdapterData(jinyuanList);
                break;
            case 6:
                setAdapterData(wanbailingList);
                break;
        }
    }

    /**
     * Map, allList and the adapter are emptied before fetching, so ranks of the previous time
     * range are not shown while the new ones load.
     */
    public final void requestRank(){
        isLoading = false;
        if(areaRankMap == null){
            areaRankMap = new HashMap<>();
        }
        areaRankMap.clear();

        if(allList == null){
            allList = new ArrayList<>();
        }
        allList.clear();

        if(adapter != null){
            adapter.setList(allList);
            adapter.notifyDataSetChanged();
        }

        // Without a network it shows a toast and sends message 100082 to the handler instead of
        // starting a loader.
        if(!AppUtils2.isNetworkAvailable()){
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if(handler != null){
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        }else{
            RankLoader loader = new RankLoader(activity, true, handler, cityCode, timeType);
            loader.requestRank();
        }
    }

    /**
     * A null or empty map is ignored, which leaves the empty state set by requestRank.
     */
    public final void setRankMap(Map<String, List<RankCommon>> map){
        if(map == null || map.size() == 0){
            return;
        }
        if(areaRankMap == null){
            areaRankMap = new HashMap<>();
        }
        areaRankMap.clear();
        areaRankMap.putAll(map);
        splitByArea();
    }

    public boolean isLoading;

    /**
     * The superclass gets the application context, while inflation and later resource and toast
     * calls use the activity.
     */
    public WeiGuanZhanView(Activity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;

        LayoutInflater vi = LayoutInflater.from(this.activity);
        View view = vi.inflate(R.layout.weiguanzhan_view, this, true);

        ScrollView scrollView = (ScrollView)view.findViewById(R.id.scrollView);
        paramLayout = (LinearLayout)view.findViewById(R.id.llParamLayout);
        paramContainer = (LinearLayout)view.findViewById(R.id.llParam);
        listView = (MyListView)view.findViewById(R.id.listView);
        timeGroup = (RadioGroup)view.findViewById(R.id.rg_time);
        timeGroup.setOnCheckedChangeListener(this);

        // Found through this view rather than the inflated root, which is the same tree because
        // the layout was inflated into this.
        districtGroup = (RadioGroup)findViewById(R.id.rg_chengqulist);
        districtGroup.setOnCheckedChangeListener(this);

        RadioButton riBtn = (RadioButton)view.findViewById(R.id.rb_ri);
        RadioButton yueBtn = (RadioButton)view.findViewById(R.id.rb_yue);
        RadioButton nianBtn = (RadioButton)view.findViewById(R.id.rb_nian);

        sortGroup = (RadioGroup)view.findViewById(R.id.rg_paixu);
        sortGroup.setOnCheckedChangeListener(this);

        titleView = (TextView)view.findViewById(R.id.tv_title);
        titleView.setText(getResources().getString(R.string.str_cq_title3));

        TextView cqAndxiazeText = (TextView)view.findViewById(R.id.tv_cqAndxz);
        valueTypeView = (TextView)view.findViewById(R.id.tv_valType);
        hintView = (TextView)view.findViewById(R.id.tv_Sywrw);

        // The handler and collections are created before any request is sent, since the requests
        // are given this handler.
        handler = new WeiGuanZhanHandler(this);
        areaRankMap = new HashMap<>();
        allList = new ArrayList<>();

        // The adapter starts on allList, so it is bound before any data arrives.
        adapter = new WeiguanRankAdapter(this.activity, allList);
        listView.setAdapter(adapter);

        // Same network check as requestRank; with a network the parameter list is requested first,
        // and ranks follow from fillParamViews.
        if(!AppUtils2.isNetworkAvailable()){
            ToastUtils2.showShortMessage(this.activity.getString(R.string.str_connectivity_failed));
            if(handler != null){
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        }else{
            new ParamInfoRequest(this.activity, false, handler, requestType).sendParamListRequest();
        }

    }
}
