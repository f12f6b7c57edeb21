/*
 * Parses a JSON string into a list of ZhanDianDetail and passes it to the Handler as message
 * 100081, while failed sends 100082 with no payload. Both methods return at once when no handler
 * was supplied.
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
 * 站点详情数据结果回调
 */
public class StationWeekDataCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean showLoading = false;
	public Handler handler = null;
	public String requestParam = "";


	public StationWeekDataCallback(Activity activity, boolean showLoading,	Handler handler, String requestParam) {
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
		// A null or empty parse still counts as success. The handler receives 100081 with an empty
		// list, never a null object, so it cannot tell an empty reply from unparseable text.
		if (arr != null && arr.length != 0) {
			stationList = new ArrayList<ZhanDianDetail>(Arrays.asList(arr));
		} else {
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
