/*
 * Stores key/value pairs for Weex JavaScript through the SpUtils singleton. Each exported method
 * makes one SpUtils call and always replies with a success result through one of the two helpers.
 * There is no error path, so the callback never receives a failure. getItem and getAllKeys attach
 * data to the reply; the other methods send only a message.
 */
package com.eldero.android.weexlib.storage;

import app.util.SpUtils;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import util.MiscUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import annotation.JsExport;

/**
 * 存储组件
 *
 */

public class StorageModule extends WXModule {

    @JsExport
    public void setItem(String key, String value, JSCallback callback) {
        SpUtils.getInstance().putString(key, value);
        success("保存成功", callback);
    }

    @JsExport
    public void getItem(String key, JSCallback callback) {
        // A missing key returns "", which looks the same to JS as a stored empty string.
        String res = SpUtils.getInstance().getString(key, "");
        success(res, "取值成功", callback);
    }

    @JsExport
    public void removeItem(String key, JSCallback callback) {
        SpUtils.getInstance().remove(key);
        success("删除成功", callback);
    }

    @JsExport
    public void getAllKeys(JSCallback callback) {
        Map<String, ?> all_map = SpUtils.getInstance().getAll();
        Set<String> keys = all_map.keySet();
        // The key set is copied into an ArrayList so that JS receives a list; its order follows
        // the map's key set.
        success(new ArrayList<>(keys), "获取成功", callback);
    }

    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(data, msg));
        }
    }

    /**
     * Used for writes and removals, which have no data to return, only a message.
     */
    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResult(msg));
        }
    }
}
