/*
 * Shows a paged list of air-quality news items. initUI finds the views and creates the handler.
 * initData then builds the footer and adapter and, when the network is up, starts a
 * DiscoveryLifeTask on the shared thread pool, giving it that handler and the message codes it
 * reports with. refreshList replaces the list with a first page, and appendList adds later pages.
 * Both use pages of ten items to decide whether the "load more" footer stays. initData depends on
 * handler and the views already being set by initUI.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.LoadMoreFooterView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.DiscoveryLife;
import com.rk.android.library.entity.MessageEvent;

import events.AirNewsHandler;
import app.ecological.fetch.DiscoveryLifeTask;

import adapter2.DiscoveryLifeAdapter;

import app.nav.AppUtils;

import app.util4.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AirNewsActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * One-based page number. appendList steps it back when a page comes back empty, but never
	 * below 1.
	 */
	public int currentPage = 1;
	
	public boolean loadingMore;
	
	public ListView listView;
	
	public TextView titleText;
	
	public ProgressBar titleProgress;
	
	public LoadMoreFooterView loadMoreFooter;
	
	public DiscoveryLifeAdapter adapter;
	
	public List<DiscoveryLife> lifeList;
	
	public Handler handler;

	
	@Override
	public int setLayout() {
		return R.layout.air_news;
	}
	
	@Override
	public void initUI() {
		((RelativeLayout) findViewById(R.id.rlBack)).setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.tvTitle);
		titleText.setText(getString(R.string.str_air_news));
		
		titleProgress = (ProgressBar) findViewById(R.id.titleProgress);
		AppUtils.setProgressDrawable(this, titleProgress, R.drawable.frame_loading);
		
		listView = (ListView) findViewById(R.id.listView);
		
		handler = new AirNewsHandler(this);
	}
	
	@Override
	public void initListener() {
	}
	
	@Override
	public void initData() {
        // Needs handler to be non-null, so initUI must have run first.
        loadMoreFooter = new LoadMoreFooterView(this, handler, 100250);
		// lifeList is still null here. refreshList or appendList creates it and hands it to the
		// adapter through setLives.
		adapter = new DiscoveryLifeAdapter(this, lifeList, true);
		listView.setAdapter(adapter);
		
		if (!AppUtils.isNetworkAvailable()) {
			ToastUtils.showShortToast(getString(R.string.str_connectivity_failed));
			// 无网络时直接发送初始加载失败的消息
			if (handler != null) {
				// Posts the same code passed to the task below as its second message value, so the
				// offline case goes down the same handler path as that task result.
				Message msg = new Message();
				msg.what = 100082;

				handler.sendMessage(msg);
			}
		} else {
			titleProgress.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.string.str_loading_data));

			// Reset so the first request always asks for page 1.
			currentPage = 1;
			new DiscoveryLifeTask(this, false, currentPage, false, handler, 100081,
                    100082, 100251,
                    100252).executeOnExecutor(BaseApplication.threadPool);
		}
	}
	
	/**
	 * 初始化数据
	 */
	public final void refreshList(List<DiscoveryLife> list) {
		// A null or empty first page returns early, leaving the current rows and footer as they
		// were.
		if ((list == null) || (list.size() == 0)) {
			return;
		}
		
		currentPage = 1;
		
		listView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
		listView.setVisibility(View.VISIBLE);
		
		if (lifeList == null) {
			lifeList = new ArrayList<DiscoveryLife>();
		}
		
		lifeList.clear();
		lifeList.addAll(list);
		// Empties the caller's list after copying it, so the caller cannot reuse its contents.
		list.clear();
		
		if (adapter != null) {
			adapter.setLives(lifeList);
			adapter.notifyDataSetChanged();
		}
		
		// The footer is added only when the first page is full. For example, 10 items shows it,
		// and 7 items does not.
		if (lifeList.size() >= 10) {
			loadMoreFooter.setTip(getString(R.string.str_click_to_load_more));
			listView.addFooterView(loadMoreFooter);
		}
	}
	
	/**
	 * 加载更多
	 */
	public final void appendList(List<DiscoveryLife> list) {
		// An empty page means no more data: the page counter is rolled back and the footer is
		// dropped.
		if((list == null) || (list.size() == 0)) {
			if (currentPage > 1) {
				currentPage -= 1;
			}
			
			listView.removeFooterView(loadMoreFooter);
			
			return;
		}
		
		if (lifeList == null) {
			lifeList = new ArrayList<DiscoveryLife>();
		}
		
		lifeList.addAll(list);
		list.clear();
		
		if (adapter != null) {
			adapter.setLives(lifeList);
			adapter.notifyDataSetChanged();
		}
		
		// The footer stays only while every loaded page has been full. For example, with
		// currentPage 2, 20 items keeps it, while 15 items removes it.
		if (lifeList.size() >= (currentPage * 10)) {
			loadMoreFooter.setTip(getString(R.string.str_click_to_load_more));
		} else {
			listView.removeFooterView(loadMoreFooter);
		}
	}
	
	@Override 
	public void onMessageEvent(MessageEvent event) {
	}
	
	@Override 
	public void onBackPressed() {
		doFinish();
	}
	
	@Override
	public void doFinish() {
		finish();
		// Called right after finish so that the closing uses these animations instead of the
		// default transition.
		overridePendingTransition(R.anim.no_move, R.anim.right_out);
	}
	
	@Override 
	public void onDestroy() {
		super.onDestroy();
		
		// Clears the reference so that code in this class that checks handler for null, such as
		// the offline branch of initData, does not post to a destroyed screen.
		handler = null;
	}

    @Override
    public void onClick(View view) {
        // Only the back area is handled, and it exits the same way as the system back button.
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

}
