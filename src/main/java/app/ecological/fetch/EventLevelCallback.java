/*
 * Sends a new event level to the server and reports whether the update succeeded. submitEventLevel
 * builds the call against one of three Retrofit services and passes it to RetrofitUtil_String with
 * this object as callback. success parses an UpdateResult. A true flag dispatches 100290 to the
 * handler; otherwise failed dispatches 100082. Both dispatches call handleMessage directly.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.UserSession;
import prefs.AppChannel;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.UpdateResult;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 修改事件等级
 * */
public class EventLevelCallback implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	/**
	 * Sent unchanged together with the channel id; no event id is part of this request.
	 */
	public String eventLevel;


	public EventLevelCallback(Activity activity, boolean showDialog, Handler handler, String eventLevel) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.eventLevel = eventLevel;
	}

	/***** 修改事件等级 *********/
	public void submitEventLevel() {
		try {
			RetrofitUtil_String netRequest = new RetrofitUtil_String(activity, showDialog);
			Call<String> responseCall;
			// Service type "1" goes to WeiJian. Otherwise an empty ZJ ins address goes to the
			// report service and a set one goes to ZJ_ins.
			if (UserSession.getServiceType().equals("1")) {
				responseCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
						.setEventLevel(eventLevel, AppChannel.getChannelId());
			} else {
				if (TextUtils.isEmpty(UserSession.getZjInsAddress()))
					responseCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
							.setEventLevel(eventLevel, AppChannel.getChannelId());
				else
					responseCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
							.setEventLevel(eventLevel, AppChannel.getChannelId());
			}
			netRequest.sendRequest(responseCall, this);
		} catch (Exception e) {
			e.printStackTrace();
			// Errors while building the call are reported like server errors, so the caller sees
			// 100082.
			failed(null);
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null)
			return;
		Message msg = new Message();
		msg.what = 100082;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null)
			return;

		boolean updateResult = true;
		UpdateResult response = CommonHelper.fromJsonClass(result, UpdateResult.class);

		// isUpdateResult alone decides the outcome; the local flag only mirrors it before the
		// branch.
		if (response.isUpdateResult())
			updateResult = true;
		else
			updateResult = false;

		if (!updateResult) {
			failed("");
		} else {
			Message msg = new Message();
			msg.what = 100290;
			handler.handleMessage(msg);
		}
	}

}
