/*
 * Exposes AES encryption and decryption to Weex scripts. Each exported method parses a JSON
 * argument with "key" and "data" fields, passes both to MiscUtils, and reports the outcome to the
 * script callback through the success or error helper.
 */
package com.eldero.android.weexlib.crypto;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import annotation.JsExport;

import org.json.JSONObject;

import util.MiscUtils;

public class CryptoModule extends WXModule {
    /**
     * Both helpers skip a null callback, so a script that passes none gets no reply and no
     * exception.
     */
    private void success(Object data, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(data, ""));
        }
    }

    private void error(String errMsg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.failResult(errMsg));
        }
    }

    @JsExport
    public void decrypt(String base64Str, JSCallback callback){
        try {
            // Any failure, from malformed JSON to a failing cipher call, ends in the catch below.
            // A missing field becomes an empty string through optString rather than an error; the
            // same holds in encrypt.
            JSONObject json = new JSONObject(base64Str);
            success(MiscUtils.aesDecrypt(json.optString("key"), json.optString("data")), callback);
        } catch (Exception e) {
            error("解密失败", callback);
            e.printStackTrace();
        }
    }

    @JsExport
    public void encrypt(String params, JSCallback callback){
        try {
            JSONObject json = new JSONObject(params);
            success(MiscUtils.aesEncrypt(json.optString("key"), json.optString("data")), callback);
        } catch (Exception e) {
            error("加密失败", callback);
            e.printStackTrace();
        }
    }
}
