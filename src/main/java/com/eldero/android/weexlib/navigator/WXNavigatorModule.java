/*
 * Handles Weex JavaScript navigation: setting the title, opening a page, popping pages from
 * PageStackManager's stack, popping everything, and finishing the current activity. When the
 * callback is non-null, each method answers it with a MiscUtils success or failure result.
 * Malformed params JSON is thrown to the caller as JSONException. setNavBarTitle, pop, popAll and
 * close act only when mWXSDKInstance.e is an Activity.
 */
package com.eldero.android.weexlib.navigator;

import android.app.Activity;
import android.text.TextUtils;

import annotation.JsExport;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.eldero.android.weexlib.intent.WebviewActivity;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import navigation.PageStackManager;

import org.json.JSONException;
import org.json.JSONObject;

import util.MiscUtils;

public class WXNavigatorModule extends WXModule {

    /**
     * These are the JSON keys read from the params.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @JsExport
    public void setNavBarTitle(String params, JSCallback callback) throws JSONException {

        // getString on TITLE throws when the key is missing, so no callback is invoked in that
        // case.
        JSONObject jsonObject = new JSONObject(params);
        if (mWXSDKInstance.e instanceof Activity) {
            ((Activity) mWXSDKInstance.e).setTitle(jsonObject.getString(TITLE));
            if (callback != null) {
                callback.invoke(MiscUtils.successResult(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(MiscUtils.failResult("set title failed."));
            }
        }
    }

    @JsExport
    public void push(String params, JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(params);
        String url = jsonObject.optString(URL);
        String title = jsonObject.optString(TITLE);
        // A missing or empty url is reported as failure, and nothing opens.
        if (!TextUtils.isEmpty(url)) {
            // Weex bundles open natively, anything else in a web view
            if (url.endsWith(".js") || url.contains(".js?") || url.contains(".bundle.wx")) {
                // For example, "a/index.js?v=2" matches ".js?" and opens WXPageActivity, while
                // "a/page.html" opens WebviewActivity.
                WXPageActivity.launch(mWXSDKInstance.e, url, title);
            } else {
                WebviewActivity.launch((Activity) mWXSDKInstance.e, url, title, "", "");
            }
            // Success is reported right after the launch call, without waiting for the page to
            // appear.
            if (callback != null) {
                callback.invoke(MiscUtils.successResult(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(MiscUtils.failResult("Open page failed."));
            }
        }
    }

    @JsExport
    public void pop(String options, JSCallback callback) throws JSONException {
        JSONObject jsonObject = new JSONObject(options);
        if (mWXSDKInstance.e instanceof Activity) {
            PageStackManager pageStackManager = PageStackManager.getInstance();
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                // pop until the page whose url matches is on top
                while (pageStackManager.stack.size() > 0) {
                    // The match is a substring test. For example, url "home" stops at a page
                    // "dist/views/home/index.js". If no page matches, the stack is emptied.
                    if (pageStackManager.stack.peek().getUrl().contains(url)) break;
                    pageStackManager.pop();
                }
            } else {
                // With no url, only the top page is popped.
                pageStackManager.pop();
            }
            if (callback != null) {
                callback.invoke(MiscUtils.successResult(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(MiscUtils.failResult("Close page failed."));
            }
        }
    }

    @JsExport
    public void popAll(String options, JSCallback callback) throws JSONException {
        // The parsed options are not read further, but parsing still makes malformed options throw
        // JSONException.
        JSONObject jsonObject = new JSONObject(options);
        if (mWXSDKInstance.e instanceof Activity) {
            PageStackManager pageStackManager = PageStackManager.getInstance();
            // When the top page is the login bundle, only that page is popped. Otherwise every
            // page is popped.
            if (pageStackManager.stack.peek().getUrl().contains("dist/views/login/index.js")) {
                pageStackManager.pop();
            } else {
                while (pageStackManager.stack.size() > 0) {
                    pageStackManager.pop();
                }
            }
            if (callback != null) {
                callback.invoke(MiscUtils.successResult(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(MiscUtils.failResult("Close page failed."));
            }
        }
    }

    @JsExport
    public void close(String options, JSCallback callback) {
        // The options argument is not read here.
        if (mWXSDKInstance.e instanceof Activity) {
            ((Activity) mWXSDKInstance.e).finish();
            if (callback != null) {
                callback.invoke(MiscUtils.successResult(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(MiscUtils.failResult("Close page failed."));
            }
        }

    }
}
