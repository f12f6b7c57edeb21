package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.ecological.PollKind;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.hkvideo.R;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the pollution kinds for the app channel and passes them to a Handler as a List of
 * PollKind. The backend is the report client or ZJ_ins, chosen by whether a ZJ server is set. It
 * differs from the other callbacks here in two ways. It queues messages with sendMessage instead
 * of calling handleMessage. Its failure path also shows a toast.
 */
public class PollKindCallback implements StringResultCallback
{
	public Activity activity;
	public boolean  showLoading;
	public Handler handler;

	public PollKindCallback(Activity activity, boolean showLoading, Handler handler)
	{
		this.activity	  = activity;
		this.showLoading  = showLoading;
		this.handler 	  = handler;
	}

	public void loadPollKinds()
	{
		try
		{
			new RetrofitUtil_String(activity, showLoading)
					.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
							? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getPollKind(AppChannel.getChannelId())
							: RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getPollKind(AppChannel.getChannelId()), this);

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
		// sendMessage queues the message on the handler's Looper, so the handler runs later, after
		// failed returns.
		handler.sendMessage(message);

		// A null or empty error text is replaced by the str_server_error resource. This reads
		// activity, so activity must be non-null when failing.
		if (TextUtils.isEmpty(errorMsgWhole))
		{
			errorMsgWhole = activity.getString(R.string.str_server_error);
		}

		// The toast runs even though the 100082 message is already queued.
		ToastUtils2.showShortMessage(errorMsgWhole);
	}

	@Override
	public void success(String successMsgOrJson)
	{
		// Parsing and the list copy happen before the handler check, so they run even when no
		// handler is set.
		PollKind[] resultArray = CommonHelper.fromJsonClass(successMsgOrJson, PollKind[].class);
		List<PollKind> resultList = new ArrayList<PollKind>(Arrays.asList(resultArray));
		if (null == handler) return;
		Message message = new Message();
		message.what = 100081;
		message.obj = resultList;
		// Queued like the failure message, so the handler receives 100081 asynchronously on its
		// own thread.
		handler.sendMessage(message);
	}
}
