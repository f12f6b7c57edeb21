/* Stand-in for the Baidu Map search SDK (not served): district search without map data. Each request is
 * answered on the main thread with a RESULT_NOT_FOUND result that has no boundary. */
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

public class DistrictSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;
    private boolean destroyed;

    private DistrictSearch() {
    }

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        if (destroyed || option == null) return false;
        final DistrictResult result = new DistrictResult();
        result.cityName = option.cityName;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetDistrictResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
