/*
 * Navigation client for NoTitleBrowserActivity. It syncs the navigation buttons after each load
 * and sends every link through openLink. openLink loads web and file URLs in the view and hands
 * every other scheme to an ACTION_VIEW intent.
 */
package app.webview.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
		// The buttons are only synced on API level 16 and up, read from the SDK string.
		if(Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
			NoTitleBrowserActivity.syncNavButtons(activity, webView);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return openLink(activity, view, url);
	}

	/** Web and file URLs load in this same view; other schemes go to their handler. */
	public static boolean openLink(Activity activity, WebView view, String url) {
		// A null URL returns false and is left to the WebView.
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		// A URL with no scheme also loads in the view. Example: "tel:123" has the scheme "tel" and
		// is passed to an intent instead.
		if (scheme == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
				|| "file".equalsIgnoreCase(scheme)) {
			view.loadUrl(url);
			return true;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// No app on the device handles this scheme.
		}
		// Returns true even when no app handles the scheme, so the WebView never tries to load a
		// non-web URL itself.
		return true;
	}
}
