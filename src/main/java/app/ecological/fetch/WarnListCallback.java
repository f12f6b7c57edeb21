/*
 * Converts a JSON array response into a list of warnings and passes it to a Handler as message
 * 100081. A failed request posts 100082 without data.
 */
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
 * 获取预警列表
 */
public class WarnListCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;

	public WarnListCallback(Activity activity, boolean loading, Handler handler) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = 100082;
		// Called directly, so the receiver runs synchronously on the current thread.
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}

		List<WarnEntity> listData = null;
		WarnEntity[] warns = CommonHelper.fromJsonClass(result, WarnEntity[].class);

		// Null and empty results are both sent as an empty list, never null.
		if (warns != null && 0 != warns.length) {
			listData = new ArrayList<>(Arrays.asList(warns));
		} else {
			listData = new ArrayList<WarnEntity>();
		}
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.handleMessage(msg);
		return;
	}
}
