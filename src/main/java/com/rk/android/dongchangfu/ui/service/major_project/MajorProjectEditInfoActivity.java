/*
 * Lets the user pick a point on a Baidu map and saves it as the latitude and longitude of the
 * project passed in. initData sets up the map, asks for location permission when location services
 * are on, and starts a LocationHelper. Its succeed callback stores the fix, shows it and animates
 * the map to it. Each finished map move replaces the stored point with the map centre, and the
 * location button starts a fresh fix. The confirm button writes the point into projectInfo and
 * sends it with the current user id; onDestroy stops locating and releases the geocoder and map
 * view.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.util2.AppHelper;

import app.callback.LocationCallback;

import app.nav.UserSession;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import app.major.callback.ProjectEditCallback;
import app.major.callback.ProjectEditRequest;

/**
 * 修改项目基本信息
 */

public class MajorProjectEditInfoActivity extends BaseActivity implements LocationCallback, BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, OnGetGeoCoderResultListener {


    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.ivLocation)
    public ImageView ivLocation;
    @BindView(R.id.ivZz)
    public ImageView ivZz;
    @BindView(R.id.rlZz)
    public RelativeLayout rlZz;
    @BindView(R.id.tvLongitude)
    public TextView tvLongitude;
    @BindView(R.id.tvLatitude)
    public TextView tvLatitude;
    @BindView(R.id.linWindow)
    public LinearLayout linWindow;
    @BindView(R.id.locationLayout)
    public LinearLayout locationLayout;
    @BindView(R.id.bmapView)
    public MapView mapView;
    @BindView(R.id.locationProgress)
    public ProgressBar locationProgress;

    public BaiduMap baiduMap;
    public GeoCoder geoCoder;
    /**
     * Shared by succeed, showLocation and the submit handler. They stay null until a fix or a
     * finished map move fills them, and the submit refuses to send while either is empty.
     */
    public String latitude, longitude; //点的经纬度
    public MajorProjectBasicInfo projectInfo;
    public LocationHelper locationHelper;

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public int setLayout() {
        return R.layout.major_project_editinfo_activity;
    }

    @Override
    public void initData() {

        // If the map view's second child is an ImageView or ZoomControls it is hidden; any other
        // child type is left visible.
        View childAt = mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);// 隐藏比例尺
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        geoCoder = GeoCoder.newInstance();

        baiduMap.setOnMapStatusChangeListener(this); //监听地图移动
        baiduMap.setOnMarkerClickListener(this); // 点击
        baiduMap.setOnMapClickListener(this);
        // The my-location layer is switched off again in onDestroy.
        baiduMap.setMyLocationEnabled(true);
        geoCoder.setOnGetGeoCodeResultListener(this); //编码生成监听
        // NORMAL mode with direction shown and no custom marker icon.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Zoom is clamped between level 3 and level 20.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        CommonHelper.applyUiSettings(baiduMap, false, false, true, false).setZoomGesturesEnabled(true);

        // With location services off only a toast appears and no locating starts, so coordinates
        // can come only from map moves.
        if (LocationHelper.isLocationEnabled(this)) {
            new PermissionRequester(this)
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            // The helper is created only after the permissions are granted. This
                            // activity, which implements LocationCallback, is passed as both
                            // arguments.
                            locationHelper = new LocationHelper(this, this);
                            locationHelper.startLocating();
                        } else {
                            ToastUtils2.showLongToast("请开启应用定位权限!");
                            // On denial the app's system settings page opens, so the user can
                            // grant the permission there.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }

        // projectInfo stays null if the intent has no "key_entity" extra, and the submit then
        // fails with a toast.
        projectInfo = (MajorProjectBasicInfo) getIntent().getSerializableExtra("key_entity");
    }

    @Override
    public void initUI() {
        tvTitle.setText("位置");
        tvOperate.setText("确定");
        rlOperateTxt.setVisibility(View.VISIBLE);
        AppHelper.setProgressBarDrawable(this, locationProgress, R.drawable.location_loading);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each release is guarded because these fields are set only by initData and the permission
        // callback. mapView is also nulled, so the onResume and onPause checks skip it.
        if (locationHelper != null) {
            locationHelper.client.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus == null) {
            return;
        }
        // The centre goes through String to float, so the stored strings keep only about seven
        // significant digits rather than the double's full precision.
        showLocation(Float.parseFloat(String.valueOf(mapStatus.target.latitude)), Float.parseFloat(String.valueOf(mapStatus.target.longitude)));

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false does not consume the click, which leaves marker clicks to the map's
        // default handling.
        return false;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @OnClick({R.id.rlBack, R.id.locationLayout, R.id.rlOperateTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;

            case R.id.locationLayout://点击按钮即调用定位方法
                // Stopping the previous client first keeps two location clients from reporting to
                // this activity at once.
                if (locationHelper != null) {
                    locationHelper.client.stop();
                }
                locationHelper = new LocationHelper(this, this);
                locationHelper.startLocating();
                break;
            case R.id.rlOperateTxt: //提交

                if (projectInfo == null) {
                    ToastUtils2.showShortToast("提交失败！");
                    return;
                }

                // Checked before anything is written, so a refused submit leaves projectInfo
                // unchanged.
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    ToastUtils2.showShortToast("定位失败！");
                    return;
                }
                // The project object from the intent is changed in place and then passed to
                // saveProjectBaseInfo along with the user id.
                projectInfo.setLatitude(latitude);
                projectInfo.setLongitude(longitude);

                new ProjectEditRequest(this, this, true)
                        .sendRequest(CommonHelper.createService(RequestService.class)
                                .saveProjectBaseInfo(projectInfo, UserSession.getUserId()), new ProjectEditCallback(MajorProjectEditInfoActivity.this));

                break;
        }
    }

    @Override
    public void succeed(BDLocation location) {
        //使用百度定位sdk返回的bdlocation对象获取其中的经纬度信息
        if (location == null || baiduMap == null) {
            return;
        }

        // For GPS, network and offline fixes the strings are set before the zero check. Such a fix
        // with latitude 0 therefore leaves latitude as "0.0" and returns below without showing
        // anything. Other types store coordinates only after passing that check.
        if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation) {
            latitude = location.getLatitude() + "";
            longitude = location.getLongitude() + "";
        }

        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // A zero latitude or longitude counts as no usable position: nothing is shown and the map
        // does not move.
        if (lat == 0 || lon == 0) {
            return;
        }
        longitude = lon + "";
        latitude = lat + "";

        // showLocation rewrites both strings from float values, replacing the double-precision
        // text stored just above.
        showLocation(Float.parseFloat(String.valueOf(lat)), Float.parseFloat(String.valueOf(lon)));

        // Centres the map on the fix at zoom level 15, animated over 1200 ms.
        MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(lat, lon, 15);
        baiduMap.animateMapStatus(status, 1200);

    }


    /**
     * Stores the point in the shared strings and shows the same float text in the two labels, so
     * what is displayed matches what a submit would send.
     */
    public final void showLocation(float lat, float lon) {
        longitude = lon + "";
        latitude = lat + "";

        tvLatitude.setText(String.valueOf(lat));
        tvLongitude.setText(String.valueOf(lon));

    }


    @Override
    public void detecting() {

    }


    /**
     * A failed fix changes nothing, so any earlier point stays ready for submit.
     */
    @Override
    public void failed() {
    }

}
