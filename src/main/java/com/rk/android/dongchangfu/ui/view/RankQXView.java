/*
 * Shows a ranking list with a row of parameter selectors and radio groups for time granularity,
 * gsl/ehl column mode, sort direction and region. The activity constructor inflates the layout and
 * wires all four groups to onCheckedChanged. It also creates an empty cache, list and adapter,
 * then loads the parameter list through ParamXZListCallback using a RankQXHandler. showParams
 * builds the selectors and calls requestRank, which clears the cached data and starts a
 * RankLoader. cacheRanks stores a returned map and calls showRankList, which takes the selected
 * parameter's list and passes it to showRanks for sorting.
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
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;

import app.ecological.fetch.ParamXZListCallback;
import app.ecological.fetch.RankLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter2.RankXzAdapter;

import app.map.handlers.RankQXHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class RankQXView extends LinearLayout implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

	public Activity activity;
	public Handler handler;
	
	public LinearLayout paramLayout;
	public LinearLayout paramContainer;
	
	/**
	 * 指标名称（综合指数）
	 */
	public TextView valueTypeView;
	
	public MyListView listView;
	
	public RadioGroup timeGroup;
	public RadioGroup gslEhlGroup;
	public RadioGroup regionGroup;
	
	public TextView summaryView;
	
	public RadioGroup sortGroup;
	
	/**
	 * 参数编码
	 */
	public String defaultType = "100";
	
	/**
	 * Ranks keyed by parameter code. The map is filled by cacheRanks and emptied by every
	 * requestRank.
	 */
	public Map<String,List<RankCommon>> rankCache;
	
	/**
	 * The current parameter's ranks, cleared and refilled in place. Sort buttons re-sort this list
	 * without a new request.
	 */
	public List<RankCommon> rankList;
	
	public RankXzAdapter rankAdapter;
	
	public TextView titleView;
	
	/**
	 * 地区编码
	 */
	public String defaultArea = "cq";
	/**
	 * Passed to RankLoader on every request. No code here changes it from defaultArea.
	 */
	public String areaCode = defaultArea;
	
	/**
	 * 时间类型
	 * 1：时，2：日，4：月，5：年
	 */
	public int timeType = 1;
	
	/**
	 * Chooses the sort that showRanks uses; set by the rb_zheng and rb_dao buttons.
	 */
	public boolean reverse = false;
	
	/**
	 * Switched between "3" and "371502" by the region buttons and passed to RankLoader.
	 */
	public String regionCode = "3";
	
	/**
	 * The first parameter with a non-empty code is kept here. showRankList uses its code as the
	 * cache key.
	 */
	public ParamInfo selectedParam;
	
	public boolean refreshing;
	
	/**
	 * A null or empty list does nothing. Otherwise an "index" entry is inserted at position 0 of
	 * the caller's own list, and the selectors are rebuilt. The last argument is 1 for index 0, 2
	 * for the last index and 0 in between. For example, 3 entries after the insert get 1, 0, 2.
	 * Entries with a null or empty code are skipped but keep their index, so if the last one is
	 * skipped, no selector gets 2.
	 */
	public final void showParams(List<ParamInfo> list){
		if(list != null){
			if(list.size() == 0){
				
			}else{
				list.add(0,new ParamInfo("index","综合指数"));
				paramContainer.removeAllViews();
				
				for(int i = 0;i < list.size();i++){
					ParamInfo paramInfo = list.get(i);
					if(paramInfo != null){
						if(!TextUtils.isEmpty(paramInfo.getCode())){
							
							// Set only while null, so on the first call the inserted "index" entry
							// becomes the default, and later calls keep the earlier choice.
							if(selectedParam == null){
								selectedParam = paramInfo;
							}
							
							if(i == 0){
								NewParamSimpleView paramSimpleView = new NewParamSimpleView(activity,handler,paramInfo,selectedParam,1);
								paramContainer.addView(paramSimpleView);
							}else if(i == list.size() - 1){
								NewParamSimpleView paramSimpleView = new NewParamSimpleView(activity,handler,paramInfo,selectedParam,2);
								paramContainer.addView(paramSimpleView);
							}else{
								NewParamSimpleView paramSimpleView = new NewParamSimpleView(activity,handler,paramInfo,selectedParam,0);
								paramContainer.addView(paramSimpleView);
							}
						}
					}
				}
				
				paramLayout.setVisibility(View.VISIBLE);
				paramLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
				
				// Ranks are first requested here, after the selectors exist.
				requestRank();
			}
		}else{
			
		}
	}

	/**
	 * An empty cache, or a cache without the selected code, yields an empty list, which then
	 * clears the displayed ranks.
	 */
	public final void showRankList(){
		List<RankCommon> list = null;
		
		if(this.rankCache != null && this.rankCache.size() > 0){
			if(this.rankCache.containsKey(this.selectedParam.getCode())){
				list = this.rankCache.get(this.selectedParam.getCode());
			}
		}else{
			list = null;
		}
		
		if(list == null){
			list = new ArrayList<RankCommon>();
		}
		
		if(this.rankList == null){
			this.rankList = new ArrayList<RankCommon>();
		}else{
			
		}
		
		// Refilled in place rather than replaced, so every holder of rankList sees the new
		// entries.
		this.rankList.clear();
		this.rankList.addAll(list);
		
		this.listView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
		
		
		
		if(this.rankAdapter != null){
			showRanks(this.rankList);
		}else{
			
		}
		
		if(this.timeType == 1){
			if(this.rankList != null){
				if(this.rankList.size() > 0){
					RankCommon firstRankCommon = this.rankList.get(0);
					
				}else{
					
				}
			}else{
				
			}
		}else{
			
		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	/**
	 * One listener serves all four radio groups and dispatches on the checked id. Hour and day
	 * (timeType 1, 2) hide the gsl/ehl group and use adapter mode 0. Month and year (4, 5) show it
	 * and use mode 2. gsl and ehl only switch to mode 2 or 3 and change the summary text, with no
	 * new request. Sort buttons re-sort the current list offline, and region buttons change
	 * regionCode and reload.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == R.id.rb_shi){
			timeType = 1;
			requestRank();
			
			gslEhlGroup.setVisibility(View.GONE);
			
			rankAdapter.mode = 0;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_sywrw));
		}else if(checkedId == R.id.rb_ri){
			timeType = 2;
			requestRank();
			
			gslEhlGroup.setVisibility(View.GONE);
			
			rankAdapter.mode = 0;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_sywrw));
		}else if(checkedId == R.id.rb_yue){
			timeType = 4;
			requestRank();
			
			gslEhlGroup.setVisibility(View.VISIBLE);
			
			rankAdapter.mode = 2;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_gsl));
		}else if(checkedId == R.id.rb_nian){
			timeType = 5;
			requestRank();
			
			gslEhlGroup.setVisibility(View.VISIBLE);
			
			rankAdapter.mode = 2;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_gsl));
		}else if(checkedId == R.id.rb_gsl){
			rankAdapter.mode = 2;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_gsl));
		}else if(checkedId == R.id.rb_ehl){
			rankAdapter.mode = 3;
			rankAdapter.notifyDataSetChanged();
			
			summaryView.setText(getResources().getString(R.string.str_ehl));
		}else if(checkedId == R.id.rb_zheng){
			reverse = false;
			showRanks(rankList);
		}else if(checkedId == R.id.rb_dao){
			reverse = true;
			showRanks(rankList);
		}else if(checkedId == R.id.rbQu){
			regionCode = "371502";
			requestRank();
		}else if(checkedId == R.id.rbShi){
			regionCode = "3";
			requestRank();
		}
	}
	
	/**
	 * Clears the cache and the list, then pushes the empty list to the adapter before loading, so
	 * ranks for the old filters disappear while the new ones load. Without a network connection it
	 * shows a toast and sends 100082 to its own handler. Otherwise RankLoader receives the current
	 * areaCode, timeType and regionCode together with that handler.
	 */
	public final void requestRank(){
		refreshing = false;
		if(this.rankCache == null){
			this.rankCache = new HashMap<String,List<RankCommon>>();
		}
		
		this.rankCache.clear();
		
		if(this.rankList == null){
			this.rankList = new ArrayList<RankCommon>();
		}
		
		this.rankList.clear();
		
		if(this.rankAdapter != null){
			this.rankAdapter.setRanks(this.rankList);
			this.rankAdapter.notifyDataSetChanged();
		}
		
		if(!AppUtils2.isNetworkAvailable()){
			ToastUtils2.showShortMessage(this.activity.getString(R.string.str_connectivity_failed));
			
			if(this.handler != null){
				Message msg = new Message();
				msg.what = 100082;
				this.handler.sendMessage(msg);
			}
		}else{
			RankLoader rankLoader = new RankLoader(activity,true,handler,areaCode,timeType,regionCode);
			rankLoader.requestRank();
		}
	}
	
	/**
	 * A null or empty map is ignored, so the list stays as requestRank left it, usually empty.
	 */
	public final void cacheRanks(Map<String,List<RankCommon>> rank){
		if(rank != null){
			if(rank.size() != 0){
				if(this.rankCache == null){
					rankCache = new HashMap<String,List<RankCommon>>();
				}
				
				rankCache.clear();
				rankCache.putAll(rank);
				
				showRankList();				
			}
		}
	}
	
	/**
	 * When reverse is set the adapter gets sortRankCommonsSecond(list); otherwise it gets
	 * sortRankCommonsByValue(list). The adapter is then notified. Nothing happens if no adapter
	 * exists yet.
	 */
	public final void showRanks(List<RankCommon> list){
		if(this.rankAdapter != null){
			if(reverse){
				this.rankAdapter.setRanks(AppUtils2.sortRankCommonsSecond(list));
			}else{
				this.rankAdapter.setRanks(AppUtils2.sortRankCommonsByValue(list));
			}
			
			this.rankAdapter.notifyDataSetChanged();
		}
	}
	
	public RankQXView(Context context) {
		super(context);
	}
	
	public RankQXView(Activity activity) {
		// The superclass gets the application context, while inflation, resources and toasts use
		// the activity.
		this(activity.getApplicationContext());
		this.activity = activity;
		// Created first because the parameter callback, requestRank and the offline branch all
		// send to it.
		this.handler = new RankQXHandler(this);
		View view = LayoutInflater.from(this.activity).inflate(R.layout.rank_qx_view, this, true);
		
		this.paramLayout = (LinearLayout) view.findViewById(R.id.llParamLayout);
		this.paramContainer = (LinearLayout) view.findViewById(R.id.llParam);
		this.listView = (MyListView) view.findViewById(R.id.listView);
		
		this.timeGroup = (RadioGroup) view.findViewById(R.id.rg_time);
		this.timeGroup.setOnCheckedChangeListener(this);
		
		this.gslEhlGroup = (RadioGroup) view.findViewById(R.id.rg_gslAndehl);
		this.gslEhlGroup.setOnCheckedChangeListener(this);
		
		this.sortGroup = (RadioGroup) view.findViewById(R.id.rg_paixu);
		this.sortGroup.setOnCheckedChangeListener(this);
		
		this.regionGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
		this.regionGroup.setOnCheckedChangeListener(this);
		
		this.titleView = (TextView) view.findViewById(R.id.tv_title);
		this.titleView.setText(this.activity.getResources().getString(R.string.str_cq_title7));
		
		this.valueTypeView = (TextView) view.findViewById(R.id.tv_valType);
		this.valueTypeView.setText("综合指数");
		
		this.summaryView = (TextView) view.findViewById(R.id.tv_Sywrw);
		
		// The cache and list must exist before the adapter, which is built over rankList.
		this.rankCache = new HashMap<String,List<RankCommon>>();
		
		this.rankList = new ArrayList<RankCommon>();
		
		this.rankAdapter = new RankXzAdapter(this.activity,this.rankList);
		this.listView.setAdapter(this.rankAdapter);
		
		// 获取参数
        
 		if(!AppUtils2.isNetworkAvailable()){
 			ToastUtils2.showShortMessage(this.activity.getString(R.string.str_connectivity_failed));
 			
 			if(this.handler != null){
 				Message msg = new Message();
 				msg.what = 100082;
 				this.handler.sendMessage(msg);
 			}
 		}else{
 			ParamXZListCallback paramCallback = new ParamXZListCallback(activity,false,handler,defaultType);
 			paramCallback.loadParamList();
 		}
	}
	
	public final void onRefresh(){
		
	}
	
	public static void refreshView(RankQXView rankView){
		rankView.onRefresh();
	}
	
}
