/*
 * Shows the address from the "url_key" extra in a plain Android WebView. When the intent or the
 * extra is missing or empty, it shows an error toast and finishes instead. Back navigation steps
 * through the page history before the activity closes. initData calls loadUrl on the webView
 * field, which only initUI assigns.
 */
package com.rk.android.dongchangfu.ui.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;

import app.util4.ToastUtils2;

/**
 * 显示完整的url地址的页面
 */

public class ShowUrlActivity extends BaseActivity {

	public LinearLayout rootLayout;
	public WebView webView;

	public String url;

	@Override
	public int setLayout() {
		return R.layout.show_url;
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		if (intent == null) {
			ToastUtils2.showShortToast( getString(R.string.str_data_error));
			doFinish();
			return;
		}
		url = intent.getStringExtra("url_key");
		if (TextUtils.isEmpty(url)) {
			ToastUtils2.showShortToast( getString(R.string.str_data_error));
			doFinish();
			return;
		}


		webView.loadUrl(url);
	}

	@Override
	public void initUI() {
		// The page's root and web view, which the other methods use.
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	public void initListener() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes back one page when the history allows; otherwise the default handling
		// runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		doFinish();
	}

	@Override
	public void doFinish( ) {
		// onBackPressed uses this too: each press goes back one page, and only when no history is
		// left does the activity close with a slide-out animation.
		if( webView.canGoBack() ){
			webView.goBack();
		}else {
			finish();
			overridePendingTransition(R.anim.no_move, R.anim.right_out);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The views are detached before the web view is destroyed. Any exception is printed and
		// not rethrown.
		try {
			rootLayout.removeAllViews();
			webView.removeAllViews();
			webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onMessageEvent(MessageEvent e) {

	}
}
