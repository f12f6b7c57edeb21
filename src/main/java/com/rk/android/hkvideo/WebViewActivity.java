/*
 * Shows the bundled asset page normal.html in a WebView as soon as the activity is created.
 */
package com.rk.android.hkvideo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WebViewActivity  extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        webView = (WebView)findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/normal.html");
    }
}
