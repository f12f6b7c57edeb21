/*
 * Draws a driving route on the location screen's Baidu map when a route search returns one;
 * walking, transit, mass-transit, indoor and biking results are received and ignored.
 */
package app.handlers;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_LocationActivity;

public class RoutePlanResultListener implements OnGetRoutePlanResultListener {

    public final ZJ_LocationActivity activity;

    public RoutePlanResultListener(ZJ_LocationActivity activity) {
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
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) { //得到驾车路线
        // Nothing is drawn unless the result is non-null and reports NO_ERROR.
        if (drivingRouteResult != null&&drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
// 起终点或途经点地址有岐义
                return;
            }
            if(drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // Only the first route line is used, e.g. with three candidate routes the other
                // two are never shown; an empty list only writes a debug log.
                if(drivingRouteResult.getRouteLines().size() > 0){  //路线结果
                    // StationOverlay is an inner class of ZJ_LocationActivity, so it is created
                    // through the activity instance and bound to its baiduMap.
                    ZJ_LocationActivity.StationOverlay overlay  = activity.new StationOverlay(activity.baiduMap);
                    // The overlay is registered as the map's marker click listener before it is
                    // drawn, and zoomToSpan then fits the view to the route.
                    activity.baiduMap.setOnMarkerClickListener(overlay);
                    overlay.routeLine = drivingRouteResult.getRouteLines().get(0);   //得到路线结果
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }else{
                    Log.d("route result","结果数<0");
                }

            }
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
