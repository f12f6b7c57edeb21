/*
 * Cancels the current user's follow of an event. cancelFollow sends guanzhuCancle with a user id
 * and eventId to a backend chosen from the session and passes this object as the callback. On
 * success the reply is parsed into a GuanzhuResult, and message 100295 is posted only when
 * updateResult is true. A false result, a failed request or an exception while building the call
 * leaves the Handler without any message.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.ecological.GuanzhuResult;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

/**
 * 取消关注事件
 */
public class FollowCancelCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public String eventId = null;
	public Handler handler = null;

	public FollowCancelCallback(Activity activity, boolean loading, String eventId, Handler handler) {
		this.activity = activity;
		this.loading = loading;
		this.eventId = eventId;
		this.handler = handler;
	}

	public void cancelFollow() {
		try {
			RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, loading);

			retrofit2.Call<String> listCall = null;

			// 按账号类型选择服务端
			if (UserSession.getAccountType().equals("1")) {
				// Account type "1" uses the WeiJian backend and user id. Other accounts use the
				// regular user id on the report backend, or on the ZJ_ins backend when the ZJ
				// inspection flag is set.
				listCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).guanzhuCancle(UserSession.getWeiJianUserId(),
					eventId);
			} else {
				if (TextUtils.isEmpty(UserSession.getZjInsFlag())) {
					listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).guanzhuCancle(UserSession.getUserId(),
						eventId);
				} else {
					listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).guanzhuCancle(UserSession.getUserId(),
						eventId);
				}
			}

			retrofitUtil.sendRequest(listCall, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}

	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}

		GuanzhuResult results = CommonHelper.fromJsonClass(result, GuanzhuResult.class);
		boolean updateResult = results.isUpdateResult();

		if (updateResult) {
			Message msg = new Message();
			msg.what = 100295;
			// Queued with sendMessage, so the receiver handles it later on the Handler's thread.
			handler.sendMessage(msg);
		}
	}
}
