/* Stand-in for the Baidu Map search SDK (not served): route search without map data. A driving search
 * between two located nodes is answered with one straight route line from the start to the end (its
 * distance the great-circle distance, its duration at 30 km/h); any other request with a
 * RESULT_NOT_FOUND result that has no route lines. Answers come on the main thread. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final DrivingRouteResult result = new DrivingRouteResult();
        if (option.from != null && option.to != null && option.from.location != null && option.to.location != null) {
            DrivingRouteLine line = new DrivingRouteLine(option.from.location, option.to.location);
            result.routeLines.add(line);
            result.error = com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final WalkingRouteResult result = new WalkingRouteResult();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
