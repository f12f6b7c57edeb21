/*
 * Parses a JSON array of warning entities into a list and passes it to a Handler with code 100081,
 * or passes 100082 on failure. It sends no request itself; it is the callback handed to one.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.json.CommonHelper;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.WarnEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 报警监测站点
 * */
public class DuiBiWarnListCallback implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;


	public DuiBiWarnListCallback(Activity activity, boolean showDialog, Handler handler) {
		super();
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;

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
		
		WarnEntity[] items = CommonHelper.fromJsonClass(result, WarnEntity[].class);
		List<WarnEntity> tdata;
		// A null parse result and an empty array both yield an empty list, so the receiver always
		// gets a non-null list.
		if(items==null||items.length==0){
			tdata=new ArrayList<>();
		}else{
			tdata = new ArrayList<>(Arrays.asList(items));
		}
		
		Message msg = new Message();
		msg.what = 100081;
		msg.obj=tdata;
		// Delivered synchronously through handleMessage on the thread that calls success.
		handler.handleMessage(msg);
	}

}
