/*
 * Shows a web page in an X5WebView that is created in code and placed in the webView container,
 * with back, forward and home buttons and a close area. initData adds the new view to
 * webContainer, so it depends on initUI having already looked up the views. The browser_url extra
 * is both loaded and stored in the static homeUrl, which the home button and updateNavButtons
 * compare against. Navigation, chrome events, downloads and a JavaScript bridge named "android"
 * are handed to helper classes that receive this activity. File-picker results return through the
 * two callbacks in onActivityResult, and message code 100015 opens a local file.
 */
package com.rk.android.dongchangfu.ui.service.ydjc;

import android.Manifest;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.TbsLog;

import ezy.ui.layout.LoadingLayout;

import app.webview.monitor.MobileWebViewClient;
import app.webview.monitor.MobileWebChromeClient;
import app.webview.monitor.MobileDownloadListener;
import app.webview.monitor.MobileJsInterface;

import app.permission.PermissionRequester;

import java.io.File;
import java.io.Serializable;
import java.net.URL;

import app.util4.FileOpener;
import app.util4.LocationHelper;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class MobileMonitorBrowserActivity extends BaseActivity implements FolderChooserDialog.FolderCallback {

    /**
     * Pending answers to a page's file request, one for a single Uri and one for an array.
     * onActivityResult sends each a result or null, then clears it, so each is answered at most
     * once.
     */
    public ValueCallback<Uri> filePathCallback;
    public ValueCallback<Uri[]> filePathCallbacks;
    /** 上传点位 */
    public class UploadLocation implements Serializable {
        public double longitude;
        public double latitude;

        /**
         * Public fields and a no-argument constructor let an instance be filled field by field.
         */
        public UploadLocation() {}

        public UploadLocation(double longitude, double latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }
    }
    public X5WebView webView;
    public ViewGroup webContainer;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton homeButton;
    public RelativeLayout backLayout;

    /** 默认打开首页 */
    public static String homeUrl = "http://www.rockontrol.com";

    @BindView(R.id.loading)
    public LoadingLayout loading;

    public URL mUrl;

    @Override
    public int setLayout() {
        return R.layout.activity_mobile_monitor_browser;
    }

    @Override
    public void initData() {
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        try {
            Intent receivedIntent = getIntent();
            if (TextUtils.isEmpty(receivedIntent.getStringExtra("browser_title"))){
            }
            // If browser_url is missing or malformed, the URL constructor throws and the catch
            // prints the stack trace. mUrl then stays null and loading falls back to homeUrl,
            // which keeps its previous value because the assignment below is skipped.
            mUrl = new URL(receivedIntent.getStringExtra("browser_url"));
            homeUrl = receivedIntent.getStringExtra("browser_url");
            // Build.VERSION.SDK is the API level as a string; hardware acceleration is requested
            // from API 11 on.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 11) {
                getWindow()
                        .setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The web view is created here rather than in the layout, and added so it fills its
        // container.
        webView = new X5WebView(this, null);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        webView.setWebViewClient(new MobileWebViewClient(this));
        webView.setWebChromeClient(new MobileWebChromeClient(this));
        webView.setDownloadListener(new MobileDownloadListener(this));

        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes the cache size limit; getDir with mode 0 gives app-private
        // folders for the cache, database and geolocation paths.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // Times only the loadUrl call, not the page load, which continues asynchronously.
        long time = System.currentTimeMillis();
        if (mUrl == null) {
            webView.loadUrl(homeUrl);
            LogUtil.debug("访问地址："+homeUrl);
        } else {
            webView.loadUrl(mUrl.toString());
            LogUtil.debug("访问地址："+mUrl.toString());
        }

        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));
        // createInstance must come before getInstance; sync then writes the cookies to storage.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        MobileJsInterface appInterface = new MobileJsInterface(this);
        // Page scripts reach appInterface through the global name "android".
        webView.addJavascriptInterface(appInterface, "android");


        /*
            权限检查
         */
        if (LocationHelper.isLocationEnabled(this)) {    // GPS检查
            // 申请动态权限
            PermissionRequester requester = new PermissionRequester(this);
            // Location permissions are requested only while location services are on. If they are
            // denied, a toast appears and the user is sent to the app's settings page. If location
            // services are off, only a toast appears and no permission is requested.
            requester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(hasPermission -> {
                        if (!hasPermission) {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    @Override
    public void initListener() {

        // The close area finishes the screen, while the three buttons below act on the web view's
        // history.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView != null && webView.canGoForward())
                    webView.goForward();
            }
        });
        // Reloads the current homeUrl, which is the last browser_url read by any instance.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView != null) {
                    webView.loadUrl(homeUrl);
                }
            }
        });

    }

    @Override
    public void initUI() {

        backLayout = findViewById(R.id.rlBack);
        webContainer = findViewById(R.id.webView);
        ProgressBar mProgressBar = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.btnBack);
        forwardButton = findViewById(R.id.btnForward);
        homeButton = findViewById(R.id.btnHome);
        // ImageView.setAlpha(int) takes a value from 0 to 255: 120 dims a button and 255 shows it
        // fully. Home starts disabled, and within this class only updateNavButtons enables it
        // again.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16) {
            backButton.setAlpha(120);
            forwardButton.setAlpha(120);
            homeButton.setAlpha(120);
        }
        homeButton.setEnabled(false);

    }

    /**
     * 测试打开文件
     */
    public final void openFileChooser() {

        // Opens a system picker for any openable file type; request code 0 matches the check in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "test"), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On OK with request code 0, each pending callback gets the picked Uri, or null when there
        // is no data; the array callback gets a one-element array that may hold null. On cancel,
        // both callbacks get null whatever the request code. Any other result code leaves them
        // pending.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (filePathCallback != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }
                if (filePathCallbacks != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    filePathCallbacks.onReceiveValue(new Uri[]{result});
                    filePathCallbacks = null;
                }
            }

        } else if (resultCode == RESULT_CANCELED) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }


    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the superclass teardown.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web history and consumes the key; only when no history is
        // left does the default handling run. On API 16 and above the buttons are then refreshed,
        // since their dimming uses setAlpha.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 16)
                    updateNavButtons(webView);
            } else {
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {

    }

    @Override
    public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Code 100015 carries a file path, taken from the object's toString; FileOpener then opens
        // that file.
        if (event.getMsgWhat() == 100015) {
            File file = new File(event.getMsgObj().toString());
            // 弹出文件
            FileOpener.openFile(this, file);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (intent != null) {
            if (webView != null) {
                // Intents without data are ignored; otherwise the data URI loads in the existing
                // web view.
                if (intent.getData() == null) {
                    return;
                }
                Uri uri = intent.getData();
                webView.loadUrl(uri.toString());
            }
        }
    }

    /**
     * Back and forward get full alpha when they can move and 120 when they cannot. Home is dimmed
     * and disabled when the current URL equals homeUrl, ignoring case, and enabled otherwise, as
     * happens after the home button is pressed.
     */
    public final void updateNavButtons(WebView view) {
        if (view.canGoBack())
            backButton.setAlpha(255);
        else
            backButton.setAlpha(120);
        if (view.canGoForward())
            forwardButton.setAlpha(255);
        else
            forwardButton.setAlpha(120);
        if (view.getUrl()!= null && view.getUrl().equalsIgnoreCase(homeUrl)) {
            homeButton.setAlpha(120);
            homeButton.setEnabled(false);
        } else {
            homeButton.setAlpha(255);
            homeButton.setEnabled(true);
        }
    }
}
