/*
 * Loads the comment list of one event and hands it to a Handler in the reverse of the order the
 * server returned. loadComments picks the backend from the session in the same three-way way as
 * the other request classes and sends getCommentLists for eventId with this object as the
 * callback. success then delivers code 100081 with the list, and failed delivers 100082.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.ecological.Comment;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.callback.StringResultCallback;
import prefs.AppChannel;
import app.json.CommonHelper;
import app.nav.UserSession;

/**
 * 查询事件评论列表
 *
 */
public class CommentListCallback implements StringResultCallback {

	public Activity activity = null;
	public boolean loading = false;
	public Handler handler = null;
	public String eventId = null;

	public CommentListCallback(Activity activity, boolean loading, Handler handler, String eventId) {
		this.activity = activity;
		this.loading = loading;
		this.handler = handler;
		this.eventId = eventId;
	}

	public void loadComments() {
		try {
			RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(activity, loading);

			retrofit2.Call<String> listCall = null;

			// 按账号类型选择服务端
			if (UserSession.getAccountType().equals("1")) {
				listCall = RequestUtil.getInstance().requestRetrofitWeiJian().create(RequestService.class).getCommentLists(eventId,
					AppChannel.getChannelId());
			}
			else {

				if (TextUtils.isEmpty(UserSession.getZjInsFlag())) {
					listCall = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class).getCommentLists(eventId,
						AppChannel.getChannelId());
				}
				else {
					listCall = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getCommentLists(eventId,
						AppChannel.getChannelId());
				}
			}

			retrofitUtil.sendRequest(listCall, this);

		}
		catch (Exception e) {
			e.printStackTrace();
			// An exception while building the call is routed to failed(null), so the receiver
			// still gets 100082.
			failed(null);
		}
	}

	@Override
	public void failed(String message) {
		if (handler == null) {
			return;
		}
		Message msg = new Message();
		msg.what = 100082;
		// handleMessage is called directly, so the receiver runs synchronously on the current
		// thread instead of through the Handler's queue.
		handler.handleMessage(msg);
	}

	@Override
	public void success(String result) {
		if (handler == null) {
			return;
		}

		Comment[] comments = CommonHelper.fromJsonClass(result, Comment[].class);

		List<Comment> listData = new ArrayList<Comment>(Arrays.asList(comments));

		// Reversal happens in place on the copy; for example, comments [a, b, c] from the server
		// arrive as [c, b, a].
		Collections.reverse(listData);

		Message msg = new Message();
		msg.what = 100081;
		msg.obj = listData;
		handler.handleMessage(msg);

		return;
	}
}
