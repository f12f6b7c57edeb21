/*
 * Lets the user pick a location on a Baidu map and returns it to the calling activity. Once the
 * map has loaded, it zooms in and starts a location fix. A successful fix recenters the map and
 * posts the address as an event, which this same activity receives to fill the address label.
 * Whenever the map stops moving, its center is reverse-geocoded, and the result overwrites the
 * shared latitude, longitude and address fields. Confirming returns those fields only when all
 * three are set.
 */
package com.rk.android.dongchangfu.ui.yyyd;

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
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.callback.LocationCallback;

import org.greenrobot.eventbus.EventBus;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

public class MapActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener, LocationCallback, OnGetGeoCoderResultListener, BaiduMap.OnMapLoadedCallback {
    public RelativeLayout backLayout;
    public RelativeLayout operateLayout;
    public TextView operateText;
    public TextView addressText;//滑动时返回
    public ImageView myLocationButton;
    public TextureMapView mapView;
    public BaiduMap baiduMap;
    public GeoCoder geoCoder;

    /**
     * Zero latitude or longitude acts as the "no position" marker that the confirm check in
     * onClick refuses.
     */
    public double latitude;//纬度
    public double longitude;//经度
    public String address;//详细地址


    public LocationHelper locationHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the location layer before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        geoCoder.destroy();
        // the helper only exists once the map has loaded
        if (locationHelper != null) {
            locationHelper.client.stop();
        }
    }

    @Override
    public void baseMainMessageEvent(MessageEvent messageEvent) {
        super.baseMainMessageEvent(messageEvent);
        // 100260 is the same code that succeed posts; an event with a null payload leaves the
        // label unchanged.
        if (messageEvent.getMsgWhat() == 100260) {
            if (messageEvent.getMsgObj()!=null)
            addressText.setText(messageEvent.getMsgObj().toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public int setLayout() {
        return R.layout.activity_map_yyyd;
    }

    @Override
    public void initData() {
        // mapView is assigned in initUI, so initUI must have run before this, or getMap fails with
        // a NullPointerException.
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geoCoder = GeoCoder.newInstance();
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        geoCoder.setOnGetGeoCodeResultListener(this);
        myLocationButton.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        TextView titleText = (TextView) findViewById(R.id.tvTitle);
        titleText.setText("选择地址");

        operateLayout = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        operateLayout.setVisibility(View.VISIBLE);
        // initListener sets this listener again; the later call replaces this one.
        operateLayout.setOnClickListener(this);
        operateText = (TextView) findViewById(R.id.tvOperate);
        operateText.setText("确认");

        addressText = (TextView) findViewById(R.id.selectAdsTV);

        myLocationButton = (ImageView) findViewById(R.id.myLocIV);
        mapView = (TextureMapView) findViewById(R.id.bmapView);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On success, the geocoder's own location replaces any coordinates from an earlier fix.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            latitude = reverseGeoCodeResult.getLocation().latitude;
            longitude = reverseGeoCodeResult.getLocation().longitude;
            address = reverseGeoCodeResult.getAddress();
            addressText.setText(address);
        } else {
            ToastUtils2.showShortToast("未能获取该位置信息");
            address = null;
        }
    }


    @Override
    public void detecting() {
    }

    @Override
    public void succeed(BDLocation bdLocation) {
        if (bdLocation==null)return;
        address=LocationHelper.removeCountryName(bdLocation.getAddrStr());
        latitude=bdLocation.getLatitude();
        longitude=bdLocation.getLongitude();
        // Animating the map can end in onMapStatusChangeFinish, so a reverse-geocoded address may
        // later replace the one taken from the fix.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        baiduMap.animateMapStatus(mapStatusUpdate);//把当前位置显示到屏幕中心
        // Delivered to baseMainMessageEvent, which writes the text into addressText.
        EventBus.getDefault().post(new MessageEvent<>(100260,address));//传递
    }

    @Override
    public void failed() {
        address=null;
        // Zeroing the coordinates, along with the null address, makes confirmation fail until a
        // new fix or geocode succeeds.
        latitude=0D;
        longitude=0D;
        ToastUtils2.showShortToast("定位失败");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myLocIV:
                // the helper only exists once the map has loaded
                if (locationHelper != null) {
                    locationHelper.startLocating();
                }
                break;
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // For example, a geocode failure leaves address null with coordinates still set,
                // and this branch shows the toast and returns without finishing.
                if (TextUtils.isEmpty(address)||latitude==0D||longitude==0D){
                    ToastUtils2.showShortToast("请重新定位");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads "address" as a String and "lat"/"lng" as doubles.
                intent.putExtra("address", address);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                setResult(RESULT_OK, intent);
                doFinish();
                break;
            default:
                break;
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
        // target is the map center after the gesture or animation ends, so the picked point is
        // always whatever sits under the screen center.
        LatLng ll = mapStatus.target;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }

    @Override
    public void onMapLoaded() {
        // Sets zoom level 18 before locating, so the animated recenter in succeed keeps this close
        // view.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(18));
        // The helper is only created here, which is why onDestroy and the my-location button check
        // it for null; this activity serves as both context and callback.
        locationHelper=new LocationHelper(this,this);
        locationHelper.startLocating();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }
}
