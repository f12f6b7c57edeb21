/*
 * Submits the handling of an event, built from an EventHandle, and reports the result to a
 * Handler. The submission carries the next user, suggestion, media paths, status, causes,
 * location, address, channel and event type. submitContent2 picks the client and token the same
 * way as the urge and operator requests here: user type "1" uses WeiJian with the mobile token,
 * and other types use the report or ZJ_ins client by whether a ZJ server is set. Success sends
 * 100272 to the handler and then posts 100140 on the default EventBus. Failure sends only 100273.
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

import com.rk.android.dongchangfu.entity.ecological.EventHandle;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

public class EventSubmitCallback implements StringResultCallback
{
	public Activity activity;
	public boolean showLoading;
	public Handler handler;
	/**
	 * Supplies every submitted field except the task progress id, token and channel id. It must be
	 * set before submitContent2; a null here throws inside the try and ends in failed(null).
	 */
	public EventHandle eventHandle;

	public EventSubmitCallback(Activity activity, boolean showLoading, Handler handler, EventHandle eventHandle)
	{
		this.activity	  = activity;
		this.showLoading  = showLoading;
		this.handler 	  = handler;
		this.eventHandle  = eventHandle;
	}

	public void submitContent2()
	{
		try
		{
			// All three calls pass the same fifteen arguments in the same order. They differ only
			// in the Retrofit client and in the second argument: the mobile token for type "1",
			// the user-id token otherwise.
			if(UserSession.getUserType().equals("1"))
			{
				// UserSession.getTaskProgressId() is read at send time, so the session must
				// already hold the task being handled.
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest( RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
								.submitContent(
										UserSession.getTaskProgressId(),
										UserSession.getMobileToken(),
										eventHandle.getNextUser(),
										eventHandle.getSuggest(),
										eventHandle.getImagePaths(),
										eventHandle.getVideoPaths(),
										eventHandle.getAudioPaths(),
										eventHandle.getStatus(),
										eventHandle.getStatusCode(),
										eventHandle.getCauses(),
										eventHandle.getLongitude(),
										eventHandle.getLatitude(),
										eventHandle.getAddress(),
										AppChannel.getChannelId(),
										eventHandle.getEventType()),
								this);
			}
			else
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
								? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
								.submitContent(
										UserSession.getTaskProgressId(),
										UserSession.getUserIdToken(),
										eventHandle.getNextUser(),
										eventHandle.getSuggest(),
										eventHandle.getImagePaths(),
										eventHandle.getVideoPaths(),
										eventHandle.getAudioPaths(),
										eventHandle.getStatus(),
										eventHandle.getStatusCode(),
										eventHandle.getCauses(),
										eventHandle.getLongitude(),
										eventHandle.getLatitude(),
										eventHandle.getAddress(),
										AppChannel.getChannelId(),
										eventHandle.getEventType())
								:RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
								.submitContent(
										UserSession.getTaskProgressId(),
										UserSession.getUserIdToken(),
										eventHandle.getNextUser(),
										eventHandle.getSuggest(),
										eventHandle.getImagePaths(),
										eventHandle.getVideoPaths(),
										eventHandle.getAudioPaths(),
										eventHandle.getStatus(),
										eventHandle.getStatusCode(),
										eventHandle.getCauses(),
										eventHandle.getLongitude(),
										eventHandle.getLatitude(),
										eventHandle.getAddress(),
										AppChannel.getChannelId(),
										eventHandle.getEventType()), this);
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
		message.what = 100273;
		handler.handleMessage(message);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		// Returning here also skips the EventBus post below, so without a handler no 100140 event
		// goes out.
		if (null == handler) return;
		Message message = new Message();
		message.what = 100272;
		message.obj = null;
		handler.handleMessage(message);
		
		// Posted after the handler has run, so listeners on the bus hear of the submission only
		// after the local screen has handled 100272.
		CommonHelper.postMessage(100140, EventBus.getDefault());
	}
}
