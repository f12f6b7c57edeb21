/*
 * Lets page JavaScript drive BrowserActivity by setting its public fields and title. The effects
 * show up later: hasError is consumed by BrowserWebViewClient when the next page finishes loading,
 * and shouldFinish is read by the activity.
 */
package app.webview.listener;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.nav.UserSession;

import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;

public class BrowserJsBridge implements JsCallJavaInterface {
	public final BrowserActivity activity;

	public BrowserJsBridge(BrowserActivity activity){
		this.activity = activity;
	}

	@JavascriptInterface
	public void clearHistory() {
		// Only raises the flag; BrowserWebViewClient clears the history in onPageFinished.
		activity.hasError = true;
	}

	@JavascriptInterface
	public String getUserId() {
		return UserSession.getUserId();
	}

	@Override
	@JavascriptInterface
	public void doBack() {
		try {
			Log.e("http","doBack()----------------------------");
			// Exceptions from doFinish are printed and swallowed, so they never reach the calling
			// script.
			activity.doFinish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@JavascriptInterface
	public void setBack(boolean shouldFinish) {
		activity.shouldFinish = shouldFinish;
	}

	@Override
	@JavascriptInterface
	public void setAndroidPageTitle(final String title) {

		// Bridge calls arrive off the UI thread, so the view update is posted to it; a null or
		// empty title leaves the current one.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(title)) {
					activity.titleView.setText(title);
				}
			}
		});
	}
}
