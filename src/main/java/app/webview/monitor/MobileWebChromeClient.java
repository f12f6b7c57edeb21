/*
 * Chrome client for the monitoring page's X5 WebView. It switches the activity's loading view to
 * the content once progress reaches 100. It also restores the normal view when full-screen video
 * ends. Page file pickers are routed to the activity, and the page's callback is stored there so
 * the chosen file can be returned later.
 */
package app.webview.monitor;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.rk.android.dongchangfu.ui.service.ydjc.MobileMonitorBrowserActivity;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * X5浏览器WebChromeClient回调类
 */
public class MobileWebChromeClient extends WebChromeClient {

    public final MobileMonitorBrowserActivity activity;

    public MobileWebChromeClient(MobileMonitorBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only the final value of 100 swaps out the loading placeholder; every value, including
        // that one, is still passed to the base class.
        if (newProgress == 100) {
            //加载完毕
            activity.loading.showContent();

        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 弹窗
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        return super.onJsAlert(null, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        return super.onJsConfirm(webView, url, message, result);
    }

    public View videoView;
    public View normalView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void onHideCustomView() {
        // The callback is notified and then cleared, so a second hide does not notify it again.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        // Swaps the video view out of its parent and puts normalView back into the same container.
        // videoView must still be attached here, because its parent is cast and used directly.
        if (videoView != null) {
            ViewGroup parent = (ViewGroup) videoView.getParent();
            parent.removeView(videoView);
            parent.addView(normalView);
        }
    }


    /**
     * 上传文件，android 5.0以上默认调用此方法
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true means the activity now has to hand a result, or null to cancel, to the
        // stored callback.
        activity.filePathCallbacks = valueCallback;
        activity.openFileChooser();
        return true;
    }

    /**
     * 上传文件，android 5.0以下默认调用此方法
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // This path stores a single-Uri callback, in a field separate from the multi-Uri one
        // above.
        activity.filePathCallback = valueCallback;
        activity.openFileChooser();
    }
}
