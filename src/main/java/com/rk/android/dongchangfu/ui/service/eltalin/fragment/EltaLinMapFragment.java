/*
 * Shows departments as markers on a Baidu map, opens a detail info window when a marker is tapped,
 * and lets the user search departments by name to highlight one. The map data request goes out
 * once, on first visibility, with its callback given this fragment; markerOptionsMap, overlays and
 * deptList are read and updated here but never created. A highlight changes a marker's icon by
 * removing its overlay and adding the same MarkerOptions object again; selectedOverlay and
 * locationMarkerOptions track the current highlight. The MapView lifecycle is forwarded from
 * onResume, onPause and onDestroy.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import app.json.CommonHelper;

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

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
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
import com.rk.android.dongchangfu.http.RequestEltaLinService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQDeptSearchAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQDeptInfo;
import com.rk.android.dongchangfu.ui.service.eltalin.view.YQMarkerInfoView;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrolio.DeptInfoWindowCallback;
import alrolio.EltaLinDeptRequest;
import alrolio.EltaLinInfoRequest;
import alrolio.EltaLinMapCallback;

import app.callback.LocationCallback;

/**
 *
 * 疫情地图Fragment
 */

public class EltaLinMapFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener, LocationCallback, BaiduMap.OnMapClickListener, TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.bmapView)
    public MapView mapView;
    @BindView( R.id.edtSearch)
    public EditText edtSearch;

    @BindView(R.id.llSearchResult)
    public LinearLayout llSearchResult;
    @BindView(R.id.rvSearchResult)
    public RecyclerView rvSearchResult;

    public BaiduMap baiduMap;

    public YQMarkerInfoView markerInfoView;

    /**
     * Shares its keys with overlays (the oid looked up in onItemClick). Each value is the options
     * object that draws that department; it is re-added with a new icon, never copied, which
     * findDeptId relies on.
     */
    public Map<String, MarkerOptions> markerOptionsMap;
    /**
     * The overlay currently on the map for each key, so the next icon change can remove it; an
     * entry is replaced whenever its marker is redrawn.
     */
    public Map<String,Overlay> overlays;
    /**
     * Source list for the name search; while it is null, typing does nothing.
     */
    public List<YQDeptInfo> deptList;

    /**
     * The highlighted marker now on the map; after onItemClick, locationMarkerOptions holds the
     * options it was drawn from.
     */
    public Overlay selectedOverlay;
    /**
     * Hold the overlays last redrawn with the location icon by afterTextChanged and by
     * onItemClick, respectively.
     */
    public Overlay myLocationOverlay;
    public Overlay previousLocationOverlay;
    public MarkerOptions locationMarkerOptions;

    public YQDeptSearchAdapter searchAdapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yq_map, container, false);
    }

    @Override
    public void initView(View view) {
        ;
    }


    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // This runs only once, on first visibility.
        new EltaLinDeptRequest(this,getActivity(),true).
                sendRequest(CommonHelper.createService(RequestEltaLinService.class).getEltaLinMap(""),new EltaLinMapCallback(this));
    }

    @Override
    public void initData() {
        //地图logo
        View child = mapView.getChildAt(1);
        // The type check hides the child at index 1 only when it is an ImageView or ZoomControls,
        // so any other child at that index stays visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)){
            child.setVisibility(View.INVISIBLE);
        }

        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);

        // Turns on the direction indicator and passes null for a custom icon, so the SDK's default
        // location marker is used.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));

        // Zoom is limited to levels 3 through 20; animateMapStatus uses 14, which is inside that
        // range.
        baiduMap.setMaxAndMinZoomLevel(20,3);

        UiSettings settings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        // Pinch zoom is set after the helper call, so it is enabled whatever the helper
        // configured.
        settings.setZoomGesturesEnabled(true);

        searchAdapter = new YQDeptSearchAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSearchResult.setAdapter(searchAdapter);

    }

    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(this);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        ;
    }
    /**
     * Moves the camera to the point at zoom 14 over 1200 ms. A zero latitude or longitude is
     * treated as no position and ignored, so a point exactly on the equator or the prime meridian
     * is never centred.
     */
    public final void animateMapStatus(double latitude, double longitude){
        if(latitude == 0 || longitude == 0){
            return;
        }
        MapStatusUpdate ang = CommonHelper.newLatLngZoomUpdate(latitude,longitude,14);
        baiduMap.animateMapStatus(ang,1200);
    }



    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation location) {
        // baiduMap is null until initData has run.
        if(location == null || baiduMap == null){
            return;
        }
        // Only these location types move the camera; any other result is ignored.
        if(location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation
                || location.getLocType() == 66){

            animateMapStatus(location.getLatitude(),location.getLongitude());
        }
    }

    @Override
    public void failed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location display is switched off before the view is destroyed, and mapView is nulled so
        // the onResume and onPause guards skip a destroyed view.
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
        // Forwards the fragment's lifecycle to the MapView, which does not follow it by itself.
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

    /**
     * Closes any open info window first. A marker without an extra Bundle returns false, meaning
     * the click is not handled here. Otherwise the department stored under "entity_key" has its
     * detail requested by deptId, and DeptInfoWindowCallback gets the reply together with that
     * department; true marks the click as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if(baiduMap == null){
            return false;
        }
        baiduMap.hideInfoWindow();
        if(marker == null){
            return false;
        }
        Bundle bundle = marker.getExtraInfo();
        if(bundle == null){
            return false;
        }
        YQDeptInfo info = (YQDeptInfo) bundle.getSerializable("entity_key");
        new EltaLinInfoRequest(this,mActivity,true)
                .sendRequest(CommonHelper.createService(RequestEltaLinService.class).getDeptDetail(info.getDeptId()),new DeptInfoWindowCallback(this,info));

        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if(baiduMap == null){
            return;
        }
        // Tapping anywhere else on the map closes an open info window.
        baiduMap.hideInfoWindow();

    }

    @Override
    public void onMapPoiClick(MapPoi poi) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(deptList == null){
            return;
        }
        String search = s.toString();
        // Clearing the text empties and hides the result list (the adapter takes null as an empty
        // list). If a department is highlighted, it is redrawn with the location icon and the new
        // overlay is stored under its key. locationMarkerOptions is left pointing at it.
        if(TextUtils.isEmpty(search)){
            searchAdapter.setNewData(null);
            llSearchResult.setVisibility(View.GONE);
            if(selectedOverlay != null && locationMarkerOptions != null){
                selectedOverlay.remove();
                locationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_yq_map_location));
                myLocationOverlay = baiduMap.addOverlay(locationMarkerOptions);
                String deptId = findDeptId(locationMarkerOptions);
                if(deptId != null){
                    overlays.put(deptId, myLocationOverlay);
                }
                selectedOverlay = null;
            }
        }else {
            List<YQDeptInfo> list = new ArrayList<>();
            for (int i = 0;i<deptList.size();i++){
                YQDeptInfo info = deptList.get(i);
                // Case-sensitive substring match: typing "Lab" matches "East Lab" but not "east
                // lab"; every matching department is kept.
                if(info.getDeptName().contains(search)){
                    list.add(info);
                }
            }
            llSearchResult.setVisibility(View.VISIBLE);
            searchAdapter.setNewData(list);
        }
    }

    /**
     * Reverse lookup by reference: it returns the key whose value is this exact options object, or
     * null if there is none, scanning the whole map each call.
     */
    private String findDeptId(MarkerOptions options){
        for (Map.Entry<String, MarkerOptions> entry : markerOptionsMap.entrySet()){
            if(entry.getValue() == options){
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Tapping a search result highlights that department's marker and moves the camera there;
        // rows with an empty latitude or longitude are ignored.
        YQDeptInfo info = (YQDeptInfo) adapter.getData().get(position);
        String lat = info.getDeptLat();
        String lot = info.getDeptLot();
        if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(lot)){
            return;
        }
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lot);

        String id = info.getOid();
        // The chosen department's marker is redrawn with the station icon.
        Overlay overlayMarker = overlays.get(id);
        MarkerOptions options = markerOptionsMap.get(id);
        // The old overlay is removed before re-adding, so the marker is not drawn twice.
        overlayMarker.remove();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_station));

        Overlay resultMarker = baiduMap.addOverlay(options);
        // The same department again: only its earlier highlight goes.
        if(options == locationMarkerOptions && selectedOverlay != null){
            selectedOverlay.remove();
            selectedOverlay = null;
        }

        // The previously highlighted marker goes back to the location icon. It is kept as
        // previousLocationOverlay and as that department's entry in overlays.
        if(selectedOverlay != null && locationMarkerOptions != null){
            //将之前的选中的橘色icon换成原来的icon
            selectedOverlay.remove();
            locationMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_yq_map_location));
            previousLocationOverlay = baiduMap.addOverlay(locationMarkerOptions);
            String previousId = findDeptId(locationMarkerOptions);
            if(previousId != null){
                overlays.put(previousId, previousLocationOverlay);
            }
        }
        // Example: pick A, then B. Picking B removes B's overlay, draws B with the station icon,
        // puts A back with the location icon and stores that overlay under A's key, then makes B
        // the selection.
        selectedOverlay = resultMarker;
        locationMarkerOptions = options;
        // setText triggers afterTextChanged, which refills and shows the result list for this
        // name; the next two lines clear and hide it again, so they must stay after setText.
        edtSearch.setText(info.getDeptName());
        adapter.setNewData(null);
        llSearchResult.setVisibility(View.GONE);

        // Uses the coordinates parsed above; a zero in either one leaves the camera where it is.
        animateMapStatus(latitude,longitude);




    }


}
