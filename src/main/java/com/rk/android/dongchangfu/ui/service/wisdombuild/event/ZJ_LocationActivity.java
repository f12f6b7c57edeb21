/*
 * Map screen for one event. It centers on the event's coordinates and marks them, then requests
 * location permission and starts locating. Each location fix starts a driving route search from
 * the current position to the event. Camera markers come from message 100238. Each one carries its
 * camera bean, so a tap can fetch a preview URL in the background. The URL comes back through
 * openStream, and playStream opens the video player for RTSP URLs. latitude and longitude, set in
 * initData, are shared by the marker, the video request and the route end.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild.event;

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

import app.handlers.PreviewUrlObserver;
import app.handlers.PreviewUrlEmitter;
import app.handlers.RoutePlanResultListener;

import java.util.List;

import app.callback.LocationCallback;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

/**生态环境--地图导航
 */
public class ZJ_LocationActivity extends BaseActivity implements View.OnClickListener, LocationCallback, BaiduMap.OnMarkerClickListener {

    public MapView mapView;
    public BaiduMap baiduMap;
    public UiSettings uiSettings;
    public LocationHelper locationHelper;//定位帮助类
    public double latitude;//纬度
    public double longitude;//经度

    public TaskDetails taskDetails;

    /**
     * Created on the first location fix in succeed and released in onDestroy.
     */
    private RoutePlanSearch mSearch;

    @Override
    public int setLayout() {
        return R.layout.activity_zj_location;
    }

    @Override
    public void initUI() {
        // This activity is the LocationCallback, so fixes arrive in succeed and failures in
        // failed.
        locationHelper = new LocationHelper(BaseApplication.getInstance(), this);//构造定位服务
        // Locating starts only when location is on and both location permissions are granted;
        // otherwise no fix arrives, so no route is planned.
        if (LocationHelper.isLocationEnabled(this)) {
            PermissionRequester requester = new PermissionRequester(this);
            requester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            locationHelper.startLocating();//开启定位
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            // A denial also opens the app's system settings page so the permission
                            // can be granted by hand.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }

        mapView = findViewById(R.id.map);
        View child = mapView.getChildAt(1);//隐藏百度LOGO
        // The type check leaves the child alone when index 1 holds some other kind of view.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(true);//是否显示比例尺
        mapView.showZoomControls(true);//是否显示放大缩小控件
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // 指定定位的模式
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));

        // 最小为3，最大为20
        baiduMap.setMaxAndMinZoomLevel(3, 20);
        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);//指南针开关
        uiSettings.setRotateGesturesEnabled(true);//旋转手势
        uiSettings.setScrollGesturesEnabled(true);//滑动手势
        uiSettings.setOverlookingGesturesEnabled(true);//俯视地图
        uiSettings.setZoomGesturesEnabled(true);//缩放手势
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // With a TaskDetails, its lat and lon strings must parse as numbers, since Double.valueOf
        // throws otherwise; without one, fixed fallback coordinates are used.
        taskDetails = (TaskDetails) getIntent().getSerializableExtra("key_entity");
        if (null != taskDetails) {
            latitude = Double.valueOf(taskDetails.getLat());
            longitude = Double.valueOf(taskDetails.getLon());
        } else {
            latitude = 36.470897;
            longitude = 115.968118;
        }

        // Centers on the event point at zoom 13.5, animated over 1200 ms.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.5f);
        baiduMap.animateMapStatus(msu, 1200);

        /*百度地图设定marker*/
        LatLng ll = new LatLng(latitude, longitude);
        /*设定marker*/
        MarkerOptions options = new MarkerOptions()
                .position(ll)
                .zIndex(1)
                .draggable(false);

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.map_station);
        options.icon(icon);

        // 设置marker的动画效果
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        // 将marker添加到地图上
        baiduMap.addOverlay(options);

        // Requests videos for the event point; the arguments go longitude first, then latitude.
        new EventVideoCallback(this, false, longitude, latitude).loadEventVideo();
    }

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rlBack:
                doFinish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order: the route search is destroyed and nulled, the location layer and map
        // view are shut down before super.onDestroy, and the location client is stopped last, only
        // if it was started.
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
        if (locationHelper != null && locationHelper.isClientStarted()) {
            locationHelper.client.stop();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {
        switch (msg.getMsgWhat()) {
            case 100238:
                // Code 100238 carries the camera list; a null or empty list adds no markers.
                List<HkCamera.DataBean> cameras = (List<HkCamera.DataBean>) msg.getMsgObj();
                if (cameras == null || cameras.size() == 0) {
                    return;
                }
                for (HkCamera.DataBean bean : cameras) {
                    if (bean == null) {
                        continue;
                    }
                    String lat = bean.getLatitude();
                    String lon = bean.getLongitude();

                    // An empty or "null" coordinate skips only this camera.
                    if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon) || "null".equals(lat) || "null".equals(lon)) {
                        continue;
                    }
                    //百度地图设定marker
                    double latD = Double.parseDouble(lon);
                    double lonD = Double.parseDouble(lat);
                    LatLng ll = new LatLng(lonD, latD);

                    // A zero latitude or longitude counts as no position and skips that camera.
                    if (ll.latitude == 0 || ll.longitude == 0) {
                        continue;
                    }

                    BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.icon_camera);

                    Bundle bundle = new Bundle();
                    // The bean rides on the marker under entity_key so onMarkerClick can recover
                    // the clicked camera.
                    bundle.putSerializable("entity_key", bean);
                    /*设定marker*/
                    MarkerOptions options = new MarkerOptions()
                            .position(ll)
                            .extraInfo(bundle)
                            .icon(icon);

                    baiduMap.addOverlay(options);
                }
                break;
        }
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        Log.e("定位", location.getAddrStr());
        // The route runs from the current position to the event position. One RoutePlanSearch is
        // reused across calls.
        LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
        LatLng end = new LatLng(latitude, longitude);

        // Built lazily on the first fix, with its result listener attached once.
        if (mSearch == null) {
            mSearch = RoutePlanSearch.newInstance();
            mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener(this));
        }
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);
        // Every fix starts a new driving search; its results go to the RoutePlanResultListener
        // built with this activity.
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
    }

    @Override
    public void failed() {

    }

    /**
     * Route overlay whose start marker uses the same map_station icon as the event marker;
     * getTerminalMarker returns null for the end point.
     */
    public class StationOverlay extends overlay.RouteOverlay {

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

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        // Only markers with extra info react, that is the camera markers added in onMessageEvent;
        // the event marker from initData carries none.
        if (bundle != null) {
            HkCamera.DataBean bean = (HkCamera.DataBean) bundle.getSerializable("entity_key");
            if (bean != null) {
                // The preview URL is fetched on an io thread and delivered on the main thread;
                // bindUntilEvent drops the subscription when the activity is destroyed.
                Observable.create(new PreviewUrlEmitter(this, bean))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new PreviewUrlObserver(this));
            }
        }
        return false;
    }

    /**
     * Static entry point that forwards a URL and camera index code to playStream.
     */
    public static void openStream(ZJ_LocationActivity activity, String url, String code) {
        activity.playStream(url, code);
    }

    /**
     * A null or empty URL shows an error toast. A URL containing rtsp anywhere, not only as its
     * scheme, opens AudioVideoActivity with URL, indexCode and showPTZ set to true. Any other URL
     * is only shown as a toast.
     */
    public final void playStream(String url, String indexCode) {
        if (url == null || "".equals(url)) {
            Toast.makeText(this, "RTSP错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (url.contains("rtsp")) {
            Toast.makeText(this, "RTSP正确", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, AudioVideoActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("indexCode", indexCode);
            intent.putExtra("showPTZ", true);
            startActivity(intent);
        } else {
            Toast.makeText(this, url, Toast.LENGTH_SHORT).show();
        }
    }
}
