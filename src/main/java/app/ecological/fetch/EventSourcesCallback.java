/*
 * Loads the event source options and hands them to a Handler with a catch-all entry added.
 * loadEventSources picks the report or ZJ_ins Retrofit service by whether the ZJ ins address is
 * empty, requests the list with argument 17 and passes this object as callback. success parses
 * EventSourcesType items, appends an entry labelled 全部 with an empty value, and dispatches code
 * 100314. failed dispatches 100315.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.UserSession;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.EventSourcesType;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 事件来源
 * */
public class EventSourcesCallback implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;

	public EventSourcesCallback(Activity activity, boolean showDialog, Handler handler) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
	}

	/***** 网络获取事件来源 *********/
	public void loadEventSources() {
		try {
			RetrofitUtil_String netRequest = new RetrofitUtil_String(activity, showDialog);
			Call<String> responseCall;

			// Service type is not consulted here, so the WeiJian service is never used for this
			// request.
			if(TextUtils.isEmpty(UserSession.getZjInsAddress()))
				responseCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getEventSourcesList(17);
			else
				responseCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getEventSourcesList(17);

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
		msg.what = 100315;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null)
			return;

		EventSourcesType[] items = CommonHelper.fromJsonClass(result, EventSourcesType[].class);
		List<EventSourcesType> entity = new ArrayList<>(Arrays.asList(items));
		// Both branches append 全部 at the end and dispatch the same message, so an empty response
		// still yields a one-item list. For example, two sources from the server produce three
		// entries, with 全部 last.
		if (entity.size() <= 0) {
			entity.add(new EventSourcesType("全部",""));
			Message msg = new Message();
			msg.what = 100314;
			msg.obj = entity;
			handler.handleMessage(msg);
			return;
		} else {
			entity.add(new EventSourcesType("全部",""));
			Message msg = new Message();
			msg.what = 100314;
			msg.obj = entity;
			handler.handleMessage(msg);
		}
	}

}
