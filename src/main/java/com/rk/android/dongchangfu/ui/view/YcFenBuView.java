/*
 * Shows a Baidu map of monitoring stations inside a YunTuActivity, with buttons to switch map
 * type, zoom, hide station groups and open a larger map, plus a grid for choosing which index the
 * markers display. initView must run first: it inflates the layout, wires the listeners and
 * creates a YcFenBuHandler, then refreshData clears the map, centres it on a boundary and sends
 * two requests whose callbacks are handed this view. Station lists are merged by refreshStations
 * and drawn by postStationMarkers, either directly or through messages to uiHandler. The host
 * activity has to forward its lifecycle to the onHost methods so the MapView follows it.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.entity.ecological.ParamComparator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.ecological.BigMapActivity;
import com.rk.android.dongchangfu.ui.service.ecological.YunTuActivity;
import com.rk.android.library.http.RetrofitUtil_String;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter2.ParamAdapter;

import app.map.handlers.ParamCallback;
import app.map.handlers.YcDataCallback;
import app.map.handlers.YcFenBuHandler;

import app.nav.AppUtils2;
import app.nav.MapPointLoader;
import app.nav.UserSession;

public class YcFenBuView extends LinearLayout implements BaiduMap.OnMapStatusChangeListener,
		BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener, View.OnClickListener
{
	/**
	 * Held weakly so this view does not keep the activity reachable; set once by initView.
	 */
	public WeakReference<YunTuActivity> activityRef;
	/**
	 * Set by the first initView call so that later calls return without inflating the layout
	 * again.
	 */
	public boolean initialized = false;
	
	public Handler uiHandler;
	
	/**
	 * Returns the view's own YcFenBuHandler rather than View's handler, so it is null before
	 * initView and after onHostDestroy.
	 */
	@Override
	public Handler getHandler() {
		return uiHandler;
	}
	
	public ImageView zoomInButton, zoomOutButton, locationButton, ptButton, wxButton;
	public LinearLayout mapTipLayout;
	public RelativeLayout gkLayout, bzLayout, wgLayout;
	public ImageView gkIcon, bzIcon, wgIcon;
	public View divider;
	public GridView paramGrid;
	public ParamAdapter paramAdapter;
	
	public MapView mapView;
	public BaiduMap baiduMap;
	public ProgressBar pbLocationLoading;
	
	/**
	 * These three flags choose which station lists refreshStations merges; clicks on rlGk, rlBZ
	 * and rlWG flip them.
	 */
	public boolean gkShow = true;
	public boolean bzShow = true;
	public boolean wgShow = true;
	public int initZoom = 1;
	public int curZoom = 1;
	
	public MapInfoView mapInfoView;
	public LatLng curLatLng;
	public boolean pointsLoaded = false;
	
	/**
	 * Sent as the bzzt argument of the station request, and also the starting value of level, so
	 * level starts at 6.
	 */
	public int pageSize = 6;
	/**
	 * Picks the value the markers and info windows show and filters stations in addStationMarker;
	 * initView sets it from the user type.
	 */
	public String indexName = "综合指数";
	public int level = pageSize;
	/**
	 * Copied from initZoom when the object is built (1), so later changes to initZoom do not reach
	 * it; it is sent with the station request.
	 */
	public int rwLevel = initZoom;
	public List<ParamInfo> paramList = new ArrayList<ParamInfo>();
	/**
	 * Rebuilt by refreshStations from the three source lists each time a group is toggled.
	 */
	public List<ZhanDianDetail> curDatas = new ArrayList<ZhanDianDetail>();
	public List<ZhanDianDetail> oldGkDatas = new ArrayList<ZhanDianDetail>();
	public List<ZhanDianDetail> bzDatas = new ArrayList<ZhanDianDetail>();
	public List<ZhanDianDetail> wgDatas = new ArrayList<ZhanDianDetail>();
	
	/**
	 * Chooses the camera target in focusMapPoints: 1 centres at zoom 11.6, any other value at zoom
	 * 13.5.
	 */
	public int mapType = 1;
	
	public YcFenBuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YcFenBuView(Context context) {
		super(context);
	}
	
	public void onHostResume() {
		if (mapView == null) {
			return;
		}
		mapView.onResume();
	}
	
	public void onHostPause() {
		if (mapView == null) {
			return;
		}
		mapView.onPause();
	}
	
	public void onHostStop() {
	}
	
	/**
	 * Clearing uiHandler sends later postStationMarkers calls down the direct-add path, and
	 * nulling mapView turns onHostResume and onHostPause into no-ops.
	 */
	public void onHostDestroy() {
		uiHandler = null;
		if (baiduMap != null) {
			baiduMap.setMyLocationEnabled(false);
		}
		if (mapView == null) {
			return;
		}
		mapView.onDestroy();
		mapView = null;
	}
	
	@Override
	public void onMapPoiClick(MapPoi poi) {
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (baiduMap == null) {
			return;
		}
		baiduMap.hideInfoWindow();
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
	}
	
	@Override
	public void onMapStatusChangeStart(MapStatus status) {
	}

	/**
	 * Runs when a gesture or animation ends: the zoom buttons are enabled or disabled against the
	 * 3 to 20 limits set in initView, then focusMapPoints runs, which does nothing while
	 * pointsLoaded is true.
	 */
	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		if (status == null) {
			return;
		}
		if (baiduMap != null) {
			if (baiduMap.getMapStatus().zoom >= baiduMap.getMaxZoomLevel()) {
				zoomInButton.setEnabled(false);
			} else {
				zoomInButton.setEnabled(true);
			}
			if (baiduMap.getMapStatus().zoom <= baiduMap.getMinZoomLevel()) {
				zoomOutButton.setEnabled(false);
			} else {
				zoomOutButton.setEnabled(true);
			}
		}
		focusMapPoints();
	}
	
	@Override
	public void onMapStatusChangeStart(MapStatus status, int reason) {
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (baiduMap == null) {
			return false;
		}
		baiduMap.hideInfoWindow();
		if (marker == null) {
			return false;
		}
		Bundle bundle = marker.getExtraInfo();
		if (bundle == null) {
			return false;
		}
		ZhanDianDetail zd = (ZhanDianDetail) bundle.getSerializable("entity_key");
		if (zd == null) {
			return false;
		}
		curLatLng = marker.getPosition();
		
		if (zd.getType() == 3 && zd.getState() == 0) {
			MapInfoOtherView otherView = new MapInfoOtherView(activityRef.get(), zd, "已拆迁");
			baiduMap.showInfoWindow(new InfoWindow(otherView, curLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
			return true;
		}
		
		if (zd.getType() == 3 && zd.getState() == 2) {
			MapInfoOtherView otherView = new MapInfoOtherView(activityRef.get(), zd, "无信号");
			baiduMap.showInfoWindow(new InfoWindow(otherView, curLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
			return true;
		}
		
		int type = bundle.getInt("type");
		if (mapInfoView == null) {
			mapInfoView = new MapInfoView(activityRef.get(), uiHandler, type, indexName);
		}
		mapInfoView.bindDetail(zd, indexName);
		baiduMap.showInfoWindow(new InfoWindow(mapInfoView, curLatLng, -getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
		return true;
	}

	/**
	 * Sorts with ParamComparator, which reorders the caller's list in place. When level equals
	 * curZoom, two extra entries, "index" and "aqi", are put at positions 0 and 1. The entry whose
	 * display name equals indexName gets select type 1. The grid gets size / 2 columns by integer
	 * division, so 7 entries give 3 columns. An empty or null list leaves the grid unchanged.
	 */
	public final void loadData(List<ParamInfo> paramInfos)
	{
		if (paramInfos == null || paramInfos.size() == 0) {
			return;
		}
		Collections.sort(paramInfos, new ParamComparator());
		if (level == curZoom) {
			ParamInfo info1 = new ParamInfo("index", "综合指数", 0);
			ParamInfo info2 = new ParamInfo("aqi", "AQI", 0);
			paramInfos.add(0, info1);
			paramInfos.add(1, info2);
		}
		paramList.clear();
		paramList.addAll(paramInfos);
		for (int i = 0; i < paramList.size(); i++) {
			if (indexName.equals(paramList.get(i).getDisplayName())) {
				paramList.get(i).setSelectType(1);
			}
		}
		
		paramGrid.setNumColumns(paramList.size() / 2);
		paramAdapter.setParams(paramList);
		paramAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Must be called before any other method that uses the buttons, the grid or baiduMap, since
	 * they are only found here.
	 */
	public void initView(YunTuActivity activity)
	{
		if (initialized) {
			return;
		}
		initialized = true;
		activityRef = new WeakReference<YunTuActivity>(activity);
		// Created before the ParamAdapter below so that the adapter receives a non-null handler.
		uiHandler = new YcFenBuHandler(this);
		
		View v = null;
		LayoutInflater inflater = LayoutInflater.from(activityRef.get());
		v = inflater.inflate(R.layout.yc_fen_bu, this, true);
		
		locationButton = (ImageView) v.findViewById(R.id.ivLocation);
		locationButton.setOnClickListener(this);
		
		wxButton = (ImageView) v.findViewById(R.id.ivWx);
		wxButton.setOnClickListener(this);
		
		ptButton = (ImageView) v.findViewById(R.id.ivPt);
		ptButton.setOnClickListener(this);
		
		gkIcon = (ImageView) v.findViewById(R.id.ivGk);
		bzIcon = (ImageView) v.findViewById(R.id.ivBZ);
		wgIcon = (ImageView) v.findViewById(R.id.ivWG);
		
		zoomInButton = (ImageView) v.findViewById(R.id.ivZoomIn);
		zoomInButton.setOnClickListener(this);
		
		zoomOutButton = (ImageView) v.findViewById(R.id.ivZoomOut);
		zoomOutButton.setOnClickListener(this);
		
		ImageView toBig = (ImageView) v.findViewById(R.id.ivToBig);
		toBig.setOnClickListener(this);
		
		mapView = (MapView) v.findViewById(R.id.bmapView);
		
		pbLocationLoading = (ProgressBar) v.findViewById(R.id.locationProgress);
		AppUtils2.setProgressDrawable(activityRef.get(), pbLocationLoading, R.drawable.location_loading);
		
		mapTipLayout = (LinearLayout) v.findViewById(R.id.llMapTip);
		mapTipLayout.setOnClickListener(this);
		mapTipLayout.setVisibility(View.GONE);
		
		// These two are looked up on this view instead of on v; the inflated layout is attached to
		// this view, so both searches reach the same children.
		divider = this.findViewById(R.id.view1);
		paramGrid = (GridView) this.findViewById(R.id.gvParam);
		
		paramAdapter = new ParamAdapter(activityRef.get(), paramList, uiHandler);
		paramGrid.setAdapter(paramAdapter);
		
		gkLayout = (RelativeLayout) v.findViewById(R.id.rlGk);
		gkLayout.setOnClickListener(this);
		
		bzLayout = (RelativeLayout) v.findViewById(R.id.rlBZ);
		bzLayout.setOnClickListener(this);
		
		wgLayout = (RelativeLayout) v.findViewById(R.id.rlWG);
		wgLayout.setOnClickListener(this);
		
		ImageView ivYiChang = (ImageView) v.findViewById(R.id.ivYiChang);
		// User type "2" gets "PM10" as the index and keeps the tip hidden; every other type gets
		// "综合指数" and shows the tip and the divider.
		if (UserSession.getUserType().equals("2"))
		{
			mapTipLayout.setVisibility(View.GONE);
			indexName = "PM10";
		} else {
			indexName = "综合指数";
			mapTipLayout.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
		}
		
		// Hides the map's child at index 1 when it is an ImageView or ZoomControls.
		View child = mapView.getChildAt(1);
		if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
			child.setVisibility(View.INVISIBLE);
		}
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);
		
		baiduMap = mapView.getMap();
		baiduMap.setOnMapStatusChangeListener(this);
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapClickListener(this);
		baiduMap.setMyLocationEnabled(true);
		MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
		baiduMap.setMyLocationConfigeration(config);
		// These limits bound the zoom button checks in onMapStatusChangeFinish and onClick.
		baiduMap.setMaxAndMinZoomLevel(20, 3);
		
		UiSettings mapSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
		mapSettings.setZoomGesturesEnabled(true);
		
		// switchPT runs first so the map starts in normal type with the pt button selected before
		// data is requested.
		switchPT();
		refreshData();
	}
	
	/**
	 * Runs at most once between resetMap calls: pointsLoaded becomes true even when the boundary
	 * file yields no points. When points are read, the camera animates for 1200 ms to a fixed
	 * centre and MapPointLoader draws the boundaries on baiduMap.
	 */
	public final void focusMapPoints()
	{
		if (pointsLoaded) {
			return;
		}
		if (mapType == 1) {
			List<LatLng> cityPoints = MapPointLoader.readBoundaryPoints(activityRef.get(), "dongchangfu_points.txt");
			if (cityPoints != null && cityPoints.size() > 0)  {
				MapStatusUpdate cityUpdate = CommonHelper.newLatLngZoom(36.470897, 115.968118, 11.6f);
				baiduMap.animateMapStatus(cityUpdate, 1200);
				List<List<LatLng>> allPoints = new ArrayList<List<LatLng>>();
				allPoints.add(cityPoints);
				MapPointLoader.loadBoundaries(activityRef.get(), baiduMap);
			}
			pointsLoaded = true;
		} else {
			List<LatLng> cityPoints = MapPointLoader.readBoundaryPoints(activityRef.get(), "dongchangfu_points.txt");
			if (cityPoints != null && cityPoints.size() > 0)  {
				MapStatusUpdate cityUpdate = CommonHelper.newLatLngZoom(36.444655, 115.992679, 13.5f);
				baiduMap.animateMapStatus(cityUpdate, 1200);
				List<List<LatLng>> allPoints = new ArrayList<List<LatLng>>();
				allPoints.add(cityPoints);
				MapPointLoader.loadBoundaries(activityRef.get(), baiduMap);
			}
			pointsLoaded = true;
		}
	}
	
	/**
	 * The nested branches append, in the fixed order wg, bz, gk, each list whose flag is set; for
	 * example wg off and bz and gk on gives bzDatas followed by oldGkDatas. Markers are added
	 * without clearing the map, so the click handlers call resetMap first. Type 3 is always
	 * passed, so these markers get no latitude offset.
	 */
	public final void refreshStations()
	{
		curDatas.clear();
		if (wgShow) {
			curDatas.addAll(wgDatas);
			if (bzShow) {
				curDatas.addAll(bzDatas);
				if (gkShow) {
					curDatas.addAll(oldGkDatas);
				}
			} else {
				if (gkShow) {
					curDatas.addAll(oldGkDatas);
				}
			}
		} else {
			if (bzShow) {
				curDatas.addAll(bzDatas);
				if (gkShow) {
					curDatas.addAll(oldGkDatas);
				}
			} else {
				if (gkShow) {
					curDatas.addAll(oldGkDatas);
				}
			}
		}
		postStationMarkers(curDatas, 3, indexName);
	}
	
	/**
	 * Switches to the normal map only if pt is not already selected, keeping the pt and wx
	 * selections exclusive.
	 */
	public final void switchPT()
	{
		if (baiduMap != null && !ptButton.isSelected()) {
			baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
			ptButton.setSelected(true);
			wxButton.setSelected(false);
		}
	}
	
	/**
	 * resetMap clears the overlays and pointsLoaded, so the following focusMapPoints redraws the
	 * boundary. Two independent requests follow: the parameter list for level, and the station
	 * list for the user id, pageSize, rwLevel and a fixed town code. The location button is
	 * swapped for the progress bar while they run.
	 */
	public final void refreshData()
	{
		resetMap();
		focusMapPoints();
		
		RetrofitUtil_String httpUtil = new RetrofitUtil_String(activityRef.get(), false);
		RequestService service = (RequestService) CommonHelper.createService(RequestService.class);
		httpUtil.sendRequest(service.paramNewList("" + level), new ParamCallback(this));
		
		locationButton.setVisibility(View.GONE);
		pbLocationLoading.setVisibility(View.VISIBLE);
		
		String bzzt = "" + pageSize;
		String townCode = "371502";
		RetrofitUtil_String wrHttpUtil = new RetrofitUtil_String(activityRef.get(), false);
		RequestService wrService = (RequestService) CommonHelper.createService(RequestService.class);
		String zjmss = UserSession.getUserId();
		YcDataCallback cb_wr = new YcDataCallback(this, bzzt);
		wrHttpUtil.sendRequest(wrService.getWuRanList(zjmss, bzzt, "" + rwLevel, townCode), cb_wr);
	}
	
	/**
	 * With a handler, each station is posted as message 100242 carrying the station, its index and
	 * the type, and the markers are added once the handler processes them; the message carries no
	 * indexName. Without a handler, markers are added right away. A null or empty list adds
	 * nothing.
	 */
	public final void postStationMarkers(List<ZhanDianDetail> stations, int type, String indexName)
	{
		if (stations == null || stations.size() == 0) {
			return;
		}
		for (int i = 0; i < stations.size(); i++) {
			ZhanDianDetail station = stations.get(i);
			int stationType = type;
			if (uiHandler == null) {
				addStationMarker(station, i, stationType, indexName);
			} else {
				// the handler adds the marker for this station
				Message msg = new Message();
				msg.what = 100242;
				msg.obj = station;
				msg.arg1 = i;
				msg.arg2 = stationType;
				uiHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * A station is skipped unless indexName is "AQI" or "综合指数" or matches one of its signal
	 * parameter codes, and it is also skipped when its online state is 0. Its z-index is its
	 * position in the list, so later stations draw on top. The bundle stores the type and the
	 * station for onMarkerClick.
	 */
	public final void addStationMarker(ZhanDianDetail station, int index, int type, String indexName){
		boolean isContainParamCodes = false;
		List<JcParam> jcParams = station.getSignalList();
		if (indexName.equals("AQI") || indexName.equals("综合指数")) {
			isContainParamCodes = true;
		} else {
			if (jcParams.size() > 0) {
				for (int j = 0; j < jcParams.size(); j++) {
					if (indexName.equals(jcParams.get(j).getParamCode())) {
						isContainParamCodes = true;
						break;
					}
				}
			}
		}
		if (!isContainParamCodes) {
			return;
		}
		if (station.getOnLineState() == 0) {
			return;
		}
		double yOffset = 0;
		// Types other than 3 are shifted north: latitude 36.45 with type 1 is drawn at 36.456.
		if (type == 3) {
			yOffset = 0;
		} else {
			yOffset = 0.006;
		}
		// Station types 1 and 2 use BiaozhunMapOverlayView as the icon; all other types use
		// MapOverlayView.
		if (station.getType() == 1 || station.getType() == 2) {
			LatLng targetPoint = new LatLng(station.getDouLatitude() + yOffset, station.getDouLongitude());
			MarkerOptions markerOptions = new MarkerOptions().position(targetPoint).
					zIndex(index).draggable(false);
			BitmapDescriptor customView = BitmapDescriptorFactory.fromView(new BiaozhunMapOverlayView(activityRef.get(), indexName, station));
			markerOptions.icon(customView);
			Bundle entityBundle = new Bundle();
			entityBundle.putInt("type", type);
			entityBundle.putSerializable("entity_key", station);
			markerOptions.extraInfo(entityBundle);
			markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
			baiduMap.addOverlay(markerOptions);
		} else {
			LatLng targetPoint = new LatLng(station.getDouLatitude() + yOffset, station.getDouLongitude());
			MarkerOptions markerOptions = new MarkerOptions().position(targetPoint).
					zIndex(index).draggable(false);
			BitmapDescriptor customView = BitmapDescriptorFactory.fromView(new MapOverlayView(activityRef.get(), indexName, station));
			markerOptions.icon(customView);
			Bundle entityBundle = new Bundle();
			entityBundle.putInt("type", type);
			entityBundle.putSerializable("entity_key", station);
			markerOptions.extraInfo(entityBundle);
			markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
			baiduMap.addOverlay(markerOptions);
		}
	}

	/**
	 * baiduMap.clear removes the boundaries too, which is why pointsLoaded is reset here so the
	 * next focusMapPoints redraws them.
	 */
	public final void resetMap()
	{
		pointsLoaded = false;
		zoomInButton.setEnabled(true);
		zoomOutButton.setEnabled(true);
		if (baiduMap != null) {
			baiduMap.hideInfoWindow();
			baiduMap.clear();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.ivLocation:
				refreshData();
				break;
			case R.id.ivWx:
				if (baiduMap != null && !wxButton.isSelected()) {
					baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
					wxButton.setSelected(true);
					ptButton.setSelected(false);
				}
				break;
			case R.id.ivPt:
				switchPT();
				break;
			case R.id.ivToBig:
				Intent intent = new Intent();
				intent.setClass(activityRef.get(), BigMapActivity.class);
				activityRef.get().startActivity(intent);
				break;
			case R.id.ivZoomIn:
				if (baiduMap == null) {
					return;
				}
				// Disables zoom-in when the level read after starting the animation is within one
				// step of the maximum, for example 19.2 against 20; onMapStatusChangeFinish checks
				// again when the animation ends.
				MapStatusUpdate mapIn = MapStatusUpdateFactory.zoomIn();
				baiduMap.animateMapStatus(mapIn);
				if (baiduMap.getMapStatus().zoom >= (baiduMap.getMaxZoomLevel() - 1f)) {
					zoomInButton.setEnabled(false);
				}
				if (!zoomOutButton.isEnabled()) {
					zoomOutButton.setEnabled(true);
				}
				break;
			case R.id.ivZoomOut:
				if (baiduMap == null) {
					return;
				}
				MapStatusUpdate mapOut = MapStatusUpdateFactory.zoomOut();
				baiduMap.animateMapStatus(mapOut);
				if (baiduMap.getMapStatus().zoom <= (baiduMap.getMinZoomLevel() + 1f)) {
					zoomOutButton.setEnabled(false);
				}
				if (!zoomInButton.isEnabled()) {
					zoomInButton.setEnabled(true);
				}
				break;
			// The tip can only be dismissed by users whose type is not "2" and only while it is
			// visible; the fade_in animation is attached before hiding it.
			case R.id.llMapTip:
				if (UserSession.getUserType().equals("2")) {
					return;
				}
				if (mapTipLayout.getVisibility() == View.GONE) {
					return;
				}
				Animation hiddenAnim = AnimationUtils.loadAnimation(activityRef.get(), R.anim.fade_in);
				mapTipLayout.setAnimation(hiddenAnim);
				mapTipLayout.setVisibility(View.GONE);
				break;
			// Each group toggle clears the map, redraws the boundary, flips its flag and check
			// icon, then rebuilds the markers from the merged lists.
			case R.id.rlGk:
				resetMap();
				focusMapPoints();
				if (gkShow) {
					gkShow = false;
					gkIcon.setVisibility(View.INVISIBLE);
					refreshStations();
				}
				else {
					gkShow = true;
					gkIcon.setVisibility(View.VISIBLE);
					refreshStations();
				}
				break;
			case R.id.rlBZ:
				resetMap();
				focusMapPoints();
				if (bzShow) {
					bzShow = false;
					bzIcon.setVisibility(View.INVISIBLE);
					refreshStations();
				}
				else {
					bzShow = true;
					bzIcon.setVisibility(View.VISIBLE);
					refreshStations();
				}
				break;
			case R.id.rlWG:
				resetMap();
				focusMapPoints();
				if (wgShow) {
					wgShow = false;
					wgIcon.setVisibility(View.INVISIBLE);
					refreshStations();
				}
				else {
					wgShow = true;
					wgIcon.setVisibility(View.VISIBLE);
					refreshStations();
				}
				break;
		}
	}
	
	/**
	 * Static entry that passes a parameter list to the view's loadData.
	 */
	public static void applyParamList(YcFenBuView view, List<ParamInfo> paramInfos)
	{
		view.loadData(paramInfos);
	}
}
