/*
 * Lets the user choose an address on a Baidu map and returns it with its coordinates. When the map
 * has loaded, it zooms to level 18, creates the location helper and asks for location permission.
 * A fix sets address, lat and lng, pans the map there and posts an event, and the handler writes
 * that address into the label. Each time the map stops moving, its centre is reverse-geocoded, and
 * the result replaces lat, lng, address and the label. Confirm returns the three values only when
 * all of them are set.
 */
package com.rk.android.module_yingji.ui.ent;

import app.permission.PermissionRequester;
import app.callback.LocationCallback;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class MapActivity extends YingJiBaseActivity implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener, LocationCallback, OnGetGeoCoderResultListener, BaiduMap.OnMapLoadedCallback {
    /**
     * 返回按钮
     */
    public RelativeLayout rlBack;

    /**
     * 操作按钮
     */
    public RelativeLayout rlOperateTxt;

    /**
     * 操作按钮值
     */
    public TextView tvOperate;

    /**
     * TextView
     */
    public TextView selectAdsTV;

    /**
     * 定位按钮
     */
    public ImageView myLocationIV;

    /**
     * MapView
     */
    public TextureMapView mMapView;

    /**
     * BaiduMap
     */
    public BaiduMap baiduMap;

    /**
     * 定位辅助
     */
    public LocationHelper locationUtils;

    /**
     * Created in initData and released in onDestroy. Its results arrive asynchronously in
     * onGetReverseGeoCodeResult.
     */
    public GeoCoder mSearch;
    /**
     * These fields are written by succeed, failed and the reverse-geocode callback. A coordinate
     * of exactly 0 counts as unset.
     */
    public String address;
    public double lat, lng;


    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_map_yyyd;
    }

    @Override
    public void initUI() {
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("选择地址");
        rlOperateTxt = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        rlOperateTxt.setVisibility(View.VISIBLE);
        rlOperateTxt.setOnClickListener(this);
        tvOperate = (TextView) findViewById(R.id.tvOperate);
        tvOperate.setText("确认");
        selectAdsTV = (TextView) findViewById(R.id.selectAdsTV);
        myLocationIV = (ImageView) findViewById(R.id.myLocIV);
        mMapView = (TextureMapView) findViewById(R.id.bmapView);
    }

    @Override
    public void initData() {
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        mSearch = GeoCoder.newInstance();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {
        super.baseMainMessageEvent(event);
        // This matches the event code that succeed posts with the address. The address can be
        // null, so a null object is skipped.
        if (event.getMsgWhat() == 131074) {
            if (event.getMsgObj() == null) return;
            selectAdsTV.setText(event.getMsgObj().toString());
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);
        // 地图状态改变监听
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        mSearch.setOnGetGeoCodeResultListener(this);
        myLocationIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlBack) {
            doFinish();
        } else if (view.getId() == R.id.rlOperateTxt) {
            // An empty address or a zero latitude or longitude shows a toast and sets no result.
            if (TextUtils.isEmpty(address) || lat == 0 || lng == 0) {
                ToastUtils2.showShortToast("请重新定位");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            setResult(RESULT_OK, intent);
            doFinish();
        } else if (view.getId() == R.id.myLocIV) {
            // locationUtils is created in onMapLoaded, so taps before the map has loaded are ignored.
            if (locationUtils != null)
                locationUtils.startLocating();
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
        // The centre of the map after a pan or zoom is reverse-geocoded, and the answer comes back
        // in onGetReverseGeoCodeResult.
        LatLng target = mapStatus.target;
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(target));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // The map view and the geocoder are released before super.onDestroy. The location client
        // is stopped only if the map ever loaded, because the helper is created only then.
        if (mMapView != null)
            mMapView.onDestroy();
        mSearch.destroy();
        super.onDestroy();
        baiduMap.setMyLocationEnabled(false);
        // 结束定位
        if (locationUtils != null)
            locationUtils.client.stop();
    }

    @Override
    public void succeed(BDLocation bdLocation) {
        if (bdLocation == null) return;
        // The fix's address is stored with the country name removed by the helper.
        address = LocationHelper.removeCountryName(bdLocation.getAddrStr());
        lat = bdLocation.getLatitude();
        lng = bdLocation.getLongitude();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(lat, lng));
        baiduMap.animateMapStatus(mapStatusUpdate);

        EventBus.getDefault().post(new MessageEvent(131074, address));
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {
        // All three values are cleared, so confirm refuses until a later fix or reverse geocode
        // sets them again.
        address = null;
        lat = 0;
        lng = 0;
        ToastUtils2.showShortToast("定位失败");
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure only the address is cleared. lat and lng keep their old values, but confirm
        // still refuses because the address is empty.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils2.showShortToast("未能获取该位置信息");
            address = null;
            return;
        }
        // The chosen point becomes the result's location, not the raw map centre.
        lat = reverseGeoCodeResult.getLocation().latitude;
        lng = reverseGeoCodeResult.getLocation().longitude;
        address = reverseGeoCodeResult.getAddress();
        selectAdsTV.setText(reverseGeoCodeResult.getAddress());
    }

    @Override
    public void onMapLoaded() {
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(18f);
        baiduMap.setMapStatus(zoom);
        // 定位辅助
        locationUtils = new LocationHelper(this, this);
        getLocationInfo();
    }

    /**
     * 获取定位信息
     */
    @SuppressLint("CheckResult")
    private void getLocationInfo() {
        // With location services off, the method returns before asking for permission. The helper
        // already exists, so the location button can try again later.
        if (!LocationHelper.isLocationEnabled(this)) {
            ToastUtils2.showShortToast("请打开GPS!");
            return;
        }
        // 申请定位权限
        new PermissionRequester(this)
                .requestPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // If permission is granted, locating starts. If it is denied, a long toast is
                    // shown and the app's system settings page is opened.
                    if (granted) {
                        // 开始定位
                        locationUtils.startLocating();
                    } else {
                        ToastUtils2.showLongToast("请开启应用定位权限!");
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
    }
}
