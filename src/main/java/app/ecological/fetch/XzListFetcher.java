package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.XiangZhenItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * Loads the township list for the suggested-station view: 100081 with the parsed list (empty when nothing parses), 100082 on failure.
 * lifecycleProvider and activityEvent are the activity and loading flag for RetrofitUtil_String.
 */
public class XzListFetcher implements StringResultCallback {

	public Activity lifecycleProvider;
	public boolean activityEvent;
	public Handler handler;

	public XzListFetcher(Activity activity, boolean showLoading, Handler handler) {
		this.lifecycleProvider = activity;
		this.activityEvent = showLoading;
		this.handler = handler;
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
		XiangZhenItem[] items = CommonHelper.fromJsonClass(result, XiangZhenItem[].class);
		List<XiangZhenItem> listData = items == null ? new ArrayList<XiangZhenItem>() : new ArrayList<XiangZhenItem>(Arrays.asList(items));
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.sendMessage(msg);
	}
}
