/*
 * Answers Weex script queries about the device: model, platform name, phone identifier and current
 * network type. Each answer goes to a callback wrapped by MiscUtils. The identifier query first
 * requests a runtime permission and replies later. The subscription it creates is kept so it can
 * be disposed when the host activity is destroyed.
 */
package com.eldero.android.weexlib.device;

import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.permission.PermissionRequester;
import app.util.AppUtils2;
import app.util.ToastUtils2;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import annotation.JsExport;

import util.MiscUtils;

public class DeviceModule extends WXModule {
    /**
     * Holds only the latest permission subscription. A second deviceUUID call replaces it, so only
     * that one is disposed in onActivityDestroy.
     */
    public Disposable mDisposable;

    private void success(Object data, String obj, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(data, obj));
        }
    }

    @JsExport
    public void deviceModel(JSCallback callback) {
        success(Build.MODEL, "设备型号", callback);
    }

    @JsExport
    public void deviceType(JSCallback callback) {
        // Reports the fixed string "android" whatever the hardware.
        success("android", "设备型号", callback);
    }

    @JsExport
    public void deviceUUID(final JSCallback callback) {
        Context context = mWXSDKInstance.e;
        // With no context the method returns without invoking the callback, so the script gets no
        // reply.
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        mDisposable = new PermissionRequester(activity).request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
            if (granted) {
                TelephonyManager tm = (TelephonyManager) AppUtils2.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                // A null TelephonyManager yields an empty string rather than a failure. If the
                // permission is denied, only a toast is shown and the callback is never invoked.
                success(tm == null ? "" : tm.getDeviceId(), "设备uuid", callback);
            } else {
                ToastUtils2.show("您已拒绝权限，无法使用该组件");
            }
        });
    }

    @JsExport
    public void networkStatus(JSCallback callback) {
        // Stays "none" when there is no connectivity manager or no active network. Network types
        // other than Wi-Fi and mobile become "unknown".
        String status = "none";
        // 获取连接管理器
        ConnectivityManager cm = (ConnectivityManager) AppUtils2.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 获取管理器管理的连接
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null) {
                // 判断网络类型
                String typeName = netInfo.getTypeName();
                if (typeName.toLowerCase().equals("wifi")) {
                    status = "Wi-Fi";
                } else if (typeName.toLowerCase().equals("mobile")) {
                    String subtypeName = netInfo.getSubtypeName();
                    // Subtype names are compared lower-cased, so "LTE" maps to "4g". "HSPA+" fails
                    // the exact "hspa" test in the 3g branch and falls through to 4g. Any name
                    // starting with "cdma" counts as 3g.
                    if (subtypeName.toLowerCase().equals("gsm") ||
                            subtypeName.toLowerCase().equals("gprs") ||
                            subtypeName.toLowerCase().equals("edge")) {
                        status = "2g";
                    } else if (subtypeName.toLowerCase().startsWith("cdma") ||
                            subtypeName.toLowerCase().equals("umts") ||
                            subtypeName.toLowerCase().equals("1xrtt") ||
                            subtypeName.toLowerCase().equals("ehrpd") ||
                            subtypeName.toLowerCase().equals("hsupa") ||
                            subtypeName.toLowerCase().equals("hsdpa") ||
                            subtypeName.toLowerCase().equals("hspa")) {
                        status = "3g";
                    } else if (subtypeName.toLowerCase().equals("lte") ||
                            subtypeName.toLowerCase().equals("umb") ||
                            subtypeName.toLowerCase().equals("hspa+")) {
                        status = "4g";
                    } else {
                        status = "unknown";
                    }
                } else {
                    status = "unknown";
                }
            }
        }
        success(status, "网络状态", callback);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
