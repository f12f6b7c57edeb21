/*
 * Converts a JSON reply into a list of ZhanDianDetail delivered to the Handler as message 100081,
 * and reports failed as message 100082 with no object. With a null handler, neither method does
 * anything.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 站点列表数据结果回调
 */
public class StationWindDataCallback implements StringResultCallback {
	
	public Activity activity = null;
	public boolean showLoading = false;
	public Handler handler = null;
	public String requestParam = "";
	
	
	public StationWindDataCallback(Activity activity, boolean showLoading,	Handler handler, String requestParam){
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.requestParam = requestParam;
	}

	@Override
	public void success(String resultDataString) {
		if (handler == null) {
			return;
		}

		ZhanDianDetail[] arr = CommonHelper.fromJsonClass(resultDataString, ZhanDianDetail[].class);
		List<ZhanDianDetail> stationList = null;
		// Unparseable text and an empty array both end here as an empty list under 100081. The
		// receiver always gets a non-null list on this path, and only failed signals an error.
		if(arr != null && arr.length != 0){
			stationList = new ArrayList<ZhanDianDetail>(Arrays.asList(arr));
		}else{
			stationList = new ArrayList<ZhanDianDetail>();
		}

		Message resultMsg = new Message();
		resultMsg.what = 100081;
		resultMsg.obj = stationList;
		handler.handleMessage(resultMsg);
	}
	
	@Override
	public void failed(String error) {
		if (handler == null) {
			return;
		}
		Message resultMsg = new Message();
		resultMsg.what = 100082;
		handler.handleMessage(resultMsg);
	}
	
}
