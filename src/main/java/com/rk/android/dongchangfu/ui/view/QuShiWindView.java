/*
 * Builds a horizontally scrolling strip of wind line views for one station. The activity-taking
 * constructor inflates the qs_wind layout and sends code 100260 to the caller's handler. It then
 * either reports no network (a toast plus code 100082 on its own QuShiWindHandler) or sends a
 * windData request through StationWindDataCallback. fillLines depends on activity, valueArea and
 * scrollView, which that constructor assigns.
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

import app.ecological.fetch.StationWindDataCallback;

import java.util.List;

import app.map.handlers.QuShiWindHandler;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShiWindView extends LinearLayout {

	public Activity activity;
	public Handler handler;
	
	public ZhanDianDetail zhanDianDetail;
	
	public HorizontalScrollView scrollView;
	public LinearLayout valueArea;
	
	public Handler callbackHandler;
	
	public QuShiWindView(Context context) {
		super(context);
	}
	
	/**
	 * A null or empty list is ignored, keeping the old lines. The flag passed to WindLineView is
	 * true for every index except the last; a single-item list gets only false.
	 */
	public final void fillLines(List<ZhanDianDetail> list){
		if(list != null){
			if(list.size() != 0){
				valueArea.removeAllViews();
				
				for(int i = 0;i < list.size();i++){
					if(i == list.size() - 1){
						WindLineView windLineView = new WindLineView(activity,list,i,false);
						valueArea.addView(windLineView);
					}else{
						WindLineView windLineView = new WindLineView(activity,list,i,true);
						valueArea.addView(windLineView);
					}
				}
				
				// Delaying by 300 ms lets the added WindLineViews be measured before scrolling to
				// the strip's measured width.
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
	
	public QuShiWindView(Activity activity,Handler handler,ZhanDianDetail zhanDianDetail) {
		// The superclass gets the application context, but the inflation and the callback use the
		// activity.
		this(activity.getApplicationContext());
		this.activity = activity;
		this.handler = handler;
		this.zhanDianDetail = zhanDianDetail;
		// Must exist before the request starts, since both the offline message and the callback
		// use it.
		this.callbackHandler = new QuShiWindHandler(this);
		View view = LayoutInflater.from(this.activity).inflate(R.layout.qs_wind, this, true);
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
				
				StationWindDataCallback callback = new StationWindDataCallback(activity,false,callbackHandler,zhanDianDetail.getCode());
				try {
	        		// The wind request always goes through requestRetrofitOld, using the
	        		// callback's requestParam and showLoading flag.
	        		new RetrofitUtil_String(callback.activity, callback.showLoading).sendRequest(
	        				RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).windData(callback.requestParam),
	        				callback);
	        	} catch (Exception e) {
	        		// An exception while sending ends in callback.failed(null) instead of leaving
	        		// the constructor.
	        		e.printStackTrace();
	        		callback.failed(null);
	        	}
				
			}
		}
	}
	
}
