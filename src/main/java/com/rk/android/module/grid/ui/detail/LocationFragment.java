/*
 * Shows a task's position on a Baidu map with a marker, and plans a driving route to it from the
 * device's current location. initView starts location updates and configures the map view and its
 * gestures. initData then reads the TaskInfo from the arguments, or falls back to a fixed
 * coordinate, moves the camera there and adds a marker; it needs the baiduMap from initView, so
 * initView must run first. Each location fix reported to succeed starts a new RoutePlanSearch from
 * the fix to the target, and RoutePlanListener handles the result. onDestroy stops location
 * updates, releases the search and destroys the map view.
 */
package com.rk.android.module.grid.ui.detail;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.ui.BaseFragment;

import app.callback.LocationCallback;

import app.grid.detail.RoutePlanListener;

import overlay.RouteOverlay;

import app.util3.LocationHelper;

public class LocationFragment extends BaseFragment implements LocationCallback {

    public MapView mapView;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;
    public TaskInfo taskInfo;
    public LocationHelper locationHelper;
    /**
     * Target coordinate, set in initData and used by succeed as the route end point.
     */
    public double latitude;
    public double longitude;
    /**
     * The current route search, replaced on every location fix and released in onDestroy.
     */
    private RoutePlanSearch mSearch;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.module_grid_activity_location, group, false);
    }

    @Override
    public void initData() {
        // The arguments must not be null; if key_entity is absent, the fixed fallback coordinate
        // below is used.
        taskInfo = (TaskInfo) getArguments().getSerializable("key_entity");

        if (taskInfo != null) {
            latitude = taskInfo.getLatitude();
            longitude = taskInfo.getLongitude();

        } else {
            latitude = 36.470897;
            longitude = 115.968118;
        }

        // Animates to the target at zoom 13.5 over 1200 ms; this needs baiduMap, which initView
        // assigns.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.5f);
        baiduMap.animateMapStatus(statusUpdate, 1200);
        LatLng ll = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(ll)
                .zIndex(1)
                .draggable(false);
        // Uses the same drawable that StationOverlay returns as its terminal marker.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(markerOptions);
    }

    @Override
    public void initView(View rootView) {
        //定位
        locationHelper = new LocationHelper(activity, this);
        // Location updates start before the map is configured, so succeed can run at any later
        // point.
        locationHelper.startLocation();
        //地图
        mapView = rootView.findViewById(R.id.map);
        // Hides the MapView child at index 1 only when it is an ImageView or ZoomControls; any
        // other child type is left visible.
        View zoomView = mapView.getChildAt(1);
        if (zoomView != null && (zoomView instanceof ImageView || zoomView instanceof ZoomControls)) {
            zoomView.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(true);
        mapView.showZoomControls(true);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction shown; the null marker leaves the SDK's default location icon
        // in place.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Limits zooming to levels 3 through 20, a range that includes the 13.5 used in initData.
        baiduMap.setMaxAndMinZoomLevel(3f, 20f);

        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null && locationHelper.isLocating()) {
            // The client is stopped only while locating.
            locationHelper.client.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
            // Cleared after destroy so that a later check does not release it a second time.
            mSearch = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    @Override
    public void succeed(BDLocation location) {
        Log.e("定位", location.getAddrStr());

        LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng stationLocation = new LatLng(latitude, longitude);
        // Each location fix replaces the previous route search. Its result is handled by
        // RoutePlanListener.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        RoutePlanListener routePlanListener = new RoutePlanListener(this);
        mSearch.setOnGetRoutePlanResultListener(routePlanListener);
        // The route starts at the device fix and ends at the task coordinate, so the search runs
        // again on every fix.
        PlanNode stNode = PlanNode.withLocation(myLocation);
        PlanNode enNode = PlanNode.withLocation(stationLocation);
        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Route overlay that marks the end of a route with the station icon and gives no icon for the
     * start.
     */
    public class StationOverlay extends RouteOverlay {

        public StationOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }


        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.map_station);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }


    }

}
