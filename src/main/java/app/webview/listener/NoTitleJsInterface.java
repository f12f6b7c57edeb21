/*
 * Object handed to page scripts and tied to the hosting NoTitleBrowserActivity.
 * setAndroidPageTitle carries @JavascriptInterface, so page script can call it. It posts its work
 * to the activity's UI thread because calls through the JavaScript bridge arrive off the UI
 * thread.
 */
package app.webview.listener;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.rk.android.dongchangfu.entity.JsCallJavaInterface;
import com.rk.android.dongchangfu.ui.base.NoTitleBrowserActivity;

/**
 * Android 本地对象
 */
public class NoTitleJsInterface implements JsCallJavaInterface {
    public final NoTitleBrowserActivity activity;

    public NoTitleJsInterface(NoTitleBrowserActivity context) {
        this.activity = context;
    }


    @Override
    @JavascriptInterface
    public void setAndroidPageTitle(final String title) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null title ends the posted task at once.
                if (TextUtils.isEmpty(title))
                    return;
            }
        });
    }


    @Override
    public void doBack() {

    }
}
