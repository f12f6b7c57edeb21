/*
 * Loads one page of life-information items in the background and reports the result to a Handler.
 * It picks one of four caller-supplied message codes by two things: whether the run was a refresh
 * or a load-more, and whether it succeeded. doInBackground runs requestLifeList and turns any
 * exception into false. onPostExecute then reads that Boolean and the lifeList field it filled,
 * while onCancelled sends the failure code for the current mode. Both end callbacks dismiss
 * progress before the null-handler check, so dismissal happens even when no handler was given.
 */
package app.ecological.fetch;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.util4.RemoteApi;

import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.ResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现->生活资讯的 后台任务
 * 
 */
public class DiscoveryLifeTask extends BackgroundTask {

	public Activity activity = null;
	public boolean loadMore = false;
	/**
	 * The page number sent to the server. It only matters on load-more, because requestLifeList
	 * resets it to 1 on refresh.
	 */
	public int page;
	public int loadMoreSuccessWhat;
	public int loadMoreFailWhat;
	
	public Handler handler = null;
	public int refreshSuccessWhat;
	public int refreshFailWhat;
	/**
	 * requestLifeList fills this only when the response parses to a non-empty array. Otherwise it
	 * keeps its previous value, which is null on the first run, and that value is what a success
	 * message carries.
	 */
	public List<DiscoveryLife> lifeList = null;

	public DiscoveryLifeTask(Activity activity, boolean hasProgressDialog, int page, boolean loadMore, Handler handler, int refreshSuccessWhat, int refreshFailWhat, int loadMoreSuccessWhat,
			int loadMoreFailWhat) {
		super(activity, hasProgressDialog);

		this.activity = activity;
		this.page = page;
		this.loadMore = loadMore;
		this.handler = handler;
		this.refreshSuccessWhat = refreshSuccessWhat;
		this.refreshFailWhat = refreshFailWhat;
		this.loadMoreSuccessWhat = loadMoreSuccessWhat;
		this.loadMoreFailWhat = loadMoreFailWhat;
	}

	@Override
	public Object doInBackground(Object... params) {
		// Starts false, so an exception thrown before requestLifeList returns is reported as
		// failure.
		boolean success = false;
		try {
			success = requestLifeList();
		} catch (Exception e) {
			String error = activity.getString(R.string.str_server_error);
			e.printStackTrace();
		}
		return success;
	}

	public final boolean requestLifeList() throws Exception {
		int count = 10;
		if (!loadMore) {
			page = 1; // 如果是刷新数据，则设置到首页即可
		}
		ResponseData responseData = RemoteApi.fetchLifeList(page, count);

		if (responseData == null || !responseData.isSuccess()) {
			String error = activity.getString(R.string.str_server_error);
			return false;
		}

		String resultDataString = responseData.getData();
		if (TextUtils.isEmpty(resultDataString)) {
			String error = activity.getString(R.string.str_server_error);
			return false;
		}

		// 解析数据
		DiscoveryLife[] arr = CommonHelper.fromJsonClass(resultDataString, DiscoveryLife[].class);
		if (arr != null && arr.length != 0) { // 返回了数据
			lifeList = new ArrayList<DiscoveryLife>(Arrays.asList(arr));
			int size = lifeList.size();
		}
		return true;
	}

	@Override
	public void onCancelled() {
		dismissProgress();

		if (handler == null) {
			return;
		}

		Message resultMsg = new Message();
		if (loadMore) {
			resultMsg.what = loadMoreFailWhat;
		} else {
			resultMsg.what = refreshFailWhat;
		}
		handler.handleMessage(resultMsg);
	}

	@Override
	public void onPostExecute(Object result) {
		boolean bSuccess = (Boolean) result;

		dismissProgress();

		if (handler == null) {
			return;
		}
		Message resultMsg = new Message();

		if (bSuccess) {
			if (loadMore) {
				resultMsg.what = loadMoreSuccessWhat;
			} else {
				resultMsg.what = refreshSuccessWhat;
			}
			resultMsg.obj = lifeList;
		} else {
			if (loadMore) {
				resultMsg.what = loadMoreFailWhat;
			} else {
				resultMsg.what = refreshFailWhat;
			}
		}
		handler.handleMessage(resultMsg);
	}
}
