/*
 * Serves two Weex location queries, the current position and the distance from a given point to
 * the current position, through a LocationHelper that reports to an Android Handler. Each exported
 * call stores the query kind and callback in fields. getLocation then requests coarse location
 * permission and starts the location client. Results arrive later as handler messages, which stop
 * the client and answer the stored callback. Because this state is shared, a new call made before
 * the previous reply overwrites it, and only the latest callback is answered.
 */
package com.eldero.android.weexlib.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import io.reactivex.disposables.Disposable;

import app.permission.PermissionRequester;
import app.util.ToastUtils2;
import app.verify.LocationHelper;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import annotation.JsExport;

import util.MiscUtils;

import com.baidu.location.LocationClient;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationModule extends WXModule {
    /**
     * Query kind: "0" means current position and anything else means distance. The handler reads
     * it when the fix arrives.
     */
    public String type;
    /**
     * Reference point for the distance query, set by distance() before the client starts.
     */
    public double latitude;
    public double longitude;
    public LocationHelper getLocationUtil;
    /**
     * Formats kilometres with two decimals and at least one integer digit, e.g. 12.3456 becomes
     * "12.35" before "km" is appended.
     */
    public DecimalFormat df = new DecimalFormat("######0.00");
    public JSCallback mCallback;
    public Disposable mDisposable;

    private void success(Object data, String obj, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.successResultWithData(data, obj));
        }
    }

    private void error(String obj, JSCallback callback) {
        if (callback != null) {
            callback.invoke(MiscUtils.failResult(obj));
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Fix received: the client is stopped first so no further fixes arrive for this
                // request. The bundle fields are then read with zero or empty defaults.
                case 456:
                    if (getLocationUtil != null && getLocationUtil.locationClient != null) {
                        getLocationUtil.locationClient.stop();
                    }
                    Bundle bundle = msg.getData();
                    Map<String, Object> map = new HashMap<>();
                    map.put("latitude", bundle.getDouble("latitude", 0.0));
                    map.put("longitude", bundle.getDouble("longitude", 0.0));
                    map.put("detailAddres", bundle.getString("addrStr", ""));
                    map.put("cityName", bundle.getString("city", ""));
                    map.put("region", bundle.getString("district", ""));
                    if ("0".equals(type)) {// 当前位置
                        success(map, "定位成功！", mCallback);
                    } else {// 两地之间的距离
                        double latitude2 = bundle.getDouble("latitude", 0.0);
                        double longitude2 = bundle.getDouble("longitude", 0.0);

                        // Distance from the point stored by distance() to the fix just received.
                        // The map built above is not sent on this path.
                        double distance = getLocationUtil.distanceBetween(latitude, longitude, latitude2, longitude2);
                        String juli = df.format(distance) + "km";

                        success(juli, "定位成功！", mCallback);
                    }
                    break;
                case 123:// 定位超时
                    // Stops the client and reports failure to whichever callback is currently
                    // stored.
                    if (getLocationUtil != null && getLocationUtil.locationClient != null) {
                        getLocationUtil.locationClient.stop();
                    }
                    error("定位超时", mCallback);
                    break;
            }
        }
    };

    @JsExport
    public void currentLoaction(JSCallback callback) {
        this.type = "0";
        this.mCallback = callback;
        getLocation();
    }

    @JsExport
    public void distance(String params, JSCallback callback) {
        this.type = "1";
        this.mCallback = callback;
        try {
            JSONObject json = new JSONObject(params);
            // optDouble gives NaN for a missing or non-numeric key, so only a body that is not a
            // JSON object reaches the catch below.
            latitude = json.optDouble("latitude");//纬度
            longitude = json.optDouble("longitude");//经度
            getLocation();
        } catch (JSONException e) {
            error("经纬度有误", callback);
            e.printStackTrace();
        }
    }

    private void getLocation() {
        // Stops any client left running by an earlier request before a fresh helper replaces it.
        if (getLocationUtil != null && getLocationUtil.locationClient != null) {
            getLocationUtil.locationClient.stop();
        }
        getLocationUtil = new LocationHelper(handler);
        Context context = mWXSDKInstance.e;
        // When the context is not an Activity, no permission is requested and the client never
        // starts, so the callback is not answered.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            mDisposable = new PermissionRequester(activity)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            getLocationUtil.locationClient.registerLocationListener(getLocationUtil.locationListener);
                            getLocationUtil.locationClient.start();
                        } else {
                            ToastUtils2.show("您已拒绝权限，无法使用定位组件");
                        }
                    });
        }
    }

    @Override
    public void onActivityDestroy() {
        // Stops the client and drops the helper's client and listener references, then disposes
        // the pending permission subscription.
        super.onActivityDestroy();
        if (getLocationUtil != null) {
            LocationClient client = getLocationUtil.locationClient;
            if (client != null) {
                client.stop();
                getLocationUtil.locationClient = null;
                getLocationUtil.locationListener = null;
            }
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
