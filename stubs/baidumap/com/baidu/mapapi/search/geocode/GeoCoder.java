/* Stand-in for the Baidu Map search SDK (not served): geocoding without map data. Each request is answered
 * on the main thread: an address search with a RESULT_NOT_FOUND result that carries the asked address, a
 * point search with the nearest named place of a small table (PLACES), at the asked point, and the places of
 * the table within 5 km of it, nearest first. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    /** Named places of the county: address, latitude, longitude, name. */
    static final Object[][] PLACES = {
            {"山东省聊城市东昌府区柳园南路1号", 36.4560, 115.9850, "柳园街道办事处"},
            {"山东省聊城市东昌府区道口铺街道工业路18号", 36.4512, 115.9801, "道口铺街道工业园"},
            {"山东省聊城市东昌府区古楼街道化工园区6号", 36.4603, 115.9902, "古楼化工园区"},
            {"山东省聊城市东昌府区郑家镇政府路2号", 36.3521, 115.8702, "郑家镇人民政府"}};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        final GeoCodeResult result = new GeoCodeResult();
        result.address = option.address;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetGeoCodeResult(result);
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        result.poiList = new java.util.ArrayList<>();
        if (option.location != null) {
            double best = Double.MAX_VALUE;
            for (Object[] place : PLACES) {
                double d = Math.pow((Double) place[1] - option.location.latitude, 2) + Math.pow((Double) place[2] - option.location.longitude, 2);
                if (d < best) {
                    best = d;
                    result.address = (String) place[0];
                    result.error = com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR;
                }
                PoiInfo poi = new PoiInfo();
                poi.address = (String) place[0];
                poi.name = (String) place[3];
                poi.location = new LatLng((Double) place[1], (Double) place[2]);
                if (DistanceUtil.getDistance(option.location, poi.location) <= 5000) result.poiList.add(poi);
            }
            result.poiList.sort((a, b) -> Double.compare(DistanceUtil.getDistance(option.location, a.location),
                    DistanceUtil.getDistance(option.location, b.location)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
