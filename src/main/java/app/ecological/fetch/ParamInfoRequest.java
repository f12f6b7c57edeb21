/*
 * Sends the parameter-list request and turns its reply into a list of ParamInfo, delivered to the
 * Handler as message 100268. Any failure sends message 100269 with no payload.
 * sendParamListRequest builds a Retrofit Call on one of two Retrofit instances and passes it to
 * RetrofitUtil_String.sendRequest, with this object as the callback. From then on, success and
 * failed are driven by that helper.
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

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 参数信息项列表请求
 * 
 */
public class ParamInfoRequest implements StringResultCallback {

	public Activity activity = null;
	public boolean showLoading = false;
	public Handler handler = null;
	public String requestParam = "";

	public ParamInfoRequest(Activity activity, boolean showLoading, Handler handler, String requestParam) {
		this.activity = activity;
		this.showLoading = showLoading;
		this.handler = handler;
		this.requestParam = requestParam;
	}
	
	public void sendParamListRequest() {
		try {
			// The loading flag given to the constructor is passed to the request helper here,
			// along with the activity.
			RetrofitUtil_String retru = new RetrofitUtil_String(this.activity, this.showLoading);
			String param = this.requestParam;
			Call<String> call = null;
			// Outside 智慧住建 (no "zhujian_or_huanbao" in the session) the request goes through requestRetrofitOld, and
			// otherwise through requestRetrofitZJ_air. Both send the same param to paramNewList.
			if(TextUtils.isEmpty(UserSession.getZhujianOrHuanbao())){
				call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class).paramNewList(param);
			}else{
				call = RequestUtil.getInstance().requestRetrofitZJ_air().create(RequestService.class).paramNewList(param);
			}
			retru.sendRequest(call, this);
		} catch (Exception e) {
			e.printStackTrace();
			// An exception while building or sending the call is reported through failed, so the
			// handler still receives 100269 instead of nothing.
			failed(null);// 发送异常停止
		}

	}

	@Override
	public void success(String resultDataString) {
		if (handler == null) {
			return;
		}

		ParamInfo[] infoArr = CommonHelper.fromJsonClass(resultDataString, ParamInfo[].class);
		// Only an unparseable reply counts as failure. An empty JSON array produces an empty list
		// under 100268.
		if (infoArr == null) {
			failed(null);
			return;
		}
		List<ParamInfo> paramInfoList = new ArrayList<ParamInfo>(Arrays.asList(infoArr));

		Message resultMsg = new Message();
		resultMsg.what = 100268;
		resultMsg.obj = paramInfoList;
		handler.handleMessage(resultMsg);
	}

	@Override
	public void failed(String error) {
		if (handler == null) {
			return;
		}
		Message resultMsg = new Message();
		resultMsg.what = 100269;
		handler.handleMessage(resultMsg);
	}

}
