/*
 * Loads the parameter list and passes it to a Handler as a List of ParamInfo. loadParamList picks
 * the old client when no ZJ server is set, otherwise ZJ_air, and calls paramXZList with no
 * arguments. Success sends 100268. A failed request, or a body that does not parse, sends 100269.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParamXZListCallback implements StringResultCallback
{
	public Activity 	 activity;
	public boolean 	 showLoading;
	public Handler 	 handler;

	public ParamXZListCallback(Activity activity, boolean showLoading, Handler handler, String extra)
	{
		this.activity 		= activity;
		this.showLoading 	= showLoading;
		this.handler 	 	= handler;
	}

	/**
	 * Exceptions while building or sending the request are printed and reported through
	 * failed(null).
	 */
	public void loadParamList()
	{
		try
		{
			new RetrofitUtil_String(activity, showLoading)
					.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
							? RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).paramXZList()
							: RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).paramXZList(), this);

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
		message.what = 100269;
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (handler == null) return;
		Message message = new Message();
		message.what = 100268;
		// A null parse is treated as failure rather than as an empty list, unlike
		// ParamInfoListCallback. The message built above is dropped, and failed sends its own
		// 100269. An empty JSON array still parses and yields an empty list under 100268.
		ParamInfo[] paramArray = CommonHelper.fromJsonClass(successMsgOrJson, ParamInfo[].class);
		if (paramArray == null)
		{
			failed(successMsgOrJson);
			return;
		}
		// The ArrayList copy gives the receiver a resizable list; the list from Arrays.asList is
		// fixed-size and backed by the array.
		List<ParamInfo> paramList = new ArrayList<>(Arrays.asList(paramArray));

		message.obj = paramList;
		handler.handleMessage(message);
	}
}
