/*
 * Hosts a Baidu map that plots station and task markers, with filter toggles, zoom, satellite and
 * parameter-grid controls around it. init must run first: it copies the custom style asset,
 * inflates the layout, wires the controls to onClick and configures the map, then calls
 * refreshFilterIcons, which triggers loadData. loadData clears the map, recenters it and fires
 * requests that are given the shared handler. showStations merges the category lists whose boolean
 * filters are on into displayStations and draws each entry, either directly or through a message
 * to that handler. Marker clicks read the type and entity stored in each marker's extra Bundle to
 * open an info window or request task details.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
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
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.ecological.TaskLocation;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import app.ecological.fetch.PollutionListCallback;
import app.ecological.fetch.TaskHandleCallback;
import app.ecological.fetch.ParamInfoRequest;
import app.ecological.fetch.TaskDetailsRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adapter2.ParamAdapter;

import app.map.handlers.ZhanDianSelectPopup;
import app.map.handlers.FenBuHandler;

import app.nav.MapPointLoader;
import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 站点分布地图
 */
public class FenBuView extends LinearLayout implements View.OnClickListener, BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, ZhanDianSelectPopup.SelectListener,
        EventMapInfoView.SiteAnalysisListener, AnalysisView.AnimationCallback {
    /**
     * Set in init and cleared in destroy, so it refers to the last initialized view until that
     * view is destroyed.
     */
    public static FenBuView instance;

    public boolean initialized;//用来标识页面是否已经初始化
    /**
     * Created in init as a FenBuHandler over this view and nulled in destroy; while it is null,
     * showStations and addTaskMarkers draw markers inline instead of posting messages, and
     * loadData skips its status messages.
     */
    public Handler handler;

    public Activity activity;
    public MapView mapView;
    /**
     * Obtained from mapView in init; it is null before init, which is why several click and map
     * callbacks return early on null.
     */
    public BaiduMap baiduMap;
    public ProgressBar progressBar;

    //地图上方的参数选择控件
    public GridView paramGrid;
    /**
     * Built in init over paramInfos; setParamInfos hands it the refreshed list and notifies it.
     */
    public ParamAdapter paramAdapter;
    public LinearLayout locationLayout;
    public LinearLayout satelliteLayout;
    public ImageView locationButton;
    public ImageView zoomOutButton;
    public ImageView zoomInButton;//地图右下方的按钮
    public ImageView mapTypeButton;//地图卫星图切换
    public LinearLayout stationLayout;
    /**
     * Created on the first click of a normal station marker, with that click's type and selected
     * parameter, then only rebound on later clicks.
     */
    public MapInfoView mapInfoView;//Marker上面的气泡view，单例的，重用。
    public ImageView skIcon;
    public ImageView gkIcon;
    public ImageView bzIcon;
    public ImageView wgIcon;
    public ImageView yiChangIcon;//异常站点
    public ImageView dlycIcon;//电力异常站点
    public RelativeLayout gkLayout;
    public RelativeLayout skLayout;
    public RelativeLayout bzLayout;
    public RelativeLayout wgLayout;
    public RelativeLayout yiChangLayout;//异常站点
    public RelativeLayout dlycLayout;//电力异常站点
    /**
     * Each flag decides whether one category list is merged into displayStations by showStations;
     * refreshFilterIcons and the row clicks keep the matching check icon in step with it.
     */
    public boolean gkFilter = false;
    public boolean skFilter = false;
    public boolean bzFilter = false;
    public boolean wgFilter = false;
    public boolean yiChangFilter = false;
    public boolean dlycFilter = false;
    public ImageView taskIcon;
    /**
     * When true, showStations also draws the task markers from taskDetails; the lyEvent click
     * toggles it and redraws.
     */
    public boolean eventVisible = true;
    public LinearLayout eventLayout;
    public LinearLayout mapTipLayout;
    public View dividerView;
    public boolean locating;
    public RelativeLayout radarLayout;
    public EventMapInfoView eventMapInfoView;

    public boolean loaded;

    public boolean satelliteMode = false;//卫星图的状态
    /**
     * Set by loadData once the two pollution-list requests are sent; clearMap resets it, and
     * loadData begins with clearMap, so each comprehensive-mode loadData with network sends the
     * requests again.
     */
    public boolean taskLoaded;
    /**
     * Position the map animates to: set from the clicked marker or the task's site in
     * onMarkerClick and read by setHalfMapHeight; it is null until a marker is clicked.
     */
    public LatLng targetLatLng;
    public boolean mapReady;
    public List<RankCommon> rankList;
    public boolean radarEnabled;
    public boolean stationEval;

    /**
     * indexOne is the default paramLevel, and indexNone is the level set when the rlQy row
     * switches to PM2.5.
     */
    public int indexNone = 0;
    public int indexOne = 1;
    //首页选择综合或污染物，综合
    public int indexComprehensive = 1;
    //首页分级
    public int typeCodeA = 3;
    public int typeCodeB = 4;
    //页面参数
    public int indicatorPm25 = 7;
    public int indicatorPm10 = 6;
    /**
     * Sent as a string to ParamInfoRequest in loadData; any value other than indexComprehensive
     * makes loadData return before the pollution-list requests.
     */
    public int indicatorMode = indexComprehensive;
    public int paramLevel = indexOne;//默认是1级

    //参数数据.
    public List<ParamInfo> paramInfos = new ArrayList<>();
    /**
     * Rebuilt on every showStations call in the order yiChangStations, dlycStations, then wg, bz,
     * sk, gk; each station marker's z-index is its position in this list.
     */
    public List<ZhanDianDetail> displayStations = new ArrayList<>();
    /**
     * Nothing in this class adds to the category lists; showStations only copies from them.
     */
    public List<ZhanDianDetail> gkStations = new ArrayList<>();
    public List<ZhanDianDetail> skStations = new ArrayList<>();
    public List<ZhanDianDetail> bzStations = new ArrayList<>();
    public List<ZhanDianDetail> wgStations = new ArrayList<>();
    public List<ZhanDianDetail> yiChangStations = new ArrayList<>();//异常站点
    public List<ZhanDianDetail> dlycStations = new ArrayList<>();//电力异常站点
    /**
     * Drawn by showStations through addTaskMarkers while eventVisible is true.
     */
    public List<TaskDetails> taskDetails = new ArrayList<>();
    /**
     * Compared with each station's signal codes in addStationMarker and with each ParamInfo
     * display name in setParamInfos; "AQI" and "综合指数" match every station.
     */
    public String selectedParam = "综合指数";//AQI等
    /**
     * Chooses the centre and zoom in moveToRegion: 1 gives the zoom-11.6 view, any other value the
     * zoom-13.5 view.
     */
    public int regionIndex = 1;

    public FenBuView(Context context) {
        super(context);
    }


    public FenBuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static entry points that forward to the instance methods with the view passed explicitly;
     * applyParamInfos takes a raw List and passes it on unchecked.
     */
    public static void applyParamInfos(FenBuView view, List list) {
        view.setParamInfos(list);
    }

    public static void applyTaskMarker(FenBuView view, TaskDetails details, int i) {
        view.addTaskMarker(details, i);
    }

    /**
     * 恢复地图全屏高度并移除分析视图
     */
    @Override
    public void onReset() {
        // Undoes onSiteAnalysis: the map regains full height and the AnalysisView added to
        // radarLayout is dropped.
        setFullMapHeight();
        radarLayout.removeAllViews();
    }

    public void destroy() {
        // With handler gone, later showStations or addTaskMarkers calls draw inline; initialized
        // stays true, so init will not rebuild this view after destroy.
        handler = null;
        instance = null;

        if (null != baiduMap) {
            baiduMap.setMyLocationEnabled(false);
        }

        if (null == mapView) {
            return;
        }
        // Turns off the custom style enabled in init before the MapView is destroyed; mapView is
        // then nulled so pause and resume become no-ops.
        MapView.setMapCustomEnable(false);
        mapView.onDestroy();
        mapView = null;
    }


    /**
     * 设置地图view的高度为屏幕高度减去状态栏高度
     */
    public final void setFullMapHeight() {
        // The map takes the screen height minus the status bar, e.g. 1920 - 72 = 1848 px; activity
        // must have been set by init.
        int screenHeight = AppUtils2.getScreenHeight(activity.getApplicationContext()) -
                AppUtils2.getStatusBarHeight(activity.getApplicationContext());
        ViewGroup.LayoutParams params = mapView.getLayoutParams();
        params.height = screenHeight;
        mapView.setLayoutParams(params);
    }


    /**
     * Syncs each check icon with its filter flag, then reloads everything through loadData; init
     * calls it last, so this is also the first load.
     */
    public final void refreshFilterIcons() {
        if (gkFilter) {
            gkIcon.setVisibility(VISIBLE);
        } else {
            gkIcon.setVisibility(INVISIBLE);
        }
        if (skFilter) {
            skIcon.setVisibility(VISIBLE);
        } else {
            skIcon.setVisibility(INVISIBLE);
        }
        if (bzFilter) {
            bzIcon.setVisibility(VISIBLE);
        } else {
            bzIcon.setVisibility(INVISIBLE);
        }
        if (wgFilter) {
            wgIcon.setVisibility(VISIBLE);
        } else {
            wgIcon.setVisibility(INVISIBLE);
        }
        if (yiChangFilter) {
            yiChangIcon.setVisibility(VISIBLE);
        } else {
            yiChangIcon.setVisibility(INVISIBLE);
        }
        if (dlycFilter) {
            dlycIcon.setVisibility(VISIBLE);
        } else {
            dlycIcon.setVisibility(INVISIBLE);
        }

        loadData();
    }

    /**
     * 地图高度设为屏幕宽度的一半，并移动到目标位置
     */
    public final void setHalfMapHeight() {
        // Half the screen width becomes the map height, e.g. a 1080 px wide screen gives a 540 px
        // map, and the camera then zooms to 10.3 around targetLatLng.
        int height = activity.getResources().getDisplayMetrics().widthPixels/2;

        ViewGroup.LayoutParams params = mapView.getLayoutParams();
        params.height = height;
        mapView.setLayoutParams(params);

        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(targetLatLng, 10.3f);
        baiduMap.animateMapStatus(status);
    }

    /**
     * 供外部调用
     *
     * @return
     */
    @Override
    public Handler getHandler() {
        // Overrides View.getHandler so callers receive the FenBuHandler, or null after destroy,
        // instead of the view's own UI handler.
        return this.handler;
    }

    /**
     * android地图生命周期管理
     */
    public void pause() {
        // Both lifecycle forwards skip when mapView is null, which covers calls before init and
        // after destroy.
        if (null == mapView) {
            return;
        }
        mapView.onPause();
    }

    /**
     * 数据刷新，移除图例：
     */
    public final void clearMap() {
        // Resets taskLoaded, re-enables both zoom buttons and removes every overlay, which is why
        // callers follow it with moveToRegion and showStations.
        taskLoaded = false;
        zoomInButton.setEnabled(true);
        zoomOutButton.setEnabled(true);

        if (null != baiduMap) {
            baiduMap.hideInfoWindow();
            baiduMap.clear();//刷新重绘时先清空所有标注图层
        }
    }

    /**
     * android地图生命周期管理
     */
    public void resume() {
        if (null == mapView) {
            return;
        }
        mapView.onResume();
    }

    //地图定位移动到相应的位置
    public final void moveToRegion() {
        // Both branches animate over 1200 ms to a fixed centre and reload the boundaries right
        // after starting the move; only the centre and zoom differ.
        if (regionIndex == 1) {
            MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
            baiduMap.animateMapStatus(status, 1200);
            MapPointLoader.loadBoundaries(activity, baiduMap);
        } else {

            MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(36.444655, 115.992679, 13.5f);
            baiduMap.animateMapStatus(status, 1200);
            MapPointLoader.loadBoundaries(activity, baiduMap);
        }
    }

    //添加站点
    public final void showStations() {
        // The parameter grid is shown only when at least one category filter is on; with every
        // filter off no station is added and only task markers can be drawn.
        displayStations.clear();
        paramGrid.setVisibility(GONE);
        if (yiChangFilter) {
            displayStations.addAll(yiChangStations);
            paramGrid.setVisibility(VISIBLE);
        }

        if (dlycFilter) {
            displayStations.addAll(dlycStations);
            paramGrid.setVisibility(VISIBLE);
        }

        // The nested branches add the selected categories in the fixed order wg, bz, sk, gk; e.g.
        // with only bz and gk on, the bz branch adds bzStations and, since sk is off, then
        // gkStations.
        if (wgFilter) {
            paramGrid.setVisibility(VISIBLE);
            displayStations.addAll(wgStations);
            if (bzFilter) {
                displayStations.addAll(bzStations);
                if (skFilter) {
                    displayStations.addAll(skStations);
                    if (gkFilter) {
                        displayStations.addAll(gkStations);
                    }
                } else if (gkFilter) {
                    displayStations.addAll(gkStations);
                }

            } else if (skFilter) {
                paramGrid.setVisibility(VISIBLE);
                displayStations.addAll(skStations);
                if (gkFilter) {
                    displayStations.addAll(gkStations);
                }

            } else if (gkFilter) {
                paramGrid.setVisibility(VISIBLE);
                displayStations.addAll(gkStations);

            }

        } else if (bzFilter) {
            paramGrid.setVisibility(VISIBLE);
            displayStations.addAll(bzStations);
            if (skFilter) {
                displayStations.addAll(skStations);
                if (gkFilter) {
                    displayStations.addAll(gkStations);
                }
            } else if (gkFilter) {
                displayStations.addAll(gkStations);
            }

        } else if (skFilter) {
            paramGrid.setVisibility(VISIBLE);

            displayStations.addAll(skStations);

            if (gkFilter) {
                displayStations.addAll(gkStations);
            }
        } else if (gkFilter) {
            paramGrid.setVisibility(VISIBLE);
            displayStations.addAll(gkStations);

        }

        // selectedParam is captured once so every marker in this pass uses the same parameter; the
        // loop index becomes each marker's z-index and type 3 goes into its bundle.
        final List<ZhanDianDetail> tempStations = displayStations;
        final String selected = selectedParam;
        if (tempStations != null && tempStations.size() != 0) {
            for (int i = 0; i < tempStations.size(); i++) {
                ZhanDianDetail station = tempStations.get(i);
                //有handler时交给handler绘制
                if (null == handler) {
                    addStationMarker(station, i, 3, selected);
                } else {
                    // Message code 100242 carries the station in obj, its index in arg1 and the
                    // type in arg2.
                    Message message = new Message();
                    message.what = 100242;
                    message.obj = station;
                    message.arg1 = i;
                    message.arg2 = 3;
                    handler.sendMessage(message);
                }
            }
        }
        if (eventVisible) {
            addTaskMarkers(taskDetails);
        }
    }

    /**
     * Draws one task at its site; a null task, a missing site, or a null latitude or longitude
     * adds nothing.
     */
    public final void addTaskMarker(TaskDetails task, int index) {
        if (task == null) {
            return;
        }

        TaskLocation bMapSite = task.getBaMapSite();
        if (bMapSite == null || bMapSite.getSiteLat() == null || bMapSite.getSiteLong() == null) {
            return;
        }

        LatLng ll = new LatLng(bMapSite.getSiteLat().doubleValue(), bMapSite.getSiteLong().doubleValue());
        // Adding 1000 to the index lifts task markers above station markers from lists shorter
        // than 1000; e.g. the third task gets z-index 1002.
        MarkerOptions overlayOptions = new MarkerOptions().position(ll).zIndex(index + 1000).draggable(false);
        final BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.point_warning);
        overlayOptions.icon(icon);
        Bundle bundle = new Bundle();
        // Type -100 tells onMarkerClick to read entity_key as TaskDetails instead of
        // ZhanDianDetail.
        bundle.putInt("type", -100);
        bundle.putSerializable("entity_key", task);
        overlayOptions.extraInfo(bundle);
        overlayOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
        baiduMap.addOverlay(overlayOptions);
    }

    //添加告警
    public final void addTaskMarkers(final List<TaskDetails> tasks) {
        if (tasks != null && tasks.size() != 0) {
            for (int i = 0; i < tasks.size(); i++) {
                final TaskDetails task = tasks.get(i);
                //有handler时交给handler绘制
                if (null == handler) {
                    addTaskMarker(task, i);
                } else {
                    // Message code 100306 carries the task in obj and its index in arg1.
                    Message message = new Message();
                    message.what = 100306;
                    message.obj = task;
                    message.arg1 = i;
                    handler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Draws a station only if it can show param: "AQI" and "综合指数" always qualify, any other value
     * must equal one signal's paramCode, and a station failing the check adds nothing. The given
     * type is stored in the marker bundle for onMarkerClick.
     */
    public final void addStationMarker(ZhanDianDetail station, int i, int type, String param) {
        List<JcParam> list = station.getSignalList();
        boolean has = false;//该点位，是否包含此参数
        if (param.equals("AQI") || param.equals("综合指数")) {
            has = true;
        } else {
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    JcParam jcParam = list.get(j);
                    if (param.equals(jcParam.getParamCode())) {
                        has = true;
                        break;
                    }
                }
            }
        }
        if (!has) {
            return;//不包含，就不显示此图标。
        }
        LatLng ll;
        BitmapDescriptor icon;
        MarkerOptions option;
        //只显示此参数的点位 .
        if (station.getType()==1 || station.getType()==2) {
            //增加标准点位 .
            ll = new LatLng(station.getDouLatitude(), station.getDouLongitude()+0.006);
            // Types 1 and 2 are placed 0.006 degrees of longitude east of their stored position,
            // e.g. 115.960 becomes 115.966, and a click reports that shifted position as
            // targetLatLng.
            option = new MarkerOptions().position(ll).zIndex(i)
                    .draggable(false);
            icon = BitmapDescriptorFactory.fromView(new BiaozhunMapOverlayView(activity, param, station));

            option.icon(icon);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("entity_key", station);
            option.extraInfo(bundle);
            //设置动画类型
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            baiduMap.addOverlay(option);
        } else {
            ll = new LatLng(station.getDouLatitude()+0.0, station.getDouLongitude());
            option = new MarkerOptions().position(ll).zIndex(i)
                    .draggable(false);
            // The icon is a bitmap snapshot of a view built for the current param, so markers only
            // reflect a new selectedParam after clearMap and another showStations.
            icon = BitmapDescriptorFactory.fromView(new MapOverlayView(activity, param, station));

            option.icon(icon);
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putSerializable("entity_key", station);
            option.extraInfo(bundle);
            //设置动画类型 .
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            baiduMap.addOverlay(option);
        }
    }

    //卫星图与普通地图的切换
    public final void toggleMapType() {
        // Does nothing before init; otherwise flips satelliteMode and sets the map type and the
        // button image to match.
        if (null == baiduMap) {
            return;
        }

        if (!satelliteMode) {
            satelliteMode = true;
            baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
            mapTypeButton.setImageResource(R.drawable.map_ditu_normal);
        } else {
            satelliteMode = false;
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            mapTypeButton.setImageResource(R.drawable.map_ditu_pressed);
        }
    }

    /**
     * Order matters: clearMap runs first so old markers go and taskLoaded resets, then the camera
     * moves. Without network the parameter list is replaced by a toast and message 100082, but the
     * task request below still runs.
     */
    public final void loadData() {
        clearMap();
        moveToRegion();
        if (!AppUtils2.isNetworkAvailable()) {
            ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
            if (null != handler) {
                Message msg = new Message();
                msg.what = 100082;
                handler.sendMessage(msg);
            }
        } else {
            // The parameter list is requested for indicatorMode as a string, e.g. "1" in
            // comprehensive mode or "6" in PM10 mode.
            new ParamInfoRequest(activity, false, handler, indicatorMode + "").sendParamListRequest();
        }

        // Runs on every load regardless of network state or mode, and is handed the handler and
        // four fixed message codes.
        new TaskHandleCallback("", activity, false, handler, "0,1,2,4,5,6,8,9", 1, false,
                100308, 100309, 100251, 100252,
                "", "", "").handleTask();
        // Non-comprehensive modes, such as PM10 from init or PM2.5 from rlQy, stop here and never
        // send the pollution-list requests.
        if (indicatorMode != indexComprehensive) {
            return;
        }
        if (!taskLoaded) {
            if (!AppUtils2.isNetworkAvailable()) {
                ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
                if (null != handler) {
                    Message msg = new Message();
                    msg.what = 100247;
                    handler.sendMessage(msg);
                }
            } else {
                // Message 100244 is sent before the two requests start.
                if (null != handler) {
                    Message msg = new Message();
                    msg.what = 100244;
                    handler.sendMessage(msg);
                }
                // The two requests differ only in type code, e.g. "3" and "4" with level "1" by
                // default; afterwards taskLoaded is set and the tip layout loses its click
                // listener.
                new PollutionListCallback(activity, false, handler, typeCodeA + "", paramLevel + "").loadPollutionList();
                new PollutionListCallback(activity, false, handler, typeCodeB + "", paramLevel + "").loadPollutionList();

                taskLoaded = true;
                mapTipLayout.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each category row toggles one filter and icon between clearMap/moveToRegion and
        // showStations, so the map is redrawn from the lists already held without new requests;
        // only locationLayout and rlQy reload data.
        switch (v.getId()) {
            case R.id.lyZhandian:
                // The popup receives four filters in the order gk, sk, bz, wg, matching the type
                // numbers 0 to 3 handled in onItemSelected.
                List<Boolean> siteFilterList = new ArrayList<>();
                siteFilterList.add(gkFilter);
                siteFilterList.add(skFilter);
                siteFilterList.add(bzFilter);
                siteFilterList.add(wgFilter);
                ZhanDianSelectPopup selectPopup = new ZhanDianSelectPopup(activity, siteFilterList, this);
                selectPopup.setFocusable(true);
                selectPopup.setOutsideTouchable(true);
                selectPopup.showAtLocation(stationLayout, Gravity.END, 0, 0);
                break;
            case R.id.lyEvent:
                if (eventVisible) {
                    eventVisible = false;
                    taskIcon.setImageResource(R.drawable.map_event_pressed);
                } else {
                    eventVisible = true;
                    taskIcon.setImageResource(R.drawable.map_event_normal);
                }

                clearMap();
                moveToRegion();
                showStations();
                break;
            case R.id.lyShijing:
                toggleMapType();
                break;
            case R.id.locationLayout:
                loadData();
                break;
            // After starting the animation, zoom in is disabled once the current zoom is within
            // one level of the maximum of 20 set in init, i.e. at 19 or above, and zoom out is
            // re-enabled.
            case R.id.ivZoomIn:
                if (null == baiduMap) {
                    return;
                }

                MapStatusUpdate msuZoomIn = MapStatusUpdateFactory.zoomIn();
                baiduMap.animateMapStatus(msuZoomIn);

                if (baiduMap.getMapStatus().zoom >= baiduMap.getMaxZoomLevel() - 1) {
                    zoomInButton.setEnabled(false);
                }
                if (!zoomOutButton.isEnabled()) {
                    zoomOutButton.setEnabled(true);
                }
                break;
            // Zoom out is disabled at 4 or below given the minimum of 3 set in init, and zoom in
            // is re-enabled.
            case R.id.ivZoomOut:
                if (null == baiduMap) {
                    return;
                }

                MapStatusUpdate msuZoomOut = MapStatusUpdateFactory.zoomOut();
                baiduMap.animateMapStatus(msuZoomOut);

                if (baiduMap.getMapStatus().zoom <= baiduMap.getMinZoomLevel() + 1) {
                    zoomOutButton.setEnabled(false);
                }
                if (!zoomInButton.isEnabled()) {
                    zoomInButton.setEnabled(true);
                }
                break;
            case R.id.ivWx:
                toggleMapType();
                break;
            // Shows the tip with a fade-in only when it is not already visible.
            case R.id.llMapTip:
                if (mapTipLayout.getVisibility() == VISIBLE) return;
                Animation formTop = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                mapTipLayout.setAnimation(formTop);
                mapTipLayout.setVisibility(VISIBLE);
                break;
            case R.id.rlYiChang:
                clearMap();
                moveToRegion();
                if (yiChangFilter) {
                    yiChangFilter = false;
                    yiChangIcon.setVisibility(INVISIBLE);
                } else {
                    yiChangFilter = true;
                    yiChangIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            case R.id.rlDLYC:
                clearMap();
                moveToRegion();
                if (dlycFilter) {
                    dlycFilter = false;
                    dlycIcon.setVisibility(INVISIBLE);
                } else {
                    dlycFilter = true;
                    dlycIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            case R.id.rlGk:
                clearMap();
                moveToRegion();
                if (gkFilter) {
                    gkFilter = false;
                    gkIcon.setVisibility(INVISIBLE);
                } else {
                    gkFilter = true;
                    gkIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            case R.id.rlSK:
                clearMap();
                moveToRegion();
                if (skFilter) {
                    skFilter = false;
                    skIcon.setVisibility(INVISIBLE);
                } else {
                    skFilter = true;
                    skIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            case R.id.rlBZ:
                clearMap();
                moveToRegion();
                if (bzFilter) {
                    bzFilter = false;
                    bzIcon.setVisibility(INVISIBLE);
                } else {
                    bzFilter = true;
                    bzIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            case R.id.rlWG:
                clearMap();
                moveToRegion();
                if (wgFilter) {
                    wgFilter = false;
                    wgIcon.setVisibility(INVISIBLE);
                } else {
                    wgFilter = true;
                    wgIcon.setVisibility(VISIBLE);
                }
                showStations();
                break;
            // Switches to PM2.5 with level 0 and reloads; because the mode is no longer
            // comprehensive, loadData skips the pollution-list requests.
            case R.id.rlQy:
                indicatorMode = indicatorPm25;
                paramLevel = indexNone;
                selectedParam = "PM2.5";
                refreshFilterIcons();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Any marker tap first closes the open info window. Returning false for a missing bundle
        // or entity leaves the event to the map; true means this view handled it.
        if (null == baiduMap) {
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
        int type = extraInfo.getInt("type");
        //告警任务点位
        if (type == -100) {
            TaskDetails task = (TaskDetails) extraInfo.getSerializable("entity_key");
            if (task == null) {
                return false;
            }
            targetLatLng = new LatLng(task.getBaMapSite().getSiteLat().doubleValue(), task.getBaMapSite().getSiteLong().doubleValue());
            new TaskDetailsRequest(activity, true, handler, task.getEventId()).requestTaskDetails();
        } else {
            ZhanDianDetail station = (ZhanDianDetail) extraInfo.getSerializable("entity_key");
            if (station == null) {
                return false;
            }
            targetLatLng = marker.getPosition();
            // Type-3 stations in state 0 or 2 get a plain info window with a fixed label and
            // return before the camera move; other cases fall through to the shared MapInfoView.
            if (station.getType() == 3 && station.getState() == 0) {
                //已拆迁
                baiduMap.showInfoWindow(new InfoWindow(new MapInfoOtherView(activity, station, "已拆迁"), targetLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
                return true;
            }
            if (station.getType() == 3 && station.getState() == 2) {
                //无信号
                baiduMap.showInfoWindow(new InfoWindow(new MapInfoOtherView(activity, station, "无信号"), targetLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
                return true;
            }

            // mapInfoView keeps the type from the first click; later clicks only rebind the
            // station and selectedParam.
            if (mapInfoView == null) {
                mapInfoView = new MapInfoView(activity, handler, type, selectedParam);
            }
            mapInfoView.bindDetail(station, selectedParam);

            // The negative offset of dp_size_22 lifts the window above the marker point.
            baiduMap.showInfoWindow(new InfoWindow(mapInfoView, targetLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
        }
        // The camera recenters on the target at the current zoom over 1200 ms, for task markers
        // and normal stations alike.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(targetLatLng, baiduMap.getMapStatus().zoom);
        baiduMap.animateMapStatus(status, 1200);

        return true;
    }

    /**
     * The map status and POI callbacks are empty, so camera moves and POI taps cause nothing here.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }
    
    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map only closes the info window.
        if (null == baiduMap) {
            return;
        }

        baiduMap.hideInfoWindow();
    }

    @Override
    public void onSiteAnalysis(Double latitude, Double longitude) {
        // The coordinates are passed as strings, e.g. "36.47", a new AnalysisView replaces any
        // earlier one in radarLayout, and the map drops to half height; this view is the analysis
        // view's animation callback.
        AnalysisView analysisView = new AnalysisView(activity);
        analysisView.initView(activity, "" + latitude, "" + longitude, this);
        radarLayout.removeAllViews();
        radarLayout.addView(analysisView);
        setHalfMapHeight();
        if (null == baiduMap) {
            return;
        }

        baiduMap.hideInfoWindow();
    }

    /**
     * Must be called with the host activity before any other method; later calls return at once.
     */
    public void init(Activity activityNative) {
        //只初始化一次
        if (initialized) {
            return;
        }
        initialized = true;
        instance = this;

        activity = activityNative;
        // 把assets中的自定义地图样式复制到应用目录
        FileOutputStream out = null;
        InputStream inputStream = null;
        String customStyleFilePath = null;
        try {
            // The style asset is copied into the app's files directory, replacing any older copy,
            // and setCustomMapStylePath below points at that copy; read or write errors are only
            // printed and init continues.
            inputStream = activity.getAssets().open("customConfigDir/" + "custom_map_config.json");
            byte[] b = new byte[inputStream.available()];

            inputStream.read(b);

            customStyleFilePath = activity.getFilesDir().getAbsolutePath();

            File file = new File(customStyleFilePath + "/custom_map_config.json");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //设置自定义地图样式文件路径
        MapView.setCustomMapStylePath(customStyleFilePath + "/custom_map_config.json");
        // The handler must exist before ParamAdapter is built with it and before
        // refreshFilterIcons starts loading.
        handler = new FenBuHandler(this);
        View localView = LayoutInflater.from(this.activity).inflate(R.layout.fen_bu, this, true);
        locationLayout = localView.findViewById(R.id.locationLayout);
        locationLayout.setOnClickListener(this);
        satelliteLayout = localView.findViewById(R.id.lyShijing);
        satelliteLayout.setOnClickListener(this);
        stationLayout = localView.findViewById(R.id.lyZhandian);
        stationLayout.setOnClickListener(this);
        eventLayout = localView.findViewById(R.id.lyEvent);
        eventLayout.setOnClickListener(this);
        taskIcon = localView.findViewById(R.id.ivTask);

        locationButton = localView.findViewById(R.id.ivLocation);
        locationButton.setOnClickListener(this);
        mapTypeButton = localView.findViewById(R.id.ivWx);
        mapTypeButton.setOnClickListener(this);

        gkIcon = localView.findViewById(R.id.ivGk);
        skIcon = localView.findViewById(R.id.ivSK);
        bzIcon = localView.findViewById(R.id.ivBZ);
        wgIcon = localView.findViewById(R.id.ivWG);
        zoomInButton = localView.findViewById(R.id.ivZoomIn);
        zoomInButton.setOnClickListener(this);
        zoomOutButton = localView.findViewById(R.id.ivZoomOut);
        zoomOutButton.setOnClickListener(this);
        ImageView toBigView = localView.findViewById(R.id.ivToBig);
        toBigView.setOnClickListener(this);
        mapView = localView.findViewById(R.id.bmapView);
        progressBar = localView.findViewById(R.id.locationProgress);
        AppUtils2.setProgressDrawable(activity, progressBar, R.drawable.location_loading);

        mapTipLayout = localView.findViewById(R.id.llMapTip);
        mapTipLayout.setVisibility(GONE);
        findViewById(R.id.view1);
        paramGrid = findViewById(R.id.gvParam);
        paramAdapter = new ParamAdapter(activity, paramInfos, handler);
        paramGrid.setAdapter(paramAdapter);

        gkLayout = localView.findViewById(R.id.rlGk);
        gkLayout.setOnClickListener(this);
        skLayout = localView.findViewById(R.id.rlSK);
        skLayout.setOnClickListener(this);
        bzLayout = localView.findViewById(R.id.rlBZ);
        bzLayout.setOnClickListener(this);
        wgLayout = localView.findViewById(R.id.rlWG);
        wgLayout.setOnClickListener(this);
        yiChangLayout = localView.findViewById(R.id.rlYiChang);
        yiChangLayout.setOnClickListener(this);
        dlycLayout = localView.findViewById(R.id.rlDLYC);
        dlycLayout.setOnClickListener(this);
        dividerView = localView.findViewById(R.id.dividerView);

        yiChangIcon = localView.findViewById(R.id.ivYiChang);
        dlycIcon = localView.findViewById(R.id.ivDLYC);

        mapTipLayout.setVisibility(GONE);
        paramGrid.setVisibility(GONE);
        radarLayout = localView.findViewById(R.id.rlRadarView);

        // Map mode "2" (the construction module) starts in PM10 mode. That is not comprehensive mode, so its loads skip the
        // pollution lists.
        if (UserSession.getMapMode().equals("2")) {
            // PM10.
            selectedParam = "PM10";
            indicatorMode = indicatorPm10;
        } else {
            selectedParam = "综合指数";
        }
        // The yiChang row, its icon and the divider start hidden while yiChangFilter stays false.
        yiChangLayout.setVisibility(GONE);
        dividerView.setVisibility(GONE);
        yiChangIcon.setVisibility(GONE);

        // Hides the map's second child when it is an ImageView or ZoomControls, along with the
        // built-in scale and zoom controls, so only this layout's buttons remain.
        final View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        // Enables the custom style path set above; destroy turns it off again.
        MapView.setMapCustomEnable(true);
        baiduMap = mapView.getMap();
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // Zoom is clamped to 3..20, which the zoom button checks use; the zoom-4.5 start view is
        // replaced by moveToRegion when refreshFilterIcons starts the first load.
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        CommonHelper.applyUiSettings(baiduMap, false, false, true, false).setZoomGesturesEnabled(true);
        MapStatusUpdate status = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 4.5f);
        baiduMap.animateMapStatus(status);
        refreshFilterIcons();

    }

    /**
     * 刷新参数选择列表
     *
     * @param list
     */
    public final void setParamInfos(List<ParamInfo> list) {
        // Null or empty lists leave the grid unchanged. In comprehensive mode two entries are
        // inserted at the front of the caller's list, then each entry whose display name equals
        // selectedParam is marked selected.
        if (list == null) return;
        if (list.size() == 0) return;
        if (indicatorMode == indexComprehensive) {
            list.add(0, new ParamInfo("index", "综合指数", 0));
            list.add(1, new ParamInfo("aqi", "AQI", 0));
        }
        paramInfos.clear();
        paramInfos.addAll(list);
        for (int i = 0; i < paramInfos.size(); i++) {
            if (selectedParam.equals(paramInfos.get(i).getDisplayName())) {
                paramInfos.get(i).setSelectType(1);
            }
        }

        // Columns are half the entry count rounded down, e.g. 8 entries give 4 columns in two
        // rows, while 7 give 3 columns and three rows.
        paramGrid.setNumColumns(paramInfos.size() / 2);

        paramAdapter.setParams(paramInfos);
        paramAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int type, boolean isAdd) {
        clearMap();
        moveToRegion();

        switch (type) {
            case 0:
                gkFilter = isAdd;
                break;
            case 1:
                skFilter = isAdd;
                break;
            case 2:
                bzFilter = isAdd;
                break;
            case 3:
                wgFilter = isAdd;
                break;
            case 5:
                yiChangFilter = isAdd;
                break;
            case 4:
                dlycFilter = isAdd;
                break;
            default:
                break;
        }
        radarLayout.removeAllViews();
        showStations();
    }

    /**
     * Animation callbacks from the analysis view: hiding restores full height, showing switches to
     * half height and recenters on targetLatLng.
     */
    @Override
    public void onHideStart() {
        setFullMapHeight();
    }

    @Override
    public void onShown() {
        setHalfMapHeight();
    }

    /**
     * Empty, so nothing happens once hiding completes.
     */
    public void onHidden() {
    }
}
