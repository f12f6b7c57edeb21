/*
 * Receives a GxlValue response and passes it to a Handler. success parses the JSON and sends it in
 * obj with what 100264. failed sends 100265 with no payload. No request is issued from this class;
 * gxlId is only stored.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.GxlValue;

public class GxlValueCallback implements StringResultCallback
{
	public Activity activity;
	public boolean showLoading;
	public Handler handler;
	public String  gxlId;

	public GxlValueCallback(Activity activity, boolean showLoading, Handler handler, String gxlId)
	{
		this.activity    = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.gxlId   = gxlId;
	}

	@Override
	public void failed(String errorMsgWhole)
	{
		if (null == handler) return;

		Message msg = new Message();
		msg.what = 100265;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		Message msg = new Message();
		msg.what = 100264;
		// The parse result, a null included, goes into obj unchanged.
		GxlValue gxlValue = CommonHelper.fromJsonClass(successMsgOrJson, GxlValue.class);
		msg.obj = gxlValue;
		handler.handleMessage(msg);
	}
}
