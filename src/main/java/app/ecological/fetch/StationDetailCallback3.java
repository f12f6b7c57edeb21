/*
 * Parses station detail records from a JSON array and passes them as a list to a Handler under
 * code 100081; failures pass 100082. stationCode and stationType are kept with the callback but
 * play no part in parsing or dispatch.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.json.CommonHelper;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 站点detail
 * */
public class StationDetailCallback3 implements StringResultCallback {
	
	public Activity activity;
	public boolean showDialog;
	public Handler handler;
	
	public String stationCode;
	public String stationType;



	public StationDetailCallback3(Activity activity, boolean showDialog, Handler handler, String stationCode, String stationType) {
		this.activity = activity;
		this.showDialog = showDialog;
		this.handler = handler;
		this.stationCode = stationCode;
		this.stationType = stationType;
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
		ZhanDianDetail[] items = CommonHelper.fromJsonClass(result, ZhanDianDetail[].class);
		List<ZhanDianDetail> tdata;
		// Null or empty parse results give an empty list, so the receiver can iterate without a
		// null check.
		if(items==null||items.length==0){
			tdata=new ArrayList<>();
		}else{
			tdata = new ArrayList<>(Arrays.asList(items));
		}
		
		Message msg = new Message();
		msg.what = 100081;
		msg.obj=tdata;
		// Delivered through handleMessage, so the receiver runs synchronously inside success.
		handler.handleMessage(msg);
	}

}
