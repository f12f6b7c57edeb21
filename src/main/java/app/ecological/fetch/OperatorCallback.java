/*
 * Loads the candidate next operators for an organisation and passes them to a Handler as one
 * NextOperator object. loadOperatorList chooses the backend by user type and by whether a ZJ
 * server is configured. It always sends orgId and the app channel id. success answers with what
 * 100278, failed with 100279.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

public class OperatorCallback implements StringResultCallback
{
	public Activity activity;
	public boolean  showLoading;
	public Handler  handler;
	public String   orgId;

	public OperatorCallback(Activity activity, boolean showLoading, Handler handler, String orgId)
	{
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.orgId = orgId;
	}

	public void loadOperatorList()
	{
		try
		{
			// Type "1" goes to the WeiJian client with the mobile token. Any other type goes to
			// the report client when getZjServer() is empty, else to ZJ_ins, both with the user-id
			// token.
			if(UserSession.getUserType().equals("1"))
			{
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest( RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
								.getOperatorList(UserSession.getMobileToken(), this.orgId, AppChannel.getChannelId()), this);
			}
			else
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
								? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getOperatorList(UserSession.getUserIdToken(), this.orgId, AppChannel.getChannelId())
								: RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getOperatorList(UserSession.getUserIdToken(), this.orgId, AppChannel.getChannelId()), this);
		}
		catch (Exception e)
		{
			// Exceptions from the session getters or client creation land here and are reported as
			// an ordinary failure.
			e.printStackTrace();
			failed(null);
		}
	}

	@Override
	public void failed(String errorMsgWhole)
	{
		if (null == handler) return;
		Message msg = new Message();
		msg.what = 100279;
		handler.handleMessage(msg);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		// The parsed NextOperator is not checked; a response that does not parse reaches the
		// handler as obj null under 100278.
		NextOperator nextOperator = CommonHelper.fromJsonClass(successMsgOrJson, NextOperator.class);
		Message msg = new Message();
		msg.what = 100278;
		msg.obj  = nextOperator;
		handler.handleMessage(msg);
	}
}
