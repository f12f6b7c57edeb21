/*
 * Turns a JSON array response into a List of ZhanDianDetail and passes it to a Handler, with what
 * 100081 on success and 100082 on failure. stationId and regionCode are only stored; no request is
 * issued from this class.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZhanDianDetailCallback implements StringResultCallback
{
	public Activity 	 activity;
	public boolean 	 showLoading;
	public Handler 	 handler;
	public String  	 stationId;
	public String       regionCode;

	public ZhanDianDetailCallback(Activity activity, boolean showLoading, Handler handler, String stationId, String regionCode)
	{
		this.activity 		= activity;
		this.showLoading 	= showLoading;
		this.handler 	 	= handler;
		this.stationId      = stationId;
		this.regionCode     = regionCode;
	}

	@Override
	public void failed(String errorMsgWhole)
	{
		if (null == handler) return;

		Message message = new Message();
		message.what = 100082;
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		ZhanDianDetail[] result_array = CommonHelper.fromJsonClass(successMsgOrJson, ZhanDianDetail[].class);
		List<ZhanDianDetail>  result_list = null;

		// Null and empty parses both become an empty ArrayList, so obj is never null on success.
		if (null == result_array || result_array.length == 0)
		{
			result_list = new ArrayList<>();
		}
		else
		{
			// The ArrayList copy gives the receiver a resizable list; the list from Arrays.asList
			// is fixed-size.
			result_list = new ArrayList<ZhanDianDetail>(Arrays.asList(result_array));
		}

		Message message = new Message();
		message.what = 100081;
		message.obj = result_list;
		// handleMessage runs the handler's code directly on the calling thread.
		handler.handleMessage(message);
	}
}
