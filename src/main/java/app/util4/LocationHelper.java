/*
 * Wraps the Baidu location client for one-shot location requests whose results go to a
 * LocationCallback. The constructor configures the client and registers this object as its
 * listener. startLocating starts or restarts the client and reports detecting, and
 * onReceiveLocation passes on the result and stops the client, so each start yields one callback.
 * Two static helpers check whether a system location provider is on and strip the country name
 * from addresses.
 */
package app.util4;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.callback.LocationCallback;

/**
 * 百度地图定位信息获取。
 *
 */
public class LocationHelper implements BDLocationListener {

    public LocationClient client = null;
    public LocationCallback listener;

    /**
     * @param listener 不能为空
     */
    public LocationHelper(Context context, LocationCallback listener) {
        // The listener must not be null; with null, client and listener stay unset and the
        // instance must not be used.
        if (listener == null) {
            return;
        }
        this.listener = listener;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");// 设置返回经纬度坐标类型
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(true);
        option.setEnableSimulateGps(false);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAltitude(false);

        client = new LocationClient(context, option);
        client.registerLocationListener(this);
    }

    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as enabled when either the GPS provider or the network provider is on.
        boolean gpsAvailable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean baiduAvailable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsAvailable || baiduAvailable;
    }

    public static String removeCountryName(String address) {
        if (TextUtils.isEmpty(address)) {
            return "";
        }
        // Removes every occurrence of the country name, not only a leading one; null or empty
        // input gives "".
        return address.replace("中国", "");
    }

    public void startLocating() {
        // A running client is stopped first so that start begins a fresh request.
        if (isClientStarted()) {
            client.stop();
        }
        client.start();
        listener.detecting();
    }

    /**
     * 定位结果回调，回调后停止定位
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            listener.failed();
            client.stop();
        } else {
            listener.succeed(location);
            client.stop();
        }
    }

    public boolean isClientStarted() {
        return client.isStarted();
    }
}
