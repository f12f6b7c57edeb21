/*
 * Requests air-quality information for one region and time range and hands the outcome to a
 * Handler as a Message. loadAqiInfo picks one of two Retrofit clients and registers this object as
 * the StringResultCallback. The request layer then calls success or failed. Both outcomes reach
 * the same handler and are told apart by message.what: 100081 carries a RankEntity, 100082 carries
 * nothing.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

public class AqiInfoCallback implements StringResultCallback
{
	public Activity 	 activity;
	public boolean 	 showLoading;
	public Handler 	 handler;
	public String timeRange;
	public String       regionId;

	public AqiInfoCallback(Activity activity, boolean showLoading, Handler handler, String regionId, String timeRange)
	{
		this.activity 		= activity;
		this.showLoading 	= showLoading;
		this.handler 	 	= handler;
		this.regionId       = regionId;
		this.timeRange      = timeRange;
	}

	/**
	 * Builds and sends the request in one step. Any exception thrown while doing so, such as a
	 * failing client lookup, is printed and turned into failed(null), so the handler still gets a
	 * failure message.
	 */
	public void loadAqiInfo()
	{
		try
		{
			// An empty or null getZjServer() selects requestRetrofitOld, otherwise
			// requestRetrofitZJ_air. Both branches call the same aqiInfo endpoint with regionId
			// then timeRange.
			new RetrofitUtil_String(activity, showLoading)
					.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
							?RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).aqiInfo(this.regionId, this.timeRange)
							:RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).aqiInfo(this.regionId, this.timeRange), this);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			failed(null);
		}
	}

	@Override
	public void failed(String errorMsgWhole)
	{
		if (null == handler) return;

		Message message = new Message();
		message.what = 100082;
		// handleMessage runs the handler's code directly on the calling thread instead of queueing
		// the message.
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		Message message = new Message();
		message.what = 100081;
		// Whatever fromJsonClass returns, a null included, is placed in obj as is.
		RankEntity airInfo = CommonHelper.fromJsonClass(successMsgOrJson, RankEntity.class);
		message.obj = airInfo;
		handler.handleMessage(message);
	}
}
