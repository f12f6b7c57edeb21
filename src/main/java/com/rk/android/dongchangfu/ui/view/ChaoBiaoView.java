package com.rk.android.dongchangfu.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.WarnEntity;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import adapter2.WarnAdapter;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.ecological.fetch.WarnListCallback;
import app.map.handlers.ChaoBiaoHandler;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 超标预警界面: exceedance warnings of the stations, pulled down to reload.
 */
public class ChaoBiaoView extends RelativeLayout {

	public PullToRefreshListView refreshListView;
	public Activity activity;
	public Handler handler;
	public List<WarnEntity> warnList;
	public WarnAdapter adapter;

	/**
	 * This constructor leaves activity, handler and the list view null. Only the Activity
	 * constructor gives a working view.
	 */
	public ChaoBiaoView(Context context) {
		super(context);
	}

	/**
	 * The superclass gets the application context, while inflation, the adapter and requests use
	 * the activity. The refresh started at the end means building this view already starts a
	 * network load.
	 */
	public ChaoBiaoView(Activity context) {
		this(context.getApplicationContext());
		this.activity = context;
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		View contentView = inflater.inflate(R.layout.gone_view, ChaoBiaoView.this, true);
		refreshListView = (PullToRefreshListView) contentView.findViewById(R.id.listView);
		handler = new ChaoBiaoHandler(ChaoBiaoView.this);

		warnList = new ArrayList<WarnEntity>();
		adapter = new WarnAdapter(this.activity, warnList);
		// 设置下拉刷新类型
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// 设置刷新监听器
		refreshListView.setOnRefreshListener(new PullRefreshListener());
		refreshListView.setAdapter(adapter);
		// 手动进行刷新
		refreshListView.setRefreshing();
	}

	/**
	 * 下拉刷新监听器
	 * 
	 */
	public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

		/**
		 * Left empty; only the other callback starts a load.
		 */
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			onPullRefresh(ChaoBiaoView.this);
		}
	}

	public static void onPullRefresh(ChaoBiaoView chaoBiaoView) {
		chaoBiaoView.fetchWarnList();
	}

	/**
	 * 加载超标预警列表
	 */
	public final void fetchWarnList() {
		// 判断网络是否正常
		if (!AppUtils2.isNetworkAvailable()) {
			// Without a network, the view shows a toast and sends 100082 to its own handler, and
			// no request is made.
			ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
			if (handler != null) {
				Message msg = new Message();
				msg.what = 100082;
				handler.sendMessage(msg);
			}
			return;
		}
		// 发起请求取超标预警数据
		WarnListCallback callBack = new WarnListCallback(activity, false, handler);
		try {
			RetrofitUtil_String request = new RetrofitUtil_String(callBack.activity,
					callBack.loading);
			Call<String> call = null;
			// An empty server address selects the old base, otherwise the report base. The same
			// arguments are sent either way.
			if (TextUtils.isEmpty(UserSession.getServerAddress())) {
				call = RequestUtil.getInstance().requestRetrofitOld().create(RequestService.class)
						.warnList1("3,4,7,8", 5);
			} else {
				call = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class)
						.warnList1("3,4,7,8", 5);
			}
			request.sendRequest(call, callBack);
		} catch (Exception e) {
			e.printStackTrace();
			callBack.failed(null);
		}
	}

	/**
	 * 更新预警数据列表
	 */
	public final void showList(List<WarnEntity> data) {
		// Null or empty data keeps the previously shown warnings.
		if (data == null || data.size() == 0) {
			return;
		}
		// The list is refilled in place because the adapter was built with this same list object.
		if (warnList == null) {
			warnList = new ArrayList<WarnEntity>();
		}
		warnList.clear();
		warnList.addAll(data);
		refreshListView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
		if (adapter != null) {
			adapter.setItems(warnList);
			adapter.notifyDataSetChanged();
		}
	}

}
