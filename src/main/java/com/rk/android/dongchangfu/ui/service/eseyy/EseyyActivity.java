/*
 * Shows a pull-to-refresh list of EseyyInfo entries filtered by one of five category tabs and a
 * search keyword. A tab or search tap stores a category code and calls setRefreshing, which leads
 * to onPullDownToRefresh sending an EssayListRequest. Results return as MessageEvent 100111
 * carrying the list, or 100112, which only ends the refresh. Tapping a row opens
 * EseyyDetailActivity with the entity and the current category.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.EssayListRequest;
import app.request.ContentCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.EseyyListAdapter;

import app.nav.UserSession;

public class EseyyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2{
	public RelativeLayout backLayout;
	public TextView titleText, cyTab, yqTab, zdqyTab, xmTab, shqyTab, emptyTipText;
	public EditText searchEdit;
	public LinearLayout searchLayout;
	public PullToRefreshListView listView;
	public EseyyListAdapter adapter;

	/**
	 * keyword is re-read from the search box on every refresh; category holds the code, "1" to
	 * "5", of the selected tab.
	 */
	public String keyword;
	public String category;

	@Override
	public int setLayout() {
		return R.layout.activity_eseyy;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	// 下拉刷新时按当前分类和关键字请求列表
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// The trimmed search text and current category go into the ContentCallback, which also
		// supplies the activity, progress flag, tag and message used below.
		keyword = CommonHelper.trimmedEditText(searchEdit);
		ContentCallback callback = new ContentCallback(this, false, category, keyword);
		try {
			// With no logged-in user, the user id and department id are sent as null.
			new EssayListRequest(callback, callback.activity, callback.showProgress)
					.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
					.eseyyList(UserSession.getUser() == null ? null : UserSession.getUser().getId(),
					UserSession.getUser() != null ? UserSession.getUser().getDeptId() : null, callback.tag, callback.message), callback);
		} catch (Exception e) {
			e.printStackTrace();
			// Failures while building or sending the request are reported to the callback with
			// only the exception message.
			callback.failed(null, e.getMessage(), null);
		}
	}

	@Override
	public void initListener() {
		backLayout.setOnClickListener(this);
		cyTab.setOnClickListener(this);
		yqTab.setOnClickListener(this);
		zdqyTab.setOnClickListener(this);
		xmTab.setOnClickListener(this);
		shqyTab.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		titleText.setText("36211");

		adapter = new EseyyListAdapter(this, new ArrayList<EseyyInfo>());

		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setOnRefreshListener(this);
		listView.setAdapter(adapter);

		// Needs initUI to have bound the tabs and list, since this selects the first tab and
		// starts the first load.
		selectAllCategory();

	}

	@Override
	public void onMessageEvent(MessageEvent eventCenter) {
		switch (eventCenter.getMsgWhat()) {
		case 100111:
			listView.onRefreshComplete();
			List<EseyyInfo> list = (List<EseyyInfo>) eventCenter.getMsgObj();
			// A null list is treated as empty, so the empty tip shows and size() is never called
			// on null.
			if (list == null) {
				list = new ArrayList<EseyyInfo>();
			}
			adapter.setData(list);

			emptyTipText.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
			
			break;
		case 100112:
			listView.onRefreshComplete();
			break;
		}

	}

	@Override
	public void initUI() {
		backLayout = (RelativeLayout) findViewById(R.id.rlBack);
		titleText = (TextView) findViewById(R.id.tvTitle);
		cyTab = (TextView) findViewById(R.id.tvCY);
		yqTab = (TextView) findViewById(R.id.tvYQ);
		zdqyTab = (TextView) findViewById(R.id.tvZDQY);
		xmTab = (TextView) findViewById(R.id.tvXM);
		shqyTab = (TextView) findViewById(R.id.tvSHQY);
		emptyTipText = (TextView) findViewById(R.id.tvEmptyTip);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		searchLayout = (LinearLayout) findViewById(R.id.llSearch);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlBack:
			doFinish();
			break;
		case R.id.tvCY:
			selectAllCategory();
			break;
		case R.id.tvYQ:
			category = "2";
			cyTab.setSelected(false);
			yqTab.setSelected(true);
			zdqyTab.setSelected(false);
			xmTab.setSelected(false);
			shqyTab.setSelected(false);
			listView.setRefreshing();
			break;
		case R.id.tvZDQY:
			category = "3";
			cyTab.setSelected(false);
			yqTab.setSelected(false);
			zdqyTab.setSelected(true);
			xmTab.setSelected(false);
			shqyTab.setSelected(false);
			listView.setRefreshing();
			break;
		case R.id.tvXM:
			category = "4";
			cyTab.setSelected(false);
			yqTab.setSelected(false);
			zdqyTab.setSelected(false);
			xmTab.setSelected(true);
			shqyTab.setSelected(false);
			listView.setRefreshing();
			break;
		case R.id.tvSHQY:
			category = "5";
			cyTab.setSelected(false);
			yqTab.setSelected(false);
			zdqyTab.setSelected(false);
			xmTab.setSelected(false);
			shqyTab.setSelected(true);
			listView.setRefreshing();
			break;
		// Search sends no request of its own; it reloads, and onPullDownToRefresh picks up the
		// keyword.
		case R.id.llSearch:
			if (listView == null) {
				return;
			}
			listView.setRefreshing();
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter index is position minus one because the pull-to-refresh list puts a header
		// row before the items; position 1 maps to item 0.
		EseyyInfo entity = adapter.getItem(position - 1);
		Intent intent = new Intent();
		intent.putExtra("entity_key", entity);
		intent.putExtra("other_key", category);
		toActivity(EseyyDetailActivity.class, intent);
	}

	/**
	 * Selects the first tab with code "1", deselects the rest and triggers a refresh; used at
	 * start-up and by that tab's click.
	 */
	public final void selectAllCategory() {
		category = "1";
		cyTab.setSelected(true);
		yqTab.setSelected(false);
		zdqyTab.setSelected(false);
		xmTab.setSelected(false);
		shqyTab.setSelected(false);
		listView.setRefreshing();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
