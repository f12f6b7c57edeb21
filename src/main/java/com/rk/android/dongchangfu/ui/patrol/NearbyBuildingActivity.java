/*
 * Shows a Baidu map centred on the saved clock-in location and lists nearby places, taken from a
 * reverse geocode, in a RecyclerView. The latitude and longitude fields hold the current centre,
 * and three paths write them: initData, animateMapStatus and the location callback succeed.
 * Tapping the location button checks that location services are on and asks for location
 * permissions. It then starts locating, and succeed re-centres the map, reloads the list and saves
 * the new point to UserSession. Confirming posts a MessageEvent and closes the screen, and event
 * 100298 re-centres the map on the stored point.
 */
package com.rk.android.dongchangfu.ui.patrol;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.PermissionUtils;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.NearbyBuildingAdapter;
import com.rk.android.dongchangfu.entity.ClockInLocationInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.LocationCallback;

import org.greenrobot.eventbus.EventBus;

import app.nav.UserSession;

import app.util4.LocationHelper;
import util.ToastHelper;

/**
 * Of the listener interfaces, only the location callback and the reverse geocode listener inside
 * reverseGeocode do real work. The POI callbacks only log, and the map callbacks do nothing.
 */
public class NearbyBuildingActivity extends BaseActivity implements
        OnGetPoiSearchResultListener, LocationCallback, OnLoadMoreListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener {

    @BindView(R.id.bmapView)
    public MapView mapView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.myLocation)
    public Button myLocation;

    /**
     * Holds the nearby place list. The reverse geocode callback replaces its data wholesale with
     * setNewData and never appends to it.
     */
    public NearbyBuildingAdapter adapter;
    public BaiduMap baiduMap;
    public PoiSearch poiSearch = null;

    public LocationHelper locationHelper = null;
    /**
     * Current map centre. animateMapStatus overwrites these only when both values are nonzero.
     */
    public double longitude, latitude;

    @Override
    public int setLayout() {
        return R.layout.nearby_building_activity;
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // The event carries only the code 100297, with no coordinates attached. Any receiver must
        // read the chosen point from wherever succeed saved it.
        EventBus.getDefault().post(new MessageEvent(100297));
        doFinish();
    }

    @Override
    public void initData() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        // The activity is passed in both argument positions. Because it implements
        // LocationCallback, location results come back to succeed, detecting and failed.
        locationHelper = new LocationHelper(this, this);

        // Start from the last saved clock-in point. Zero coordinates count as unset and are
        // handled by the fallback below.
        ClockInLocationInfo clockInLocationInfo = UserSession.getClockInLocation();
        longitude = clockInLocationInfo.getLongitude();
        latitude = clockInLocationInfo.getLatitude();

        Log.e("zhdc", longitude + "");
        Log.e("zhdc", latitude + "");

        /**
         * 隐藏地图的第二个子视图（图标或缩放控件）
         */
        View child = mapView.getChildAt(1);
        // Only an ImageView or ZoomControls in that slot is hidden, so any other kind of child
        // view is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        /**
         * 不显示地图比例尺
         */
        mapView.showScaleControl(false);

        /**
         * 不显示地图缩放按钮
         */
        mapView.showZoomControls(false);

        /**
         * 获取地图控制器
         */
        baiduMap = mapView.getMap();

        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

        baiduMap.setMyLocationEnabled(true);

        // NORMAL mode does not follow the user, direction display is enabled and the null marker
        // means the default icon.
        baiduMap.setMyLocationConfigeration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                        true, null));
        // Zoom is limited to levels 3 through 20. The level 19 used in animateMapStatus lies
        // inside that range.
        baiduMap.setMaxAndMinZoomLevel(20, 3);

        // Zoom gestures are then turned on explicitly on the settings object that the helper
        // returns.
        CommonHelper.applyUiSettings(baiduMap, false,
                false, true, false)
                .setZoomGesturesEnabled(true);

        // If either saved coordinate is zero, the map falls back to the fixed point.
        // animateMapStatus then overwrites the latitude and longitude fields with that point. The
        // reverse geocode below then runs with those fields.
        if (latitude != 0 && longitude != 0) {
            animateMapStatus(latitude, longitude);
        } else {
            animateMapStatus(36.470897, 115.968118);
        }

        // Starts loading the list of nearby places. The result arrives asynchronously in the
        // listener inside reverseGeocode.
        reverseGeocode(latitude, longitude);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh and load-more are both off. The list is filled in one step by the
        // reverse geocode and never paged.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initUI() {
        setTitle("位置");
        setRightTv1("确定");

        // The list starts empty and stays empty until the first reverse geocode result arrives.
        adapter = new NearbyBuildingAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);
    }

    @OnClick(R.id.myLocation)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myLocation:
                // Location services must be on before permissions are requested. If they are off,
                // the user only sees a toast. If the user denies permission, the app settings
                // screen opens. If permission is granted, startLocating works asynchronously and
                // its result arrives in succeed.
                if (LocationHelper.isLocationEnabled(this)) {
                    final PermissionRequester requester = new PermissionRequester(this);
                    requester.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    locationHelper.startLocating();
                                } else {
                                    ToastHelper.showLongToast("请开启应用定位权限!");
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                } else {
                    ToastHelper.showShortToast("请打开GPS!");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The my-location layer is turned off before the map view is destroyed. The POI search and
        // the location client are released after super.onDestroy.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
        poiSearch.destroy();
        locationHelper.client.stop();
    }

    /**
     * Returns early if either coordinate is exactly zero, leaving both the fields and the map
     * unchanged. For example, (0, 115.9) is ignored. Otherwise it stores the point, removes every
     * overlay, animates to zoom 19 over 1200 ms and adds one non-draggable marker that grows into
     * view.
     */
    public final void animateMapStatus(double latitude, double longitude) {
        if (latitude == 0 || longitude == 0) {
            return;
        }

        this.longitude = longitude;
        this.latitude = latitude;

        // Clearing first ensures that repeated calls leave a single marker, the newest one, on the
        // map.
        baiduMap.clear();

        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 19);

        baiduMap.animateMapStatus(mapStatusUpdate, 1200);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).zIndex(0).draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));

        /**
         * 设置Marker覆盖物的动画
         */
        markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);

        /**
         * 向地图添加Marker覆盖物
         */
        baiduMap.addOverlay(markerOptions);
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // Only logs the result. Nothing from the POI search reaches the list or the map.
        Log.e("zhdc", poiResult + "");
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        Log.e("zhdc", poiDetailResult + "");
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        Log.e("zhdc", poiIndoorResult + "");
    }

    @Override
    public void succeed(BDLocation bdLocation) {
        // A null location is ignored, so the map, list and saved point all stay unchanged.
        if (bdLocation == null) {
            return;
        }

        // page is not declared in this class, so it resolves to an inherited field. It is reset to
        // 1 for each new fix.
        page = 1;

        longitude = bdLocation.getLongitude();
        latitude = bdLocation.getLatitude();

        // The address is built by joining the non-empty province, city, district, street and
        // street number in that order, with no separators.
        String address = "";
        if (!TextUtils.isEmpty(bdLocation.getAddress().province)) {
            address = CommonHelper.newBuilderSingle(address)
                    .append(bdLocation.getAddress().province).toString();
        }

        if (!TextUtils.isEmpty(bdLocation.getAddress().city)) {
            address = CommonHelper.newBuilderSingle(address)
                    .append(bdLocation.getAddress().city).toString();
        }

        if (!TextUtils.isEmpty(bdLocation.getAddress().district)) {
            address = CommonHelper.newBuilderSingle(address)
                    .append(bdLocation.getAddress().district).toString();
        }

        if (!TextUtils.isEmpty(bdLocation.getAddress().street)) {
            address = CommonHelper.newBuilderSingle(address)
                    .append(bdLocation.getAddress().street).toString();
        }

        if (!TextUtils.isEmpty(bdLocation.getAddress().streetNumber)) {
            // The 号 suffix is added only when it is missing. A street number of "12" becomes
            // "12号", while "12号" is kept as it is.
            if (bdLocation.getAddress().streetNumber.endsWith("号")) {
                address = CommonHelper.newBuilderSingle(address)
                        .append(bdLocation.getAddress().streetNumber).toString();
            } else {
                address = CommonHelper.appendTwoStrings(CommonHelper.newBuilderSingle(address),
                        bdLocation.getAddress().streetNumber, "号");
            }
        }

        // The list request goes out before the map moves, and both use the coordinates just read.
        // reverseGeocode rejects only negative values, while animateMapStatus rejects zeros.
        reverseGeocode(latitude, longitude);

        animateMapStatus(latitude, longitude);

        // The built address becomes the name of the saved point. This is the value initData and
        // onMessageEvent read back later, and it is saved even when the coordinates are zero.
        ClockInLocationInfo clockInLocationInfo = new ClockInLocationInfo();
        clockInLocationInfo.setLatitude(latitude);
        clockInLocationInfo.setLongitude(longitude);
        clockInLocationInfo.setName(address);
        UserSession.saveClockInLocation(clockInLocationInfo);

    }

    @Override
    public void detecting() {
    }

    @Override
    public void failed() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Re-centres the map only and does not reload the nearby list. A saved point with a zero
        // coordinate leaves the map where it is.
        if (event.getMsgWhat() == 100298) {
            ClockInLocationInfo clockInLocationInfo = UserSession.getClockInLocation();
            animateMapStatus(clockInLocationInfo.getLatitude(), clockInLocationInfo.getLongitude());
        }
    }

    /**
     * 异步反地理编码
     *
     * @param la 纬度
     * @param lo 经度
     */
    public final void reverseGeocode(double la, double lo) {
        // Only negative coordinates are rejected here. Zero passes through, unlike
        // animateMapStatus, so a location of 0,0 is still geocoded.
        if (la < 0) {
            return;
        }
        if (lo < 0) {
            return;
        }

        // Each call creates its own GeoCoder, which its callback destroys. Overlapping calls
        // therefore each deliver a result, and whichever arrives last sets the list.
        LatLng mlatLng = new LatLng(la, lo);

        // 第一步，创建地理编码检索实例
        final GeoCoder mSearch = GeoCoder.newInstance();

        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // An empty address leaves the current list untouched. A null or empty POI list
                // clears the list.
                if (!TextUtils.isEmpty(reverseGeoCodeResult.getAddress())) {
                    List<PoiInfo> pilist = reverseGeoCodeResult.getPoiList();
                    if (pilist != null && pilist.size() > 0) {

                        List<ClockInLocationInfo> clockInList = new ArrayList<>();

                        for (int i = 0; i < pilist.size(); i++) {
                            PoiInfo poiInfo = pilist.get(i);
                            LatLng pilatlng = poiInfo.location;
                            // Places with a zero or negative coordinate are dropped. For example,
                            // a POI at latitude 0 never reaches the list.
                            if (pilatlng.latitude > 0 && pilatlng.longitude > 0) {
                                ClockInLocationInfo clockInLocationInfo = new ClockInLocationInfo(
                                        pilatlng.latitude,
                                        pilatlng.longitude,
                                        poiInfo.name, poiInfo.address
                                );
                                clockInList.add(clockInLocationInfo);
                            }
                        }
                        adapter.setNewData(clockInList);
                    } else {
                        adapter.setNewData(new ArrayList<>());
                    }
                }
                // The coder is released after every reverse result, whether or not the address was
                // empty.
                mSearch.destroy();
            }
        });

        // 第二步，创建反地理编码option对象并设置位置坐标
        ReverseGeoCodeOption mReverseGeoCodeOption = new ReverseGeoCodeOption().location(
                mlatLng);
        // 第三步，发起请求
        mSearch.reverseGeoCode(mReverseGeoCodeOption);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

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

    /**
     * Because the map status callbacks are empty, panning the map by hand neither moves the marker
     * nor reloads the list.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }
}
