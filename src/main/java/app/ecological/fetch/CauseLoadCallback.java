/*
 * Fetches the list of event causes for the current channel and reports it to a Handler. loadCauses
 * picks a backend from the session and sends getCause with this object as the callback, so the
 * reply arrives in success or failed. Each outcome posts a message code that depends on whether
 * the owning Activity is one of the two detail screens, so those screens receive different codes
 * from other callers.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;
import com.rk.android.hkvideo.R;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.ToastUtils2;

/**
 * 获取事件原因
 */
public class CauseLoadCallback implements StringResultCallback {

	/**
	 * Also used by failed to read the server-error string when no message is given.
	 */
	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;

	public CauseLoadCallback(Activity activity, boolean loading, Handler handler) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
	}

	public void loadCauses() {
		try {
			RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, loading);

			// Account type "1" selects the WeiJian backend. Any other type uses the report
			// backend, or the ZJ_ins backend when the ZJ inspection flag is non-empty.
			retrofit2.Call<String> listCall = null;

			// 按账号类型选择服务端
			if (UserSession.getAccountType().equals("1")) {
				listCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class)
						.getCause(AppChannel.getChannelId());
			}
			else {

				if (TextUtils.isEmpty(UserSession.getZjInsFlag())) {
					listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
							.getCause(AppChannel.getChannelId());
				}
				else {
					listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class)
							.getCause(AppChannel.getChannelId());
				}
			}

			retrofitUtil.sendRequest(listCall, this);

		}
		catch (Exception e) {
			e.printStackTrace();
			// Exceptions while building or sending the call go through failed(null), so the user
			// still sees the server-error text.
			failed(null);
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}

		// Detail screens get 100281 and all other activities get 100082; the toast is shown after
		// posting in both cases.
		if (activity instanceof DetailsActivity || activity instanceof ZJ_DetailsActivity) {
			Message msg = new Message();
			msg.what = 100281;
			handler.sendMessage(msg);
		}
		else {
			Message msg = new Message();
			msg.what = 100082;
			handler.sendMessage(msg);
		}

		ToastUtils2.showShortMessage(TextUtils.isEmpty(message) ? activity.getString(R.string.str_server_error) : message);
	}

	@Override
	public void success(String result) {
		// Parsing happens before the handler check, and the copy into an ArrayList gives the
		// receiver a modifiable list.
		Cause[] causes = CommonHelper.fromJsonClass(result, Cause[].class);
		List<Cause> listData = new ArrayList<Cause>(Arrays.asList(causes));

		if (handler == null) {
			return;
		}

		if (activity instanceof DetailsActivity || activity instanceof ZJ_DetailsActivity) {
			Message msg = new Message();
			msg.what = 100280;
			msg.obj = listData;
			handler.sendMessage(msg);
		}
		else {
			Message msg = new Message();
			msg.what = 100081;
			msg.obj = listData;
			handler.sendMessage(msg);
		}
		return;
	}
}
