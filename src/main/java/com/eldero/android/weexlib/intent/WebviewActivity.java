/*
 * Shows a URL in a WebView under a simple title bar. launch passes the url, the title and two flag
 * strings as extras. initViews reads them, sets up the bar and the back and close buttons,
 * configures the WebView and loads the URL. Each finished load replaces the title with the page's
 * own title, and the close button appears only when the WebView has history. Subclasses can
 * override getLayoutId to supply another layout with the same view ids.
 */
package com.eldero.android.weexlib.intent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.weexlib.R;

import util.MiscUtils;

public class WebviewActivity extends Activity {
    public String url = "";
    public String title = "";
    /**
     * goBackEnabled and topType are compared only with "1"; any other value, null included, gives
     * the default behaviour.
     */
    public String goBackEnabled = "";
    public String topType = "";
    public WebView webView;
    public ImageView closeButton;
    public TextView titleView;

    /**
     * These extra keys must match the ones initViews reads, including "TOP_TYOE" as spelled.
     */
    public static void launch(Activity activity, String url, String title, String goBackEnabled, String topType) {
        Intent intent = new Intent();
        intent.setClass(activity, WebviewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        intent.putExtra("ISGOBACK", goBackEnabled);
        intent.putExtra("TOP_TYOE", topType);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        Intent intent = getIntent();
        // A missing extra is returned as null, which the "1".equals checks treat as not set.
        if (intent != null) {
            url = intent.getStringExtra("URL");
            title = intent.getStringExtra("TITLE");
            goBackEnabled = intent.getStringExtra("ISGOBACK");
            topType = intent.getStringExtra("TOP_TYOE");
        }
        RelativeLayout titleRl = findViewById(R.id.top_rl);
        // topType "1" hides the title bar.
        titleRl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        closeButton = findViewById(R.id.top_close_iv);
        titleView = findViewById(R.id.webview_title);
        titleView.setText(title);
        closeButton.setOnClickListener(v -> finish());
        // With goBackEnabled "1", back closes the activity at once. Otherwise it steps back
        // through WebView history and closes only when no history is left. webView is assigned
        // below, before any click can run this listener.
        findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            if ("1".equals(goBackEnabled)) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed HTTP content inside HTTPS pages is blocked where the setting exists, from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // The close button is visible only after a navigation has left some history.
                if (view.canGoBack()) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);
                }
                titleView.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this WebView; returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up views.
        setContentView(getLayoutId());
        MiscUtils.setDarkStatusIcon(this, Color.WHITE, true);
        initViews();
    }

    public int getLayoutId() {
        return R.layout.jssdk_webview;
    }
}
