/*
 * Reacts to route-plan results on the map of a LocationActivity. Only the driving-route callback
 * does any work; every other route type is ignored. When a driving result arrives with no error
 * and at least one route line, it builds a StationOverlay on the activity's baiduMap. That overlay
 * becomes the map's marker-click listener and draws the first route.
 */
package app.ecological.callbacks;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rk.android.dongchangfu.ui.service.ecological.event.LocationActivity;

/**
 * 路线规划响应器，只绘制驾车路线
 */
public class RoutePlanListener implements OnGetRoutePlanResultListener {
	public final LocationActivity activity;

	public RoutePlanListener(LocationActivity context) {
		this.activity = context;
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
		// A null result or any error code stops here, so nothing is drawn.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			//起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			if (result.getRouteLines().size() > 0) {
				// StationOverlay is an inner class, so it is created through the activity
				// instance. Registering it as the marker-click listener replaces any listener set
				// earlier on baiduMap.
				LocationActivity.StationOverlay overlay = activity.new StationOverlay(activity.baiduMap);
				activity.baiduMap.setOnMarkerClickListener(overlay);
				// Only the first route line is used, even when the search returned several.
				overlay.routeLine = result.getRouteLines().get(0);
				// The overlay is added to the map before the route is drawn on it.
				overlay.addToMap();
				overlay.drawRoute();
			} else {
				Log.d("route result", "结果数<0");
			}
		}
	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult result) {
	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult result) {
	}
}
