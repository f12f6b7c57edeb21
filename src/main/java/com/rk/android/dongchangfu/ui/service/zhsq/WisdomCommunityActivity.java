package com.rk.android.dongchangfu.ui.service.zhsq;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.ui.view.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.StringResultCallback;
import app.util2.AppHelper;
import app.util4.LocationHelper;
import app.wisdom.IdCardCallback;
import app.wisdom.WisdomLocationCallback;
import app.wisdom.WisdomWebChromeClient;
import ezy.ui.layout.LoadingLayout;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 智慧社区: the community web page ("browser_url", titled "browser_title") in an X5 web view. The
 * page's file inputs pick pictures (request 1001), and the page can ask for the device position
 * through the "android" bridge (getLocation), which it receives in uploadLocation, and for an ID card
 * (scanIdCard): the card's photo is recognised by the service of the setting base.ocr, and the fields
 * go to the page's getUser.
 */
public class WisdomCommunityActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_PICK_MEDIA = 1001;
    /** The photo of an ID card, for the recognition service (setting base.ocr). */
    public static final int REQUEST_SCAN_CARD = 1002;

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.loading)
    public LoadingLayout loading;
    @BindView(R.id.webContainer)
    public FrameLayout webContainer;

    public X5WebView webView;
    public LocationHelper locationHelper;
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public ValueCallback<Uri[]> filePathCallback;
    /** Path of the ID-card photo being recognised; released when the recognition answers. */
    public String scanCardPath;

    @Override
    public int setLayout() {
        return R.layout.activity_wisdom_community;
    }

    @Override
    public void initUI() {
        rlBack = findViewById(R.id.rlBack);
        loading = findViewById(R.id.loading);
        webContainer = findViewById(R.id.webContainer);
        String title = getIntent().getStringExtra("browser_title");
        setTitle(TextUtils.isEmpty(title) ? "智慧社区" : title);

        webView = new X5WebView(this, null);
        webContainer.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WisdomWebChromeClient(this));
        webView.addJavascriptInterface(new Bridge(), "android");
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("browser_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            doFinish();
        }
    }

    /** Picked pictures go back to the page's file input; a cancelled pick answers with nothing. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN_CARD && resultCode == RESULT_OK && data != null
                && !PictureSelector.obtainMultipleResult(data).isEmpty()) {
            scanCardPath = PictureSelector.obtainMultipleResult(data).get(0).getPath();
            recognise(new IdCardCallback(this));
            return;
        }
        if (requestCode != REQUEST_PICK_MEDIA || filePathCallback == null) {
            return;
        }
        Uri[] uris = null;
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (media != null && !media.isEmpty()) {
                selectedMedia = media;
                uris = new Uri[media.size()];
                for (int i = 0; i < media.size(); i++) {
                    String path = TextUtils.isEmpty(media.get(i).getCompressPath())
                            ? media.get(i).getPath() : media.get(i).getCompressPath();
                    uris[i] = Uri.fromFile(new File(path));
                }
            }
        }
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
    }

    /** Sends the photo at scanCardPath to the recognition service; its answer, as text, goes to the callback. */
    public void recognise(final StringResultCallback callback) {
        final File photo = new File(scanCardPath);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(ServerSettings.get("base.ocr") + "idcard")
                            .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("image", photo.getName(),
                                    RequestBody.create(MediaType.parse("image/*"), photo)).build()).build()).execute();
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        callback.success(body);
                    } else {
                        callback.failed(body);
                    }
                } catch (Exception e) {
                    callback.failed(String.valueOf(e));
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /** Calls from the page. */
    public class Bridge {
        /** Locates the device; the fix is handed to the page's uploadLocation. */
        @JavascriptInterface
        public void getLocation() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (locationHelper == null) {
                        locationHelper = new LocationHelper(WisdomCommunityActivity.this,
                                new WisdomLocationCallback(WisdomCommunityActivity.this));
                    }
                    locationHelper.startLocating();
                }
            });
        }

        /** Photographs (picks) an ID card; the recognised card is handed to the page's getUser. */
        @JavascriptInterface
        public void scanIdCard() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.openPictureSelector(WisdomCommunityActivity.this, null, REQUEST_SCAN_CARD, true, false, new ArrayList<LocalMedia>());
                }
            });
        }
    }
}
