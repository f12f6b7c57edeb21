/*
 * Fetches the list of causes from one of three servers, chosen from the user session, and forwards
 * the parsed list to a Handler. loadReportAddress builds a Retrofit call and hands it to
 * RetrofitUtil_String with this object as the callback, so the result comes back through success
 * or failed. success parses a JSON array of Cause into a list and posts it with code 100268.
 * failed posts 100269 and shows a toast.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.util4.ToastUtils2;
import app.nav.UserSession;
import prefs.AppChannel;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.hkvideo.R;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 加载原因列表
 * */
public class CauseListRequest implements StringResultCallback{

	/**
	 * Used for the request's progress dialog and for reading the fallback error string in failed.
	 */
	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	
	
	public CauseListRequest(Activity activity, boolean showDialog, Handler handler) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
	}



	/*****网络获取原因列表*********/
	public void loadReportAddress() {
		try {
			RetrofitUtil_String netRequest = new RetrofitUtil_String(activity, showDialog);
			Call<String> responseCall;
			// Service type "1" picks the WeiJian Retrofit instance. Otherwise an empty ZJ ins
			// address picks the report instance and a non-empty one picks ZJ_ins. All three
			// branches call getReportAddress with the channel id.
			if (UserSession.getServiceType().equals("1")) {
				responseCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
						.getReportAddress(AppChannel.getChannelId());
			} else {
				if(TextUtils.isEmpty(UserSession.getZjInsAddress()))
					responseCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
							.getReportAddress(AppChannel.getChannelId());
				else
					responseCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
							.getReportAddress(AppChannel.getChannelId());
			}
			netRequest.sendRequest(responseCall, this);
		} catch (Exception e) {
			e.printStackTrace();
			failed(null);
		}
	}



	@Override
	public void failed(String message) {
		if(handler==null)
			return;
		
		Message msg = new Message();
		msg.what = 100269;
		handler.sendMessage(msg);
		// A null or empty message falls back to str_server_error. When handler is null the early
		// return above skips the toast entirely.
		ToastUtils2.showShortMessage((TextUtils.isEmpty(message)) ? activity.getString(R.string.str_server_error) : message);
	}



	@Override
	public void success(String result) {
		Cause[] items = CommonHelper.fromJsonClass(result, Cause[].class);
		// Copied into an ArrayList so the receiver gets a resizable list rather than the
		// fixed-size Arrays.asList view.
		List<Cause> tdata = new ArrayList<>(Arrays.asList(items));
		
		if(handler==null)
			return;
		Message msg = new Message();
		msg.what = 100268;
		msg.obj=tdata;
		// sendMessage queues the message on the handler's looper, so the receiver runs later on
		// that thread rather than inside this callback.
		handler.sendMessage(msg);
	}
}
