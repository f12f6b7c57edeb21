/*
 * Connects Weex JavaScript login, update and logout requests to local storage and a server lookup.
 * loginWithInfo and updateWithInfo parse the given JSON and store the raw string and its usertype
 * in the "user_info" store. They then answer the callback and call their same-named overloads,
 * which fetch the user by token, save the combined record and post a "login" or "update" event on
 * RxBus. logout removes the same two keys, posts "logout" and clears the USERINFO preferences.
 * requestUserInfo picks the server method from the user type, and error/success wrap results for
 * the callback.
 */
package com.eldero.android.weexlib.jislogin;

import android.content.Context;
import android.content.SharedPreferences;

import annotation.JsExport;

import callback.ResultCallback;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import app.util.SpUtils;
import app.util.ToastUtils2;

import app.verify.RxBus;

import app.network.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import util.MiscUtils;

public class JisLoginModule extends WXModule {


    /**
     * 保存用户信息
     */
    @JsExport
    public void loginWithInfo(String userInfo, JSCallback callback) {
        // getInt throws when "usertype" is missing or not numeric. In that case nothing is stored
        // and the callback gets the error with code -1 and the parser's message.
        try {
            JSONObject object = new JSONObject(userInfo);
            int usertype = object.getInt("usertype");
            // The raw string is stored as received. LoginModule's getUserInfo and getTicket later
            // read these same "user_info" keys.
            SpUtils.getInstance("user_info").putString("userinfo", userInfo);
            SpUtils.getInstance("user_info").putInt("type", usertype);
            success(0, "login", null, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            error(-1, e.getMessage(), callback);
        }
        // This runs whether or not parsing succeeded. On bad JSON the overload's own parse fails
        // again inside its try, so no request is sent. The callback has already been answered, so
        // the server result reaches listeners only through RxBus.
        loginWithInfo(userInfo);
    }

    /**
     * 注销用户信息
     */
    @JsExport
    public void logout(JSCallback callback) {
        // These are the same two keys that loginWithInfo and updateWithInfo write.
        SpUtils.getInstance("user_info").remove("userinfo");
        SpUtils.getInstance("user_info").remove("type");
        // logout() returns early when mWXSDKInstance.e is null, and then no event is posted and
        // USERINFO is not cleared. Success is still reported below in either case.
        logout();
        success(0, "logout", null, callback);
    }

    /**
     * 更新用户信息
     */
    @JsExport
    public void updateWithInfo(String userInfo, JSCallback callback) {
        try {
            JSONObject object = new JSONObject(userInfo);
            int usertype = object.getInt("usertype");
            SpUtils.getInstance("user_info").putString("userinfo", userInfo);
            SpUtils.getInstance("user_info").putInt("type", usertype);
            success(0, "update", null, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            error(-1, e.getMessage(), callback);
        }
        // This mirrors loginWithInfo: it runs after the callback is answered, and it runs even if
        // the JSON failed to parse.
        updateWithInfo(userInfo);
    }

    /**
     * 用户注销
     */
    public void logout() {
        if (mWXSDKInstance.e == null) {
            return;
        }
        // The event is posted before USERINFO is cleared.
        RxBus.getInstance().post("logout", null);
        SharedPreferences sp = mWXSDKInstance.e.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        sp.edit().clear().apply();
    }

    /**
     * 用户登录
     */
    public void loginWithInfo(String userInfo) {

        if (mWXSDKInstance.e == null) {
            return;
        }

        try {

            JSONObject nParams = new JSONObject(userInfo);
            // Unlike the JS-facing method, these opt calls do not throw. A missing token becomes
            // "" and a missing usertype becomes 1.
            final String token = nParams.optString("token", "");
            final int userType = nParams.optInt("usertype", 1);


            // The request is sent asynchronously. An exception from building it, from put or
            // buildRequest, is caught below and only printed.
            requestUserInfo(token, userType).send(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    String json = (String) result;
                    try {
                        // optString turns a nested object into its JSON text. For example, a
                        // response {"data":{"id":5}} is saved as
                        // {"usertype":1,"token":"abc","data":"{\"id\":5}"}, with data as a string.
                        String userinfo = new JSONObject(json).optString("data", "");
                        JSONObject nUser = new JSONObject();
                        nUser.put("usertype", userType);
                        nUser.put("token", token);
                        nUser.put("data", userinfo);
                        String userinfoJson = nUser.toString();
                        // This writes to the default SpUtils instance, not the "user_info" store
                        // that the JS-facing methods use.
                        SpUtils.getInstance().putString("userinfo", userinfoJson);
                        // The event is posted only after the record is saved, so subscribers can
                        // read it.
                        RxBus.getInstance().post("login", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils2.show("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff01\uff01");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure a fixed toast is shown, and neither JS nor RxBus is told.
                    ToastUtils2.show("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff01\uff01");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户更新信息
     */
    public void updateWithInfo(String userInfo) {

        if (mWXSDKInstance.e == null) {
            return;
        }

        try {

            JSONObject nParams = new JSONObject(userInfo);
            final String token = nParams.optString("token", "");
            final int userType = nParams.optInt("usertype", 1);

            // The only difference from the loginWithInfo overload is the "update" event posted on
            // success.
            requestUserInfo(token, userType).send(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    String json = (String) result;
                    try {
                        String userinfo = new JSONObject(json).optString("data", "");
                        JSONObject nUser = new JSONObject();
                        nUser.put("usertype", userType);
                        nUser.put("token", token);
                        nUser.put("data", userinfo);
                        String userinfoJson = nUser.toString();
                        SpUtils.getInstance().putString("userinfo", userinfoJson);
                        RxBus.getInstance().post("update", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils2.show("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff01\uff01");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils2.show("\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff01\uff01");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 支付宝登录（空实现）
     */
    @JsExport
    public void alipayLogin(JSCallback callback) {

    }


    /**
     * 查询用户信息
     */
    private ApiRequest requestUserInfo(String token, int userType) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        // For example, userType 1 selects findOutsideUserByToken, and any other value, such as 0
        // or 2, selects findCorUserByToken.
        String method = userType == 1 ? "findOutsideUserByToken" : "findCorUserByToken";
        // The request body holds only the token, e.g. {"token":"abc"}.
        return MiscUtils.buildRequest(method, jsonObject.toString(), false);
    }


    /**
     * 回调业务失败结果
     */
    private void error(int code, String info, JSCallback jsCallback) {
        if (jsCallback != null) {
            // Code and info are both formatted with %s. For example, code -1 with a parse error
            // puts -1 and the exception message into the fixed message.
            String message = String.format("\u4e1a\u52a1\u5931\u8d25\uff0c\u7ed3\u679c\u7801: %s,\u7ed3\u679c\u4fe1\u606f: %s", code, info);
            jsCallback.invoke(MiscUtils.failResult(message));
        }
    }

    /**
     * 回调业务成功结果
     */
    private void success(int code, String result, Object data, JSCallback jsCallback) {
        if (jsCallback != null) {
            String message = String.format("\u4e1a\u52a1\u6210\u529f\uff0c\u7ed3\u679c\u7801: %s,\u7ed3\u679c\u4fe1\u606f: %s", code, result);
            // Every caller in this class passes null data, so JS gets only the formatted message.
            Object res = MiscUtils.successResultWithData(data, message);
            jsCallback.invoke(res);
        }
    }
}
