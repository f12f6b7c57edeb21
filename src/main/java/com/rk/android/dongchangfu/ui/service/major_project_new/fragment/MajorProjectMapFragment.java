/*
 * Shows major-project markers on a Baidu map. The user can open a marker's info window or search
 * projects by name to highlight one. The project list is requested when the fragment first becomes
 * visible and handed to ProjectMapListCallback. The search and selection code then reads
 * projectList, overlays and markerOptionsMap, with the two maps keyed by project id. Selecting a
 * search result redraws that project's marker with the map_station icon and redraws the previous
 * selection with the default location icon. The selection is tracked in selectedOverlay,
 * locationMarkerOptions and selectedId. Location fixes and marker clicks re-centre the map through
 * animateMapStatus, which ignores zero coordinates.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ZoomControls;

import projectmap.ProjectMapListCallback;
import projectmap.ProjectMapRequestUtil;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.major_project_new.adapter.ProjectMapSearchAdapter;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.view.ProjectMarkerInfoView;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.LocationCallback;

import app.nav.UserSession;

import app.json.CommonHelper;

public class MajorProjectMapFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener,
        LocationCallback, BaiduMap.OnMapClickListener, TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bmapView)
    public MapView mapView;
    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.rvSearchResult)
    public RecyclerView rvSearchResult;
    @BindView(R.id.llSearchResult)
    public LinearLayout llSearchResult;

    public BaiduMap baiduMap;
    /**
     * Stays null until loaded. While it is null, typing in the search box does nothing.
     */
    public List<ProjectBean> projectList;
    /**
     * The overlay currently drawn with the selected icon, or null when no project is selected.
     */
    public Overlay selectedOverlay;

    public ProjectMarkerInfoView markerInfoView;

    /**
     * Both maps are keyed by project id. onItemClick reads each project's overlay and options from
     * them, and they are written back when a selection returns to the default icon.
     */
    public Map<String, Overlay> overlays;
    public Map<String, MarkerOptions> markerOptionsMap;

    public ProjectMapSearchAdapter searchAdapter;

    /**
     * Earlier selections are redrawn here with the default icon, and each is kept as its project's
     * entry in overlays, which a new selection removes.
     */
    public Overlay locationOverlay, locationOverlayAlt;
    /**
     * Options of the selected marker, kept so it can be drawn again with the default icon.
     * selectedId is the project id stored with it.
     */
    public MarkerOptions locationMarkerOptions;
    private String selectedId;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_major_project_map, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        // Only a child at index 1 that is an ImageView or ZoomControls is hidden, so a layout with
        // a different child order keeps that child.
        View childView = mapView.getChildAt(1);
        if (childView != null && (childView instanceof ImageView || childView instanceof ZoomControls)) {

            childView.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Zoom is limited to levels 3 through 20. The fixed starting centre and every later
        // recentre use level 15.
        baiduMap.setMaxAndMinZoomLevel(20, 3);

        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true);

        // 设置初始地图中心点和缩放级别
        animateMapStatus(36.470897, 115.968118);

        searchAdapter = new ProjectMapSearchAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearchResult.setAdapter(searchAdapter);
    }

    @Override
    public void initListener() {

        edtSearch.addTextChangedListener(this);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        String userId = UserSession.getUserId();
        String userNo = UserSession.getAccount();
        String categoryId = UserSession.getCategoryId();
        String factoryId = "";
        String stageId = "";
        String year = "";

        RequestService requestService = CommonHelper.createService(RequestService.class);
        // The third argument is true. The callback receives this fragment so it can fill the
        // project data and markers.
        new ProjectMapRequestUtil(this, getActivity(), true)
                .sendRequest(requestService.getProjectMapList(userId, userNo, categoryId, factoryId, stageId, year),
                        new ProjectMapListCallback(this));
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
    public void onDestroy() {
        super.onDestroy();

        if (baiduMap != null) {

            // Location display is turned off before the map view is destroyed. The map view is
            // then set to null so later onResume and onPause calls skip it.
            baiduMap.setMyLocationEnabled(false);
        }

        if (mapView != null) {

            mapView.onDestroy();
            mapView = null;
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void detecting() {
    }

    @Override
    public void succeed(BDLocation bdLocation) {
        if (bdLocation == null || baiduMap == null) {
            return;
        }

        int locType = bdLocation.getLocType();
        // Only GPS, network and offline fixes move the map. Any other result type, such as a
        // failed fix, leaves the view unchanged.
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation) {

            animateMapStatus(bdLocation.getLatitude(), bdLocation.getLongitude());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        if (baiduMap == null) {

            return false;
        }
        // Any open info window is closed first, so a click on a marker without data still
        // dismisses the previous one.
        this.baiduMap.hideInfoWindow();

        if (marker == null) {
            return false;
        }

        Bundle bundle = marker.getExtraInfo();
        if (bundle == null) {

            // Returning false for a marker without extras leaves the click to the map's default
            // handling. The true at the end marks the click as handled.
            return false;
        }
        ProjectBean project = (ProjectBean) bundle.getSerializable("entity_key");

        if (markerInfoView == null) {

            markerInfoView = new ProjectMarkerInfoView(getActivity());
        }
        markerInfoView.showProject(project);

        double latitude = Double.parseDouble(project.getLatitude());
        double longitude = Double.parseDouble(project.getLongitude());
        // 弹出窗口
        InfoWindow infoWindow = new InfoWindow(
                markerInfoView,
                new LatLng(latitude, longitude),
                -getResources().getDimensionPixelSize(R.dimen.dp_size_22));
        this.baiduMap.showInfoWindow(infoWindow);

        animateMapStatus(latitude, longitude);

        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {

        if (this.baiduMap == null) {
            return;
        }
        this.baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    /**
     * 根据给定的纬度和经度动画显示地图的状态。
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public final void animateMapStatus(double latitude, double longitude) {

        // A latitude or longitude of exactly 0 is treated as a missing position. For example, (0,
        // 115.97) is ignored and the map stays where it is.
        if (latitude == 0 || longitude == 0) {
            return;
        }

        MapStatusUpdate msu = CommonHelper.newLatLngZoomUpdate(latitude, longitude, 15f);
        // Animates to the point at zoom 15 over 1200 milliseconds.
        this.baiduMap.animateMapStatus(msu, 1200);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (this.projectList == null) {

            return;
        }

        String editStr = editable.toString();
        // Clearing the search hides the results and returns the selected marker to the default
        // icon. The new overlay replaces that project's entry in overlays. selectedOverlay is set
        // to null, while locationMarkerOptions and selectedId keep their values.
        if (TextUtils.isEmpty(editStr)) {

            searchAdapter.setNewData(null);
            llSearchResult.setVisibility(View.GONE);

            if (this.selectedOverlay != null && locationMarkerOptions != null) {

                this.selectedOverlay.remove();
                locationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.talvaren_map_location_icon));
                locationOverlay = baiduMap.addOverlay(locationMarkerOptions);
                overlays.put(selectedId, locationOverlay);
                this.selectedOverlay = null;
            }
            return;
        }

        List<ProjectBean> list = new ArrayList<>();
        ProjectBean project;
        for (int i = 0, length = this.projectList.size(); i < length; i++) {

            project = this.projectList.get(i);
            // Keeps projects whose name contains the typed text as a case-sensitive substring. For
            // example, "Park" matches "Central Park" but not "park".
            if (project.getName().contains(editStr)) {

                list.add(project);
            }
        }

        llSearchResult.setVisibility(View.VISIBLE);
        searchAdapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        ProjectBean project = (ProjectBean) adapter.getData().get(position);
        String latitudeStr = project.getLatitude();
        String longitudeStr = project.getLongitude();
        // A result without coordinates cannot be placed on the map, so the click is ignored and
        // the current selection stays.
        if (TextUtils.isEmpty(latitudeStr) || TextUtils.isEmpty(longitudeStr)) {

            return;
        }

        double latitude = Double.parseDouble(latitudeStr);
        double longitude = Double.parseDouble(longitudeStr);

        String markerId = project.getId();
        Overlay overlay = overlays.get(markerId);
        MarkerOptions options = markerOptionsMap.get(markerId);

        // The marker is removed and added again with the map_station icon, because the options'
        // icon only takes effect when the overlay is added again.
        overlay.remove();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));
        overlay = baiduMap.addOverlay(options);

        // The previous selection is redrawn with the default icon, and its new overlay is stored
        // in overlays under the old selectedId. This happens before the three fields are
        // overwritten with the new project.
        if (this.selectedOverlay != null && locationMarkerOptions != null) {

            this.selectedOverlay.remove();
            locationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.talvaren_map_location_icon));
            locationOverlayAlt = baiduMap.addOverlay(locationMarkerOptions);
            overlays.put(selectedId, locationOverlayAlt);
        }
        this.selectedOverlay = overlay;
        locationMarkerOptions = options;
        selectedId = markerId;

        // setText fires afterTextChanged, which filters again and shows the result list. The next
        // two lines must run after it, to empty the list and hide it again.
        edtSearch.setText(project.getName());
        adapter.setNewData(null);
        llSearchResult.setVisibility(View.GONE);

        animateMapStatus(latitude, longitude);
    }
}
