/*
 * Parses a JSON array of StateList items and hands the list to a Handler with code 100081, or
 * 100082 on failure. It sends no request itself; it is the callback passed to one, and stateType
 * is only stored.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.json.CommonHelper;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.StateList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 状态列表
 * */
public class StateListCallback implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	public String stateType;


	public StateListCallback(Activity activity, boolean showDialog, Handler handler, String stateType) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.stateType = stateType;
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
		
		StateList[] type = CommonHelper.fromJsonClass(result, StateList[].class);
		List<StateList> tdata;
		// Null or empty parse results become an empty list, so msg.obj is never null.
		if(type==null||type.length==0){
			tdata=new ArrayList<>();
		}else{
			tdata = new ArrayList<>(Arrays.asList(type));
		}
		
		Message msg = new Message();
		msg.what = 100081;
		msg.obj=tdata;
		// handleMessage runs immediately on the caller's thread rather than being queued.
		handler.handleMessage(msg);
	}

}
