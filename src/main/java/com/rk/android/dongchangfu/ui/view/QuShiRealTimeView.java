/*
 * Builds a horizontally scrolling strip of line views showing one station's hourly real-time
 * readings. The activity-taking constructor inflates the layout and sends code 100260 to the
 * caller's handler. It then either reports no network (a toast plus code 100082 on its own
 * QuShiRealTimeHandler) or starts an hourRealData request through StationDetailListCallback.
 * fillLines is public and rebuilds the strip, relying on the fields set by that constructor.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationDetailListCallback;

import java.util.List;

import app.map.handlers.QuShiRealTimeHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShiRealTimeView extends LinearLayout {

	public Activity activity;
	public Handler handler;
	
	public ZhanDianDetail zhanDianDetail;
	
	public HorizontalScrollView scrollView;
	public LinearLayout valueArea;
	
	public Handler callbackHandler;
	
	public QuShiRealTimeView(Context context) {
		super(context);
	}
	
	/**
	 * A null or empty list leaves the current lines in place. This version uses the four-argument
	 * line view: the flag is false only for the last index, e.g. index 2 of 3.
	 */
	public final void fillLines(List<ZhanDianDetail> list){
		if(list != null){
			if(list.size() != 0){
				valueArea.removeAllViews();
				
				for(int i = 0;i < list.size();i++){
					if(i == list.size() - 1){
						Pm25ValueLineView line = new Pm25ValueLineView(activity,list,i,false);
						valueArea.addView(line);
					}else{
						Pm25ValueLineView line = new Pm25ValueLineView(activity,list,i,true);
						valueArea.addView(line);
					}
				}
				
				// The scroll waits 300 ms after the children are added, so the measured width read
				// inside run() covers the new lines.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable(){
					
					public void run() {
						
						// 滚动到最右侧
						scrollView.smoothScrollTo(valueArea.getMeasuredWidth(), 0);
					}
					
				}, 300L);
			}
		}
	}
	
	public QuShiRealTimeView(Activity activity,Handler handler,ZhanDianDetail zhanDianDetail) {
		// The superclass gets the application context, while inflation uses the activity.
		this(activity.getApplicationContext());
		this.activity = activity;
		this.handler = handler;
		this.zhanDianDetail = zhanDianDetail;
		// Created before the request because both the offline branch and the callback are given
		// this handler.
		this.callbackHandler = new QuShiRealTimeHandler(this);
		View view = LayoutInflater.from(this.activity).inflate(R.layout.qs_real_time, this, true);
		this.valueArea = (LinearLayout) view.findViewById(R.id.llValueArea);
		this.scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
		
		if (this.zhanDianDetail != null) {

			// 加载数据

			if (this.handler != null) {
				Message msg = new Message();
				msg.what = 100260;
				this.handler.sendMessage(msg);
			}

			// 检测网络状态

			if (!AppUtils2.isNetworkAvailable()) {
				ToastUtils2.showShortMessage(this.activity
						.getString(R.string.str_connectivity_failed));

				if (this.callbackHandler != null) {
					Message msg = new Message();
					msg.what = 100082;
					this.callbackHandler.sendMessage(msg);
				}
			} else {
				
				StationDetailListCallback callback = new StationDetailListCallback(activity,false,this.callbackHandler,zhanDianDetail.getCode());
				try {
	        		// This view always uses the requestRetrofitOld instance and requests by the
	        		// callback's stationId; its callback exposes loading where the other views use
	        		// showLoading.
	        		new RetrofitUtil_String(callback.activity, callback.loading).sendRequest(
	        				RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).hourRealData(callback.stationId),
	        				callback);
	        	} catch (Exception e) {
	        		// A failure to build or send the request is routed to callback.failed(null).
	        		e.printStackTrace();
	        		callback.failed(null);
	        	}
				
			}
		}
	}
	
}
