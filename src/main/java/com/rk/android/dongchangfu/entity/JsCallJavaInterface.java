/*
 * Declares the two methods a WebView page can call from JavaScript; @JavascriptInterface exposes
 * each one.
 */
package com.rk.android.dongchangfu.entity;

import android.webkit.JavascriptInterface;

/**
 * 类说明:  用于实现js与java之间的交互
 */

public interface JsCallJavaInterface {
    @JavascriptInterface
    void doBack();

    @JavascriptInterface
    void setAndroidPageTitle(String title);
 }
