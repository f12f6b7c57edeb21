/*
 * Drives a map screen: a Baidu map centred on the device's position, with a stack of sliding
 * panels for browsing menus, listing locations, searching and showing details. initData sets up
 * the map, requests location permission, starts locating and then attaches only the top menu
 * panel; each deeper panel view is created once and attached to its container on demand. The
 * panels call back through the listener methods, which slide containers in or out and replace map
 * markers with the locations the panels report. The last accepted fix is kept in latitude and
 * longitude and reused to recentre the map whenever a search is cleared or a child list is closed.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.activity;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.animation.Animator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.PermissionUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gyf.immersionbar.ImmersionBar;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildListView;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuChildView;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuDetailsView;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuSearchDetailsView;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuSearchListView;
import com.rk.android.dongchangfu.ui.service.talvaren.fragment.MenuView;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import app.callback.LocationCallback;

import app.util4.LocationHelper;
import util.ToastHelper;

public class TalvaRenActivity extends BaseActivity implements MenuView.Listener, MenuChildView.Listener, MenuChildListView.Listener, MenuDetailsView.Listener, MenuSearchListView.Listener, MenuSearchDetailsView.Listener, LocationCallback {
    @BindView(R.id.llMap)
    public LinearLayout llMap;
    @BindView(R.id.bmapView)
    public MapView mapView;
    @BindView(R.id.llLayout)
    public LinearLayout llLayout;
    @BindView(R.id.llBack)
    public LinearLayout llBack;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.llClear)
    public LinearLayout llClear;
    @BindView(R.id.flMeun)
    public FrameLayout flMeun;
    @BindView(R.id.flMenuChild)
    public FrameLayout flMenuChild;
    @BindView(R.id.flMenuChildList)
    public FrameLayout flMenuChildList;
    @BindView(R.id.flMenuChildDetails)
    public FrameLayout flMenuChildDetails;
    @BindView(R.id.flMenuSearch)
    public FrameLayout flMenuSearch;
    @BindView(R.id.flMenuSearchDetails)
    public FrameLayout flMenuSearchDetails;

    public BaiduMap baiduMap;
    /**
     * Last accepted fix, written only in succeed. Both stay 0 until then, and moveToLocation
     * treats a 0 as no fix and does nothing.
     */
    public double latitude;
    public double longitude;

    public LocationHelper locationHelper;

    /**
     * Each panel view below is built once in initData with this activity as both context and
     * listener, and the same instance is reused every time its container is opened.
     */
    public MenuView menuView; //菜单
    public MenuChildView menuChildView; // 子菜单
    public MenuChildListView menuChildListView; // 子菜单列表
    public MenuDetailsView menuDetailsView; // 明细
    public MenuSearchListView menuSearchListView; // 搜索
    public MenuSearchDetailsView menuSearchDetailsView; // 搜索明细

    @Override
    public int setLayout() {
        return R.layout.talvaren_activity;
    }

    @Override
    public void initUI() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        // Child index 1 of the map view is hidden only when it is an ImageView or ZoomControls, so
        // any other arrangement of children leaves the map untouched.
        View baiduLogo = mapView.getChildAt(1);
        if (baiduLogo != null && (baiduLogo instanceof ImageView || baiduLogo instanceof ZoomControls)) {
            baiduLogo.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false); // 比例尺
        mapView.showZoomControls(false); // 缩放按钮
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Zoom stays between levels 3 and 20, so the level 15 used when centring falls inside the
        // range.
        baiduMap.setMaxAndMinZoomLevel(20f, 3f);
        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true); // 允许双指放大缩小地图
        // Permission is requested only when location services are on. Otherwise a toast is shown
        // and no LocationHelper is created, so locationHelper stays null and onDestroy skips
        // stopping it.
        if (LocationHelper.isLocationEnabled(this)) {
            new PermissionRequester(this)
                    .request(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"
                    ).subscribe(granted -> {
                // On grant the helper reports back through detecting, succeed and failed on this
                // activity. On denial the user is sent to the app's settings page.
                if (granted) {
                    locationHelper = new LocationHelper(this, this);
                    locationHelper.startLocating();
                } else {
                    ToastHelper.showLongToast("请开启应用定位权限!");
                    PermissionUtils.launchAppDetailsSettings();
                }
            });
        } else {
            ToastHelper.showShortToast("请打开GPS!");
        }
        // The intro layout slides out over 4000 ms and is set GONE only when the animation ends,
        // so it keeps its space until then.
        YoYo.with(Techniques.SlideOutLeft)
                .duration(4000)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        llLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .playOn(llLayout);
        menuView = new MenuView(this, this);
        menuChildView = new MenuChildView(this, this);
        menuChildListView = new MenuChildListView(this, this);
        menuDetailsView = new MenuDetailsView(this, this);
        menuSearchListView = new MenuSearchListView(this, this);
        menuSearchDetailsView = new MenuSearchDetailsView(this, this);
        // Only the top menu is attached now; the other five views wait until the listener
        // callbacks open their containers.
        flMeun.addView(menuView);
        menuView.loadMenus();
    }

    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(searchTextWatcher);
    }

    /**
     * Runs a search on every edit rather than on submit; the search button re-runs it on demand.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String searchKeyword = editable.toString();
                // Emptying the box, by typing or through the clear button, closes the result panel
                // and swaps the clear button back for the search button. It also removes all
                // markers and recentres on the last fix.
                if (TextUtils.isEmpty(searchKeyword)) {
                    flMenuSearch.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    llClear.setVisibility(View.GONE);
                    clearMap();
                    moveToLocation(latitude, longitude);
                } else {
                    llSearch.setVisibility(View.GONE);
                    llClear.setVisibility(View.VISIBLE);
                    flMenuSearch.setVisibility(View.VISIBLE);
                    // Removing the container's children before adding the list view keeps the
                    // single shared instance from being added to it twice.
                    flMenuSearch.removeAllViews();
                    flMenuSearch.addView(menuSearchListView);
                    menuSearchListView.search(searchKeyword);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * super runs first. Then the location client is stopped, the my-location layer turned off and
     * the map destroyed, and mapView is set to null so later onResume or onPause calls skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.client.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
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
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        // baiduMap is null until initData runs, so a fix that arrives earlier is dropped.
        if (location == null || baiduMap == null) {
            return;
        }
        int errorCode = location.getLocType();
        // Only GPS, network and offline fix types are accepted. Any other type leaves the stored
        // coordinates unchanged.
        if (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Each accepted fix adds another station marker without clearing the map, so repeated
            // fixes leave a marker at each position until clearMap runs.
            moveToLocation(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void failed() {

    }

    @OnClick({R.id.llBack, R.id.llSearch, R.id.llClear})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                doFinish();
                break;
            // Setting empty text triggers the watcher's empty branch, which does the actual reset.
            case R.id.llClear:
                edtSearch.setText("");
                break;
            case R.id.llSearch:
                // The check is on the list view's own visibility, not its container's. The search
                // is re-run with the trimmed text, whereas the watcher passes the raw text.
                if (menuSearchListView != null && menuSearchListView.getVisibility() == View.VISIBLE) {
                    String searchKeyword = CommonHelper.trimmedEditText(edtSearch);
                    menuSearchListView.search(searchKeyword);
                }
                break;
        }
    }

    /**
     * Closes any open info window and removes every overlay, including the station marker.
     */
    public final void clearMap() {
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
            baiduMap.clear();
        }
    }

    public final void moveToLocation(double latitude, double longitude) {
        // Either coordinate being exactly 0 counts as no fix. For example, (0, 116.4) returns at
        // once with no camera move and no marker.
        if (0 == latitude || 0 == longitude) {
            return;
        }
        // The camera animates to zoom 15 over 1200 ms, and a growing station marker is placed at
        // the point with a zIndex of 1.
        MapStatusUpdate mapStatusUpdate = CommonHelper.newLatLngZoomUpdate(latitude, longitude, 15);
        baiduMap.animateMapStatus(mapStatusUpdate, 1200);
        LatLng location = new LatLng(latitude, longitude);
        MarkerOptions overlayOption = new MarkerOptions().position(location).zIndex(1).draggable(false);
        overlayOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        overlayOption.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(overlayOption);
    }

    /**
     * Draws one marker for each entry whose coordinates are both above 0, then centres on the
     * first entry whether or not its marker was drawn. With [(0, 0), (39.9, 116.4)] the first
     * entry is skipped and the second drawn, but centring reads 0 and returns, so the camera does
     * not move.
     */
    public final void addMarkers(List<MenuLocationInfo> locationInfoList) {
        if (locationInfoList == null || locationInfoList.size() == 0) {
            return;
        }
        try {
            for (int index = 0; index < locationInfoList.size(); index++) {
                MenuLocationInfo locationInfo = locationInfoList.get(index);
                // Coordinates arrive as strings. A value that does not parse throws
                // NumberFormatException, which ends the whole loop, so later entries get no marker
                // and no centring happens.
                double entLat = Double.valueOf(locationInfo.getEntLat());
                double entLong = Double.valueOf(locationInfo.getEntLong());
                if (!(entLat > 0 && entLong > 0)) {
                    continue;
                }
                LatLng target = new LatLng(entLat, entLong);
                MarkerOptions overlayOption = new MarkerOptions().position(target).draggable(false);
                overlayOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.talvaren_map_location_icon));
                overlayOption.animateType(MarkerOptions.MarkerAnimateType.grow);
                baiduMap.addOverlay(overlayOption);
            }
            // 设置的中心为第一个
            double latitude = Double.valueOf(locationInfoList.get(0).getEntLat());
            double longitude = Double.valueOf(locationInfoList.get(0).getEntLong());
            if (0 == latitude || 0 == longitude) {
                return;
            }
            LatLng latLng = new LatLng(latitude, longitude);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f);
            baiduMap.animateMapStatus(update, 1200);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each opening callback follows the same order: slide the container in over 500 ms, make it
     * visible, replace its child with the shared view, then load content into that view.
     */
    @Override
    public void onTopMenuSelected(TalvaRenMenu menu) {
        YoYo.with(Techniques.SlideInRight).duration(500).playOn(flMenuChild);
        flMenuChild.setVisibility(View.VISIBLE);
        flMenuChild.removeAllViews();
        flMenuChild.addView(menuChildView);
        menuChildView.showMenu(menu);
    }

    @Override
    public void onMenuSelected(TalvaRenMenu menu) {
        YoYo.with(Techniques.SlideInRight).duration(500).playOn(flMenuChildList);
        flMenuChildList.setVisibility(View.VISIBLE);
        flMenuChildList.removeAllViews();
        flMenuChildList.addView(menuChildListView);
        menuChildListView.showChildList(menu);
    }

    /**
     * Clearing before adding means only the latest batch of locations, from either the child list
     * or the search, is shown.
     */
    @Override
    public void onLocationsLoaded(List<MenuLocationInfo> locationInfoList) {
        clearMap();
        addMarkers(locationInfoList);
    }

    @Override
    public void onLocationSelected(MenuLocationInfo locationInfo) {
        YoYo.with(Techniques.SlideInRight).duration(500).playOn(flMenuSearchDetails);
        flMenuSearchDetails.setVisibility(View.VISIBLE);
        flMenuSearchDetails.removeAllViews();
        flMenuSearchDetails.addView(menuSearchDetailsView);
        menuSearchDetailsView.showDetails(locationInfo);
    }

    @Override
    public void onSearchResults(List<MenuLocationInfo> locationInfoList) {
        clearMap();
        addMarkers(locationInfoList);
    }

    @Override
    public void onSearchFailed() {
        // The container stays visible during the 500 ms slide-out and is set GONE only in the end
        // callback; hiding it first would hide the animation.
        YoYo.with(Techniques.SlideOutRight)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        flMenuSearch.setVisibility(View.GONE);
                    }
                })
                .duration(500).playOn(flMenuSearch);
    }

    @Override
    public void onChildListLocationSelected(MenuLocationInfo locationInfo) {
        YoYo.with(Techniques.SlideInRight).duration(500).playOn(flMenuChildDetails);
        flMenuChildDetails.setVisibility(View.VISIBLE);
        flMenuChildDetails.removeAllViews();
        flMenuChildDetails.addView(menuDetailsView);
        menuDetailsView.showDetails(locationInfo);
    }

    /**
     * Closes the search details panel, leaving the search list beneath it open.
     */
    @Override
    public void onBack() {
        YoYo.with(Techniques.SlideOutRight)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        flMenuSearchDetails.setVisibility(View.GONE);
                    }
                })
                .duration(500).playOn(flMenuSearchDetails);
    }

    @Override
    public void onDetailsBack() {
        YoYo.with(Techniques.SlideOutRight)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        flMenuChildDetails.setVisibility(View.GONE);
                    }
                })
                .duration(500).playOn(flMenuChildDetails);
    }

    @Override
    public void onChildListBack() {
        YoYo.with(Techniques.SlideOutRight)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        flMenuChildList.setVisibility(View.GONE);
                    }
                })
                .duration(500).playOn(flMenuChildList);
        // Leaving a child list also drops its markers and recentres on the last fix, which does
        // nothing if no fix has arrived yet.
        clearMap();
        moveToLocation(latitude, longitude);
    }

    @Override
    public void onChildBack() {
        YoYo.with(Techniques.SlideOutRight)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        flMenuChild.setVisibility(View.GONE);
                    }
                })
                .duration(500).playOn(flMenuChild);
    }
}
