/*
 * Implements JsCallJavaInterface for GovBrowserCordovaActivity_1. Only javaFunction carries
 * @JavascriptInterface, so page scripts can reach it but not doBack or setAndroidPageTitle, and it
 * posts a task to the UI thread without using its arguments.
 */
package app.webview.listener;

import android.webkit.JavascriptInterface;

import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.base.GovBrowserCordovaActivity_1;

public class CordovaAltJsBridge implements JsCallJavaInterface {
	public final GovBrowserCordovaActivity_1 activity;

	public CordovaAltJsBridge(GovBrowserCordovaActivity_1 activity){
		this.activity = activity;
	}

	@Override
	public void doBack() {

	}

	@Override
	public void setAndroidPageTitle(String title) {

	}

	@JavascriptInterface
	public void javaFunction(String shareTitle, String shareURL){
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
}
