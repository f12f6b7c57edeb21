package com.rk.android.module_yingji.ui;

import android.text.TextUtils;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.X5WebView;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import ezy.ui.layout.LoadingLayout;

/**
 * 政策法规浏览：标题取自 "browser_title"（空则为“政策法规”），打开 "browser_url"。
 * 页面内的链接在本页打开，页面加载完成后显示内容。
 */
public class BrowserLawActivity extends YingJiBaseActivity {

    public X5WebView webView;
    public LoadingLayout loading;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_browser_law;
    }

    @Override
    public void initUI() {
        String title = getIntent().getStringExtra("browser_title");
        setTitle(TextUtils.isEmpty(title) ? "政策法规" : title);
    }

    @Override
    public void initData() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loading != null) {
                    loading.showContent();
                }
            }
        });
        String url = getIntent().getStringExtra("browser_url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
