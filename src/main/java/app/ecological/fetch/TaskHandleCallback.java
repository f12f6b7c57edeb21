/*
 * Submits the outcome of a task and relays the server's reply to a Handler. handleTask picks the
 * backend from the session and the type constant from taskType. It then sends getChuli with the
 * task id and code as strings, the user id, channel, status, remark and reason, passing this
 * object as the callback. The reply is parsed as an array of TaskDetails, and a non-empty list is
 * posted with a success code. An empty reply, a failed request or an exception while building the
 * call posts a failure code. isSelf chooses which pair of codes is used.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nav.AppConstants;
import app.nav.UserSession;
import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;

/**
 * 提交任务结果
 *
 */
public class TaskHandleCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;

	public String taskCode;
	public int taskId;
	public String status;
	public String remark, reason;
	public boolean isSelf;// 为 true 时回传 successWhatSelf / failWhatSelf
	public int successWhat;
	public int failWhat;
	public int successWhatSelf;
	public int failWhatSelf;
	public String taskType;

	/**
	 *
	 * @param taskType 任务类型，决定提交时使用的类型常量
	 * @param taskCode 任务编码
	 * @param taskId 任务id
	 * @param isSelf true 时使用 successWhatSelf / failWhatSelf 作为消息码
	 */
	public TaskHandleCallback(String taskType, Activity activity, boolean loading, Handler handler,

			String taskCode, int taskId, boolean isSelf, int successWhat, int failWhat, int successWhatSelf, int failWhatSelf,

			String status, String remark, String reason) {
		this.taskType = taskType;
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
		this.taskCode = taskCode;
		this.taskId = taskId;
		this.isSelf = isSelf;
		this.successWhat = successWhat;
		this.failWhat = failWhat;
		this.successWhatSelf = successWhatSelf;
		this.failWhatSelf = failWhatSelf;
		this.status = status;
		this.remark = remark;
		this.reason = reason;
	}

	public void handleTask() {
		try {
			RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, loading);

			retrofit2.Call<String> listCall = null;

			// 按账号类型选择服务端
			if (UserSession.getAccountType().equals("1")) {

				// For account type "1" the status given to the constructor is replaced with "9",
				// and the field keeps that value. The type sent is zjShopType whatever taskType
				// holds.
				status = "9";
				listCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).getChuli(

						"" + taskId, "" + taskCode,
						17, UserSession.getWeiJianUserId(), AppChannel.getChannelId(), status, AppConstants.zjShopType, remark, reason);
			} else {

				// Without the ZJ inspection flag the report backend is used. reportShopType is
				// sent only when taskType equals it, and eventType is sent for any other or empty
				// taskType.
				if (TextUtils.isEmpty(UserSession.getZjInsFlag())) {
					if (!TextUtils.isEmpty(taskType) && taskType.equals(AppConstants.reportShopType)) {
						listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getChuli(

								"" + taskId, "" + taskCode,
								17, UserSession.getUserId(), AppChannel.getChannelId(), status, AppConstants.reportShopType, remark, reason);
					} else {
						listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getChuli(

								"" + taskId, "" + taskCode,
								17, UserSession.getUserId(), AppChannel.getChannelId(), status, AppConstants.eventType, remark, reason);
					}

				} else {
					// With the flag set the ZJ_ins backend is used. zjShopType is sent only when
					// taskType matches it, and eventType is sent otherwise.
					if (!TextUtils.isEmpty(taskType) && taskType.equals(AppConstants.zjShopType)) {
						listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getChuli(

								"" + taskId, "" + taskCode,
								17, UserSession.getUserId(), AppChannel.getChannelId(), status, AppConstants.zjShopType, remark, reason);
					} else {
						listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getChuli(

								"" + taskId, "" + taskCode,
								17, UserSession.getUserId(), AppChannel.getChannelId(), status, AppConstants.eventType, remark, reason);
					}

				}
			}

			retrofitUtil.sendRequest(listCall, this);
		} catch (Exception e) {
			e.printStackTrace();
			failed(null);
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}

		Message msg = new Message();
		if (isSelf) {
			msg.what = failWhatSelf;
		}
		else {
			msg.what = failWhat;
		}
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}

		TaskDetails[] detailArray = CommonHelper.fromJsonClass(result, TaskDetails[].class);

		// A null parse result becomes an empty list, so the size check below treats it like an
		// empty array.
		List<TaskDetails> listData = detailArray == null ? new ArrayList<TaskDetails>() : new ArrayList<TaskDetails>(Arrays.asList(detailArray));

		if (listData.size() <= 0) {
			// The text is not forwarded; the receiver only sees the failure code, with no obj.
			failed("暂无数据！");
			return;
		}

		Message msg = new Message();
		if (isSelf) {
			msg.what = successWhatSelf;
		}
		else {
			msg.what = successWhat;
		}
		msg.obj = listData;
		handler.handleMessage(msg);
	}
}
