/*
 * Sends an urge request for one task and reports the result to a Handler. urge picks the backend
 * by user type. Type "1" uses the WeiJian client with the mobile token. Other types use the report
 * or ZJ_ins client, depending on whether a ZJ server is set, with the user-id token. The response
 * is parsed into a Cuiban. Its update result decides between a toast plus message 100298 and the
 * failure message 100299.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.ecological.Cuiban;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

public class CuibanCallback implements StringResultCallback
{
	public Activity activity;
	public boolean  showLoading;
	public Handler  handler;

	public String   taskId;
	
	public CuibanCallback(Activity activity, boolean showLoading, Handler handler, String taskId)
	{
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.taskId = taskId;
	}
	
	public void urge()
	{
		try
		{
			// If getUserType() returns null, equals throws NullPointerException, which the catch
			// below turns into failed(null).
			if(UserSession.getUserType().equals("1"))
			{
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest(RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).cuiban(UserSession.getMobileToken(), this.taskId), this);
			}
			else
			{
				new RetrofitUtil_String(activity, showLoading)
						.sendRequest( TextUtils.isEmpty(UserSession.getZjServer())
								? RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).cuiban(UserSession.getUserIdToken(), this.taskId)
								: RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).cuiban(UserSession.getUserIdToken(), this.taskId), this);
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
		if (null == handler) return;
		Message message = new Message();
		message.what = 100299;
		handler.handleMessage(message);
	}
	
	@Override
	public void success(String successMsgOrJson)
	{
		// The response is parsed before the handler check. A response that does not parse to a
		// Cuiban goes to failed with a fixed literal. failed ignores its argument and only sends
		// 100299.
		Cuiban cuiban = CommonHelper.fromJsonClass(successMsgOrJson, Cuiban.class);
		if(cuiban == null)
		{
			failed("催办失败");
			return;
		}
		
		if (null == handler) return;
		
		// A parsed result whose update flag is false also ends in failed; the server's getMsg()
		// text is passed along but not shown.
		if(!cuiban.isUpdateResult())
		{
			failed(cuiban.getMsg());
		}
		else
		{
			// The toast appears only on this path and before the handler runs. It is shown even
			// though obj stays null.
			ToastUtils2.showShortMessage("催办成功");
			Message message = new Message();
			message.what = 100298;
			message.obj = null;
			handler.handleMessage(message);
		}
	}
}
