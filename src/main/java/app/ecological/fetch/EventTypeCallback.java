/*
 * Loads the event types from the WeiJian service and passes them to a Handler as a list under code
 * 100303. loadCause sends the request with this object as callback. success parses the array and
 * queues it with sendMessage. failed and exceptions during building post nothing.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.json.CommonHelper;
import prefs.AppChannel;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.EventType;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 加载事件类型
 * */
public class EventTypeCallback implements StringResultCallback {


	public Activity activity;
	public boolean showDialog;
	public Handler handler;

	public EventTypeCallback(Activity activity, boolean showDialog, Handler handler) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
	}

	
	/** 网络获取事件类型 */
	public void loadCause() {
		try {

			RetrofitUtil_String netRequest = new RetrofitUtil_String(activity, showDialog);
			// The WeiJian service is used regardless of the session's service type or ZJ ins
			// address.
			Call<String> responseCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
					.getCause(AppChannel.getChannelId());

			netRequest.sendRequest(responseCall, this);
		} catch (Exception e) {
			// Only the stack trace is printed. The handler gets no message, so a receiver waiting
			// for 100303 hears nothing.
			e.printStackTrace();
		}
	}


	@Override
	public void failed(String message) {
	}

	@Override
	public void success(String result) {
		EventType[] items = CommonHelper.fromJsonClass(result, EventType[].class);
		// Parsing and copying happen before the handler check, so they run even when there is no
		// receiver.
		List<EventType> tdata = new ArrayList<>(Arrays.asList(items));

		if (handler == null)
			return;
		Message msg = new Message();
		msg.what = 100303;
		msg.obj = tdata;
		handler.sendMessage(msg);
	}

}
