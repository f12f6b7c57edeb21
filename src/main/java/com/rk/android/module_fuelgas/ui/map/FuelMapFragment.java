/*
 * Shows enterprise locations as markers on a Baidu map, with a sliding panel that holds details
 * for the selected one. initData sets up the map, then asks for location permission, but only when
 * location services are on. A usable fix stores lat/lon, centres the map and fetches the
 * enterprise list, whose entries become markers. The first valid marker, or a clicked one, goes
 * through showDetails, which fills the panel text and rebuilds the info and video child fragments
 * that the radio tabs switch between. The fragment's onResume, onPause and onDestroy are passed on
 * to the MapView.
 */
package com.rk.android.module_fuelgas.ui.map;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.entity.MapEntBean;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import app.callback.LocationCallback;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

// 企业位置
public class FuelMapFragment extends FuelGasBaseFragment implements TextWatcher,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, LocationCallback, RadioGroup.OnCheckedChangeListener {
    @BindView(R2.id.sliding_layout)
    public SlidingUpPanelLayout sliding_layout;
    @BindView(R2.id.bmapView)
    public MapView mapView;
    @BindView(R2.id.ivClose)
    public ImageView ivClose;
    @BindView(R2.id.rgTab)
    public RadioGroup rgTab;
    @BindView(R2.id.rbInfo)
    public RadioButton rbInfo;
    @BindView(R2.id.rbVideo)
    public RadioButton rbVideo;
    @BindView(R2.id.tvEntName)
    public TextView tvEntName;
    @BindView(R2.id.tvDistance)
    public TextView tvDistance;
    @BindView(R2.id.tvAddress)
    public TextView tvAddress;

    public BaiduMap baiduMap;
    public LocationHelper locationUtils;
    /**
     * Last located position. It stays 0 until succeed accepts a fix, and showDetails skips the
     * distance text while either value is not positive.
     */
    public double lat, lon;
    public FragmentManager fm;
    public EntInfoFragment infoFragment;
    public EntVideoFragment videoFragment;
    /**
     * Enterprise shown in the panel. It is null until the first showDetails, so addOverlay
     * auto-selects only the first valid entry of the first list loaded.
     */
    public MapEntBean mapEntBean;

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        initMap();
        getLocationInfo();
    }

    @Override
    public void initListener() {
        rgTab.setOnCheckedChangeListener(this);

        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The close icon is visible only when the panel is fully expanded (offset exactly
                // 1); any smaller offset hides it.
                if (slideOffset < 1) {
                    ivClose.setVisibility(View.GONE);
                } else if (slideOffset == 1) {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both fragments exist only after showDetails has run, so tab changes before a selection
        // do nothing. Any checked id other than rbInfo shows the video fragment.
        if (infoFragment != null && videoFragment != null) {
            if (checkedId == R.id.rbInfo) {
                fm.beginTransaction().show(infoFragment).hide(videoFragment).commitAllowingStateLoss();
            } else {
                fm.beginTransaction().show(videoFragment).hide(infoFragment).commitAllowingStateLoss();
            }
        }
    }

    private void initMap() {
        //去掉缩放按钮
        final View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        //去掉标尺
        mapView.showScaleControl(false);
        //去掉缩放按钮
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                null));

        // The zoom range is limited to levels 3 through 20; the maximum is passed first.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true);
    }


    // 具体申请权限
    @SuppressLint("CheckResult")
    private void getLocationInfo() {
        // Map data is loaded only from succeed, so if location services are off, nothing is
        // located and no markers are ever fetched.
        if (LocationHelper.isLocationEnabled(getActivity())) {  // 不开启GPS将无法获取定位(或者使用调用系统的方式定位)
            new PermissionRequester(this).requestPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                if (granted) {
                    startLocation();// 启动定位
                } else {
                    ToastUtils2.showLongToast("请开启应用定位权限!");
                    // On denial, the app's settings screen opens and nothing here asks again.
                    PermissionUtils.launchAppDetailsSettings();
                }
            });
        } else {
            ToastUtils2.showShortToast("请打开GPS!");
        }
    }

    private void startLocation() {
        // A new helper is created on each call, and it reports back through detecting, failed and
        // succeed on this fragment.
        locationUtils = new LocationHelper(getActivity(), this);
        locationUtils.startLocating();
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_map;
    }

    @Override
    public void onFragmentFirstVisible() {
        LogUtils.d("地图");
    }

    @Override
    public void detecting() {

    }


    @Override
    public void failed() {

    }

    @Override
    public void succeed(BDLocation location) {
        // Only GPS, network and offline fix types are accepted. Any other type is ignored, so the
        // map neither moves nor loads data.
        if (location != null && baiduMap != null
                && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == BDLocation.TypeOffLineLocation)) {
            lat = location.getLatitude();
            lon = location.getLongitude();
            animateMapStatus(lat, lon);
            // Each accepted fix triggers a fresh fetch and a full redraw of the markers.
            getData();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    // 网络获取地图数据
    private void getData() {
        // Failures are ignored and leave the map without markers. On success, the unwrapped list
        // goes straight to addOverlay.
        FuelGasApi.gasApiService().getMapEnts().compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<MapEntBean>>(mActivity) {
                    @Override
                    public void onSuccess(List<MapEntBean> list) {
                        //默认显示列表中第一个店
                        addOverlay(list);
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                    }
                });
    }

    private void animateMapStatus(double mapLat, double mapLon) {
        // A coordinate of exactly 0 is treated as missing. Otherwise the map animates over 1200 ms
        // to zoom level 12 centred on the point.
        if (mapLat != 0 && mapLon != 0) {
            final float zoomLevel = 12;
            MapStatusUpdate mapStatus = CommonHelper.newLatLngZoomUpdate(mapLat, mapLon, zoomLevel);
            baiduMap.animateMapStatus(mapStatus, 1200);
        }
    }


    private void addOverlay(List<MapEntBean> list) {
        //清空原有数据标记
        removeOverlay();
        BitmapDescriptor bitmapDescriptor = null;
        try {
            for (int i = 0; i < list.size(); i++) {
                MapEntBean entity = list.get(i);

                double pointLat = entity.getLat();
                double pointLon = entity.getLon();
                // Entries whose latitude or longitude is 0 or negative get no marker and are never
                // auto-selected.
                if (pointLat > 0 && pointLon > 0) {
                    LatLng latLng = new LatLng(pointLat, pointLon);

                    MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(false);
                    // One descriptor is created lazily and shared by every marker in this pass.
                    if (bitmapDescriptor == null) {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.module_fuel_map_location_icon);
                    }
                    markerOptions.icon(bitmapDescriptor);

                    Bundle bundle = new Bundle();
                    // The entity rides on the marker under "key_entity", so onMarkerClick can read
                    // it back.
                    bundle.putParcelable("key_entity", entity);
                    markerOptions.extraInfo(bundle);
                    markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                    baiduMap.addOverlay(markerOptions);

                    // Once showDetails sets mapEntBean, later entries and later reloads no longer
                    // move the map or change the panel.
                    if (mapEntBean == null) {
                        animateMapStatus(entity.getLat(), entity.getLon());
                        showDetails(entity);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, and markers already added stay on the map.
            e.printStackTrace();
        }
    }

    private void removeOverlay() {
        if (baiduMap != null) {
            //清空原有InfoWindow
            baiduMap.hideInfoWindow();
            // clear removes every overlay, including all markers added by addOverlay.
            baiduMap.clear();
        }
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {//地图上的兴趣点点击事件

    }

    @Override
    public void onMapClick(LatLng latLng) {//地图空白处的点击事件
        if (baiduMap == null) {
            return;
        }
        baiduMap.hideInfoWindow();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (baiduMap == null) {
            return false;
        }
        baiduMap.hideInfoWindow();

        if (marker == null) {
            return false;
        }

        Bundle bundle = marker.getExtraInfo();
        // Only markers built by addOverlay carry the bundle; any other marker is not handled here.
        if (bundle == null) {
            return false;
        }
        // Resets the tab to info, matching the new info fragment that showDetails makes visible.
        rbInfo.setChecked(true);
        MapEntBean entity = bundle.getParcelable("key_entity");
        showDetails(entity);

        animateMapStatus(entity.getLat(), entity.getLon());

        return true;
    }

    private void showDetails(MapEntBean entity) {
        this.mapEntBean = entity;
        // 展示信息
        try {
            tvEntName.setText(entity.getCompName());
            if (lat > 0 && lon > 0) {
                // Metres become whole kilometres rounded up, capped at 10000. For example, 2300 m
                // gives 2.3, and ceil makes it 3, so the text reads 距您3公里.
                int distance = (int) Math.ceil(DistanceUtil.getDistance(new LatLng(lat, lon), new LatLng(entity.getLat(), entity.getLon())) / 1000);
                if (distance > 10000) {
                    distance = 10000;
                }
                StringBuffer sb = new StringBuffer();
                sb.append("距您").append(distance).append("公里");
                tvDistance.setText(sb.toString());
            }
            // The address is always set. When no fix exists yet, tvDistance keeps whatever text it
            // had before.
            tvAddress.setText(entity.getRegAddr());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // New fragments are built on every selection, and the transactions below replace the
        // earlier ones in flContent.
        infoFragment = EntInfoFragment.getInstance(entity);

        //视频
        videoFragment = EntVideoFragment.getInstance(entity);

        LogUtils.d("infoFragment=" + infoFragment);
        // The child manager ties these fragments to this fragment's lifecycle.
        fm = getChildFragmentManager();
        // The info fragment replaces any earlier pair and is shown, and the video fragment is added
        // hidden, matching the checked info tab.
        fm.beginTransaction().replace(R.id.flContent, infoFragment, "info").commitAllowingStateLoss();
        fm.beginTransaction().add(R.id.flContent, videoFragment, "video").hide(videoFragment).commitAllowingStateLoss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the my-location layer before the MapView itself is destroyed.
        if (baiduMap != null) {
            // 关闭定位图层
            baiduMap.setMyLocationEnabled(false);
        }

        if (mapView != null) {
            mapView.onDestroy();
            // Nulling the field makes any later onResume or onPause skip the destroyed view.
            mapView = null;
        }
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

    @Override
    public void onMessageEvent(MessageEvent event) {
    }
}
