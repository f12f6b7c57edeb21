/*
 * Chrome client for the activity's WebView. At full progress it switches the loading view to the
 * content. A file chooser request from the page opens the app's picture selector with request code
 * 1001 and keeps the page's callback on the activity so the selection can be returned later.
 */
package app.wisdom;

import android.net.Uri;

import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.util2.AppHelper;

/**
 * 智慧社区WebView
 */
@SuppressWarnings("FieldCanBeLocal")
public class WisdomWebChromeClient extends WebChromeClient {

    public final WisdomCommunityActivity activity;

    public WisdomWebChromeClient(WisdomCommunityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        try {
            if (progress == 100) {
                activity.loading.showContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppHelper.openPictureSelector(activity, null, 1001, true, false, activity.selectedMedia);
        activity.filePathCallback = filePathCallback;
        // Returning true tells the WebView the chooser is handled, so filePathCallback has to be
        // answered later, with null if nothing is picked.
        return true;
    }

}
