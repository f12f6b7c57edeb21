/*
 * Shows one station on a Baidu map and plans a driving route to it from the device's current
 * position. initUI must run before initData, because initUI creates baiduMap, sets up gestures and
 * the location layer, and starts LocationHelper. initData then reads the station from the
 * "key_entity" extra, centres the map on it and adds a station marker. When LocationHelper reports
 * a fix through succeed, a RoutePlanSearch runs from that fix to the station's coordinates, and
 * NaviRoutePlanListener receives the result. onDestroy stops the location client, releases the
 * search and destroys the map view.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.callback.LocationCallback;

import app.ecological.events.NaviRoutePlanListener;

import app.util4.LocationHelper;

import overlay.RouteOverlay;

public class NaviLocationActivity extends BaseActivity implements LocationCallback, BaiduMap.OnMarkerClickListener, View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.map)
    public MapView mapView;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;

    /**
     * Destination coordinates, set in initData and read by succeed as the route's end point.
     */
    public double latitude, longitude;
    public ZhanDianDetail stationDetail;
    public LocationHelper locationHelper;
    /**
     * The single live route search: succeed destroys the old one before it replaces it, and
     * onDestroy releases it and sets it to null.
     */
    private RoutePlanSearch routePlanSearch;

    @Override
    public void initData() {
        // Uses baiduMap further down, so initUI must already have run. If there is no station
        // extra, the fixed coordinates in the else branch are used instead and the screen still
        // opens.
        stationDetail = (ZhanDianDetail) getIntent().getSerializableExtra("key_entity");
        if (stationDetail != null) {
            latitude = stationDetail.getDouLatitude();
            longitude = stationDetail.getDouLongitude();
        } else {
            latitude = 36.470897;
            longitude = 115.968118;
        }
        // Animates to the point at zoom 13.5 over 1200 ms, inside the 3–20 zoom range set in
        // initUI.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.5f);
        baiduMap.animateMapStatus(update, 1200);
        LatLng latLng = new LatLng(latitude, longitude);
        // The marker sits at zIndex 1, can't be dragged, and grows in when it is added.
        MarkerOptions optionA = new MarkerOptions().position(latLng).zIndex(1).draggable(false);
        //动画markerA
        optionA.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        optionA.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(optionA);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        tvTitle.setText("导航");

        // This activity is the callback, so location results arrive in succeed, detecting or
        // failed.
        locationHelper = new LocationHelper(this, this);
        locationHelper.startLocating();

        // Hides the map view's second child, but only when it is an ImageView or ZoomControls; any
        // other child type is left visible.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showScaleControl(true);
        mapView.showZoomControls(true);

        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // Location layer in NORMAL mode, with direction shown and no custom marker.
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(configuration);

        //限制缩放级别
        baiduMap.setMaxAndMinZoomLevel(3, 20);

        //设置地图中的各种效果
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
    }

    /**
     * Does no handling of its own and returns false.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public int setLayout() {
        return R.layout.navi_location_activity;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rlBack) {
            doFinish();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then the location client, the route search and the
        // map view are released.
        super.onDestroy();
        // Stops the client only if LocationHelper reports it as started.
        if (locationHelper != null && locationHelper.isClientStarted()) {
            locationHelper.client.stop();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void succeed(BDLocation location) {
        Log.e("定位", location.getAddrStr());
        //定位成功
        LatLng startLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        // End of the route: the station coordinates (or the fallback) chosen in initData.
        LatLng sourceLatLng = new LatLng(latitude, longitude);

        NaviRoutePlanListener listener = new NaviRoutePlanListener(this);

        // Each new fix gets a fresh search, and the previous one is destroyed first, so repeated
        // fixes never leave two searches alive.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        RoutePlanSearch search = RoutePlanSearch.newInstance();
        routePlanSearch = search;
        search.setOnGetRoutePlanResultListener(listener);

        PlanNode startNode = PlanNode.withLocation(startLatLng);
        PlanNode sourceNode = PlanNode.withLocation(sourceLatLng);

        // Driving route from the current fix to the station.
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption().from(startNode).to(sourceNode);
        search.drivingSearch(drivingRoutePlanOption);
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    /**
     * Route overlay that draws the station drawable as its start marker and returns null for the
     * terminal marker.
     */
    public class StationOverlay extends RouteOverlay {

        public StationOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.map_station);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }
    }

}
