/*
 * Loads the work list for a work type and broadcasts it on the default EventBus rather than to a
 * Handler. loadWorkList picks client and token by user type and by whether a ZJ server is set, as
 * the other task requests here do. Success posts a MessageEvent with 100081 and a List of
 * TaskDetails. A failed request, an exception while sending, or a body that does not parse posts
 * 100082 through CommonHelper.postMessage.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;
import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TaskDetailsCallback implements StringResultCallback
{
	/**
	 * Sent unchanged to getWorkList as its third argument; it holds 0 until the constructor
	 * overwrites it.
	 */
	public int workType = 0;
	public Activity activity;


	public TaskDetailsCallback(Activity activity, boolean showLoading, int workType)
	{
		this.activity = activity;
		this.workType = workType;
	}

	public void loadWorkList()
	{
		try
		{
			if(UserSession.getUserType().equals("1"))
			{
				// Both branches send with the loading flag false, whatever was passed to the
				// constructor.
				new RetrofitUtil_String(activity, false)
						.sendRequest(RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).getWorkList(UserSession.getMobileToken(), AppChannel.getChannelId(), workType), this);
			}
			else
			{
				// No ZJ server selects the report client, otherwise ZJ_ins; both use the user-id
				// token.
				new RetrofitUtil_String(activity, false)
						.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
								? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getWorkList(UserSession.getUserIdToken(), AppChannel.getChannelId(), workType)
								: RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getWorkList(UserSession.getUserIdToken(), AppChannel.getChannelId(), workType), this);
			}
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
		// Only a bus event is posted, with no payload or message text; callers cannot learn why
		// the load failed.
		CommonHelper.postMessage(100082, EventBus.getDefault());
	}

	@Override
	public void success(String successMsgOrJson)
	{
		List<TaskDetails> result_list = null;

		TaskDetails[] result_array = CommonHelper.fromJsonClass(successMsgOrJson, TaskDetails[].class);
		// Only a null parse is a failure. An empty JSON array gives an empty list that is still
		// posted as 100081.
		if (result_array == null)
		{
			failed(null);
			return;
		}
		result_list = new ArrayList<TaskDetails>(Arrays.asList(result_array));
		MessageEvent event = new MessageEvent(100081, result_list);
		EventBus.getDefault().post(event);
	}
}
