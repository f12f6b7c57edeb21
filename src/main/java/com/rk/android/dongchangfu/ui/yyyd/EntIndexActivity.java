/*
 * Shows enterprises around a point in two pages of a non-swipeable pager: a paged pull-to-refresh
 * list (page 0) and a Baidu map with enterprise markers (page 1). A location fix, a map pan or a
 * tab choice stores a centre in centerLatLng and issues AroundEntListRequest queries for the list
 * and for the map. Incoming message events refill the list adapter or replace markerData, and
 * setEntMapMaker redraws markers in the style picked by the layer button. Search screens started
 * for results 100, 101 and 102 replace the map markers, the list contents, or show a separate
 * search-result overlay on the map. The inherited page and totalPage counters drive list paging.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.CommonPagerAdapter;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.AroundEntListRequest;

import app.util2.AppHelper;

import app.util4.LogUtil;
import app.util4.LocationHelper;
import app.util4.ToastUtils2;

import app.adapter2.EntAdapter;

import app.callback.LocationCallback;

import app.listeners.EntTypeDetailListener;
import app.listeners.MapNavigationListener;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for location results, clicks, map status changes, marker
 * clicks, list refresh and list item clicks, so every callback below runs on this one instance and
 * shares its fields.
 */
public class EntIndexActivity extends BaseActivity implements LocationCallback, View.OnClickListener,
        BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback, PullToRefreshBase.OnRefreshListener2,
        BaiduMap.OnMarkerClickListener, AdapterView.OnItemClickListener {

    public RelativeLayout rlBack, rlOperate, rlHistory;
    public List<View> viewList;
    public ViewPagerFreeScroll vPager;
    public TextView tabMapTV, tabListTV;
    public LinearLayout legalLL, entStatusLegalLL, entIndustryTypeLegalLL, searchResultLL;
    public TextView searchTabMapTV, searchResultTV;
    public ImageView searchClearMapIV, closeSearchViewIV;
    public TextureMapView mapView;
    public BaiduMap baiduMap;
    public ImageView myLocIV, legalIV, layerIV, searchIV;
    public RelativeLayout entDetailPannelRL;
    public LinearLayout closeEntDetailPanelLL;
    public ImageView daohangIV;
    public TextView entNameTV, entAdsTV, entMobileTV, showEntDetailTV;
    public LinearLayout entLastActionLL;
    /**
     * Key of the last map-tab search; while it is non-empty, panning the map does not reload
     * markers, and it is passed to the map query.
     */
    public String mapSearchKey;
    public TextView searchTabListTV, entPtTV, entSlwTV, moreTV;
    public ImageView searchClearListIV;
    public EntAdapter entAdapter;
    public PullToRefreshListView entPLV;
    /**
     * Key of the last list search; clearing it through searchClearListIV triggers a fresh location
     * and reload.
     */
    public String listSearchKey;
    /**
     * Created lazily by stratLoction and reused, so repeated location requests share one helper;
     * onDestroy stops its client.
     */
    public LocationHelper locationHelper;
    /**
     * Point used by every list and map query; set to a fixed start point in initData, then
     * replaced by each location fix and by each finished map pan.
     */
    public LatLng centerLatLng;
    /**
     * Marker data of the normal map view, redrawn by setEntMapMaker; search-result overlays use
     * separate lists, so this field survives a search and is redrawn when the search view closes.
     */
    public List<Ent> markerData;
    /**
     * Category sent with list queries and to the more-list screen; "0" for the entPtTV tab and "1"
     * for the entSlwTV tab.
     */
    public String entCategory;

    @Override
    public int setLayout() {
        return R.layout.activity_ent;
    }

    @Override
    public void initUI() {
        // Only looks up views; listeners and data are attached later in initData and initListener,
        // which rely on these fields being non-null.
        rlBack = (RelativeLayout) findViewById(R.id.rlBack);
        rlOperate = (RelativeLayout) findViewById(R.id.rlOperate);
        rlHistory = (RelativeLayout) findViewById(R.id.rlHistory);
        tabMapTV = (TextView) findViewById(R.id.tabMapTV);
        tabListTV = (TextView) findViewById(R.id.tabListTV);
        vPager = (ViewPagerFreeScroll) findViewById(R.id.vPager);
        // Page order matters: index 0 is the list view and index 1 the map view, matching the
        // indices tabBtnControl passes to setCurrentItem.
        viewList = new ArrayList<>();
        viewList.add(inflater.inflate(R.layout.tab_view_ent_list, null));
        viewList.add(inflater.inflate(R.layout.tab_view_ent_map, null));
        //地图
        mapView = (TextureMapView) viewList.get(1).findViewById(R.id.bmapView);
        legalLL = (LinearLayout) viewList.get(1).findViewById(R.id.legalLL);
        entStatusLegalLL = (LinearLayout) viewList.get(1).findViewById(R.id.entStatusLegalLL);
        entIndustryTypeLegalLL = (LinearLayout) viewList.get(1).findViewById(R.id.entIndustryTypeLegalLL);
        LinearLayout searchLL = (LinearLayout) viewList.get(1).findViewById(R.id.searchLL);
        searchTabMapTV = (TextView) viewList.get(1).findViewById(R.id.searchTabMapTV);
        searchClearMapIV = (ImageView) viewList.get(1).findViewById(R.id.searchClearMapIV);
        searchResultLL = (LinearLayout) viewList.get(1).findViewById(R.id.searchResultLL);
        searchResultTV = (TextView) viewList.get(1).findViewById(R.id.searchResultTV);
        closeSearchViewIV = (ImageView) viewList.get(1).findViewById(R.id.closeSearchViewIV);

        myLocIV = (ImageView) viewList.get(1).findViewById(R.id.myLocIV);
        legalIV = (ImageView) viewList.get(1).findViewById(R.id.legalIV);
        layerIV = (ImageView) viewList.get(1).findViewById(R.id.layerIV);
        searchIV = (ImageView) viewList.get(1).findViewById(R.id.searchIV);
        entDetailPannelRL = (RelativeLayout) viewList.get(1).findViewById(R.id.entDetailPannelRL);
        closeEntDetailPanelLL = (LinearLayout) viewList.get(1).findViewById(R.id.closeEntDetailPanelLL);
        daohangIV = (ImageView) viewList.get(1).findViewById(R.id.daohangIV);
        entNameTV = (TextView) viewList.get(1).findViewById(R.id.entNameTV);
        entAdsTV = (TextView) viewList.get(1).findViewById(R.id.entAdsTV);
        entMobileTV = (TextView) viewList.get(1).findViewById(R.id.entMobileTV);
        showEntDetailTV = (TextView) viewList.get(1).findViewById(R.id.showEntDetailTV);

        entLastActionLL = (LinearLayout) viewList.get(1).findViewById(R.id.entLastActionLL);
        TextView entActionTimeTV = (TextView) viewList.get(1).findViewById(R.id.entActionTimeTV);
        TextView entActionPersonTV = (TextView) viewList.get(1).findViewById(R.id.entActionPersonTV);
        //列表
        entPtTV = (TextView) viewList.get(0).findViewById(R.id.entPtTV);
        entPLV = (PullToRefreshListView) viewList.get(0).findViewById(R.id.entPLV);
        entSlwTV = (TextView) viewList.get(0).findViewById(R.id.entSlwTV);
        moreTV = (TextView) viewList.get(0).findViewById(R.id.moreTV);
        LinearLayout searchTabListLL = (LinearLayout) viewList.get(0).findViewById(R.id.searchLL);
        searchTabListTV = (TextView) viewList.get(0).findViewById(R.id.searchTabListTV);
        searchClearListIV = (ImageView) viewList.get(0).findViewById(R.id.searchClearListIV);
    }

    @Override
    public void initData() {
        // Swiping is turned off so pages change only through tabBtnControl.
        vPager.setAdapter(new CommonPagerAdapter(viewList));
        vPager.setPagingEnabled(false);
        // centerLatLng is still null at this point, so selectPtTab starts location instead of
        // loading the list directly.
        selectPtTab();

        // The layer button's tag holds an Integer mode read by setEntMapMaker: 0 draws status
        // icons, 1 draws industry icons; it must be set before any marker drawing runs.
        layerIV.setTag(new Integer(0));
        baiduMap = mapView.getMap();
        //打开定位图层
        baiduMap.setMyLocationEnabled(true);

        //去掉放大缩小显示
        View child = mapView.getChildAt(1);
        // Child index 1 is only hidden when it is an ImageView or ZoomControls, so a different
        // child at that index is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Start point shown before the first fix; it also lets list and map queries run if a tab
        // is chosen before location succeeds.
        centerLatLng = new LatLng(36.471930, 115.834061);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, 18.0f);
        //设置地图中心点以及缩放级别
        baiduMap.animateMapStatus(msu, 1200);
        //获取位置
        stratLoction();

        //ListView
        entAdapter = new EntAdapter(this, new ArrayList<Ent>(), true);
        entPLV.setAdapter(entAdapter);
        // Mode BOTH enables pull-down to reload page 1 and pull-up to fetch the next page.
        entPLV.setMode(PullToRefreshBase.Mode.BOTH);
        entPLV.setEmptyView(inflater.inflate(R.layout.view_list_empty_data, null));
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlOperate.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        myLocIV.setOnClickListener(this);
        legalIV.setOnClickListener(this);
        layerIV.setOnClickListener(this);
        searchIV.setOnClickListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMarkerClickListener(this);
        tabMapTV.setOnClickListener(this);
        closeEntDetailPanelLL.setOnClickListener(this);
        daohangIV.setOnClickListener(this);
        showEntDetailTV.setOnClickListener(this);
        tabListTV.setOnClickListener(this);
        entPLV.setOnRefreshListener(this);
        entPLV.setOnItemClickListener(this);
        //search
        searchTabMapTV.setOnClickListener(this);
        searchTabListTV.setOnClickListener(this);
        searchClearMapIV.setOnClickListener(this);
        searchClearListIV.setOnClickListener(this);
        closeSearchViewIV.setOnClickListener(this);
        entLastActionLL.setOnClickListener(this);
        entPtTV.setOnClickListener(this);
        entSlwTV.setOnClickListener(this);
        moreTV.setOnClickListener(this);

    }

    @Override
    public void succeed(BDLocation location) {
        // Handles a location fix: resets list search and paging, loads page 1 of the list at the
        // fix, recentres the map, draws the location icon and reloads map markers.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        searchTabListTV.setText(null);
        listSearchKey = null;
        // Resetting page to 1 makes the list response replace the adapter contents instead of
        // appending; it also discards an increment made by onPullUpToRefresh when that method had
        // to start locating.
        page = 1;
        loadEnts(location.getLatitude(), location.getLongitude());
        // Stored before loadTabMapEntData below, which reads centerLatLng for its query.
        centerLatLng = latLng;
        // 设置地图中心点以及缩放级别
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(msu);
        // 定位显示
        MyLocationData data = new MyLocationData.Builder()
                .direction(100)
                .latitude(latLng.latitude)
                .longitude(latLng.longitude)
                .build();
        baiduMap.setMyLocationData(data);
        //显示定位图标
        BitmapDescriptor mIconLocation = BitmapDescriptorFactory.fromResource(R.drawable.ico_map_center);

        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);
        baiduMap.setMyLocationConfigeration(config);
        // Map markers are requested with the new centre and the current mapSearchKey.
        loadTabMapEntData();
    }

    @Override
    public void failed() {
        ToastUtils2.showShortToast("定位失败");
    }

    @Override
    public void detecting() {

    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and only filled by the cases that start another screen.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperate:
                //筛选企业
                CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this), Theme.LIGHT,
                        "企业类型", R.array.ydzf_ent_new, R.color.colorPrimary)
                        .itemsCallbackSingleChoice(0, new EntTypeDetailListener(this))
                        .negativeColorRes(R.color.colorTextSecondary)
                        .negativeText("取消")
                        .positiveText("确认")
                        .show();
                break;
            case R.id.rlHistory:
                //记录列表
                mIntent.putExtra("other_key",new Ent());
                toActivity(EntInspectionListActivity.class,mIntent);
                break;
            case R.id.legalIV:
                // Slides the legend in when it is gone and out when it is visible; visibility is
                // set at animation start when showing and at animation end when hiding, so the
                // legend stays visible for the whole animation.
                if (legalLL.getVisibility() == View.GONE) {
                    YoYo.with(Techniques.SlideInRight).onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            legalLL.setVisibility(View.VISIBLE);
                        }
                    }).duration(1000).playOn(legalLL);
                } else {
                    YoYo.with(Techniques.SlideOutRight).onEnd(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            legalLL.setVisibility(View.GONE);
                        }
                    }).duration(1000).playOn(legalLL);
                }
                break;
            case R.id.layerIV:
                // Toggles between the status legend (tag 0) and the industry legend (tag 1), then
                // redraws markerData so marker icons match the shown legend.
                if (entIndustryTypeLegalLL.getVisibility() == View.VISIBLE) {
                    entIndustryTypeLegalLL.setVisibility(View.GONE);
                    entStatusLegalLL.setVisibility(View.VISIBLE);
                    layerIV.setTag(new Integer(0));
                    layerIV.setImageResource(R.drawable.ico_map_div);
                } else {
                    entIndustryTypeLegalLL.setVisibility(View.VISIBLE);
                    entStatusLegalLL.setVisibility(View.GONE);
                    layerIV.setTag(new Integer(1));
                    layerIV.setImageResource(R.drawable.ico_map_div_hover);
                }
                setEntMapMaker();
                break;
            case R.id.myLocIV:
                stratLoction();
                break;
            // Three search entries use different keys and request codes: 102 shows a search
            // overlay, 100 replaces map markers, 101 replaces list data; onActivityResult branches
            // on these codes.
            case R.id.searchIV:
                mIntent.putExtra("other_key", "map_search");
                toActivity(EntSearchActivity.class, mIntent, 102);
                break;
            case R.id.closeSearchViewIV:
                // Leaves search-overlay mode: restores the controls hidden by showSearchResults,
                // redraws the stored markerData and moves the camera back to centerLatLng.
                layerIV.setVisibility(View.VISIBLE);
                legalIV.setVisibility(View.VISIBLE);
                myLocIV.setVisibility(View.VISIBLE);
                entDetailPannelRL.setVisibility(View.GONE);
                searchResultLL.setVisibility(View.GONE);
                searchResultTV.setText(null);
                setEntMapMaker();
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(centerLatLng);
                baiduMap.animateMapStatus(msu);
                break;
            case R.id.daohangIV:
                // The tag is a LatLng set by onMarkerClick only when the enterprise coordinates
                // parsed; a null tag shows the coordinates-not-found toast.
                LatLng m = (LatLng) v.getTag();
                if (m != null) {
                    CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this), Theme.LIGHT,
                            "选择地图", R.array.map_type, R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0, new MapNavigationListener(this, m))
                            .negativeColorRes(R.color.colorTextSecondary)
                            .negativeText("取消")
                            .positiveText("确认")
                            .show();
                } else {
                    ToastUtils2.showShortToast(getString(R.string.error_ent_gps_not_found));
                }
                break;
            case R.id.showEntDetailTV:
                // The tag holds the Ent stored by onMarkerClick.
                mIntent.putExtra("ent_detail", (Ent) v.getTag());
                toActivity(EntDetailActivity.class, mIntent);
                break;
            case R.id.closeEntDetailPanelLL:
                entDetailPannelRL.setVisibility(View.GONE);
                break;
            case R.id.tabMapTV:
                tabBtnControl(1);
                break;
            case R.id.tabListTV:
                tabBtnControl(0);
                break;
            case R.id.entPtTV:
                selectPtTab();
                break;
            case R.id.entSlwTV:
                selectSlwTab();
                break;
            case R.id.searchTabMapTV:
                mIntent.putExtra("other_key", "search_map");
                toActivity(EntSearchActivity.class, mIntent, 100);
                break;
            case R.id.searchTabListTV:
                mIntent.putExtra("other_key", "list");
                toActivity(EntSearchActivity.class, mIntent, 101);
                break;
            case R.id.searchClearMapIV:
                // Clears the map key and overlays only when a key was set; markerData is kept, and
                // the next finished map pan reloads markers because the key is now empty.
                if (!TextUtils.isEmpty(mapSearchKey)) {
                    searchTabMapTV.setText(null);
                    mapSearchKey = null;
                    baiduMap.clear();
                }
                break;
            case R.id.searchClearListIV:
                // With a list key present, clearing it restarts location, whose success handler
                // reloads page 1 without a key.
                if (!TextUtils.isEmpty(listSearchKey)) {
                    searchTabListTV.setText(null);
                    listSearchKey = null;
                    page = 1;
                    stratLoction();
                }
                break;
            case R.id.moreTV:
                mIntent.putExtra("other_key", entCategory);
                toActivity(EntMoreListActivity.class, mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 选中第一个标签（类型 "0"）并重新加载列表
     */
    public final void selectPtTab() {
        // Returns early when this tab is already selected, so repeated taps do not reload the
        // list.
        if (entPtTV.isSelected()) return;
        entCategory = "0";
        entPtTV.setSelected(true);
        entSlwTV.setSelected(false);
        searchTabListTV.setText(null);
        listSearchKey = null;
        page = 1;
        // Uses the stored centre when known; otherwise location is started and the list loads from
        // the fix.
        if (centerLatLng != null) {
            loadEnts(centerLatLng.latitude, centerLatLng.longitude);
        } else {
            stratLoction();
        }
    }

    /**
     * 选中第二个标签（类型 "1"）并重新加载列表
     */
    public final void selectSlwTab() {
        // Mirror of selectPtTab for category "1", with the same early return and reload path.
        if (entSlwTV.isSelected()) return;
        entCategory = "1";
        entPtTV.setSelected(false);
        entSlwTV.setSelected(true);
        searchTabListTV.setText(null);
        listSearchKey = null;
        page = 1;
        if (centerLatLng != null) {
            loadEnts(centerLatLng.latitude, centerLatLng.longitude);
        } else {
            stratLoction();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is stopped and the location layer turned off before the map view is destroyed.
        if (locationHelper != null) {
            locationHelper.client.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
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
        // While the search-result overlay is shown, panning neither moves centerLatLng nor
        // reloads, so the overlay markers stay on the map.
        if (searchResultLL.getVisibility() == View.VISIBLE) return;
        // With no map search key, the new camera target becomes centerLatLng and markers are
        // reloaded around it; with a key, the searched markers are kept.
        if (TextUtils.isEmpty(mapSearchKey)) {
            centerLatLng = mapStatus.target;
            loadTabMapEntData();
        }
    }

    @Override
    public void onMapLoaded() {
        LatLng cenpt = new LatLng(40.071858, 116.965056);
        LatLng cenpt2 = new LatLng(39.578011, 116.529270);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The marker's extra Bundle carries the Ent under "ent", as stored by setEntMapMaker and
        // showSearchResults.
        Ent ent = (Ent) marker.getExtraInfo().getSerializable("ent");
        if (ent != null) {
            entNameTV.setText(ent.getEntName());
            entAdsTV.setText(ent.getEntAddress());
            entMobileTV.setText(ent.getPersonPhoneTel());
            showEntDetailTV.setTag(ent);
            String m = ent.getYais();
            String n = ent.getXais();
            try {
                // Latitude is parsed from getYais and longitude from getXais; a null or
                // non-numeric value throws, the error is logged and daohangIV's tag is left
                // unchanged.
                LatLng mapGps = new LatLng(Double.parseDouble(m), Double.parseDouble(n));
                daohangIV.setTag(mapGps);
            } catch (Exception e) {
                LogUtil.error(getString(R.string.error_ent_gps_not_found));
            }
            // The panel opens only for markers that carry an Ent.
            entDetailPannelRL.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            // The Baidu map view needs the activity's pause and resume forwarded to it.
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 标签切换控制
     *
     * @param index 0:列表 1:地图
     */
    public final void tabBtnControl(int index) {
        // Index 0 styles the list tab as active; any other value styles the map tab, and the same
        // index selects the pager page.
        if (index == 0) {
            tabListTV.setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
            tabListTV.setBackgroundResource(R.drawable.yuanjiao_white_solid);
            tabMapTV.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabMapTV.setBackgroundResource(0);
        } else {
            tabMapTV.setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
            tabMapTV.setBackgroundResource(R.drawable.yuanjiao_white_solid);
            tabListTV.setTextColor(ContextCompat.getColor(this, R.color.white));
            tabListTV.setBackgroundResource(0);
        }
        vPager.setCurrentItem(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        switch (requestCode) {
            case 100:
                //查询地图数据，作为markerData
                if (resultCode == RESULT_OK) {
                    // Request 100 reads the results and key from the returned Intent, stores them
                    // as markerData and redraws them with the current layer style.
                    markerData = (ArrayList<Ent>) i.getSerializableExtra("ent_search_result");
                    mapSearchKey = i.getStringExtra("ent_search_result_key");
                    searchTabMapTV.setText(mapSearchKey);
                    setEntMapMaker();
                }
                break;
            case 101:
                //查询列表数据
                if (resultCode == RESULT_OK) {
                    // Request 101 reads the results from the shared AppConstants.searchEntList
                    // rather than from the Intent.
                    List<Ent> entList = AppConstants.searchEntList;
                    if (entList.size() == 0) {
                        ToastUtils2.showShortToast("暂无你搜索的企业");
                    }
                    listSearchKey = i.getStringExtra("ent_search_result_key");
                    searchTabListTV.setText(listSearchKey);
                    entAdapter.setData(entList);
                    // Setting both counters to 1 makes a later pull-up hit the end-of-list check
                    // instead of fetching a second page of the unfiltered query.
                    totalPage = 1;
                    page = 1;
                }
                break;
            case 102:
                // 搜索结果显示为地图标记
                if (resultCode == RESULT_OK) {
                    try {
                        // This local list shadows the markerData field, so the stored map markers
                        // are untouched and can be restored when the search view closes.
                        List<Ent> markerData = new ArrayList<>();
                        // The shared search list is deep-copied before use; failures of the copy
                        // land in the catch blocks below.
                        markerData.addAll(AppUtils2.deepCopyList(AppConstants.searchEntList));
                        String search = i.getStringExtra("ent_search_result_key");
                        // The overlay is shown before the camera move; an empty result makes
                        // get(0) throw, which is caught, so the overlay still appears but the
                        // camera stays put.
                        showSearchResults(markerData, search);
                        LatLng latLng = new LatLng(Double.parseDouble(markerData.get(0).getYais()), Double.parseDouble(markerData.get(0).getXais()));
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
                        baiduMap.animateMapStatus(msu);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
        }
    }


    public final void setEntMapMaker() {
        // Reads the layer mode from layerIV's tag; the tag must be an Integer, as set in initData
        // and the layerIV click handler.
        int n = (int) layerIV.getTag();
        // Clears every overlay first, so a null markerData leaves an empty map.
        baiduMap.clear();
        if (markerData != null) {
            List<OverlayOptions> markerOptions = new ArrayList<>();
            for (Ent ent : markerData) {
                try {
                    // Each enterprise is parsed independently; one with bad coordinates is logged
                    // and skipped while the rest are still drawn.
                    LatLng latLng = new LatLng(Double.parseDouble(ent.getYais()), Double.parseDouble(ent.getXais()));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(params);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ImageView imageView = new ImageView(this);
                    // Mode 0 picks the icon from getFlag: values 1 to 5 map to their own
                    // drawables, while null, 0 and any other value keep ico_map_ent_maker_zc.
                    if (n == 0) {
                        int flag = R.drawable.ico_map_ent_maker_zc;
                        if (ent.getFlag() != null) {
                            switch (ent.getFlag()) {
                                case 0:
                                    break;
                                case 1:
                                    flag = R.drawable.ico_map_ent_maker;
                                    break;
                                case 2:
                                    flag = R.drawable.ico_map_ent_maker_zx;
                                    break;
                                case 3:
                                    flag = R.drawable.ico_map_ent_maker_jjxtc;
                                    break;
                                case 4:
                                    flag = R.drawable.ico_map_ent_maker_tc;
                                    break;
                                case 5:
                                    flag = R.drawable.ico_map_ent_maker_bq;
                                    break;
                                default:
                            }
                        }
                        imageView.setImageResource(flag);
                    } else {
                        // Mode 1 picks the icon from getIndustryType "1", "2" or "3"; an empty or
                        // unknown type keeps ico_ent_industry_01.
                        int flag = R.drawable.ico_ent_industry_01;
                        if (!TextUtils.isEmpty(ent.getIndustryType())) {
                            switch (ent.getIndustryType()) {
                                case "1":
                                    flag = R.drawable.ico_ent_industry_01;
                                    break;
                                case "2":
                                    flag = R.drawable.ico_ent_industry_02;
                                    break;
                                case "3":
                                    flag = R.drawable.ico_ent_industry_03;
                                    break;
                                default:
                            }
                        }
                        imageView.setImageResource(flag);
                    }
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    linearLayout.addView(imageView);
                    TextView textView = new TextView(this);
                    textView.setTextAppearance(this, R.style.TextStyleSmallGray);
                    textView.setText(ent.getEntName());
                    linearLayout.addView(textView);
                    // The icon and name are stacked in a vertical layout and rendered into one
                    // bitmap, so the marker shows both.
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                    Bundle b = new Bundle();
                    // The Ent goes into the marker's extra info so onMarkerClick can fill the
                    // detail panel.
                    b.putSerializable("ent", ent);
                    OverlayOptions markerOption = new MarkerOptions().position(latLng).extraInfo(b).icon(bitmapDescriptor);
                    markerOptions.add(markerOption);
                } catch (Exception e) {
                    String message = CommonHelper.newBuilderSingle("企业坐标数据有误:").append(ent.getEntName()).toString();
                    LogUtil.error(message);
                }
            }
            // All markers are added in one call after the loop.
            baiduMap.addOverlays(markerOptions);
        }
    }


    public final void stratLoction() {
        // Reuses one helper across calls; each call starts a new locating pass that reports to
        // succeed or failed.
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getApplicationContext(), this);
        }
        locationHelper.startLocating();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down drops any list search and reloads page 1 at centerLatLng; with no centre
        // nothing is requested.
        searchTabListTV.setText(null);
        listSearchKey = null;
        page = 1;
        if (centerLatLng != null) {
            loadEnts(centerLatLng.latitude, centerLatLng.longitude);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPage 3 and page 3, the end toast shows and the refresh spinner is
        // closed after 1000 ms without a request; with page 2 it becomes 3 and that page is
        // loaded.
        if (page >= totalPage) {
            ToastUtils2.showShortToast(getString(R.string.error_page_end));
            entPLV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    entPLV.onRefreshComplete();
                }
            }, 1000);
            return;
        }
        page++;
        if (centerLatLng != null) {
            loadEnts(centerLatLng.latitude, centerLatLng.longitude);
        } else {
            // Without a centre, location is started instead, and its handler resets page to 1, so
            // the increment above does not survive.
            stratLoction();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            // Codes 100283 and 100284 select a list tab from elsewhere; selectPtTab and
            // selectSlwTab reload only when the tab was not already selected.
            case 100283:
                entCategory = "0";
                selectPtTab();
                break;
            case 100284:
                entCategory = "1";
                selectSlwTab();
                break;
            // Code 100241 carries a list page in getMsgObj and totalPage in getMsgObjOther; page 1
            // replaces the adapter data and later pages append.
            case 100241:
                entPLV.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        entPLV.onRefreshComplete();
                    }
                }, 1000);
                // The cast to int requires getMsgObjOther to hold an Integer.
                totalPage = (int) messageEvent.getMsgObjOther();
                if (page == 1) {
                    entAdapter.setData((List<Ent>) messageEvent.getMsgObj());
                } else {
                    entAdapter.addData((List<Ent>) messageEvent.getMsgObj());
                }
                break;
            case 100240:
                // Code 100240 replaces markerData and redraws it with the current layer style.
                markerData = (List<Ent>) messageEvent.getMsgObj();
                setEntMapMaker();
                break;
            default:
        }
    }

    /**
     * The parameter shadows the markerData field, so the stored markers remain for
     * closeSearchViewIV to redraw.
     */
    public final void showSearchResults(List<Ent> markerData, String key) {
        // Hides the layer, legend and location controls and the detail panel while showing the
        // search key; closeSearchViewIV shows them again.
        layerIV.setVisibility(View.GONE);
        legalIV.setVisibility(View.GONE);
        myLocIV.setVisibility(View.INVISIBLE);
        legalLL.setVisibility(View.GONE);
        entDetailPannelRL.setVisibility(View.GONE);
        searchResultLL.setVisibility(View.VISIBLE);
        searchResultTV.setText(key);
        baiduMap.clear();
        // A null or empty list leaves the cleared map empty; otherwise every enterprise uses the
        // same icon regardless of layer mode, with bad coordinates logged and skipped.
        if (markerData != null && markerData.size() != 0) {
            List<OverlayOptions> markerOptions = new ArrayList<>();
            for (Ent ent : markerData) {
                try {
                    LatLng latLng = new LatLng(Double.parseDouble(ent.getYais()), Double.parseDouble(ent.getXais()));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout linearLayout = new LinearLayout(this);
                    linearLayout.setLayoutParams(params);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.drawable.ico_map_ent_maker);
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    linearLayout.addView(imageView);
                    TextView textView = new TextView(this);
                    textView.setTextAppearance(this, R.style.TextStyleSmallGray);
                    textView.setText(ent.getEntName());
                    linearLayout.addView(textView);
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(linearLayout);
                    Bundle b = new Bundle();
                    b.putSerializable("ent", ent);
                    OverlayOptions markerOption = new MarkerOptions().position(latLng).extraInfo(b).icon(bitmapDescriptor);
                    markerOptions.add(markerOption);
                } catch (Exception e) {
                    String message = CommonHelper.newBuilderSingle("企业坐标数据有误:").append(ent.getEntName()).toString();
                    LogUtil.error(message);
                }
            }
            baiduMap.addOverlays(markerOptions);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are shifted down by one before the adapter lookup: a click at position 3 reads
        // item 2.
        Ent ent = entAdapter.getItem(position - 1);
        if (ent != null) {
            Intent i = new Intent();
            i.putExtra("ent_detail", ent);
            toActivity(EntDetailActivity.class, i);
        }
    }

    /**
     * 在地图界面加载相应范围内的企业
     */
    public final void loadTabMapEntData() {
        // Runs only when login info is complete and a centre exists; otherwise the map markers are
        // not requested.
        if (AppHelper.isLoginInfoComplete() && centerLatLng != null) {
            // Sends 2000.0F, page 1 and Integer.MAX_VALUE where loadEnts sends 1E06F, the current
            // page and 20, and passes mapSearchKey with an empty category.
            new AroundEntListRequest(this, false, centerLatLng.latitude, centerLatLng.longitude,
                    2000.0F, 1, Integer.MAX_VALUE,
                    null, mapSearchKey, "").loadAroundEntList();
        }
    }

    /**
     * Loads the current page of 20 for entCategory at the given point; callers set page first, and
     * page 1 makes the response replace the list.
     */
    public final void loadEnts(double latitude, double longitude) {
        new AroundEntListRequest(this, false, entPLV, latitude, longitude, 1E06F,
                page, 20, entCategory).loadAroundEntList();
    }
}
