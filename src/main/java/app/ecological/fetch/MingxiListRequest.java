package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.Mingxi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * The detail (mingxi) entries of one event: 100081 with the list (empty when nothing parses),
 * 100082 on failure. requestParam is the event id the caller sends.
 */
public class MingxiListRequest implements StringResultCallback {

	public Activity context;
	public boolean showProgress;
	public Handler handler;
	public String requestParam;

	public MingxiListRequest(Activity context, boolean showProgress, Handler handler, String eventId) {
		this.context = context;
		this.showProgress = showProgress;
		this.handler = handler;
		this.requestParam = eventId;
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = 100082;
		handler.sendMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}
		Mingxi[] items = CommonHelper.fromJsonClass(result, Mingxi[].class);
		List<Mingxi> list = items == null ? new ArrayList<Mingxi>() : new ArrayList<Mingxi>(Arrays.asList(items));
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = list;
		handler.sendMessage(msg);
	}
}
