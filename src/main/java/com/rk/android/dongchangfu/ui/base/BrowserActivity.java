/*
 * Shows one web page inside the app and sends it back through its history. initUI finds the title,
 * the web container and the three navigation buttons. initData uses those views, so initUI must
 * run first. initData reads the title, the optional right-hand action text and the start URL from
 * the launching intent, then builds an X5WebView in the container, configures it and loads the
 * page. Back handling steps back through web history and finishes the activity only when no
 * history is left or shouldFinish is set. Pending file-chooser callbacks in uploadMessage and
 * filePathCallbacks are answered from onActivityResult or from the action sheet's cancel listener,
 * and are nulled once answered.
 */
package com.rk.android.dongchangfu.ui.base;

import app.util.AppUtils2;
import app.util4.FileOpener;
import app.util4.LogUtil;
import app.webview.listener.BrowserChromeClient;
import app.webview.listener.BrowserDownloadListener;
import app.webview.listener.BrowserJsBridge;
import app.webview.listener.BrowserWebViewClient;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.File;
import java.net.URL;

/**
 * Implements FolderCallback and also acts as the click listener for the right-hand action text
 * area.
 */
public class BrowserActivity extends BaseActivity implements FolderChooserDialog.FolderCallback, View.OnClickListener {

    /**
     * BrowserActivity_ViewBinding fills this from R.id.rlBack and sets it back to null on unbind.
     * Clicking it either steps back in history or closes the screen.
     */
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.loading)
    public LoadingLayout loading;

    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;

    @BindView(R.id.tvOperate)
    public TextView tvOperate;

    /**
     * The constant homeUrl.
     * 主页地址
     */
    public static String homeUrl = "http://www.home.example";

    /**
     * 当前页面的主页地址
     */
    private String pageHomeUrl = homeUrl;

    /**
     * The Back button.
     * 返回按钮
     */
    public ImageButton backButton;
    /**
     * The Forward button.
     * 前进按钮
     */
    public ImageButton forwardButton;
    /**
     * The Home button.
     * 主页按钮
     */
    public ImageButton homeButton;


    /**
     * The Web view.
     * webView
     */
    public X5WebView webView;

    /**
     * The Web container.
     * webView
     */
    public ViewGroup webContainer;


    /**
     * Found by id in initUI; initData writes the intent title, or a default title, into it.
     */
    public TextView titleView;

    /**
     * The target file of the latest camera capture. takePhoto sets it, and onActivityResult reads
     * it for request code 1 to build the returned Uri.
     */
    public File photoFile;
    /**
     * The Upload message.
     * 回调数据
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * The multi-file counterpart of uploadMessage. It receives an array: one Uri after a pick or
     * photo, or null on cancel. It is nulled once answered.
     */
    public ValueCallback<Uri[]> filePathCallbacks;


    /**
     * Parsed from the browser_url extra. If that extra is missing or malformed, new URL throws and
     * this stays null, so initData loads whatever homeUrl already holds.
     */
    public URL url;

    public boolean hasError = false;
    /**
     * The Right text.
     * 右上角文案
     */
    public String rightText;

    /**
     * The Should finish.
     * 是否关闭当前页面
     */
    public boolean shouldFinish = false;

    /**
     * The inflated layout must contain every id looked up in initUI and bound by
     * BrowserActivity_ViewBinding.
     */
    @Override
    public int setLayout() {
        return R.layout.activity_browser;
    }

    @Override
    public void initData() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // All intent reading sits in one try. If browser_url is missing or malformed, new URL
        // throws, which skips the homeUrl update and the hardware-acceleration flag below.
        try {
            Intent intent = getIntent();
            String title = intent.getStringExtra("browser_title");
            // A missing or empty extra falls back to a fixed default title.
            if (TextUtils.isEmpty(title)) title = "网页浏览";
            titleView.setText(title);
            rightText = intent.getStringExtra("intent_browser_right_txt");

            // The action text area stays hidden unless the intent supplies text; clicks on it go
            // to onClick.
            if (!TextUtils.isEmpty(rightText)) {
                rlOperateTxt.setVisibility(View.VISIBLE);
                tvOperate.setText(rightText);
                rlOperateTxt.setOnClickListener(this);
            }
            url = new URL(intent.getStringExtra("browser_url"));
            // homeUrl is static, so the new start address is also seen by later instances that
            // start without a valid URL. pageHomeUrl keeps this page's own copy for the home
            // button.
            homeUrl = intent.getStringExtra("browser_url");
            pageHomeUrl = homeUrl;
            Log.e("http-url=", homeUrl);
            // Build.VERSION.SDK is the API level as a string; parseInt turns "19" into 19 for the
            // comparison.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        } catch (Exception e) {
            // A failure here is only logged, and the web view is still created below.
            Log.e("BrowserActivity", "invalid browser intent", e);
        }
        //2、创建webView
        webView = new X5WebView(this, null);
        //3、添加webView到webView容器
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        //将webView放置到webContainer中,设置WebViewClient监听,
        webView.setWebViewClient(new BrowserWebViewClient(this));
        //4、设置WebChromeClient监听
        webView.setWebChromeClient(new BrowserChromeClient(this));
        //5、设置下载监听事件
        webView.setDownloadListener(new BrowserDownloadListener(this));
        //6、获取webView配置对象
        WebSettings webSet = webView.getSettings();
        //不允许网页访问本地文件
        webSet.setAllowFileAccess(false);
        //设置布局样式
        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Zoom is fully off. Wide viewport together with overview mode fits the page width to the
        // screen.
        webSet.setSupportZoom(false);
        webSet.setBuiltInZoomControls(false);
        webSet.setUseWideViewPort(true);
        webSet.setSupportMultipleWindows(false);
        webSet.setLoadWithOverviewMode(true);
        //设置缓存
        webSet.setAppCacheEnabled(true);
        // JavaScript must be on for pages to call the "Android" bridge object added at the end.
        webSet.setDomStorageEnabled(true);
        webSet.setJavaScriptEnabled(true);
        webSet.setGeolocationEnabled(true);
        // The app cache has no size cap. Cache, database and geolocation data go to private app
        // directories, because getDir mode 0 is MODE_PRIVATE.
        webSet.setAppCacheMaxSize(Long.MAX_VALUE);
        webSet.setAppCachePath(getDir("appcache", 0).getPath());
        webSet.setDatabasePath(getDir("databases", 0).getPath());
        webSet.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSet.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //7、webView加载数据
        long time = System.currentTimeMillis();

        // url is null when the intent block threw before parsing it, so homeUrl is the fallback
        // address.
        if (null == url) {
            webView.loadUrl(homeUrl);
            LogUtil.debug("访问地址：" + homeUrl);
        } else {
            webView.loadUrl(url.toString());
            LogUtil.debug("访问地址：" + url.toString());
        }
        // Measures only the time spent inside the loadUrl call, not the page load.
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance must come first so that getInstance has an instance to return.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        //8、设置JsBridge对象，供H5使用
        webView.addJavascriptInterface(new BrowserJsBridge(this), "Android");
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // shouldFinish makes the top back area close the screen even when web history
                // remains.
                if (shouldFinish) {
                    doFinish();
                } else {
                    if (null != webView && webView.canGoBack()) {
                        webView.goBack();
                        //设置按钮状态
                        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                            // refreshNavButtons only delegates to updateNavButtons, which resets
                            // the button alphas and the home button state.
                            refreshNavButtons(BrowserActivity.this, webView);
                        }
                    } else {
                        doFinish();
                    }
                }
            }
        });
        // The bottom back and forward buttons only move through history and never finish the
        // activity. They do not update button states themselves.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回到前一页
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //前进到后一页
                if (webView != null && webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null) {
                    // Loads pageHomeUrl, this page's own start address, rather than the shared
                    // static homeUrl.
                    webView.loadUrl(pageHomeUrl);
                }
            }
        });
    }

    @Override
    public void initUI() {
        // These plain fields are looked up by hand. webContainer is the R.id.webView container
        // into which initData adds the real web view.
        titleView = (TextView) findViewById(R.id.tvTitle);
        webContainer = (ViewGroup) findViewById(R.id.webView);
        //进度条
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        backButton = (ImageButton) findViewById(R.id.btnBack);
        forwardButton = (ImageButton) findViewById(R.id.btnForward);
        homeButton = (ImageButton) findViewById(R.id.btnHome);
        //设置按钮效果
        if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
            // setAlpha takes 0 to 255 here, so 120 dims each button; updateNavButtons raises it to
            // 255 when the action is available.
            backButton.setAlpha(120);
            forwardButton.setAlpha(120);
            homeButton.setAlpha(120);
        }
        // Starts disabled because the first page is the home page; updateNavButtons enables it
        // once the URL differs.
        homeButton.setEnabled(false);
    }

    @Override
    public void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull File folder) {

    }

    @Override
    public void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog) {

    }

    /**
     * Request 0 comes from openFilePicker and returns the picked Uri from data. Request 1 comes
     * from takePhoto and returns a file Uri for photoFile. Each callback is nulled after
     * answering, so it is never answered twice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (null != uploadMessage) {
                        // A null data intent gives the callback null.
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    if (filePathCallbacks != null) {
                        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                        filePathCallbacks.onReceiveValue(new Uri[]{result});
                        filePathCallbacks = null;
                    }
                    break;
                case 1:
                    if (null != uploadMessage) {
                        // The photo path chosen in takePhoto is reported, not anything from data.
                        Uri result = Uri.fromFile(photoFile);
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    }
                    if (filePathCallbacks != null) {
                        Uri result = Uri.fromFile(photoFile);
                        filePathCallbacks.onReceiveValue(new Uri[]{result});
                        filePathCallbacks = null;
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel answers both callbacks with null, telling the page nothing was chosen.
            // Result codes other than OK and CANCELED leave them pending.
            if (null != uploadMessage) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (null != filePathCallbacks) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlOperateTxt:
                // The only view registered with this listener is rlOperateTxt, which opens
                // EseyyActivity.
                toActivity(EseyyActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // The web view is destroyed before the activity's own teardown in super.onDestroy.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //响应返回按钮，使webView有晚返回历史记录
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With shouldFinish set, doFinish runs and the key is still passed to super.
            if (shouldFinish) {
                doFinish();
                return super.onKeyDown(keyCode, event);
            }

            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                //设置webView的前进后退按钮
                if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.JELLY_BEAN) {
                    updateNavButtons(webView);
                }
                // Returning true consumes the back key, so the activity stays open after stepping
                // back. When there is no history, super handles the key.
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取从File选择器中选择的文件
     */
    public final void openFilePicker() {
        // Accepts any openable file type; the result arrives in onActivityResult as request code
        // 0.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "test"), 0);
    }

    /**
     * 从相机获取, 拍照
     */
    public final void takePhoto() {
        //创建file对象用于存储拍照的图片
        File fileDir = new File(AppUtils2.getStoragePath("/rk_air_dongchangfu/img"));
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name carries the current milliseconds, for example IvMG_12345.jpg, so each capture
        // gets its own file.
        photoFile = new File(fileDir + File.separator + "IvMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        //隐式启动相机
        Intent intent_camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Above API 23, a FileProvider content Uri under the given authority is passed, because
        // file Uris shared with other apps are rejected from API 24 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.rk.android.dongchangfu.provider", photoFile);
            grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent_camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        // The result comes back as request code 1, which reads photoFile.
        startActivityForResult(intent_camera, 1);

    }

    public final void showDialog() {

        // Offers either the camera or the file picker. Back and outside touches cannot dismiss the
        // sheet, so only an item or its cancel listener ends it.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.setup();
        dialog.addItem(getString(R.string.str_take_picture), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
            @Override
            public void onItemClick(int which) {
                takePhoto();
            }
        });
        dialog.addItem(getString(R.string.str_file), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.SheetItemListener() {
            @Override
            public void onItemClick(int which) {
                openFilePicker();
            }
        });
        dialog.alertDialog.setCancelable(false);
        dialog.alertDialog.setCanceledOnTouchOutside(false);

        dialog.show();
        //覆盖默认的取消监听，取消时回传空结果
        dialog.cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Like onActivityResult, each pending callback is answered with null and then
                // cleared.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            }
        };
    }

    /**
     * 更新导航按钮
     *
     * @param myWebView the my web view
     */
    public final void updateNavButtons(WebView myWebView) {
        // Update the navigation buttons
        if (myWebView.canGoBack()) {
            // 255 shows the action as available and 120 dims it, matching the initial dim state
            // set in initUI.
            backButton.setAlpha(255);
        } else {
            backButton.setAlpha(120);
        }

        if (myWebView.canGoForward()) {
            forwardButton.setAlpha(255);
        } else {
            forwardButton.setAlpha(120);
        }

        if (myWebView.getUrl() != null && myWebView.getUrl().equalsIgnoreCase(pageHomeUrl)) {
            homeButton.setAlpha(120);
            homeButton.setEnabled(false);
        } else {
            homeButton.setAlpha(255);
            homeButton.setEnabled(true);
        }
    }

    /**
     * Refresh nav buttons.
     * 刷新导航按钮
     *
     * @param myWebView the my web view
     */
    public static void refreshNavButtons(BrowserActivity activity, WebView myWebView) {
        // A static helper that lets callers holding an activity reference trigger the same
        // refresh.
        activity.updateNavButtons(myWebView);
    }


    @Override
    public void onNewIntent(Intent intent) {
        // Only a new intent that carries a data Uri loads anything, and it loads into the existing
        // web view. The title and extras are not read again.
        if (intent != null && webView != null && intent.getData() != null) {
            webView.loadUrl(intent.getData().toString());
        }
    }


    /**
     * 接收推送信息的方法
     * 参数： 消息事件
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only message code 100015 is handled; the message object's string form is used as the
        // path of the file to open.
        if (messageEvent.getMsgWhat() == 100015) {
            FileOpener.openFile(BrowserActivity.this, new File(messageEvent.getMsgObj().toString()));
        }
    }
}
