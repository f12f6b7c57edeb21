/*
 * Loads the pollution list for a pollution type and area and passes a List of ZhanDianDetail to a
 * Handler. loadPollutionList uses the old client when no ZJ server is set, otherwise ZJ_air, and
 * sends the user-id token, pollType, areaCode and a fixed literal. success picks the message code
 * from pollType, so one handler can receive two kinds of list. Failure sends 100247.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PollutionListCallback implements StringResultCallback
{
	public Activity 	 activity;
	public boolean 	 showLoading;
	public Handler 	 handler;
	public String       pollType;
	public String       areaCode;

	public PollutionListCallback(Activity activity, boolean showLoading, Handler handler, String pollType, String areaCode)
	{
		this.activity 		= activity;
		this.showLoading 	= showLoading;
		this.handler 	 	= handler;
		this.pollType       = pollType;
		this.areaCode     	= areaCode;
	}

	public void loadPollutionList()
	{
		try
		{
			// The last argument is the same literal in both branches; only the client differs.
			new RetrofitUtil_String(activity, showLoading)
					.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
							?RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).getWuRanList(UserSession.getUserIdToken(), this.pollType, this.areaCode, "371502")
							:RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).getWuRanList(UserSession.getUserIdToken(), this.pollType, this.areaCode, "371502"), this);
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
		message.what = 100247;
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		if (null == handler) return;
		ZhanDianDetail[] result_array = CommonHelper.fromJsonClass(successMsgOrJson, ZhanDianDetail[].class);
		List<ZhanDianDetail>  result_list = null;

		// A null parse and an empty array both give an empty ArrayList, so obj is never null on
		// success.
		if (null == result_array || result_array.length == 0)
		{
			result_list = new ArrayList<>();
		}
		else
		{
			result_list = new ArrayList<ZhanDianDetail>(Arrays.asList(result_array));
		}

		Message message = new Message();

		// pollType must be an integer string. For example, "1" gives 100291, and "2" or "01" parse
		// to 2 and 1, giving 100246 and 100291. A non-numeric value such as "a" throws
		// NumberFormatException out of success, after the list is built and before any message is
		// sent.
		if(Integer.parseInt(this.pollType) == 1)
			message.what = 100291;
		else
			message.what = 100246;

		message.obj = result_list;
		handler.handleMessage(message);
	}
}
