/*
 * Navigation client for BrowserLandActivity. After each load it updates the navigation buttons and
 * clears the history if the JS bridge set flag. It keeps http and https links in the same WebView.
 */
package app.webview.listener;

import android.os.Build;
import android.text.TextUtils;

import com.rk.android.dongchangfu.ui.base.BrowserLandActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LandWebViewClient extends WebViewClient {
	public final BrowserLandActivity activity;

	public LandWebViewClient(BrowserLandActivity browserLandActivity) {
		this.activity = browserLandActivity;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		// The SDK string is parsed to an integer and compared with API level 16.
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.updateNavButtons(webView);
		}

		// The page asked for its history to be cleared once it has loaded
		if (activity.flag){
			activity.webView.clearHistory();
			// Reset so that later pages keep their history unless the page asks again.
			activity.flag = false;
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}

		try {
			// Web links load here and return true; other schemes and empty URLs return false and
			// fall back to default handling.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				view.loadUrl(url);
				return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}
}
