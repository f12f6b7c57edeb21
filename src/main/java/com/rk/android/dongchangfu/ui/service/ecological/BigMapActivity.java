/*
 * Shows monitoring points on a Baidu map, with a parameter grid and three layer rows that choose
 * which point lists are drawn. Setup runs through initUI, which finds the views and creates the
 * message handler, and then initData, which configures the map and calls reloadData. reloadData
 * clears the map, recentres it with the boundary, requests the parameter list and starts a point
 * load chosen by currentMode, giving each request the handler. Markers come from currList, which
 * resetCurrList rebuilds from detail1, detail2 and detail3 under the gk, bz and wg flags, and
 * tapping a marker opens an info window built from the detail stored in that marker. fetchLocked
 * and dataLoading are shared guards: the first stops repeated recentring and the second stops
 * overlapping point loads, and resetState clears both.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.BiaozhunMapOverlayView;
import com.rk.android.dongchangfu.ui.view.MapInfoOtherView;
import com.rk.android.dongchangfu.ui.view.MapInfoView;
import com.rk.android.dongchangfu.ui.view.MapOverlayView;
import com.rk.android.library.entity.MessageEvent;

import app.ecological.fetch.ParamInfoRequest;
import app.ecological.fetch.PollutionListCallback;

import java.util.ArrayList;
import java.util.List;

import adapter2.ParamAdapter;

import app.ecological.events.MapDataHandler;

import app.nav.MapPointLoader;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * Acts as the click listener for its own views, and initData registers it for map status, marker
 * and map clicks.
 */
public class BigMapActivity extends BaseActivity implements View.OnClickListener,
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapClickListener {

    public ImageView ivLocation, ivWx, ivPt, ivZoomIn, ivZoomOut;

    public MapView mapView;

    public BaiduMap baiduMap;
    public ProgressBar locationProgress;

    public RelativeLayout rlYiChang, rlGk, rlBZ, rlWG;

    public ImageView ivGk, ivBZ, ivWG;
    /**
     * Layer flags: gk selects detail1, bz detail2 and wg detail3 into currList. Each starts on and
     * is flipped by its row's click.
     */
    public boolean gk = true, bz = true, wg = true;
    public ParamAdapter paramAdapter;
    /**
     * Mode constants compared against currentMode. initMode copies defaultMode once, at
     * construction.
     */
    public int defaultMode = 1;
    public int modelOne = 1;
    public int initMode = defaultMode;
    public int modelThree = 3;
    public int modelFour = 4;
    /**
     * The screen's mode, 1 by default. initData sets it to modelSix for map mode "2", and
     * reloadData sends it with the parameter list request.
     */
    public int currentMode = 1;
    public int modelSix = 6;
    public int modelSeven = 7;
    /**
     * Set by moveMapCenter once it has centred the map and drawn the boundary. While true, map
     * moves neither recentre the map nor refetch points in onMapStatusChangeFinish. resetState
     * clears it.
     */
    public boolean fetchLocked;
    public GridView gvParam;
    public List<ParamInfo> paramInfos = new ArrayList<ParamInfo>();
    /**
     * The points being drawn, which is the concatenation of the enabled detail lists.
     */
    public List<ZhanDianDetail> currList = new ArrayList<ZhanDianDetail>();
    public List<ZhanDianDetail> detail1 = new ArrayList<ZhanDianDetail>(),
            detail2 = new ArrayList<ZhanDianDetail>(),
            detail3 = new ArrayList<ZhanDianDetail>();
    /**
     * The selected parameter. It is passed to every marker view and info view, and addMaker uses
     * it to decide which points are drawn.
     */
    public String paramValue = "综合指数";
    public LinearLayout llMapTip;
    /**
     * Chooses the camera in moveMapCenter: 1, its initial value, gives the wider view and any
     * other value the closer one.
     */
    public int flag = 1;
    public boolean isLoading;
    public boolean isLocating;
    public boolean pointLoading;
    public boolean paramLoading;

    /**
     * Static entry that hands a loaded parameter list to applyParamList on the given activity.
     */
    public static void onParamListLoaded(BigMapActivity activity, List list) {
        activity.applyParamList(list);
    }

    @Override
    public void doFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public int setLayout() {
        return R.layout.big_map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackLayout:
                doFinish();
                break;
            // The location button reruns the whole load: reset, recentre, parameter list and
            // points.
            case R.id.ivLocation:
                reloadData();
                break;
            case R.id.ivPt:
                selectNormalMap();
                break;
            // Switches to satellite only when it is not already selected, so the two map-type
            // buttons stay mutually exclusive.
            case R.id.ivWx:
                if (baiduMap != null && !ivWx.isSelected()) {
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    ivWx.setSelected(true);
                    ivPt.setSelected(false);
                }
                break;
            case R.id.ivZoomIn:
                if (baiduMap == null)
                    return;
                // Disables zoom-in when the level read right after the animation starts is within
                // one of the maximum. With the maximum of 20 set in initData, a read of 19.2
                // disables it and 18.9 does not. Zooming in always re-enables zoom-out.
                MapStatusUpdate zoomInUpdate = MapStatusUpdateFactory.zoomIn();
                baiduMap.animateMapStatus(zoomInUpdate);
                float zoomInLevel = baiduMap.getMapStatus().zoom;
                if (zoomInLevel >= baiduMap.getMaxZoomLevel() - 1.0F) {
                    ivZoomIn.setEnabled(false);
                }
                if (!ivZoomOut.isEnabled()) {
                    ivZoomOut.setEnabled(true);
                }
                break;
            case R.id.ivZoomOut:
                if (baiduMap == null)
                    return;
                // Mirror of zoom-in against the minimum of 3: a read of 3.8 disables zoom-out and
                // 4.2 does not. Zooming out always re-enables zoom-in.
                MapStatusUpdate zoomOutUpdate = MapStatusUpdateFactory.zoomOut();
                baiduMap.animateMapStatus(zoomOutUpdate);
                float zoomOutLevel = baiduMap.getMapStatus().zoom;
                if (zoomOutLevel <= baiduMap.getMinZoomLevel() + 1.0F) {
                    ivZoomOut.setEnabled(false);
                }
                if (!ivZoomIn.isEnabled()) {
                    ivZoomIn.setEnabled(true);
                }
                break;
            case R.id.rlYiChang:
                break;
            // Each layer row calls resetState before moveMapCenter because resetState clears the
            // overlays and releases fetchLocked. In the reverse order moveMapCenter would return
            // early, or its boundary would be wiped. The flag then flips, its tick icon follows
            // it, and resetCurrList draws the markers for the new set of layers.
            case R.id.rlGk:
                resetState();
                moveMapCenter();
                if (gk) {
                    gk = false;
                    ivGk.setVisibility(View.INVISIBLE);
                    resetCurrList();
                } else {
                    gk = true;
                    ivGk.setVisibility(View.VISIBLE);
                    resetCurrList();
                }
                break;
            // Same sequence as the rlGk row, for the bz flag and detail2.
            case R.id.rlBZ:
                resetState();
                moveMapCenter();
                if (bz) {
                    bz = false;
                    ivBZ.setVisibility(View.INVISIBLE);
                    resetCurrList();
                } else {
                    bz = true;
                    ivBZ.setVisibility(View.VISIBLE);
                    resetCurrList();
                }
                break;
            // Same sequence as the rlGk row, for the wg flag and detail3.
            case R.id.rlWG:
                resetState();
                moveMapCenter();
                if (wg) {
                    wg = false;
                    ivWG.setVisibility(View.INVISIBLE);
                    resetCurrList();
                } else {
                    wg = true;
                    ivWG.setVisibility(View.VISIBLE);
                    resetCurrList();
                }
                break;
            case R.id.llMapTip:
                // 地图提示
                if (UserSession.getMapMode().equals("2")) {
                    return;
                }
                if (llMapTip.getVisibility() == View.GONE) {
                    return;
                }
                Animation animation = AnimationUtils
                        .loadAnimation(this, R.anim.fade_in);
                llMapTip.setAnimation(animation);
                llMapTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Returns the screen to a state where a new load can start. Releasing fetchLocked lets
     * moveMapCenter run again, and clearing dataLoading lets getData or fetchPointData send a
     * request. It also re-enables both zoom buttons and removes the info window and every overlay
     * on the map.
     */
    public final void resetState() {
        fetchLocked = false;
        dataLoading = false;
        ivZoomIn.setEnabled(true);
        ivZoomOut.setEnabled(true);
        if (baiduMap != null) {
            baiduMap.hideInfoWindow();
            baiduMap.clear();
        }
    }

    /**
     * Appends in the order detail3, detail2, detail1 and skips any list whose flag is off, so wg
     * on, bz off and gk on gives detail3 followed by detail1. The position in currList becomes the
     * index addMakers passes on. When markers are drawn directly that index is the zIndex, so
     * later lists sit above earlier ones. The method only adds markers; in the shown callers
     * resetState has already cleared the map.
     */
    public final void resetCurrList() {
        currList.clear();
        if (wg) {
            currList.addAll(detail3);
            if (bz) {
                currList.addAll(detail2);
                if (gk) {
                    currList.addAll(detail1);
                }
            } else {
                if (gk) {
                    currList.addAll(detail1);
                }
            }

        } else {
            if (bz) {
                currList.addAll(detail2);
                if (gk) {
                    currList.addAll(detail1);
                }
            } else {
                if (gk) {
                    currList.addAll(detail1);
                }
            }

        }
        addMakers(currList, 1, paramValue);
    }

    /**
     * 选择普通地图
     */
    public final void selectNormalMap() {
        // Does nothing before the map exists or when the normal map is already selected.
        if (baiduMap == null)
            return;
        if (ivPt.isSelected())
            return;
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        ivPt.setSelected(true);
        ivWx.setSelected(false);
    }

    /**
     * The parameter list request carries currentMode as text; when offline, a message is posted to
     * the handler instead. Modes 1, 3, 4 and 7 load through getData and mode 6 through
     * fetchPointData, and any other value loads no points. Both loads return early while
     * dataLoading is set, which resetState has just cleared.
     */
    public final void reloadData() {
        // 重置状态 - 重新加载当前模式的图层
        resetState();
        moveMapCenter();
        // 获取参数列表
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2
                    .showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100082;
                handler.sendMessage(message);
            }
        } else {
            new ParamInfoRequest(BigMapActivity.this, false, handler, currentMode + "")
                    .sendParamListRequest();
        }
        // 渲染标注
        if (currentMode == modelOne) {
            getData();
        } else if (currentMode == modelThree) {
            getData();
        } else if (currentMode == modelFour) {
            getData();
        } else if (currentMode == modelSix) {
            fetchPointData();
        } else if (currentMode == modelSeven) {
            getData();
        }

    }

    /**
     * True from a sent point request until resetState, and getData and fetchPointData skip while
     * it is set. An offline attempt leaves it false, so the next call tries again.
     */
    public boolean dataLoading = false;

    /**
     * Posts a message to the handler before the request starts and builds the request with
     * modelThree and initMode as strings. Once the request is out, the tip panel's click listener
     * is removed.
     */
    public final void getData() {
        if (dataLoading) {
            return;
        }
        // 数据未加载完时，禁用单次点击事件，防止疯狂点击
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2
                    .showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100247;
                handler.sendMessage(message);
            }
            return;
        } else {
            if (handler != null) {
                Message message = new Message();
                message.what = 100244;
                handler.sendMessage(message);
            }

            PollutionListCallback call = new PollutionListCallback(
                    BigMapActivity.this, false, handler, modelThree + "", initMode
                    + "");
            call.loadPollutionList();
        }
        dataLoading = true;
        llMapTip.setOnClickListener(null);
    }

    /**
     * Same guards and messages as getData, except that the request carries modelSix, the mode used
     * for map mode "2".
     */
    public final void fetchPointData() {
        if (dataLoading) {
            return;
        }
        // 数据未加载完时，禁用单次点击事件，防止疯狂点击
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2
                    .showShortMessage(getString(R.string.str_connectivity_failed));
            if (handler != null) {
                Message message = new Message();
                message.what = 100247;
                handler.sendMessage(message);
            }
            return;
        } else {
            if (handler != null) {
                Message message = new Message();
                message.what = 100244;
                handler.sendMessage(message);
            }
            PollutionListCallback call = new PollutionListCallback(
                    BigMapActivity.this, false, handler, modelSix + "", initMode
                    + "");
            call.loadPollutionList();
        }

        dataLoading = true;
        llMapTip.setOnClickListener(null);

    }

    @Override
    public void initData() { // 缩放按钮
        // Hides the map's second child when it is an image or zoom control and turns off the
        // built-in scale and zoom controls, since the layout has its own zoom buttons.
        View child = mapView.getChildAt(1);
        if (child != null
                && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        // Listeners are set before the first load so the recentre's status-change finish reaches
        // this activity.
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(config);
        // Zoom range 3 to 20. The zoom buttons' enable checks read these limits back.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        UiSettings settings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        settings.setZoomGesturesEnabled(true);
        selectNormalMap();
        // Map mode "2" (the construction module) starts in modelSix, so its points load through fetchPointData.
        if (UserSession.getMapMode().equals("2")) {
            currentMode = modelSix;
            ivGk.setVisibility(View.VISIBLE);
            ivBZ.setVisibility(View.VISIBLE);
            ivWG.setVisibility(View.VISIBLE);
        } else {
            ivGk.setVisibility(View.VISIBLE);
            ivBZ.setVisibility(View.VISIBLE);
            ivWG.setVisibility(View.VISIBLE);
        }
        // Needs the views and handler from initUI, since reloadData touches the zoom buttons and
        // posts to the handler.
        reloadData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        LinearLayout llBackLayout = (LinearLayout) findViewById(R.id.llBackLayout);
        llBackLayout.setOnClickListener(this);
        ivLocation = (ImageView) findViewById(R.id.ivLocation);
        ivLocation.setOnClickListener(this);
        ivWx = (ImageView) findViewById(R.id.ivWx);
        ivWx.setOnClickListener(this);
        ivPt = (ImageView) findViewById(R.id.ivPt);
        ivPt.setOnClickListener(this);
        ivZoomIn = (ImageView) findViewById(R.id.ivZoomIn);
        ivZoomIn.setOnClickListener(this);
        ivZoomOut = (ImageView) findViewById(R.id.ivZoomOut);
        ivZoomOut.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.bmapView);
        locationProgress = (ProgressBar) findViewById(R.id.locationProgress);
        AppUtils2.setProgressDrawable(this, locationProgress,
                R.drawable.location_loading);
        llMapTip = (LinearLayout) findViewById(R.id.llMapTip);
        llMapTip.setVisibility(View.GONE);
        rlYiChang = (RelativeLayout) findViewById(R.id.rlYiChang);
        rlYiChang.setOnClickListener(this);
        findViewById(R.id.dividerView);
        ImageView ivYiChang = (ImageView) findViewById(R.id.ivYiChang);
        rlGk = (RelativeLayout) findViewById(R.id.rlGk);
        rlGk.setOnClickListener(this);
        rlBZ = (RelativeLayout) findViewById(R.id.rlBZ);
        rlBZ.setOnClickListener(this);
        rlWG = (RelativeLayout) findViewById(R.id.rlWG);
        rlWG.setOnClickListener(this);
        ivGk = (ImageView) findViewById(R.id.ivGk);
        ivBZ = (ImageView) findViewById(R.id.ivBZ);
        ivWG = (ImageView) findViewById(R.id.ivWG);
        gvParam = (GridView) findViewById(R.id.gvParam);
        // handler is still null here, so the adapter's messageHandler is set again once the
        // handler exists.
        paramAdapter = new ParamAdapter(BigMapActivity.this, paramInfos, handler);
        gvParam.setAdapter(paramAdapter);
        // paramValue must equal a ParamInfo display name for applyParamList to preselect it.
        // addMaker also compares it against signal codes. Map mode "2" defaults to PM2.5 with no
        // tip. Everyone else gets the composite index and the tip.
        if (UserSession.getMapMode().equals("2")) {
            llMapTip.setVisibility(View.GONE);
            paramValue = "PM2.5";
        } else {
            paramValue = "综合指数";
            llMapTip.setVisibility(View.VISIBLE);
        }
        handler = new MapDataHandler(this);
        paramAdapter.messageHandler = handler;
    }

    public MapInfoView infoView;
    public LatLng lastPosition;
    public Handler handler;


    /**
     * With handler nulled, later addMakers calls draw directly and the load methods stop posting.
     * The map view is destroyed once and then nulled, which the onPause and onResume guards rely
     * on.
     */
    public void onDestroy() {
        super.onDestroy();
        handler = null;
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView == null) {
            return;
        }
        mapView.onDestroy();
        mapView = null;
    }

    public void onPause() {
        super.onPause();
        if (mapView == null) {
            return;
        }
        mapView.onPause();
    }

    public void onResume() {
        super.onResume();
        if (mapView == null) {
            return;
        }
        mapView.onResume();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes any open info window.
        if (baiduMap == null) {
            return;
        }
        baiduMap.hideInfoWindow();
    }

    @Override
    public void onMapPoiClick(MapPoi poi) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Unlike the click handlers, this sets both zoom buttons from the exact limits. It then
     * recentres the map and refetches for modes 1, 3, 4 and 6, unless fetchLocked is set; the
     * load's own centring sets it. Mode 7 is not refetched on map moves. dataLoading still blocks
     * a second request while one is pending.
     */
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (mapStatus == null)
            return;
        // 地图变化、刷新标注
        if (baiduMap != null) {
            // Here the buttons are compared with the exact limits, so at zoom 19.5 with a maximum
            // of 20 zoom-in stays enabled, unlike the click handler's margin of one.
            float zoom = baiduMap.getMapStatus().zoom;
            if (zoom >= baiduMap.getMaxZoomLevel()) {
                ivZoomIn.setEnabled(false);
            } else {
                ivZoomIn.setEnabled(true);
            }
            if (zoom <= baiduMap.getMinZoomLevel()) {
                ivZoomOut.setEnabled(false);
            } else {
                ivZoomOut.setEnabled(true);
            }
        }
        moveMapCenter();
        if (currentMode == modelOne && !fetchLocked) {
            getData();
        } else if (currentMode == modelThree && !fetchLocked) {
            getData();
        } else if (currentMode == modelFour && !fetchLocked) {
            getData();
        } else if (currentMode == modelSix && !fetchLocked) {
            fetchPointData();
        }

    }

    /**
     * flag 1 gives the wider view at zoom 11.6. Any other flag gives a closer view at zoom 13.1
     * with a different centre. Both animate over 1200 ms. The map moves and the boundary is drawn
     * only when the point file yields at least one point. baiduMap must be set before this is
     * called. It runs once until resetState, so a map move that ends here is not pulled back.
     */
    public final void moveMapCenter() {
        if (fetchLocked) {
            return;
        }
        // The lock is taken before the checks, so a missing or empty point file still blocks later
        // calls until resetState.
        fetchLocked = true;
        if (flag == 1) {
            ArrayList<List<LatLng>> latLngLists = new ArrayList<List<LatLng>>();
            List<LatLng> ll = MapPointLoader.readBoundaryPoints(BigMapActivity.this,
                    "dongchangfu_points.txt");
            if (ll != null && ll.size() > 0) {
                MapStatusUpdate mapu100 = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
                baiduMap.animateMapStatus(mapu100, 1200);
                latLngLists.add(ll);
                MapPointLoader.loadBoundaries(BigMapActivity.this, baiduMap);
            }
        } else {
            ArrayList<List<LatLng>> latLngLists = new ArrayList<List<LatLng>>();
            List<LatLng> ll = MapPointLoader.readBoundaryPoints(BigMapActivity.this,
                    "dongchangfu_points.txt");
            if (ll != null && ll.size() > 0) {
                MapStatusUpdate mapu100 = CommonHelper.newLatLngZoomUpdate(36.444655, 115.992679, 13.1f);
                baiduMap.animateMapStatus(mapu100, 1200);
                latLngLists.add(ll);
                MapPointLoader.loadBoundaries(BigMapActivity.this, baiduMap);
            }
        }
    }

    /**
     * The previous window is hidden first, so at most one is shown. Markers without extras, or
     * without a detail under "entity_key", are not consumed. Type 3 points with state 0 or 2 get a
     * MapInfoOtherView with a fixed label. All other points share one MapInfoView, built on the
     * first such tap with that tap's "type" extra; later taps only rebind the detail and the
     * current paramValue. Each window sits dp_size_22 above the marker.
     */
    public boolean onMarkerClick(Marker marker) {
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
        ZhanDianDetail pointDetail = (ZhanDianDetail) extraInfo.getSerializable("entity_key");
        if (pointDetail == null) {
            return false;
        }
        lastPosition = marker.getPosition();
        if (pointDetail.getType() == 3 && pointDetail.getState() == 0) {
            // 已拆迁
            MapInfoOtherView mapInfoOtherView = new MapInfoOtherView(BigMapActivity.this,
                    pointDetail, "已拆迁");
            InfoWindow infoWindow = new InfoWindow(mapInfoOtherView, lastPosition,
                    -getResources().getDimensionPixelSize(
                            R.dimen.dp_size_22));
            baiduMap.showInfoWindow(infoWindow);
            return true;
        }
        if (pointDetail.getType() == 3 && pointDetail.getState() == 2) {
            // 无信号
            MapInfoOtherView mapInfoOtherView = new MapInfoOtherView(BigMapActivity.this,
                    pointDetail, "无信号");
            InfoWindow infoWindow = new InfoWindow(mapInfoOtherView, lastPosition,
                    -getResources().getDimensionPixelSize(
                            R.dimen.dp_size_22));
            baiduMap.showInfoWindow(infoWindow);
            return true;
        }
        int type = extraInfo.getInt("type");
        if (infoView == null) {
            infoView = new MapInfoView(BigMapActivity.this, handler, type,
                    paramValue);
        }
        infoView.bindDetail(pointDetail, paramValue);
        InfoWindow infoWindow = new InfoWindow(infoView, lastPosition,
                -getResources().getDimensionPixelSize(
                        R.dimen.dp_size_22));
        baiduMap.showInfoWindow(infoWindow);
        return true;
    }

    /**
     * Null or empty lists draw nothing. With a handler, each point is posted as a message carrying
     * the detail and its index with arg2 0, so type and paramValue are not in the message. Without
     * a handler, points are drawn here with the given type and paramValue.
     */
    public final void addMakers(List<ZhanDianDetail> details, int type, String paramValue) {
        if (details == null || details.size() == 0) {
            return;
        }
        for (int i = 0; i < details.size(); i++) {
            ZhanDianDetail detail = details.get(i);
            if (handler == null) {
                addMaker(detail, i, type, paramValue);
            } else {
                Message message = new Message();
                message.what = 100242;
                message.obj = detail;
                message.arg1 = i;
                message.arg2 = 0;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * A point is drawn only if the parameter applies to it and it is online. AQI and the composite
     * index apply to every point. Any other paramValue must equal a paramCode in the point's
     * signal list: with "PM2.5", a point listing PM10 and PM2.5 is drawn and one with an empty
     * list is not. Points whose getOnLineState is 0 are skipped.
     */
    public final void addMaker(ZhanDianDetail detail, int index, int type,
                          String paramValue) {
        List<JcParam> jcParams = detail.getSignalList();
        boolean containsParam = false;
        if (paramValue.equals("AQI") || paramValue.equals("综合指数")) {
            containsParam = true;
        } else {
            if (jcParams.size() > 0) {
                for (int i = 0; i < jcParams.size(); i++) {
                    if (paramValue.equals(jcParams.get(i).getParamCode())) {
                        containsParam = true;
                        break;
                    }
                }
            }
        }
        if (!containsParam) {
            return;
        }
        if (detail.getOnLineState() == 0) {
            return;
        }
        // For any type other than 1 the marker moves 0.006 degrees north, so a latitude of 36.400
        // with type 2 is placed at 36.406.
        double offet = 0.0;
        if (type != 1) {
            offet = 0.006;
        }
        // Types 1 and 2 use BiaozhunMapOverlayView and every other type uses MapOverlayView. Both
        // store "type" and the detail in the extras that onMarkerClick reads back, and the list
        // index becomes the zIndex.
        if (detail.getType() == 1 || detail.getType() == 2) {
            // 标准站
            LatLng latLng = new LatLng(detail.getDouLatitude() + offet,
                    detail.getDouLongitude());
            MarkerOptions options = new MarkerOptions().position(latLng)
                    .zIndex(index).draggable(false);
            BiaozhunMapOverlayView overlayView = new BiaozhunMapOverlayView(BigMapActivity.this,
                    paramValue, detail);
            options.icon(BitmapDescriptorFactory.fromView(overlayView));
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("entity_key", detail);
            options.extraInfo(bundle);
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            baiduMap.addOverlay(options);
        } else {
            LatLng latLng = new LatLng(detail.getDouLatitude() + offet,
                    detail.getDouLongitude());
            MarkerOptions options = new MarkerOptions().position(latLng)
                    .zIndex(index).draggable(false);
            MapOverlayView overlayView2 = new MapOverlayView(
                    BigMapActivity.this, paramValue, detail);
            options.icon(BitmapDescriptorFactory.fromView(overlayView2));
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("entity_key", detail);
            options.extraInfo(bundle);
            options.animateType(MarkerOptions.MarkerAnimateType.grow);
            baiduMap.addOverlay(options);
        }
    }

    /**
     * Null or empty lists leave the grid unchanged. In mode 1 the incoming list itself gains the
     * composite index at the front and AQI at the end. Entries whose display name equals
     * paramValue get select type 1. The grid has half as many columns as entries, rounded down: 4
     * entries in mode 1 become 6 and give 3 columns, and 5 entries in another mode give 2.
     */
    public final void applyParamList(List<ParamInfo> params) {
        if (params == null || params.size() == 0) {
            return;
        }
        if (currentMode == modelOne) {
            ParamInfo comInfo = new ParamInfo("index", "综合指数", 0);
            params.add(0, comInfo);
            ParamInfo aqiInfo = new ParamInfo("aqi", "AQI", 0);
            params.add(aqiInfo);
        }
        paramInfos.clear();
        paramInfos.addAll(params);
        for (int i = 0; i < paramInfos.size(); i++) {
            if (paramValue.equals(paramInfos.get(i).getDisplayName())) {
                paramInfos.get(i).setSelectType(1);
            }
        }
        gvParam.setNumColumns(paramInfos.size() / 2);
        paramAdapter.setParams(paramInfos);
        paramAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }

}
