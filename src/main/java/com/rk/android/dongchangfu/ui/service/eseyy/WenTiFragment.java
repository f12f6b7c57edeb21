/*
 * Lists reported problems for one department and one month in a pull-to-refresh list. The shared
 * state is yearMonth, a string split on "-". The arrow buttons step it through DateUtils, and the
 * month picker's listeners receive this fragment. loadList sends it with departId. Results arrive
 * through onMessageEvent: 100117 fills the adapter, 100118 only ends the refresh, and 100124 lets
 * another screen restart a pull refresh.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;

import app.request.QuestionListRequest;
import app.request.ResultListCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.WenTiAdapter;

import app.map.handlers.MonthPickerDialog;

import listener.WenTiMonthCancelListener;
import listener.WenTiMonthSureListener;

import app.util4.DateUtils;

public class WenTiFragment extends BaseFragment implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	@BindView(R.id.ivUp)
	public ImageView ivUp;
	@BindView(R.id.ivDown)
	public ImageView ivDown;
	public String departId;
	public String yearMonth;
	public TextView balanceText;
	public ImageView regionIcon;
	public WenTiAdapter adapter;
	public PullToRefreshListView listView;

	/**
	 * First shows yearMonth in balanceText, then requests the list. The text before the first "-"
	 * is sent as the year and the text after it as the month. Without a "-", ym[1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final void loadList(boolean showProgress) {
		String[] ym = yearMonth.split("-");
		balanceText.setText(yearMonth);

		// showProgress is false for pull refreshes, where the list header already shows activity,
		// and true for the arrow buttons.
		ResultListCallback callback = new ResultListCallback(mActivity, showProgress, departId, ym[0], ym[1]);
		try {
			new QuestionListRequest(callback, callback.activity, callback.showLoading)
					.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
					.wentiList(callback.firstParam, callback.secondParam, callback.thirdParam), callback);
		} catch (Exception e) {
			e.printStackTrace();
			// Errors raised before the request leaves go to the callback's normal failure
			// handling.
			callback.failed(null, e.getMessage(), null);
		}
	}

	@Override
	public View getView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_wenti, container, false);
	}

	@Override
	public void initData() {
		departId = getArguments().getString("departId");

		// With no department, the method returns before the adapter and list are set up, so no
		// request is made.
		if (TextUtils.isEmpty(departId)) {
			return;
		}

		adapter = new WenTiAdapter(mActivity, new ArrayList<>());

		// Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);
		// setRefreshing starts a pull refresh, which reaches loadList through onPullDownToRefresh.
		// loadList reads yearMonth, which is assigned just below.
		listView.setRefreshing();

		// The list opens on the current month.
		yearMonth = DateUtils.currentYearMonth();
	}

	@Override
	public void initListener() {
		regionIcon.setOnClickListener(this);
		ivUp.setOnClickListener(this);
		ivDown.setOnClickListener(this);
	}

	@Override
	public void initView(View v) {
		// These views are looked up by hand. ivUp and ivDown are set by the view binding instead.
		balanceText = v.findViewById(R.id.tvYue);
		regionIcon = v.findViewById(R.id.ivRl);
		listView = v.findViewById(R.id.listView);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ivRl: {
				// The picker opens at the month now shown. Its confirm and cancel listeners get
				// this fragment and the dialog, so they can change the fragment's month.
				final MonthPickerDialog dialog = new MonthPickerDialog(mActivity,yearMonth);

				dialog.show();

				dialog.setCancelable(true);

				dialog.setCanceledOnTouchOutside(true);

				dialog.findViewById(R.id.btnSure).setOnClickListener(new WenTiMonthSureListener(this, dialog));

				dialog.findViewById(R.id.btnCancel).setOnClickListener(new WenTiMonthCancelListener(this, dialog));
			}
			break;
			case R.id.ivUp:
				// The next value is computed from the displayed text, not from yearMonth. The two
				// stay equal because loadList and these setText calls write the same string.
				yearMonth = DateUtils.previousMonth(balanceText.getText().toString());
				balanceText.setText(yearMonth);
				loadList(true);
				break;
			case R.id.ivDown:
				yearMonth = DateUtils.nextMonth(balanceText.getText().toString());
				balanceText.setText(yearMonth);
				loadList(true);
				break;
			default:
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		loadList(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onMessageEvent(MessageEvent event) {
		switch (event.getMsgWhat()) {
			case 100124:
				listView.setRefreshing();
				break;
			case 100117:
				// 收到问题列表数据
				listView.onRefreshComplete();
				List list = (List) event.getMsgObj();
				// A null result is treated as an empty list, which clears the rows already shown.
				if (list == null) {
					list = new ArrayList<>();
				}
				adapter.setData(list);
				break;
			case 100118:
				listView.onRefreshComplete();
				break;
			default:
		}
	}

}
