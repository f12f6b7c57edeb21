/*
 * Answers Weex JavaScript questions about the login stored under "userinfo" and "type" in the
 * "user_info" store, and drives the native login page. loginApp keeps its callback in mCallback
 * and, when nothing is stored, opens ServerConfig.loginUrl. onActivityResult, for request code
 * 1122 with RESULT_OK, then reuses that callback for getTicket. getTicket returns the stored
 * record directly for user types other than 1. For type 1 it asks the server for a ticket through
 * requestTicket.
 */
package com.eldero.android.weexlib.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import annotation.JsExport;

import callback.ResultCallback;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import app.util.SpUtils;
import app.util.ToastUtils2;

import app.verify.ServerConfig;

import json.JsonParser;

import app.network.ApiRequest;

import org.json.JSONObject;

import util.MiscUtils;

public class LoginModule extends WXModule {

    /**
     * This holds the loginApp callback across the login page round trip, and only onActivityResult
     * reads it. Each loginApp call replaces it.
     */
    public JSCallback mCallback;

    /**
     * 获取用户ticket信息
     */
    @JsExport
    public void getTicket(JSCallback callback) {

        String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(userInfo)) {
            error("\u672a\u767b\u5f55", callback);
        } else {
            // A missing type defaults to 1, so a record stored without a type still goes through
            // the ticket request.
            int usertype = SpUtils.getInstance("user_info").getInt("type", 1);
            if (usertype == 1) {
                try {
                    // If building the request fails, for example because the stored record is not
                    // valid JSON, the error is only printed and the callback is never invoked.
                    requestTicket(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The raw stored string is returned as the data.
                success(userInfo, "\u5df2\u767b\u5f55", callback);
            }
        }
    }

    /**
     * 获取用户信息
     */
    @JsExport
    public void getUserInfo(JSCallback callback) {

        String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(userInfo)) {
            error("\u672a\u767b\u5f55", callback);
        } else {
            success(userInfo, "\u5df2\u767b\u5f55", callback);
        }
    }

    /**
     * 登录接口
     */
    @JsExport
    public void loginApp(JSCallback callback) {
        mCallback = callback;
        Activity activity = (Activity) mWXSDKInstance.e;
        String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");
        // When a record is already stored, no page opens and success is sent without data.
        if (!TextUtils.isEmpty(userInfo)) {
            success("\u5df2\u767b\u5f55", mCallback);
            return;
        }
        // The result reaches JS only when onActivityResult later gets request code 1122 with
        // RESULT_OK. Any other result leaves mCallback unanswered.
        WXPageActivity.launch(activity, ServerConfig.loginUrl, "\u7528\u6237\u767b\u5f55");

    }

    /**
     * 注销接口
     */
    @JsExport
    public void logoutApp(JSCallback callback) {

        String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(userInfo)) {
            error("\u672a\u767b\u5f55", callback);
        } else {
            //退出当前的登录信息
            SpUtils.getInstance("user_info").remove("userinfo");
            SpUtils.getInstance("user_info").remove("type");
            success("\u6ce8\u9500\u6210\u529f", callback);
        }
    }

    /**
     * 登录页面返回后，处理登录结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, and cancelled results, are passed to super only.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");
            if (TextUtils.isEmpty(userInfo)) {
                error("\u672a\u767b\u5f55", mCallback);
            } else {
                // This routes through getTicket, so the stored type decides whether a ticket is
                // fetched or the record is returned.
                getTicket(mCallback);
            }
        }
    }

    private void requestTicket(final JSCallback callback) throws Exception {

        String userInfo = SpUtils.getInstance("user_info").getString("userinfo", "");

        // getTicket already checks for an empty record. On that path this guard returns silently,
        // with no callback.
        if (userInfo == null || "".equals(userInfo)) {
            return;
        }

        JSONObject jsonObject = new JSONObject(userInfo);
        // The whole stored record, plus proxyapp, becomes the request body, e.g.
        // {"token":"t","usertype":1,"proxyapp":appId}.
        jsonObject.put("proxyapp", ServerConfig.appId);

        ApiRequest apiRequest = MiscUtils.buildRequest("generateTicket", jsonObject.toString(), true);
        apiRequest.send(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                String s = (String) result;
                // The response is parsed with fastjson, not the org.json used for the body, and
                // the object is passed to JS as the data.
                com.alibaba.fastjson.JSONObject jsonObject = JsonParser.parseObject(s);
                success(jsonObject, "\u8bf7\u6c42\u7968\u636e\u63a5\u53e3\u6210\u529f\uff01", callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure is reported twice, as a toast and as a callback error with the same
                // text.
                ToastUtils2.show("\u8bf7\u6c42\u7968\u636e\u63a5\u53e3\u5931\u8d25");
                error("\u8bf7\u6c42\u7968\u636e\u63a5\u53e3\u5931\u8d25", callback);
            }
        });
    }


    /**
     * 回调失败结果
     */
    private void error(String info, JSCallback jsCallback) {
        if (jsCallback != null) {
            Object res = MiscUtils.failResult(info);
            jsCallback.invoke(res);
        }
    }

    /**
     * 回调带数据的成功结果
     */
    private void success(Object data, String info, JSCallback jsCallback) {
        if (jsCallback != null) {
            Object res = MiscUtils.successResultWithData(data, info);
            jsCallback.invoke(res);
        }
    }

    /**
     * 回调成功结果
     */
    private void success(String info, JSCallback jsCallback) {
        if (jsCallback != null) {
            Object res = MiscUtils.successResult(info);
            jsCallback.invoke(res);
        }
    }
}
