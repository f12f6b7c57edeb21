/*
 * Turns a JSON string passed to success into a list of TaskDetails and hands it to the stored
 * Handler as message 100081. If failed is called, or the reply does not parse, the Handler gets
 * message 100082 with no payload. handleMessage is called directly, so the handler runs
 * synchronously on the caller's thread and is not queued.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.TaskDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 任务详情数据结果回调
 * 
 */
public class DeviceEventHistoryCallback implements StringResultCallback {
	
	public Activity activity = null;
	public boolean showLoading = false;
	public Handler handler = null;
	public String requestParam = "";
	
	
	public DeviceEventHistoryCallback(Activity activity, boolean showLoading,	Handler handler, String requestParam){
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.requestParam = requestParam;
	}

	@Override
	public void success(String resultDataString) {
		if (handler == null) {
			return;
		}

		TaskDetails[] arr = CommonHelper.fromJsonClass(resultDataString, TaskDetails[].class);
		// A null parse result counts as a failure and goes through failed with the raw text. An
		// empty JSON array still gives an empty list under 100081.
		if (arr == null) {
			failed(resultDataString);
			return;
		}
		List<TaskDetails> taskList = new ArrayList<TaskDetails>(Arrays.asList(arr));
		
		Message resultMsg = new Message();
		resultMsg.what = 100081;
		resultMsg.obj = taskList;
		handler.handleMessage(resultMsg);
	}
	
	@Override
	public void failed(String error) {
		if (handler == null) {
			return;
		}
		Message resultMsg = new Message();
		resultMsg.what = 100082;
		handler.handleMessage(resultMsg);
	}
	
}
