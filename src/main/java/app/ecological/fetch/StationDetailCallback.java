/*
 * Parses a single station detail object from a JSON response and passes it to a Handler as the obj
 * of message 100081; failures post 100082.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取“站点详情”回调方法
 *
 */
public class StationDetailCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;
	public String stationId;

	public StationDetailCallback(Activity activity, boolean loading, Handler handler, String stationId) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
		this.stationId = stationId;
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

		ZhanDianDetail detail = CommonHelper.fromJsonClass(result, ZhanDianDetail.class);
		// A null parse result is reported as a failure, so 100081 always carries a non-null
		// detail.
		if (detail == null) {
			failed(null);
			return;
		}

		Message msg = new Message();
		msg.what = 100081;
		msg.obj = detail;
		handler.handleMessage(msg);
		return;
	}
}
