/*
 * Lets page JavaScript set BrowserLandActivity's flag, which LandWebViewClient consumes to clear
 * history after the next load, and set its title. doBack has no @JavascriptInterface, so scripts
 * cannot call it.
 */
package app.webview.listener;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.base.BrowserLandActivity;

public class LandJsBridge implements JsCallJavaInterface {
	public final BrowserLandActivity activity;

	public LandJsBridge(BrowserLandActivity activity){
		this.activity = activity;
	}

	@JavascriptInterface
	public void clearHistory() {
		// Only sets the flag; the history is cleared once the page finishes loading.
		activity.flag = true;
	}

	@Override
	public void doBack() {

	}

	@Override
	@JavascriptInterface
	public void setAndroidPageTitle(final String title) {

		// Bridge calls arrive off the UI thread, so the title update is posted to it; a null or
		// empty title is ignored.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(title)) {
					activity.tvTitle.setText(title);
				}
			}
		});
	}
}
