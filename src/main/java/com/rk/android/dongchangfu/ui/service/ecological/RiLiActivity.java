/*
 * Shows a web page in a WebView at AppConstants.RI_LI_URL followed by the "code" string from the
 * launching intent. initUI finds the views and installs the two client classes. It then sets
 * JavaScript, zoom, cache and layout options and loads the page straight away. The WebViewClient
 * callbacks share the needReload flag. A requested navigation to any page other than about:blank
 * sets it, and a later start of about:blank uses it up by loading the original address again. The
 * back key and the back layout both close the screen instead of stepping back through web history.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

public class RiLiActivity extends BaseActivity implements View.OnClickListener {

    public WebView webView;
    public WebSettings webSettings;
    public boolean needReload = false;//记录是否需要刷新加载

    @Override
    public void doFinish() {
        // Pairs finish with the no_move/right_out transition so this exit animation replaces the
        // default one.
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        webView = (WebView) findViewById(R.id.contentWebView);
        ((LinearLayout) findViewById(R.id.llBackLayout)).setOnClickListener(this);
        webView.setWebViewClient(new RiLiWebViewClient());
        webView.setWebChromeClient(new RiLiChromeClient());
        webView.setBackgroundColor(getResources().getColor(R.color.white));
        webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        webView.setVerticalScrollBarEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //缩放
        webSettings.setSupportZoom(true);
        //缩放工具
        webSettings.setBuiltInZoomControls(true);
        // setDisplayZoomControls only exists from API 11. Older devices skip it and keep the
        // on-screen zoom buttons enabled just above, while newer ones zoom by pinch without them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        loadUrl();
    }

    /**
     * Returns without loading anything when AppUtils2 reports no network, which leaves the WebView
     * on whatever it last showed; nothing here retries. initUI calls it, and so does onPageStarted
     * when a reload is pending.
     */
    public final void loadUrl() {
        if (!AppUtils2.isNetworkAvailable()) {
            return;
        }
        String code = getIntent().getStringExtra("code");
        String realPath = AppConstants.RI_LI_URL + code;
        webView.loadUrl(realPath);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public int setLayout() {
        return R.layout.re_dian;
    }


    public class RiLiChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    public class RiLiWebViewClient extends WebViewClient {

        /**
         * Sets needReload for any requested navigation other than about:blank, then lets the base
         * class decide whether the WebView handles the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.equals("about:blank")) {
                needReload = true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only an about:blank start with needReload set calls loadUrl. Clearing the flag
            // afterwards stops the next blank-page start from loading the address again.
            if (url.equals("about:blank")) {
                //判断是否需要刷新加载
                if (needReload) {
                    loadUrl();
                    needReload = false;
                }
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //控制网页图片的显示
            webSettings.setBlockNetworkImage(false);
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackLayout:
                doFinish();
                break;
            default:
                break;
        }
    }
}
