/*
 * Chrome client for BrowserLandActivity on the X5 WebView. When a full-screen custom view is
 * hidden, it puts contentView back in that view's parent. At full progress it switches the loading
 * view to content, and it gives file-chooser callbacks to the activity before asking it to show
 * its dialog. The three public view fields are read and cleared here but set elsewhere, and they
 * must be set before a hide.
 */
package app.webview.listener;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.dongchangfu.ui.base.BrowserLandActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class LandChromeClient extends WebChromeClient {
	public final BrowserLandActivity activity;

	public IX5WebChromeClient.CustomViewCallback customViewCallback;

	public View customView;
	public View contentView;

	public LandChromeClient(BrowserLandActivity browserLandActivity) {
		this.activity = browserLandActivity;
	}

	@Override
	public void onHideCustomView() {
		if (customViewCallback != null) {
			// Notified once and then dropped, so a second hide does not call it again.
			customViewCallback.onCustomViewHidden();
			customViewCallback = null;
		}
		if (customView != null) {
			// customView must still have a ViewGroup parent; contentView goes into that parent in
			// its place.
			ViewGroup parent = (ViewGroup) customView.getParent();
			parent.removeView(customView);
			parent.addView(contentView);
		}
	}

	@Override
	public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
		return super.onJsAlert(null, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
		return super.onJsConfirm(webView, url, message, result);
	}

	@Override
	public void onProgressChanged(WebView webView, int newProgress) {
		// Only exactly 100 reveals the content; partial progress keeps the loading view.
		if (newProgress == 100){
			activity.loading.showContent();
		}
		super.onProgressChanged(webView, newProgress);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
		// The activity must later answer through fileCallbackArray; returning true means this
		// client has taken over the chooser.
		activity.fileCallbackArray = valueCallback;
		activity.showDialog();
		return true;
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// The single-URI variant is kept in fileCallback and opens the same dialog.
		activity.fileCallback = uploadMsg;
		activity.showDialog();
	}

}
