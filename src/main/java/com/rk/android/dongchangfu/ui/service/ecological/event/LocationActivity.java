/*
 * Shows a task's location on a map with a station marker and camera markers, and plans a driving
 * route from the device's position to that location. initUI must run before initData, because
 * initData draws on the baiduMap that initUI gets from the layout's MapView. initUI asks for
 * location permission and starts the LocationHelper, whose succeed callback plans the route to the
 * latitude/longitude fields that initData sets. Camera markers arrive through onMessageEvent and
 * carry their HkCamera in the marker's extra info, so onMarkerClick can fetch a preview address on
 * a worker thread and hand the result to playRtsp on the main thread. onDestroy releases the
 * location client, the route search and the map view.
 */
package com.rk.android.dongchangfu.ui.service.ecological.event;

import app.permission.PermissionRequester;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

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
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rk.android.hkvideo.AudioVideoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;

import app.request.EventVideoCallback;

import app.callback.LocationCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import schedulers.WorkerSchedulers;

import mainthread.MainThreadSchedulers;

import app.ecological.callbacks.PreviewUrlObserver;
import app.ecological.callbacks.RoutePlanListener;
import app.ecological.callbacks.CameraPreviewSource;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import io.reactivex.Observable;

import overlay.RouteOverlay;

public class LocationActivity extends BaseActivity implements View.OnClickListener, LocationCallback, BaiduMap.OnMarkerClickListener {

    public MapView mapView;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;

    /**
     * Destination coordinates, set once in initData and read later by succeed as the route's end
     * point.
     */
    public double latitude;
    public double longitude;
    public LocationHelper locationHelper;
    public TaskDetails taskDetails;
    /**
     * Created on the first location fix, reused for every later search, and destroyed in
     * onDestroy.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * Route overlay that draws the station drawable at the start and returns null for the end
     * marker.
     */
    public class StationOverlay extends RouteOverlay {
        public StationOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor startMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.map_station);
        }

        @Override
        public BitmapDescriptor endMarker() {
            return null;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_location;
    }

    @Override
    public void initData() {
        // The extra must be a TaskDetails stored under "key_entity"; if it is absent, a fixed
        // fallback centre is used instead.
        taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity");
        if (taskDetails != null) {
            // getLat and getLon return strings; a non-numeric value throws NumberFormatException
            // here and a null one throws NullPointerException.
            latitude = Double.valueOf(taskDetails.getLat());
            longitude = Double.valueOf(taskDetails.getLon());
        } else {
            latitude = 36.470897;
            longitude = 115.968118;
        }

        //地图中心点
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.5f);
        // Animates over 1200 ms to zoom level 13.5, centred on the destination.
        baiduMap.animateMapStatus(msUpdate, 1200);

        LatLng centerPoint = new LatLng(latitude, longitude);

        // This station marker has no extraInfo, so onMarkerClick ignores clicks on it.
        MarkerOptions markerOptions = new MarkerOptions()
                .position(centerPoint)
                .zIndex(1)
                .draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(markerOptions);

        // Requests event video data for the destination coordinates.
        new EventVideoCallback(this,false,longitude,latitude).loadEventVideo();
    }

    @Override
    public void initUI() {
        locationHelper = new LocationHelper(BaseApplication.getInstance(), this);
        // Permission is requested only when location services are on; otherwise the user only sees
        // a toast and locating never starts.
        if (LocationHelper.isLocationEnabled(this)) {
            PermissionRequester permissionRequester = new PermissionRequester(this);
            permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            // A successful fix comes back through succeed, which plans the route.
                            locationHelper.startLocating();
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            // If permission is denied, the app's system settings page opens so the
                            // user can grant location access by hand.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }

        mapView = findViewById(R.id.map);
        //隐藏百度logo
        View v = mapView.getChildAt(1);
        // Only a child at index 1 that is an ImageView or ZoomControls is hidden; any other view
        // there stays visible.
        if (v != null && (v instanceof ImageView || v instanceof ZoomControls)) {
            v.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(true);
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setMyLocationEnabled(true);//显示定位点

        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode, with direction enabled and a null custom icon.
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, null);
        baiduMap.setMyLocationConfigeration(config);

        //设置地图缩放范围
        baiduMap.setMaxAndMinZoomLevel(3.0f, 20.0f);

        uiSettings = baiduMap.getUiSettings();
        // 设置默认指南针按钮，是否显示
        uiSettings.setCompassEnabled(true);
        // 是否允许旋转
        uiSettings.setRotateGesturesEnabled(true);
        // 是否允许平移
        uiSettings.setScrollGesturesEnabled(true);
        // 是否允许俯仰
        uiSettings.setOverlookingGesturesEnabled(true);
        // 是否允许缩放
        uiSettings.setZoomGesturesEnabled(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped only if it was started, so nothing is stopped when locating never
        // began, for example after a permission denial.
        if (locationHelper != null && locationHelper.isClientStarted()) {
            locationHelper.client.stop();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            // Because the field is set to null after destroy, a later succeed call would build a
            // new search instead of reusing this one.
            routePlanSearch = null;
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100238 ://显示摄像头位置
                // The payload is cast without a check to a list of HkCamera.DataBean; a null or
                // empty list adds no markers.
                List<HkCamera.DataBean> hkCameraList = (List<HkCamera.DataBean>) event.getMsgObj();
                if (hkCameraList == null || hkCameraList.size() == 0) {
                    return;
                }
                for (HkCamera.DataBean hkCamera : hkCameraList) {
                    if(hkCamera==null){
                        continue;
                    }
                    String lat = hkCamera.getLatitude();
                    String lon = hkCamera.getLongitude();

                    // The literal text "null" counts the same as a missing coordinate.
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || "null".equals(lat) || "null".equals(lon)) {
                        continue;
                    }

                    // These locals shadow the destination fields, which stay unchanged.
                    // Non-numeric text throws NumberFormatException.
                    double longitude = Double.parseDouble(lon);
                    double latitude = Double.parseDouble(lat);
                    LatLng centerPoint = new LatLng(latitude, longitude);
                    // A point with either coordinate exactly 0.0 is skipped; for example, lat 36.5
                    // with lon 0.0 draws no marker.
                    if (centerPoint.latitude != 0.0 && centerPoint.longitude != 0.0) {
                        BitmapDescriptor cameraBP = BitmapDescriptorFactory.fromResource(R.drawable.icon_camera);
                        Bundle bundle = new Bundle();
                        // The camera is stored under "entity_key" so onMarkerClick can read it
                        // back from the marker.
                        bundle.putSerializable("entity_key", hkCamera);
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(centerPoint)
                                .extraInfo(bundle)
                                .icon(cameraBP);
                        baiduMap.addOverlay(markerOptions);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers without extra info, such as the station marker, get no preview lookup.
        if (marker.getExtraInfo() == null) {
            return false;
        }

        Bundle bundle = marker.getExtraInfo();
        HkCamera.DataBean hkCamera =  (HkCamera.DataBean) bundle.getSerializable("entity_key");
        if (hkCamera != null) {
            // 后台获取预览地址，主线程处理结果
            Observable.create(new CameraPreviewSource(this, hkCamera)).subscribeOn(WorkerSchedulers.background())
                    .observeOn(MainThreadSchedulers.main())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new PreviewUrlObserver(this));
        }
        // Returning false reports the click as not consumed, for camera markers as well.
        return false;
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        Log.e("定位", location.getAddrStr());
        // Each fix starts a new driving search from the current position to the destination set in
        // initData; the results go to the RoutePlanListener.
        LatLng nowPt = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng destPt = new LatLng(latitude, longitude);

        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();
            routePlanSearch.setOnGetRoutePlanResultListener(new RoutePlanListener(this));
        }
        PlanNode startNode = PlanNode.withLocation(nowPt);
        PlanNode endNode = PlanNode.withLocation(destPt);
        routePlanSearch.drivingSearch(new DrivingRoutePlanOption().from(startNode).to(endNode));
    }


    @Override
    public void failed() {

    }

    /**
     * Static forwarder to playRtsp for callers that hold an activity reference.
     */
    public static void openRtsp(LocationActivity activity, String rtspUrl, String serverIndexCode) {
        activity.playRtsp(rtspUrl, serverIndexCode);
    }

    public final void playRtsp(String rtspUrl,String serverIndexCode) {
        // There are three outcomes: a null or empty URL shows an error toast; a URL containing
        // "rtsp" opens AudioVideoActivity with PTZ enabled; any other text is shown as a toast
        // exactly as received.
        if (rtspUrl != null && !"".equals(rtspUrl)) {
            if (rtspUrl.contains("rtsp")) {
                Toast.makeText(this, "RTSP正确", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, AudioVideoActivity.class);
                intent.putExtra("URL", rtspUrl);
                intent.putExtra("indexCode",serverIndexCode);
                intent.putExtra("showPTZ",true);
                startActivity(intent);
            } else {
                Toast.makeText(this, rtspUrl, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "RTSP错误", Toast.LENGTH_SHORT).show();
        }
    }

}
