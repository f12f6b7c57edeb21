package app.webview.listener;

import android.os.Build;

import com.rk.android.dongchangfu.ui.base.NoTitleBrowserActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NoTitleWebViewClient extends WebViewClient {
	public final NoTitleBrowserActivity activity;

	public NoTitleWebViewClient(NoTitleBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		// Build.VERSION.SDK is a string. Nav buttons sync only on API 16 and above.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			NoTitleBrowserActivity.syncNavButtons(activity, webView);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Every URL, of any scheme, loads in this same view.
		view.loadUrl(url);
		return true;
	}
}
