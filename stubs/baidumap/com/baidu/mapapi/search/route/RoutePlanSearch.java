/* Stand-in for the Baidu Map search SDK (not served): route search without map data. Each request is
 * answered on the main thread: a driving search between two located nodes with one straight route line from the
 * start to the end (its distance the great-circle distance, its duration at 30 km/h); a walking search with one
 * route that goes along the latitude, then along the longitude, a way point about every 50 m; other searches with a
 * RESULT_NOT_FOUND result that has no route lines. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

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
            result.error = SearchResult.ERRORNO.NO_ERROR;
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
        if (option.from != null && option.to != null) {
            LatLng a = option.from.location, b = option.to.location, corner = new LatLng(b.latitude, a.longitude);
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            for (LatLng[] leg : new LatLng[][]{{a, corner}, {corner, b}}) {
                int n = Math.max(1, (int) Math.round(DistanceUtil.getDistance(leg[0], leg[1]) / 50));
                for (int i = step.getWayPoints().isEmpty() ? 0 : 1; i <= n; i++) {
                    step.getWayPoints().add(new LatLng(leg[0].latitude + (leg[1].latitude - leg[0].latitude) * i / n,
                            leg[0].longitude + (leg[1].longitude - leg[0].longitude) * i / n));
                }
            }
            WalkingRouteLine line = new WalkingRouteLine();
            line.getAllStep().add(step);
            result.routeLines.add(line);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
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
