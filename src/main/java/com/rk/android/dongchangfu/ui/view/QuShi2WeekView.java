/*
 * Builds a horizontally scrolling strip of line views showing one station's weekly readings. The
 * activity-taking constructor inflates the layout and sends code 100260 to the caller's handler.
 * It then either reports no network (a toast plus code 100082 on its own QuShi2WeekHandler) or
 * starts a week-data request whose StationWeekDataCallback is given that same handler. fillLines
 * rebuilds the strip from a list and scrolls it to the right end. It depends on activity,
 * valueArea and scrollView, which only the activity constructor sets.
 */
package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.ecological.fetch.StationWeekDataCallback;

import java.util.List;

import app.map.handlers.QuShi2WeekHandler;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class QuShi2WeekView extends LinearLayout {

	public Activity activity;
	public Handler handler;
	
	public ZhanDianDetail zhanDianDetail;
	
	public HorizontalScrollView scrollView;
	public LinearLayout valueArea;
	
	public Handler callbackHandler;
	
	public QuShi2WeekView(Context context) {
		super(context);
	}
	
	/**
	 * A null or empty list does nothing, so the lines already shown stay on screen. Each entry
	 * gets its own line view, and the fourth argument is false only for the last index. For
	 * example, with 3 items, indexes 0 and 1 get true and index 2 gets false.
	 */
	public final void fillLines(List<ZhanDianDetail> list){
		if(list != null){
			if(list.size() != 0){
				valueArea.removeAllViews();
				
				for(int i = 0;i < list.size();i++){
					if(i == list.size() - 1){
						Pm25ValueLineView line = new Pm25ValueLineView(activity,list,i,false,true);
						valueArea.addView(line);
					}else{
						Pm25ValueLineView line = new Pm25ValueLineView(activity,list,i,true,true);
						valueArea.addView(line);
					}
				}
				
				// The 300 ms delay gives the new children time to be laid out. getMeasuredWidth is
				// read only when the runnable runs, so scrolling to that width lands at the right
				// end.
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
	
	public QuShi2WeekView(Activity activity,Handler handler,ZhanDianDetail zhanDianDetail) {
		// The superclass gets the application context, but the layout below is inflated from the
		// activity itself.
		this(activity.getApplicationContext());
		this.activity = activity;
		this.handler = handler;
		this.zhanDianDetail = zhanDianDetail;
		// This handler is created before any request so that both the no-network branch and the
		// callback can post to it.
		this.callbackHandler = new QuShi2WeekHandler(this);
		View view = LayoutInflater.from(this.activity).inflate(R.layout.qs_2_week, this, true);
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
				
				StationWeekDataCallback callback = new StationWeekDataCallback(activity,false,this.callbackHandler,zhanDianDetail.getCode());
				try {
	        		// When UserSession holds a non-empty ZJ air URL, the request goes to the
	        		// requestRetrofitZJ_air instance; otherwise it goes to requestRetrofitOld.
	        		// Both build weekData from the callback's requestParam.
	        		new RetrofitUtil_String(callback.activity, callback.showLoading).sendRequest(
	        				TextUtils.isEmpty(UserSession.getZjAirUrl())?
	        				        RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).weekData(callback.requestParam) :
	        				        RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).weekData(callback.requestParam),
	        				        callback);
	        	} catch (Exception e) {
	        		// Any exception while building or sending the request ends in
	        		// callback.failed(null) instead of escaping the constructor.
	        		e.printStackTrace();
	        		callback.failed(null);
	        	}
				
			}
		}
	}
	
}
