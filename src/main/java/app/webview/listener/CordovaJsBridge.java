/*
 * JavaScript bridge for GovBrowserCordovaActivity. Scripts can call doBack and javaFunction;
 * setAndroidPageTitle has no @JavascriptInterface, so pages cannot reach it.
 */
package app.webview.listener;

import app.json.CommonHelper;

import android.webkit.JavascriptInterface;

import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.base.GovBrowserCordovaActivity;

import org.greenrobot.eventbus.EventBus;

public class CordovaJsBridge implements JsCallJavaInterface {
	public final GovBrowserCordovaActivity activity;

	public CordovaJsBridge(GovBrowserCordovaActivity activity){
		this.activity = activity;
	}

	@Override
	@JavascriptInterface
	public void doBack() {
		// The message goes out on the default EventBus before doFinish, so subscribers get it
		// while the activity is finishing.
		CommonHelper.postMessage(100241, EventBus.getDefault());
		activity.doFinish();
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
