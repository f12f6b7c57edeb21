/*
 * Shows one web page in a WebView, with a back bar that closes the screen. initWebView finds the
 * views and configures the WebView and its two clients, and loadUrl then opens AppConstants.url if
 * a network is available. The field reloadPending is shared between the navigation hook and the
 * page-start hook. It makes the configured URL load again when the view later starts loading
 * about:blank after a link was followed.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.nav.AppConstants;
import app.nav.AppUtils2;

/**
 * Des: 热电
 */
public class ReDianActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to true by shouldOverrideUrlLoading for any non-blank navigation, and cleared by
     * onPageStarted once it has triggered the reload.
     */
    public boolean reloadPending = false;
    public WebView webView;
    public WebSettings webSettings;


    @Override
    public int setLayout() {
        return R.layout.re_dian;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initUI() {
        initWebView();
    }


    @Override
    public void initData() {
        loadUrl();
    }

    /**
     * Offline, this returns without loading or telling the user, and nothing here retries later.
     * It needs webView to be set by initWebView first.
     */
    public final void loadUrl() {
        if (!AppUtils2.isNetworkAvailable()) {
            return;
        }
        Log.d("http", AppConstants.url);
        webView.loadUrl(AppConstants.url);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        this.doFinish();
    }

    @Override
    public void doFinish() {
        ReDianActivity.this.finish();
        ReDianActivity.this.overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackLayout:
                doFinish();
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy(); the null check covers a screen closed
        // before initWebView ran.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must run before loadUrl, since loadUrl and both clients use webView and webSettings.
     */
    public void initWebView() {
        webView = findViewById(R.id.contentWebView);
        LinearLayout llBackLayout = findViewById(R.id.llBackLayout);
        llBackLayout.setOnClickListener(this);

        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);

        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //关键点
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from HONEYCOMB on. With built-in zoom enabled, this
        // hides the on-screen buttons while pinch zoom stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    public class PageWebViewClient extends WebViewClient {
        // 网页开始加载:
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Example: the user taps a link, so reloadPending becomes true; if the view later
            // starts about:blank, loadUrl reopens AppConstants.url and the flag is reset so it
            // fires once.
            if (url.equals("about:blank")) {
                if (reloadPending) {// 如果等待重新刷新
                    loadUrl();
                    reloadPending = false;
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        // 网页加载完毕:
        @Override
        public void onPageFinished(WebView view, String url) {
            // Lifts any block on network images every time a page finishes.
            webSettings.setBlockNetworkImage(false);
            super.onPageFinished(view, url);
        }

        // 网页跳转时:
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only real navigations arm the reload, so about:blank itself never sets the flag.
            if (!url.equals("about:blank")) {
                reloadPending = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Only passes progress to the default handler; no progress is shown here.
     */
    public class ProgressChromeClient extends WebChromeClient {
        // 加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
