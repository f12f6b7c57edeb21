/*
 * Scans a QR code for Weex JavaScript. qrScan stores the callback and asks for the camera
 * permission. If the permission is granted, it starts CaptureActivity with request code 1; if it
 * is denied, a toast is shown and the callback is not called. onActivityResult matches that same
 * code and passes the "SCAN_RESULT" extra to the stored callback. The permission subscription is
 * kept in mDisposable so that onActivityDestroy can dispose of it.
 */
package com.eldero.android.weexlib.qrcode;

import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.permission.PermissionRequester;
import app.util.ToastUtils2;

import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import util.MiscUtils;

import annotation.JsExport;

/**
 * 二维码组件
 *
 */

public class QRCodeModule extends WXModule {

    /**
     * 扫描二维码返回的信息
     */
    public JSCallback mCallback;

    public Disposable mDisposable;

    @JsExport
    public void qrScan(JSCallback callback) {
        // Overwritten on each call, so only the most recent qrScan's callback receives a scan
        // result.
        mCallback = callback;
        // Requires the instance context to be an Activity, because both the permission request and
        // startActivityForResult run on it.
        final Activity activity = (Activity) mWXSDKInstance.getContext();

        mDisposable = new PermissionRequester(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                intentQRCode(activity);
            } else {
                ToastUtils2.show("您已拒绝权限，无法使用二维码组件");
            }
        });
    }

    private void intentQRCode(Activity activity) {
        Intent openCameraIntent = new Intent(activity, CaptureActivity.class);
        // Request code 1 must match the check in onActivityResult, or the result will be ignored.
        activity.startActivityForResult(openCameraIntent, 1);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK or that carry no Intent are ignored, and the callback is not
        // invoked.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String scan_result = data.getStringExtra("SCAN_RESULT");
            // An empty result shows the "cancelled" toast and leaves the callback uninvoked.
            if (TextUtils.isEmpty(scan_result)) {
                ToastUtils2.show("已取消");
            } else {
                if (mCallback != null) {
                    mCallback.invoke(MiscUtils.successResultWithData(scan_result, "扫描成功！"));
                }
            }
        }
    }

}
