/*
 * WebView client for the monitoring page. After each page finishes loading it refreshes the
 * activity's navigation buttons. Link handling is passed to NoTitleWebViewClient.openLink, whose
 * return value decides whether the WebView loads the URL itself.
 */
package app.webview.monitor;

import android.os.Build;

import com.rk.android.dongchangfu.ui.service.ydjc.MobileMonitorBrowserActivity;
import app.webview.listener.NoTitleWebViewClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5浏览器WebViewClient回调类
 */
public class MobileWebViewClient extends WebViewClient {
    public final MobileMonitorBrowserActivity activity;

    public MobileWebViewClient(MobileMonitorBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // The base handling runs first, so the button refresh sees the finished page.
        super.onPageFinished(webView, url);
        // Build.VERSION.SDK holds the API level as a string. It is parsed here so that levels
        // below 16 skip the button refresh.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16) {
            activity.updateNavButtons(webView);
        }
    }

    /**
     * Web and file links load in this same WebView; other schemes go to their handler.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return NoTitleWebViewClient.openLink(activity, webView, url);
    }
}
