/*
 * Submits a comment on an event and reports the outcome to a Handler. submitCommentRequest selects
 * one of three Retrofit services from the user session and sends the call with this object as
 * callback, so success or failed follows. success reads the updateResult flag from a JSON object:
 * true dispatches code 100284, and false goes to failed, which dispatches 100082.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.nav.UserSession;
import prefs.AppChannel;
import app.callback.StringResultCallback;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 评论
 * */
public class CommentCallback implements StringResultCallback {


	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	/**
	 * comment and eventId are fixed at construction and sent unchanged, so a new instance is
	 * needed for each different submission.
	 */
	public String comment;
	public String eventId;


	public CommentCallback(Activity activity, boolean showDialog, Handler handler, String comment, String eventId) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.comment = comment;
		this.eventId = eventId;
	}


	/***** 提交评论 *********/
	public void submitCommentRequest() {
		try {
			RetrofitUtil_String netRequest = new RetrofitUtil_String(activity, showDialog);
			Call<String> responseCall;
			// The WeiJian branch sends the WeiJian user id. Both other branches send the regular
			// user id, and the ZJ ins address decides between the report and ZJ_ins services.
			if (UserSession.getServiceType().equals("1")) {
				responseCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
						.submitComment(UserSession.getWeiJianUserId(), eventId, comment, AppChannel.getChannelId());
			} else {
				if (TextUtils.isEmpty(UserSession.getZjInsAddress()))
					responseCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
							.submitComment(UserSession.getUserId(), eventId, comment, AppChannel.getChannelId());
				else
					responseCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
							.submitComment(UserSession.getUserId(), eventId, comment, AppChannel.getChannelId());
			}
			netRequest.sendRequest(responseCall, this);
		} catch (Exception e) {
			e.printStackTrace();
			failed(null);
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null)
			return;
		Message msg = new Message();
		msg.what = 100082;
		// handleMessage runs the handler's logic directly on the calling thread instead of
		// queueing the message as sendMessage would.
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null)
			return;

		boolean updateResult = true;
		Map<String, Object> resultMap = new Gson().fromJson(result, new TypeToken<HashMap<String, Object>>() {
		}.getType());
		// Gson stores JSON booleans as Boolean in an Object map, so the cast unboxes it. For
		// example, {"updateResult":false} leads to failed("").
		updateResult = (boolean) resultMap.get("updateResult");
		if (updateResult == false) {
			// The empty message is not read by failed; it sends the same 100082 as a network
			// failure.
			failed("");
		} else {
			Message msg = new Message();
			msg.what = 100284;
			handler.handleMessage(msg);
		}
	}

}
