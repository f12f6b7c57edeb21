package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.XunJian;

/**
 * Receives one XunJian object as JSON and passes it to a Handler, with what 100081 on success and
 * 100082 on failure. No request is issued from this class, and tag is never set here.
 */
public class XunJianCallback2 implements StringResultCallback
{
	public String tag;
	public Activity activity;
	public boolean showLoading;
	public Handler handler;
	
	public XunJianCallback2(Activity activity, boolean showLoading, Handler handler)
	{
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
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
		
		// The parsed object goes into obj without a null check, so a body that does not parse
		// arrives as 100081 with obj null.
		XunJian xunJian = CommonHelper.fromJsonClass(successMsgOrJson, XunJian.class);
		Message message = new Message();
		message.what = 100081;
		message.obj = xunJian;
		handler.handleMessage(message);
	}
}
