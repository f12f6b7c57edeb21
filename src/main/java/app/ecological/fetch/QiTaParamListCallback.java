/*
 * Parses a JSON array of ParamInfo from a string result and passes it to a Handler as a list in a
 * message with what 100081; a failure arrives as what 100082 with no payload. Nothing is sent when
 * handler is null, but an empty or null parse still notifies, with an empty list.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 获取参数信息列表
 *
 */
public class QiTaParamListCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;
	public String parentId;

	public QiTaParamListCallback(Activity activity, boolean loading, Handler handler , String parentId) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
		this.parentId = parentId;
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

		List<ParamInfo> listData = null;
		ParamInfo[] infos = CommonHelper.fromJsonClass(result, ParamInfo[].class);

		// Null and zero-length arrays both take the else branch, so msg.obj is never null and the
		// receiver can iterate it without a check.
		if (infos != null && 0 != infos.length) {
			listData = new ArrayList<>(Arrays.asList(infos));
		} else {
			listData = new ArrayList<ParamInfo>();
		}
		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.handleMessage(msg);
		return;
	}
}
