/*
 * Shows video cameras on a map around the map centre and offers a keyword search over all videos.
 * When first shown, the map jumps to a fixed default point. If the department and video type lists
 * are already filled, nearby cameras load at once; otherwise loadDeptList fetches departments and
 * then chains the video type request. Each finished map move, and each filter change arriving
 * through onMessageEvent, sends the stored latitude/longitude strings plus the pid and cameraType
 * filters to loadCircumVideos, and addMarkers turns the results into markers. Picking a search
 * result pins one marker and sets itemSelected, which stops map-move reloads until the back
 * control clears it.
 */
package com.rk.android.dongchangfu.ui.service.unified_video;

import app.json.CommonHelper;

import app.permission.PermissionRequester;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.UnifiedVideoAdapter;
import com.rk.android.dongchangfu.adapter.UnifiedVideoMapDeptTypeAdapter;
import com.rk.android.dongchangfu.adapter.UnifiedVideoMapVideoTypeAdapter;
import com.rk.android.dongchangfu.entity.UnifiedDeptNew;
import com.rk.android.dongchangfu.entity.UnifiedVideoInfo;
import com.rk.android.dongchangfu.entity.UnifiedVideoType;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.view.UnifiedVideoMapOverlayView;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.video.VideoTypeListCallback;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.LocationCallback;
import app.callback.StringResultCallback;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.LocationHelper;
import app.util4.ToastUtils2;

/**
 * The fragment itself is the location callback, the map status, map click and marker click
 * listener, the search box's editor listener and the search list's item click listener.
 */
public class UnifiedVideoMapFragment extends BaseFragment implements LocationCallback, BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, TextView.OnEditorActionListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout sliding_layout;
    @BindView(R.id.bmapView)
    MapView mapView;
    @BindView(R.id.tvLongitude)
    TextView tvLongitude;
    @BindView(R.id.tvLatitude)
    TextView tvLatitude;
    @BindView(R.id.locationProgress)
    ProgressBar locationProgress;
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    @BindView(R.id.llInitLocation)
    LinearLayout llInitLocation;
    @BindView(R.id.entTypeRv)
    RecyclerView entTypeRv;
    @BindView(R.id.videoTypeRv)
    RecyclerView videoTypeRv;
    @BindView(R.id.recySearch)
    RecyclerView recySearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivZz)
    ImageView ivZz;

    private BaiduMap baiduMap;
    /**
     * True after a search result is picked. While it is set, onMapStatusChangeFinish skips the
     * nearby reload, so moving to the picked camera does not clear its marker. Only the llBack
     * handler resets it.
     */
    private boolean itemSelected = false;
    private LocationHelper locationHelper;

    /**
     * Kept as strings because loadCircumVideos sends them directly as request parameters. They
     * stay null until animateMapStatus or updateLocationText first sets them.
     */
    private String latitude;
    private String longitude;
    /**
     * Sent unchanged in every nearby request, and an empty string is sent when no filter has been
     * chosen. Both are changed only by onMessageEvent.
     */
    private String pid = "";//企业Id
    private String cameraType = "";//摄像头类型

    public UnifiedVideoMapDeptTypeAdapter deptTypeAdapter;//企业类型
    public UnifiedVideoMapVideoTypeAdapter videoTypeAdapter;//视频类型

    private UnifiedVideoAdapter searchAdapter;//搜索结果

    /**
     * Filled by loadDeptList with the accepted department types only. While it is empty,
     * addMarkers places no markers, and it is also handed to each overlay view.
     */
    public List<UnifiedDeptNew> deptList = new ArrayList<>();
    /**
     * Only its size is read here. Both lists must be non-empty for a nearby load to run directly
     * instead of restarting with loadDeptList.
     */
    public List<UnifiedVideoType> videoTypeList=new ArrayList<>();

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.unified_video_map_fragment, container, false);
    }

    @Override
    public void initData() {
        // Hides the map view's second child, but only when it is an ImageView or ZoomControls.
        View childAt = mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true,
                null);
        //如果为null，默认为官方给定的定位图标
        baiduMap.setMyLocationConfigeration(config);
        // Zoom is limited to levels 3 through 20.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        // After the helper applies its settings, zoom gestures are switched on explicitly.
        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true);

        //企业类型列表
        deptTypeAdapter = new UnifiedVideoMapDeptTypeAdapter(getActivity(), new ArrayList<>());
        entTypeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        entTypeRv.setAdapter(deptTypeAdapter);

        //视频类型列表
        videoTypeAdapter = new UnifiedVideoMapVideoTypeAdapter(getActivity(), new ArrayList<>());
        videoTypeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoTypeRv.setAdapter(videoTypeAdapter);

        etSearch.setOnEditorActionListener(this);

        //默认折叠
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        //搜索结果列表
        searchAdapter = new UnifiedVideoAdapter(getActivity(), new ArrayList<>());
        recySearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recySearch.addItemDecoration(dividerItemDecoration);
        recySearch.setAdapter(searchAdapter);
        // Taps on search results go to onItemClick.
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView(View view) {
        AppHelper.setProgressBarDrawable(getActivity(),locationProgress, R.drawable.location_loading);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        // animateMapStatus stores the coordinates at once, so a load started right after already
        // uses this point. When the animation ends, onMapStatusChangeFinish loads again.
        super.onFragmentFirstVisible();
        //先默认定位到初始中心点
        animateMapStatus(36.449939,115.976393);
        if(deptList.size()>0&&videoTypeList.size()>0){
            loadCircumVideos();
        }else {
            loadDeptList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the location client keeps succeed from being called after destroy. Nulling
        // mapView makes the onResume and onPause guards skip it.
        if (locationHelper != null) {
            locationHelper.client.stop();
        }
        //关闭定位功能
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
        // The MapView gets the fragment's resume and pause forwarded only while it still exists.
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
        // Runs after every finished pan or zoom. It reads the centre of the new map status, stores
        // and shows it, and reloads, unless a search item is pinned.
        if (mapStatus != null && !itemSelected) {
            double latitude = mapStatus.target.latitude;
            double longitude = mapStatus.target.longitude;
            updateLocationText(Float.parseFloat(String.valueOf(latitude)), Float.parseFloat(String.valueOf(longitude)));
            //类型列表为空时先请求部门列表
            if(deptList.size()>0&&videoTypeList.size()>0){
                loadCircumVideos();
            }else {
                loadDeptList();
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unhandled when the map, marker or its extras are
        // missing. The entity sits under "key_entity", the key that addMarkers and onItemClick
        // both use.
        if (baiduMap == null) {
            return false;
        }
        baiduMap.hideInfoWindow();
        if (marker == null) {
            return false;
        }
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return false;
        }
        UnifiedVideoInfo unifiedVideoInfo = (UnifiedVideoInfo) extraInfo.getSerializable("key_entity");
        // The image is fetched only when the camera has a non-empty index code.
        if (!TextUtils.isEmpty(unifiedVideoInfo.getIndexcode())) {
            AppUtils2.fetchAndShowImage(getActivity(), unifiedVideoInfo.getIndexcode());
        }
        return true;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        //不用处理
    }

    @Override
    public void succeed(BDLocation location) {
        if (location != null && baiduMap != null) {
            int locType = location.getLocType();
            // Only these three location type codes move the map; any other result is ignored.
            if (locType == 161 || locType == 61 || locType == 66) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                animateMapStatus(latitude, longitude);
            }
        }
    }

    @Override
    public void detecting() {

    }

    @Override
    public void failed() {

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Code 100230 sets the camera type filter and reloads. Code 100299 sets pid; an empty pid
        // locks the video type selection and clears cameraType, so no camera filter stays active
        // without a pid. Both cases end in a reload.
        switch (messageEvent.getMsgWhat()) {
            case 100230:
                cameraType = (String) messageEvent.getMsgObj();
                loadCircumVideos();
                break;
            case 100299:
                pid = (String) messageEvent.getMsgObj();
                if (TextUtils.isEmpty(pid)) {
                    videoTypeAdapter.setSelectionLocked(true);
                    cameraType = "";
                } else {
                    videoTypeAdapter.setSelectionLocked(false);
                }
                loadCircumVideos();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Empty text returns false so the editor keeps its
        // default handling, and every other action returns true.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH://搜索
                String content = CommonHelper.trimmedTextView(v);
                if(TextUtils.isEmpty(content)){
                    return false;
                }
                searchVideos(content,true);
                break;
        }
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The panel is collapsed, the map cleared and itemSelected set before the coordinates are
        // parsed. So even when parsing fails, or a coordinate is zero, the map stays empty and
        // map-move reloads stay off.
        try {
        //点击条目 收起列表
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        //清除全部Overlay
        baiduMap.clear();

        itemSelected = true;
        ivZz.setVisibility(View.GONE);

        UnifiedVideoInfo unifiedVideoInfo = (UnifiedVideoInfo) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_entity", unifiedVideoInfo);

        //解析经纬度
            double latitude = Double.parseDouble(unifiedVideoInfo.getLatitude());
            double longitude = Double.parseDouble(unifiedVideoInfo.getLongitude());

        // A zero latitude or longitude is treated as having no position, so no marker is placed.
        if (latitude == 0 || longitude == 0) {
            return;
        }
        LatLng position1 = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions().position(position1).draggable(false);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_sx2);
        options.icon(bitmapDescriptor);
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        options.extraInfo(bundle);
        baiduMap.addOverlay(options);
        // The animation ends in onMapStatusChangeFinish, which skips the reload because
        // itemSelected is already true, so this single marker survives.
        animateMapStatus(latitude, longitude);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    /**
     * If either coordinate is zero, the method returns without moving the map or changing the
     * stored values. Otherwise it zooms to level 15 over 1200 ms.
     */
    private void animateMapStatus(double latitude, double longitude) {
        if (latitude == 0 || longitude == 0) {
            return;
        }
        // updateLocationText below overwrites these two strings with the float form of the same
        // values.
        this.longitude = longitude + "";
        this.latitude = latitude + "";
        updateLocationText(Float.parseFloat(String.valueOf(latitude)), Float.parseFloat(String.valueOf(longitude)));
        MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(latitude, longitude, 15F);
        baiduMap.animateMapStatus(status, 1200);
    }

    /**
     * Stores both values as strings for the next request and shows them in the two text views.
     */
    private void updateLocationText(float latitude, float longitude) {
        this.longitude = longitude + "";
        this.latitude = latitude + "";
        tvLatitude.setText(String.valueOf(latitude));
        tvLongitude.setText(String.valueOf(longitude));
    }

    //请求周边视频列表
    public void loadCircumVideos() {
        // Clearing first removes old markers even when the request then fails or returns nothing.
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
            baiduMap.clear();
        }
        Map<String, String> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        // The fixed "dis" value 2000 is sent with every nearby request.
        params.put("dis", "2000");
        params.put("pid", pid);
        params.put("cameraType", cameraType);
        params.put("userNum", UserSession.getUserNum());

        // The second argument is the show-loading flag, the same one searchVideos names
        // isShowLoading.
        new RetrofitUtil_String(getActivity(), true).sendRequest(CommonHelper
                .createService(RequestService.class).getCircumVideoList(params),new StringResultCallback() {
            @Override
            public void failed(String error) {
                ToastUtils2.showShortToast(error);
            }

            @Override
            public void success(String json) {
                try {
                    if (TextUtils.isEmpty(json)) {
                        ToastUtils2.showShortToast(getString(R.string.error_no_data));
                        return;
                    }
                    // Any parse error, or an empty array, ends in the same no-data toast.
                    UnifiedVideoInfo[] unifiedVideoInfos = new Gson().fromJson(json, UnifiedVideoInfo[].class);
                    if (unifiedVideoInfos != null && unifiedVideoInfos.length > 0) {
                        List<UnifiedVideoInfo> unifiedVideoInfoList = Arrays.asList(unifiedVideoInfos);
                        addMarkers(unifiedVideoInfoList);
                    } else {
                        ToastUtils2.showShortToast(getString(R.string.error_no_data));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.showShortToast(getString(R.string.error_no_data));
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void addMarkers(List<UnifiedVideoInfo> unifiedVideoInfos) {
        // An empty result list shows the no-data toast. An empty deptList returns silently with no
        // markers.
        if (unifiedVideoInfos != null && unifiedVideoInfos.size() > 0) {
            if (deptList == null || deptList.size() <= 0) {
                return;
            }
            List<MarkerOptions> markerOptions = new ArrayList<>();
            for (int i=0;i<unifiedVideoInfos.size();i++) {
                UnifiedVideoInfo unifiedVideoInfo = unifiedVideoInfos.get(i);
                // Each iteration builds its own Bundle, so every marker carries its own entity for
                // onMarkerClick.
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_entity", unifiedVideoInfo);
                // A marker is added only when its overlay view reports ready, so markers can
                // appear in a different order from the list. Non-numeric coordinates are skipped,
                // and only positive latitude and longitude are placed.
                new UnifiedVideoMapOverlayView(getActivity(), bundle, deptList, pid, cameraType, new UnifiedVideoMapOverlayView.OverlayCallback() {
                    public void onOverlayReady(UnifiedVideoMapOverlayView overlayView, UnifiedVideoInfo unifiedVideoInfo) {
                        double latitude;
                        double longitude;
                        try {
                            latitude = Double.valueOf(unifiedVideoInfo.getLatitude());
                            longitude = Double.valueOf(unifiedVideoInfo.getLongitude());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        if (latitude > 0 && longitude > 0) {
                            LatLng latLng = new LatLng(latitude, longitude);
                            MarkerOptions options = new MarkerOptions().position(latLng).draggable(false);
                            BitmapDescriptor fromView = BitmapDescriptorFactory.fromView(overlayView);
                            options.icon(fromView);
                            options.extraInfo(bundle);
                            options.animateType(MarkerOptions.MarkerAnimateType.grow);
                            baiduMap.addOverlay(options);
                        }
                    }
                });
            }
        } else {
            ToastUtils2.showShortToast(getString(R.string.error_no_data));
        }
    }
    /**
     * Fetches the user's departments and keeps only types 01, 02, 03, 05 and 06. Only after at
     * least one department comes back does it request the video type list.
     */
    private void loadDeptList(){
        final String userNo = UserSession.getUserNum();
        new RetrofitUtil_String(getActivity(), true).sendRequest(CommonHelper
                .createService(RequestService.class).getDeptList(userNo, null), new StringResultCallback() {
            @Override
            public void failed(String error) {
                ToastUtils2.showShortToast(error);
            }

            @Override
            public void success(String json) {
                if (TextUtils.isEmpty(json)) {
                    ToastUtils2.showShortToast(getString(R.string.error_no_data));
                    return;
                }
                UnifiedDeptNew[] unifiedDeptNews = CommonHelper.fromJsonClass(json, UnifiedDeptNew[].class);
                if (unifiedDeptNews != null && unifiedDeptNews.length > 0) {
                    // Cleared before filling, so loading the list again does not duplicate
                    // departments.
                    deptList.clear();
                    for (int i = 0; i < unifiedDeptNews.length; i++) {
                        String dept_type = unifiedDeptNews[i].getDept_type();
                        if (dept_type.equals("01") || dept_type.equals("02") || dept_type.equals("03") || dept_type.equals("05") || dept_type.equals("06")) {
                            deptList.add(unifiedDeptNews[i]);
                        }
                    }
                    //请求视频类型列表
                    new RetrofitUtil_String(getActivity(), true).sendRequest(CommonHelper
                            .createService(RequestService.class).getVideoTypeList(UserSession.getUserNum()),new VideoTypeListCallback(UnifiedVideoMapFragment.this));
                } else {
                    ToastUtils2.showShortToast(getString(R.string.error_no_data));
                }
            }
        });
    }
    @OnClick({R.id.llInitLocation, R.id.locationLayout, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llInitLocation:
                //必须是和初始加载一样的经纬度
                animateMapStatus(36.449939,115.976393);
                break;
            case R.id.locationLayout:
                // Location services must be on before permissions are requested. If they are off,
                // only a GPS toast is shown.
                if (LocationHelper.isLocationEnabled(getActivity())) {
                    final PermissionRequester requester = new PermissionRequester(this);
                    requester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(approved -> {
                                if (approved) {
                                    // Any running client is stopped before a new one starts, so
                                    // only one helper reports to succeed.
                                    if (locationHelper != null) {
                                        locationHelper.client.stop();
                                    }
                                    locationHelper = new LocationHelper(getActivity(), this);
                                    locationHelper.startLocating();
                                } else {
                                    ToastUtils2.showLongToast("请开启应用定位权限!");
                                    // After a denial, a toast is shown and the app's system
                                    // settings page is opened.
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                } else {
                    ToastUtils2.showShortToast("请打开GPS!");
                }
                break;
            case R.id.ivSearch:
                // Uses the same path as the keyboard search action, and blank input does nothing.
                String content=CommonHelper.trimmedEditText(etSearch);
                if(TextUtils.isEmpty(content)){
                    return;
                }
                searchVideos(content,true);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.llBack)
    public void onViewClicked() {
        // Clears the search text, hides the panel, removes all overlays and turns map-move reloads
        // back on. It starts no reload, so the map stays empty until the next map move or filter
        // change.
        if (etSearch != null) {
            etSearch.setText("");
        }
        sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        //清除全部Overlay
        baiduMap.clear();
        itemSelected = false;
        ivZz.setVisibility(View.VISIBLE);
    }

    /**
     * Searches all of the user's videos by keyword with the fixed arguments "1" and "10000". A
     * null parse result does nothing. An empty result asks the user for a more specific name, and
     * a non-empty one expands the panel, replaces the list and shows the count.
     */
    private void searchVideos(String key,boolean isShowLoading){
        new RetrofitUtil_String(getActivity(), isShowLoading).sendRequest(CommonHelper
                .createService(RequestService.class).getAllVideoList(UserSession.getUserNum(),"1","10000",key), new StringResultCallback() {
            @Override
            public void failed(String error) {
                if(!TextUtils.isEmpty(error)){
                    ToastUtils2.showShortToast(error);
                }
            }

            @Override
            public void success(String json) {
                if(TextUtils.isEmpty(json)){
                    // An empty response is sent to failed with the no-data message, so it shows as
                    // a toast.
                    failed(getString(R.string.error_no_data));
                    return;
                }
                //数据解析
                UnifiedVideoInfo[] unifiedVideoInfos = CommonHelper.fromJsonClass(json, UnifiedVideoInfo[].class);
                if (unifiedVideoInfos != null) {
                    // Copied into an ArrayList so the adapter gets a resizable list rather than
                    // the fixed-size view from Arrays.asList.
                    List<UnifiedVideoInfo> unifiedVideoInfoList = new ArrayList<>(Arrays.asList(unifiedVideoInfos));
                    if (unifiedVideoInfoList.size() > 0) {
                        if (sliding_layout != null) {
                            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        }
                        searchAdapter.setNewData(unifiedVideoInfoList);
                        if (tvNum != null) {
                            tvNum.setText(unifiedVideoInfoList.size() + "");
                        }
                    } else {
                        ToastUtils2.showShortToast("请尝试输入更详细的名称!");
                    }
                }
            }
        });
    }
}
