/*
 * Shows a map centred on a destination coordinate read from the launching Intent, marks it with a
 * station icon, and plans a driving route to it from the device's position. initUI finds the map,
 * configures it and starts permission-gated locating through LocationHelper; initData then moves
 * the camera and adds the marker, so it depends on baiduMap already being assigned by initUI. Each
 * successful fix arrives in succeed, which builds a RoutePlanSearch once and reports results to a
 * MapRoutePlanListener holding this activity. onDestroy releases the location client, the route
 * search, the location layer and the map view.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.permission.PermissionRequester;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.callback.LocationCallback;

import app.ecological.events.MapRoutePlanListener;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import overlay.RouteOverlay;

public class MapActivity extends BaseActivity implements View.OnClickListener, LocationCallback {

    /**
     * mapView, baiduMap and uiSettings are assigned in initUI; baiduMap stays null until then,
     * which is why onDestroy checks it before use.
     */
    public MapView mapView;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;
    public LocationHelper locator;
    /**
     * Created lazily on the first location fix, reused for every later fix, and destroyed and set
     * to null in onDestroy.
     */
    private RoutePlanSearch search;

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // The fallback coordinates apply only when the caller sets no Latitude or Longitude extra;
        // the values are kept in fields because succeed later uses them as the route end.
        latitude = intent.getDoubleExtra("Latitude", 36.470897);
        longitude = intent.getDoubleExtra("Longitude", 115.968118);

        //设定中心点坐标
        LatLng cenpt = new LatLng(latitude, longitude);
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.5f);
        // Animates over 1200 ms to zoom 13.5 on the destination; 13.5 lies inside the 3 to 20
        // range set in initUI.
        baiduMap.animateMapStatus(mapStatusUpdate, 1200);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.map_station);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap).zIndex(1).draggable(false).animateType(MarkerOptions.MarkerAnimateType.grow);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    @Override
    public void initUI() {
        findViewById(R.id.rlBack).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("定位");

        //开始定位
        locator = new LocationHelper(BaseApplication.getInstance(), this);
        // Permission is asked only when location services are on; otherwise the user gets a toast
        // and locating never starts, so succeed is never called.
        if (LocationHelper.isLocationEnabled(MapActivity.this)) {
            PermissionRequester requester = new PermissionRequester(MapActivity.this);
            // A grant starts locating, which leads to succeed; a denial shows a toast and opens
            // this app's system settings page.
            requester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {if(granted) {locator.startLocating();}else {ToastUtils2.showLongToast("请开启应用定位权限!");PermissionUtils.launchAppDetailsSettings();}});
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }

        //地图初始化
        mapView = (MapView) findViewById(R.id.map);
        // Only the child at index 1 is hidden, and only when it is an ImageView or ZoomControls,
        // so a different child layout leaves everything visible.
        View child = mapView.getChildAt(1);// 隐藏百度logo
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //显示比例尺
        mapView.showScaleControl(true);
        //显示缩放按钮
        mapView.showZoomControls(true);

        //获取地图控制器
        baiduMap = mapView.getMap();

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 实现定位模式的转换（包含一般、跟随和罗盘），此处为一般定位模式
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Limits user zoom to levels 3 through 20.
        baiduMap.setMaxAndMinZoomLevel(3, 20);
        uiSettings = baiduMap.getUiSettings();
        //是否显示指南针,可以手动点击此按钮回正
        uiSettings.setCompassEnabled(true);
        //是否旋转手势
        uiSettings.setRotateGesturesEnabled(true);
        //是否可以拖拽
        uiSettings.setScrollGesturesEnabled(true);
        //是否显示上帝视角手势
        uiSettings.setOverlookingGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public int setLayout() {
        return R.layout.activity_map;
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped only if it was started, which covers the paths where permission
        // was denied or location services were off.
        if (locator != null && locator.isClientStarted()) {
            locator.client.stop();
        }
        // Destroying and clearing the search stops further route callbacks into a destroyed
        // activity.
        if (search != null) {
            search.destroy();
            search = null;
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Destination coordinates set in initData and read both for the marker and as the route end in
     * succeed.
     */
    public double latitude;
    public double longitude;


    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation bdLocation) {

        Log.e("定位", bdLocation.getAddrStr());

        // The route runs from the fresh fix to the destination; each new fix issues a new driving
        // search.
        LatLng start = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng end = new LatLng(latitude, longitude);

        // Creating the search only once keeps a single listener registered however many fixes
        // arrive.
        if (search == null) {
            search = RoutePlanSearch.newInstance();
            search.setOnGetRoutePlanResultListener(new MapRoutePlanListener(MapActivity.this));
        }

        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);

        search.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));

    }

    @Override
    public void failed() {

    }

    /**
     * Route overlay that draws the start with the station drawable; each call to getStartMarker
     * builds a new descriptor.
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
            // Returns no descriptor for the route's terminal point.
            return null;
        }
    }

}
