/*
 * Hosts a web view that fills a container and loads the URL passed in the launching intent, with
 * back, forward and home controls tied to its history. initData and initListener use views that
 * initUI looks up, so initUI must run first. When a page asks for a file, a callback is stored in
 * fileCallback or fileCallbackArray. showDialog then offers the camera (request 1) or a file
 * picker (request 0). onActivityResult or the sheet's cancel button answers that callback once and
 * clears it. A message event with one code opens the file named in its payload.
 */
package com.rk.android.dongchangfu.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils2;

import butterknife.BindView;

import com.afollestad.materialdialogs.folderselector.FolderChooserDialog;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eseyy.EseyyActivity;
import com.rk.android.dongchangfu.ui.view.ActionSheetDialog;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.TbsLog;

import ezy.ui.layout.LoadingLayout;

import app.webview.listener.LandChromeClient;
import app.webview.listener.LandDownloadListener;
import app.webview.listener.LandJsBridge;
import app.webview.listener.LandWebViewClient;

import java.io.File;
import java.net.URL;

import app.util4.FileOpener;
import app.util4.LogUtil;

public class BrowserLandActivity extends BaseActivity implements FolderChooserDialog.FolderCallback, View.OnClickListener {

    /**
     * This field is static, so every instance shares it. initData overwrites it with each launch's
     * URL. The home button loads it, and updateNavButtons compares the current page against it.
     */
    public static String homeUrl = "http://www.vendor.example";
    public ViewGroup webContainer;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton homeButton;
    public X5WebView webView;
    /**
     * These are pending file-chooser requests from page content: the array form takes Uri[] and
     * the single form a Uri. Each is answered at most once and then set to null, so a later result
     * cannot reach an old request.
     */
    public ValueCallback<Uri[]> fileCallbackArray;
    public ValueCallback<Uri> fileCallback;
    public TextView tvTitle;

    @BindView(R.id.loading)
    public LoadingLayout loading;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;

    /**
     * If new URL throws, this stays null and homeUrl keeps its earlier value, so initData loads
     * homeUrl instead.
     */
    public URL currentUrl;

    /**
     * This is the file the last camera capture was told to write. onActivityResult reports it for
     * request code 1, so openCamera must set it before that result arrives.
     */
    public File imageRoot;
    public String rightText;
    public boolean flag = false;

    @Override
    public void initData() {

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Any exception from reading the extras is caught, so the web view setup below still runs.
        // A missing or malformed browser_url makes new URL throw, and the title is then set but
        // the right-hand operation text is skipped.
        try {
            Intent intent = getIntent();
            String title = intent.getStringExtra("browser_title");
            // A missing or empty title falls back to a fixed default.
            if (TextUtils.isEmpty(title)) {
                title = "网页浏览";
            }
            tvTitle.setText(title);
            currentUrl = new URL(intent.getStringExtra("browser_url"));
            homeUrl = intent.getStringExtra("browser_url");
            Log.e("http-url=", homeUrl);

            // Build.VERSION.SDK holds the API level as a string, so it is parsed before the
            // comparison.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                );
            }
            rightText = intent.getStringExtra("intent_browser_right_txt");
            // The right-side operation area is shown and clickable only when this extra has text;
            // onClick then opens EseyyActivity.
            if (!TextUtils.isEmpty(rightText)) {
                rlOperateTxt.setVisibility(View.VISIBLE);
                tvOperate.setText(rightText);
                rlOperateTxt.setOnClickListener(this);
            }
        } catch (Exception e) {

        }

        // The web view is built in code and added to the container that initUI found, filling it
        // in both directions.
        webView = new X5WebView(this, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, lp);
        webView.setWebViewClient(new LandWebViewClient(BrowserLandActivity.this));

        webView.setWebChromeClient(new LandChromeClient(BrowserLandActivity.this));
        webView.setDownloadListener(new LandDownloadListener(BrowserLandActivity.this));

        // The app cache has no size limit. The cache, database and geolocation stores live in
        // private app directories that getDir creates with mode 0.
        final com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE);
        settings.setAppCachePath(this.getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        settings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
        // This times only the return of the loadUrl call, not the page load, which goes on after
        // the call returns.
        long time = System.currentTimeMillis();

        if (currentUrl == null) {
            webView.loadUrl(homeUrl);
            LogUtil.debug("访问地址：" + homeUrl);
        } else {
            webView.loadUrl(currentUrl.toString());
            LogUtil.debug("访问地址：" + currentUrl.toString());
        }

        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // LandJsBridge is exposed to page scripts as the global object named Android.
        LandJsBridge jsBridge = new LandJsBridge(this);
        webView.addJavascriptInterface(jsBridge, "Android");


    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history left, or no web view, the top back area closes the activity.
                // Otherwise it steps back and, on API 16 and later, refreshes the nav button
                // state.
                if (webView == null || !webView.canGoBack()) {
                    doFinish();
                } else {
                    webView.goBack();
                    if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                        updateNavButtons(webView);
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack())
                    webView.goBack();
            }
        });

        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoForward())
                    webView.goForward();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    // This loads whatever homeUrl holds now, which is the URL from the most recent
                    // launch of any instance.
                    webView.loadUrl(homeUrl);
                }
            }
        });
    }

    @Override
    public void initUI() {
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        webContainer = (ViewGroup) findViewById(R.id.webView);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        forwardButton = (ImageButton) findViewById(R.id.btnForward);
        homeButton = (ImageButton) findViewById(R.id.btnHome);

        // The nav buttons start dimmed (alpha 120 of 255) because a fresh view has no history.
        // Home starts disabled because the first page loaded is the home URL.
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            backButton.setAlpha(120);
            forwardButton.setAlpha(120);
            homeButton.setAlpha(120);
        }
        homeButton.setEnabled(false);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_browser_land;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (this.fileCallback != null) {
                        result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
                        this.fileCallback.onReceiveValue(result);
                        this.fileCallback = null;
                    }
                    if (this.fileCallbackArray != null) {
                        result = intent != null && resultCode == Activity.RESULT_OK ? intent.getData() : null;
                        this.fileCallbackArray.onReceiveValue(new Uri[]{result});
                        this.fileCallbackArray = null;
                    }
                    break;
                case 1:
                    if (this.fileCallback != null) {
                        result = Uri.fromFile(imageRoot);
                        this.fileCallback.onReceiveValue(result);
                        this.fileCallback = null;
                    }
                    if (this.fileCallbackArray != null) {
                        result = Uri.fromFile(imageRoot);
                        this.fileCallbackArray.onReceiveValue(new Uri[]{result});
                        this.fileCallbackArray = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (this.fileCallback != null) {
                this.fileCallback.onReceiveValue(null);
                this.fileCallback = null;
            }
            if (this.fileCallbackArray != null) {
                this.fileCallbackArray.onReceiveValue(null);
                this.fileCallbackArray = null;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only rlOperateTxt registers this activity as its click listener, in initData.
        switch (v.getId()) {
            case R.id.rlOperateTxt:
                toActivity(EseyyActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // This frees the web view's resources before the activity is torn down.
        if (webView != null) {
            webView.destroy();
        }
        webView.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back walks the web history first and consumes the event. Only when no history
        // remains does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView == null || !webView.canGoBack()) {
                return super.onKeyDown(keyCode, event);
            }
            webView.goBack();
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                updateNavButtons(webView);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * FolderChooserDialog.FolderCallback requires this method and onFolderSelection; both do
     * nothing here.
     */
    @Override
    public void onFolderChooserDismissed(@NonNull final FolderChooserDialog dialog) {
    }

    @Override
    public void onFolderSelection(@NonNull final FolderChooserDialog dialog, @NonNull File folder) {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100015:
                File file = new File(event.getMsgObj().toString());
                FileOpener.openFile(this, file);
                break;
        }
    }

    @Override
    public void onNewIntent(Intent i) {
        // When the activity is relaunched, the web view loads the new intent's data URI. Intents
        // without data, or ones that arrive before initData has built the web view, are ignored.
        if (i == null) return;
        if (webView == null) return;
        if (i.getData() == null) return;
        webView.loadUrl(i.getData().toString());
    }

    public final void openFilePicker() {
        // The picker accepts any MIME type but only openable content. Request code 0 tells
        // onActivityResult to read the picked Uri from the returned intent.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        Intent intent2 = Intent.createChooser(intent, "test");
        startActivityForResult(intent2, 0);
    }

    public final void openCamera() {
        // Photos go to a .jpg named with the current time in milliseconds, inside an app folder in
        // storage that is created if missing. The file is kept in imageRoot, and onActivityResult
        // reports that file rather than reading the returned intent.
        File temp = new File(AppUtils2.getStoragePath("/rk_air_dongchangfu/img"));
        if (!temp.exists()) {
            temp.mkdirs();
        }
        imageRoot = new File(temp + File.separator + "IvMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.rk.android.dongchangfu.provider", imageRoot);
            grantUriPermission(getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageRoot));
        }
        startActivityForResult(intent, 1);
    }

    /**
     * The action sheet cannot be dismissed by the back key or an outside touch. It closes only
     * through one of its two items or its cancel button. The cancel listener answers any pending
     * callback with null so the page does not keep waiting.
     */
    public final void showDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.init();
        dialog.addItem(getString(R.string.str_take_picture), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.SheetItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        openCamera();
                    }
                });
        dialog.addItem(getString(R.string.str_file), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.SheetItemListener() {
                    @Override
                    public void onItemClick(int which) {
                        openFilePicker();
                    }
                });
        dialog.alertDialog.setCancelable(false);
        dialog.alertDialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
                if (fileCallbackArray != null) {
                    fileCallbackArray.onReceiveValue(null);
                    fileCallbackArray = null;
                }
            }
        };
    }

    /**
     * updates the state of the nav buttons.
     */
    public final void updateNavButtons(com.tencent.smtt.sdk.WebView view) {
        // Alpha 255 marks an available action and 120 a dimmed one. Home is disabled while the
        // current URL equals homeUrl, ignoring case; for example, going back to the start page
        // disables it again.
        if (view.canGoBack()) {
            backButton.setAlpha(255);
        } else {
            backButton.setAlpha(120);
        }
        if (view.canGoForward()) {
            forwardButton.setAlpha(255);
        } else {
            forwardButton.setAlpha(120);
        }
        if (view.getUrl() != null && view.getUrl().equalsIgnoreCase(homeUrl)) {
            homeButton.setAlpha(120);
            homeButton.setEnabled(false);
        } else {
            homeButton.setAlpha(255);
            homeButton.setEnabled(true);
        }
    }
}
