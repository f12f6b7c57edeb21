package app.verify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.util.AppUtils2;

/**
 * 百度定位：收到定位结果后向 handler 发送 456 消息（Bundle 中含 latitude、longitude、addrStr、city、district）；
 * 15 秒内没有结果时发送 123（定位超时）。客户端由调用方注册监听并启动。
 */
public class LocationHelper {

    public static final int MSG_LOCATION = 456;
    public static final int MSG_TIMEOUT = 123;
    public static final long TIMEOUT_MS = 15000;

    public final Handler handler;
    public LocationClient locationClient;
    public BDLocationListener locationListener;

    public LocationHelper(final Handler handler) {
        this.handler = handler;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        locationClient = new LocationClient(AppUtils2.getApplication(), option);
        locationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                handler.removeMessages(MSG_TIMEOUT);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", location.getLatitude());
                bundle.putDouble("longitude", location.getLongitude());
                bundle.putString("addrStr", location.getAddrStr());
                bundle.putString("city", location.getCity());
                bundle.putString("district", location.getDistrict());
                Message msg = handler.obtainMessage(MSG_LOCATION);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        };
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_MS);
    }

    /**
     * Great-circle distance in kilometres between two points given in degrees.
     */
    public double distanceBetween(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378.137;
    }
}
