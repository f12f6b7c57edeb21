/*
 * Shows a Baidu map with shading outside one administrative district and marks inspection events
 * on it; tapping a marker opens an info window with the task's details. initUI binds the views,
 * and initData sets up the handler, parameter grid and map, then calls loadInspectionData. That
 * method clears the overlays, pans to the district, starts a district search and sends an
 * inspection request. The search reports to a DistrictListener built on this activity, and
 * handleDistrictResult passes a result to drawDistrictBoundary. Events reach the map through
 * dispatchByStatus, which queues messages to the MapHandler or, with no handler, calls
 * addEventMarker directly, while the lifecycle methods forward to the MapView.
 */
package com.rk.android.module.grid.ui;

import app.json.CommonHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.blankj.utilcode.util.SPUtils;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventNew;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.view.EventMapInfoView;

import grid.adapter.ParamInfoAdapter;

import fenbu.MapHandler;
import fenbu.DistrictListener;
import fenbu.XunJianRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分布地图页面
 */
public class TaskFenbuActivity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener{
    public ImageView locationButton;
    public ImageView wxButton;
    public ImageView ptButton;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public ProgressBar locationProgress;

    public MapView mapView;
    public BaiduMap baiduMap;
    /**
     * MapHandler built on this activity. onDestroy sets it to null, which makes the detail
     * request's failure path return early and dispatchByStatus draw directly.
     */
    public Handler handler;

    public List<ParamInfo> params;
    public ParamInfoAdapter paramAdapter;
    public GridView paramGrid;

    public EventMapInfoView mapInfoView;
    /**
     * Position of the last tapped marker, used to anchor the info window when the detail request
     * answers.
     */
    public LatLng markerPosition;

    public String statusCode;
    public List<EventNew> eventList = new ArrayList<>();

    /**
     * At most one district search is kept: loadDistrictArea destroys the previous one, and
     * onDestroy releases the last.
     */
    private DistrictSearch mDistrictSearch;

    @Override
    public int setLayout() {
        return R.layout.module_grid_activity_fenbu_map;
    }

    @Override
    public void initData() {
        handler = new MapHandler(this);

        params = new ArrayList<>();
        paramAdapter = new ParamInfoAdapter(this, params, handler);
        paramGrid.setAdapter(paramAdapter);

        //修改圆形ProgressBar的样式
        if (locationProgress != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.location_loading);
            drawable.setBounds(1, 1, 1, 1);
            locationProgress.setIndeterminateDrawable(drawable);
        }

        //隐藏百度地图LOGO
        View child = mapView.getChildAt(1);
        // Only the MapView's second child is hidden, and only when it is an ImageView or
        // ZoomControls.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        // Enables the my-location layer in NORMAL mode, with direction shown and the default icon
        // (the null argument).
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(configuration);
        // Zoom is limited to levels 3 to 20. onClick enables or disables the zoom buttons against
        // these limits.
        baiduMap.setMaxAndMinZoomLevel(20.0F, 3.0F);

        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        uiSettings.setZoomGesturesEnabled(true);
        // ptButton is not selected yet, so this first call does switch to the normal map and marks
        // ptButton.
        showNormalMap();

        // The district shading and the event request start as soon as the map is configured.
        loadInspectionData();
    }

    @Override
    public void initListener() {
        locationButton.setOnClickListener(this);
        wxButton.setOnClickListener(this);
        ptButton.setOnClickListener(this);
        zoomInButton.setOnClickListener(this);
        zoomOutButton.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("事件分布");

        locationButton = findViewById(R.id.ivLocation);
        wxButton = findViewById(R.id.ivWx);
        ptButton = findViewById(R.id.ivPt);
        zoomInButton = findViewById(R.id.ivZoomIn);
        zoomOutButton = findViewById(R.id.ivZoomOut);

        mapView = findViewById(R.id.bmapView);
        paramGrid = findViewById(R.id.gvParam);
        locationProgress = findViewById(R.id.locationProgress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlBack) {
            doFinish();
        } else if(v.getId() == R.id.ivLocation) {//重新加载区域和数据
            loadInspectionData();

        } else if(v.getId() == R.id.ivWx) {//卫星地图
            // Satellite mode is applied only when it is not already selected, and the two map-type
            // buttons are kept mutually exclusive.
            if (baiduMap == null || wxButton.isSelected()) {
                return;
            }
            baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            wxButton.setSelected(true);
            ptButton.setSelected(false);

        } else if(v.getId() == R.id.ivPt) {//普通地图
            showNormalMap();
        } else if(v.getId() == R.id.ivZoomIn) {//点击地图放大
            if(baiduMap == null) {
                return;
            }
            MapStatusUpdate ms = MapStatusUpdateFactory.zoomIn();
            baiduMap.animateMapStatus(ms);
            // With the maximum at 20, zoom-in is disabled once the reported level is 19 or more.
            // Any zoom-in re-enables zoom-out.
            if (baiduMap.getMapStatus().zoom >= baiduMap.getMaxZoomLevel() - 1) {
                zoomInButton.setEnabled(false);
            }
            if (!zoomOutButton.isEnabled()) {
                zoomOutButton.setEnabled(true);
            }

        } else if(v.getId() == R.id.ivZoomOut) {//点击地图缩小
            if(baiduMap == null) {
                return;
            }
            MapStatusUpdate ms = MapStatusUpdateFactory.zoomOut();
            baiduMap.animateMapStatus(ms);
            // Mirror of zoom-in: with the minimum at 3, zoom-out is disabled at level 4 or below.
            if (baiduMap.getMapStatus().zoom <= baiduMap.getMinZoomLevel() + 1) {
                zoomOutButton.setEnabled(false);
            }
            if (!zoomInButton.isEnabled()) {
                zoomInButton.setEnabled(true);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // After this, the detail request's failure path does nothing, and dispatchByStatus
            // draws markers directly.
            handler = null;
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mDistrictSearch != null) {
            // Releases the district search's resources and clears the field.
            mDistrictSearch.destroy();
            mDistrictSearch = null;
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (mapView == null) {
            return;
        }
        mapView.onDestroy();
        // A null mapView makes the guards in onPause and onResume skip the map if they run
        // afterwards.
        mapView = null;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click unhandled. Only a marker that carries an EventNew under
        // key_entity, as addEventMarker sets up, starts a request.
        if(baiduMap == null) {
            return false;
        }
        baiduMap.hideInfoWindow();
        if(marker == null) {
            return false;
        }
        //处理覆盖物点击事件
        Bundle bundle = marker.getExtraInfo();
        if(bundle == null) {
            return false;
        }
        EventNew event = (EventNew) bundle.getSerializable("key_entity");
        if(event == null) {
            return false;
        }
        // The position is kept in a field because the info window is built later, in the
        // asynchronous success callback.
        markerPosition = marker.getPosition();

        //调用接口
        markerPosition = marker.getPosition();
        RetrofitUtil_Data<TaskInfo> req = new RetrofitUtil_Data<TaskInfo>(this, false) {
            @Override
            public void failed(String error) {
                // With no handler the failure is dropped. Otherwise message 90006 is handled at
                // once through handleMessage rather than being queued.
                if(handler == null) {
                    return;
                }
                Message message = new Message();
                message.what = 90006;
                handler.handleMessage(message);
            }

            @Override
            public void success(DataResult<TaskInfo> data) {
                if(mapInfoView == null) {
                    // One info view is created lazily, reused for every marker and rebound to each
                    // task.
                    mapInfoView = new EventMapInfoView(TaskFenbuActivity.this);
                }
                mapInfoView.bind(data.getData());
                // The negative pixel offset places the window above the marker's anchor point.
                InfoWindow infoWindow = new InfoWindow(mapInfoView, markerPosition, -getResources().getDimensionPixelSize(R.dimen.dp_size_22));
                baiduMap.showInfoWindow(infoWindow);
            }
        };
        RequestServiceGrid grid = CommonHelper.createGridService(RequestServiceGrid.class);
        // The detail request uses the tapped event's id and the mask saved in SPUtils.
        req.sendRequest(grid.getTaskDetails(event.getEventId(),SPUtils.getInstance().getInt("mask")));

        // Returning true marks the click as consumed while the request runs.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if(baiduMap == null) {
            return;
        }
        // Tapping empty map closes any open info window.
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {}

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        if (mapView == null) {
            return;
        }
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        if (mapView == null) {
            return;
        }
        mapView.onResume();
    }

    /**
     * 加载行政区域
     */
    public final void loadDistrictArea() {
        // Pans to fixed coordinates at zoom 11.6, animated over 1200 ms, while the district
        // outline is searched.
        MapStatusUpdate ms = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
        baiduMap.animateMapStatus(ms, 1200);
        // 创建DistrictSearch实例
        if (mDistrictSearch != null) {
            mDistrictSearch.destroy();
        }
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(new DistrictListener(this));
        DistrictSearchOption mDistrictOption = new DistrictSearchOption();
        // The search is by city name and district name. Its result goes to the DistrictListener.
        mDistrictOption.cityName("聊城").districtName("东昌府区");
        // 发起检索请求
        mDistrictSearch.searchDistrict(mDistrictOption);
    }

    /**
     * 切换为正常地图
     */
    public final void showNormalMap() {
        // Does nothing when there is no map yet or normal mode is already selected.
        if(baiduMap == null || ptButton.isSelected()) {
            return;
        }
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        ptButton.setSelected(true);
        wxButton.setSelected(false);
    }

    /**
     * 清除图层，加载行政区域并请求巡检数据
     */
    public final void loadInspectionData() {
        if(baiduMap != null) {
            baiduMap.hideInfoWindow();
            //清除所有图层
            baiduMap.clear();
        }

        // The district shading is drawn again, because clear removed it along with the markers.
        loadDistrictArea();

        // XunJianRequest is given this activity twice and sends the user id from SPUtils together
        // with a fixed id string.
        XunJianRequest xunJianRequest = new XunJianRequest(this, this, false);
        RequestServiceGrid grid = CommonHelper.createGridService(RequestServiceGrid.class);
        xunJianRequest.sendRequest(grid.getXunJianData(SPUtils.getInstance().getString("user_id"), "6df7ed231c3344bda763389e152c8261"));
    }

    /**
     * 处理行政区检索结果
     */
    public static void handleDistrictResult (TaskFenbuActivity activity, DistrictResult result) {
        // Static entry point that forwards a district search result to the given activity's
        // drawDistrictBoundary.
        activity.drawDistrictBoundary(result);
    }

    //添加事件覆盖物
    public static void handleEvent (TaskFenbuActivity activity, EventNew en, int index) {
        // Static entry point that adds one event marker on the given activity, using index as its
        // z-order.
        activity.addEventMarker(en, index);
        }


    /**
     * 为状态码匹配的事件添加覆盖物
     * @param list 事件列表
     * @param code 状态码
     */
    public final void dispatchByStatus(List<EventNew> list, String code) {
        // A null or empty list adds nothing.
        if(list == null || list.size() == 0) {
            return;
        }
        for(int i = 0; i < list.size(); i++) {
            EventNew en = list.get(i);
            // Only events whose status code equals code are drawn. Each keeps its position i in
            // the full list as its marker index, so skipped events leave gaps. Example: with codes
            // [a, b, a] and code a, the markers get indexes 0 and 2.
            if (en.getStatusCode().equals(code)) {
                if(handler == null) {
                    addEventMarker(en, i);
                } else {
                    // With a handler present, each match is queued as message 90021, with the
                    // event in obj and its index in arg1, instead of being drawn at once.
                    Message message = new Message();
                    message.what = 90021;
                    message.obj = en;
                    message.arg1 = i;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * 在行政区域外绘制遮罩
     */
    public final void drawDistrictBoundary (DistrictResult districtResult) {
        List<List<LatLng>> polyLines = districtResult.getPolylines();
        // Without an outline, no shading is drawn.
        if(polyLines == null || polyLines.size() == 0) {
            return;
        }
        boolean add = false;
        if(baiduMap == null) {
            add = true;
        }
        add = add | polyLines.size() == 0;
        if(add) {
            return;
        }
        //第一步把所有行政区域列表放到一起
        List<LatLng> districtLatLngList = new ArrayList<>();
        // The scan starts from the first point of the first outline and keeps the point with the
        // greatest longitude. index is that point's position in the merged list, and empty
        // outlines are skipped.
        LatLng maxPoint = polyLines.get(0).get(0);
        int index = 0;
        LatLng temp;
        for(List<LatLng> list : polyLines) {
            if(list == null || list.size() == 0) {
                continue;
            }
            for(LatLng latLng : list) {
                districtLatLngList.add(latLng);
                if(latLng.longitude > maxPoint.longitude) {
                    maxPoint = latLng;
                    index = districtLatLngList.size() - 1;
                }
            }
        }

        // The merged outline is rotated to start at its easternmost point. Example: merged [A, B,
        // C] with B furthest east gives [B, C, A].
        List<LatLng> districtMaxFence = new ArrayList<>();
        //首先添加最大经度点，后部分
        districtMaxFence.addAll(districtLatLngList.subList(index, districtLatLngList.size()));
        //添加最大经度点之前的点
        districtMaxFence.addAll(districtLatLngList.subList(0, index));
        //连接区域进行微调
        temp = new LatLng(districtMaxFence.get(0).latitude - 0.00000001, districtMaxFence.get(0).longitude);
        // The ring closes with a point 1e-8 degrees south of the start, then the fence runs due
        // east to longitude 150. It goes around the rectangle from latitude 10 to 60 and longitude
        // 60 to 150, then back west at the start's latitude. The two nearly identical east-west
        // edges form a thin slit, so the filled polygon covers the rectangle except the district.
        districtMaxFence.add(temp);
        districtMaxFence.add(new LatLng(districtMaxFence.get(0).latitude - 0.00000001, 150));
        //首尾相连
        districtMaxFence.add(new LatLng(10, 150));
        districtMaxFence.add(new LatLng(10, 60));
        districtMaxFence.add(new LatLng(60, 60));
        districtMaxFence.add(new LatLng(60, 150));
        districtMaxFence.add(new LatLng(districtMaxFence.get(0).latitude, 150));

        //绘制多边形
        PolygonOptions polygonOptions = new PolygonOptions()
                .points(districtMaxFence)
                .stroke(new Stroke(1, getResources().getColor(R.color.map_overlay)))
                .fillColor(getResources().getColor(R.color.map_overlay));
        // Border and fill share one color, so only the area outside the district appears shaded.
        baiduMap.addOverlay(polygonOptions);
    }

    /**
     * 添加事件覆盖物
     * @param en 事件
     * @param index 索引
     */
    public final void addEventMarker(EventNew en, int index) {
        if(en == null) {
            return;
        }
        // Events missing either coordinate string get no marker. The strings go to
        // Double.parseDouble, which throws on non-numeric text.
        if(TextUtils.isEmpty(en.getLat()) || TextUtils.isEmpty(en.getLon())) {
            return;
        }
        LatLng location = new LatLng(Double.parseDouble(en.getLat()), Double.parseDouble(en.getLon()));
        // The zIndex is the event's list index, so events later in the list can draw above earlier
        // ones.
        MarkerOptions options = new MarkerOptions().position(location).zIndex(index).draggable(false);
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.drawable.icon_flag);
        icons.add(icon1);
        options.icons(icons);
        options.period(10);
        Bundle bundle = new Bundle();
        // The event is stored under key_entity so onMarkerClick can read it back.
        bundle.putSerializable("key_entity", en);
        options.extraInfo(bundle);
        // Markers appear with a grow animation.
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(options);
    }
}
