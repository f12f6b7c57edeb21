/*
 * Receives route plan results from the Baidu map search, and only driving routes are acted on; the
 * other result callbacks do nothing. When a driving result has at least one route line, a
 * StationOverlay is built on the activity's baiduMap. That overlay becomes the map's marker click
 * listener and is given the first route line. The route is then drawn and the overlay is added to
 * the map.
 */
package app.ecological.events;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rk.android.dongchangfu.ui.service.ecological.MapActivity;

public class MapRoutePlanListener implements OnGetRoutePlanResultListener {

    public final MapActivity activity;

    public MapRoutePlanListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result, or any result whose error is not NO_ERROR, returns here before
        // getRouteLines is read.
        if (drivingRouteResult == null || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //执行路线规划操作
            if (drivingRouteResult.getRouteLines().size()>0) {
                MapActivity.StationOverlay map = activity.new StationOverlay(activity.baiduMap);
                activity.baiduMap.setOnMarkerClickListener(map);
                // Only the first of the returned route lines is used; any others are dropped.
                map.routeLine = drivingRouteResult.getRouteLines().get(0);
                map.drawRoute();
                map.addToMap();
            }
            else {
                Log.d("route result", "结果数<0");
            }
        }
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }
}
