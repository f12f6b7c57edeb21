/* Stand-in for the Baidu Map search SDK (not served): geocoding without map data. Each request is answered
 * on the main thread: an address search with a RESULT_NOT_FOUND result that carries the asked address, a
 * point search with the nearest named place of a small table (PLACES), at the asked point. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {
    /** Named places of the county: address, latitude, longitude. */
    static final Object[][] PLACES = {
            {"山东省聊城市东昌府区柳园南路1号", 36.4560, 115.9850},
            {"山东省聊城市东昌府区道口铺街道工业路18号", 36.4512, 115.9801},
            {"山东省聊城市东昌府区古楼街道化工园区6号", 36.4603, 115.9902}};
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
        if (option.location != null) {
            double best = Double.MAX_VALUE;
            for (Object[] place : PLACES) {
                double d = Math.pow((Double) place[1] - option.location.latitude, 2) + Math.pow((Double) place[2] - option.location.longitude, 2);
                if (d < best) {
                    best = d;
                    result.address = (String) place[0];
                    result.error = com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR;
                }
            }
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
