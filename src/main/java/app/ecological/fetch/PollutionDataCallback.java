/*
 * Parses a string result into a list of Pollution objects and hands it to a Handler. success
 * delivers a non-empty list with what 100081, and failed sends what 100082 with no payload. The
 * handler's handleMessage is called directly rather than posted, so it runs at once on whichever
 * thread invokes the callback.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.Pollution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取污染类型
 */
public class PollutionDataCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;
	public String pollutionType;
	public String areaCode;

	public PollutionDataCallback(Activity activity, boolean loading, Handler handler, String pollutionType, String areaCode) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
		this.pollutionType = pollutionType;
		this.areaCode = areaCode;
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = 100082;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}

		// If this returns null, the method ends without sending any message, so the handler gets
		// neither a success nor a failure.
		Pollution[] pollutions = CommonHelper.fromJsonClass(result, Pollution[].class);
		if (pollutions == null) {
			return;
		}
		// Copying into an ArrayList gives the receiver a resizable list instead of the fixed-size
		// Arrays.asList view.
		List<Pollution> listData = new ArrayList<Pollution>(Arrays.asList(pollutions));

		// 空列表时不通知
		if (listData.size() <= 0) {
			return;
		}
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.handleMessage(msg);
		return;
	}
}
