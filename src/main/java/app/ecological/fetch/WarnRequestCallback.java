package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.WarnEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * Warning list of the sudden-change warnings (TuBianView): 100081 with the parsed list (empty when nothing parses), 100082 on
 * failure.
 */
public class WarnRequestCallback implements StringResultCallback {

	public Activity activity;
	public boolean showLoading;
	public Handler handler;

	public WarnRequestCallback(Activity activity, boolean showLoading, Handler handler) {
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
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
		WarnEntity[] warns = CommonHelper.fromJsonClass(result, WarnEntity[].class);
		List<WarnEntity> listData;
		if (warns != null && warns.length != 0) {
			listData = new ArrayList<>(Arrays.asList(warns));
		} else {
			listData = new ArrayList<WarnEntity>();
		}
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.handleMessage(msg);
	}
}
