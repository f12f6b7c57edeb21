package com.rk.android.dongchangfu.ui.base;

import android.graphics.Color;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.rk.android.dongchangfu.R;

import app.webview.listener.CordovaDownloadListener;
import app.webview.listener.CordovaJsBridge;

import org.apache.cordova.engine.SystemWebView;

/**
 * The government-service pages in a Cordova web view (events 100018). It is the Cordova browser of
 * GovBrowserCordovaActivity_1 with its own layout, and with a page bridge whose task-finish call
 * posts 100241 before closing the screen; downloads go through CordovaDownloadListener.
 */
public class GovBrowserCordovaActivity extends GovBrowserCordovaActivity_1 {

    @Override
    public int setLayout() {
        return R.layout.activity_gov_browser_cordova;
    }

    @Override
    public void createViews() {
        this.webView.getView().setId(100);
        this.webView.getView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        SystemWebView systemWebView = (SystemWebView) this.webView.getView();
        WebSettings webSettings = systemWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        jsInterface = new CordovaJsBridge(this);
        systemWebView.addJavascriptInterface(jsInterface, "android_task_finish");
        this.webview.addView(this.webView.getView());
        systemWebView.setDownloadListener(new CordovaDownloadListener(this));
        if (this.preferences.contains("BackgroundColor")) {
            try {
                int backgroundColor = this.preferences.getInteger("BackgroundColor", Color.BLACK);
                this.webView.getView().setBackgroundColor(backgroundColor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        this.webView.getView().requestFocusFromTouch();
    }
}
