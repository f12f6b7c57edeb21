/*
 * Lets Weex JavaScript check which apps are installed and launch one by package name.
 * checkInstalledApps takes a JSON array of package names and returns the ones
 * MiscUtils.isAppInstalled accepts. launchApp starts a package's launch intent. Results go through
 * helpers that do nothing when the callback is null.
 */
package com.eldero.android.weexlib.launcher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import annotation.JsExport;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import app.util.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import util.MiscUtils;

public class LauncherModule extends WXModule {

    /**
     * 批量判断应用是否已安装
     */
    @JsExport
    public void checkInstalledApps(String params, JSCallback jsCallback) {

        try {

            // If params is not a JSON array, the catch sends a fixed error instead of a list.
            JSONArray packages = new JSONArray(params);

            List<String> res = new ArrayList<>();

            // Input order and duplicates are kept. For example, ["a","b","a"] with only "a"
            // installed gives ["a","a"], and an empty array gives success with an empty list.
            for (int i = 0; i < packages.length(); i++) {

                boolean fg = MiscUtils.isAppInstalled(packages.optString(i));

                if (fg) {
                    res.add(packages.optString(i));
                }

            }

            success(res, "\u5df2\u5b89\u88c5\u5e94\u7528", jsCallback);

        } catch (JSONException e) {
            error("\u53c2\u6570\u6709\u8bef", jsCallback);
            e.printStackTrace();
        }

    }


    /**
     * 启动应用 根据包名
     */
    @JsExport
    public void launchApp(String packageName, JSCallback callback) {

        // The installed check runs before the empty-name check below.
        if (!MiscUtils.isAppInstalled(packageName)) {
            error("\u672a\u5b89\u88c5", callback);
            return;
        }

        // An empty name that passes the installed check launches nothing and falls through to
        // success.
        if (!TextUtils.isEmpty(packageName)) {
            Context context = AppUtils2.getApplication();
            // This returns null when the package has no launch activity, and that case is reported
            // as an error.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                error("no launch activity", callback);
                return;
            }
            context.startActivity(intent);
        }

        success("\u5df2\u5b89\u88c5", callback);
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
