package app.grid.detail;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rk.android.module.grid.ui.detail.LocationFragment;

/**
 * 事件定位页的路线规划响应器，只绘制第一条驾车路线
 */
public class RoutePlanListener implements OnGetRoutePlanResultListener {

    public final LocationFragment fragment;

    public RoutePlanListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || fragment.baiduMap == null) {
            return;
        }
        if (result.getRouteLines().size() > 0) {
            LocationFragment.StationOverlay overlay = fragment.new StationOverlay(fragment.baiduMap);
            fragment.baiduMap.setOnMarkerClickListener(overlay);
            overlay.routeLine = result.getRouteLines().get(0);
            overlay.addToMap();
            overlay.drawRoute();
        } else {
            Log.d("route result", "结果数<0");
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {
    }
}
