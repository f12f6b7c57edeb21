/*
 * Interprets a server's update result and tells a Handler whether it succeeded: code 100291 for a
 * true updateResult, code 100082 otherwise. success turns a null or false UpdateResult into a call
 * to failed, so network failures and refused updates reach the handler the same way.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.json.CommonHelper;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.UpdateResult;

/**
 * 处理更新结果
 * */
public class UpdateResultCallback implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	public String version;



	public UpdateResultCallback(Activity activity, boolean showDialog, Handler handler, String version) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.version = version;
	}

	@Override
	public void failed(String msg) {
		if(handler==null)
			return;
		Message msg1 = new Message();
		msg1.what = 100082;
		handler.handleMessage(msg1);
	}

	@Override
	public void success(String result) {
		if(handler==null)
			return;

		boolean updateResult = true;
		UpdateResult response = CommonHelper.fromJsonClass(result, UpdateResult.class);

		// Because of the null check, a body that parses to nothing counts as a failed update
		// rather than a success.
		if (response != null && response.isUpdateResult())
			updateResult = true;
		else
			updateResult = false;
		 
		 if (updateResult == false) {
			failed("");
		 } else {
			 Message msg = new Message();
			 msg.what = 100291;
			 // Dispatched synchronously via handleMessage on the calling thread.
			 handler.handleMessage(msg);
		 }
	}

}
