/*
 * Shows pollutant-source units as markers on a Baidu TextureMapView, with two tabs, fq and fs,
 * that set dataType, factorType and pollutionCode and then request both the side-bar factor chips
 * and the marker data. Results arrive through onMessageEvent. Codes 100218 and 100224 rebuild the
 * chips in wryzItemLayout, 100222 rebuilds the station chips in zdItemLayout and selects the first
 * one, and 100228 redraws every marker. The chip layouts keep the selected object in their tag;
 * the confirm button reads wryzItemLayout's tag to change pollutionCode and reload the markers.
 * Tapping a marker opens an info window whose detail link starts EntMapDetailActivity.
 */
package com.rk.android.dongchangfu.ui.service.source.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.AirGroup;
import com.rk.android.dongchangfu.entity.source.EntMapInfo;
import com.rk.android.dongchangfu.entity.source.PollutionFactor;
import com.rk.android.dongchangfu.entity.source.StationInfo;
import com.rk.android.dongchangfu.http.RequestSourceService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.source.EntMapDetailActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.FlowLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import task.AirGroupTask;
import task.EntMapTask;
import task.PollutionFactorTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;
import app.callback.LocationCallback;

/**
 * <p>
 * 排污单位二维地图
 */

public class ParkFragment extends BaseFragment implements View.OnClickListener, LocationCallback, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMarkerClickListener {
    public RelativeLayout searchLayout;
    public TextView fqTab, fsTab;
    public View fqIndicator, fsIndicator;
    public TextureMapView mapView;
    /**
     * Fetched again from mapView on every initMap call, which also registers the map listeners
     * again.
     */
    public BaiduMap baiduMap;
    public TextView airTypeName, mapModeName;
    public LinearLayout airTypeLayout, myLocLayout, mapModeLayout, mapPollutionLayout;
    public ImageView mapModeIcon;

    public DrawerLayout drawerLayout;
    public ImageView closeSpanIcon;

    public TextView jjText;
    public LinearLayout airZdLayout, airTuLiLayout, entTuLiLayout;

    /**
     * Its tag holds the selected StationInfo, set in selectStationChip.
     */
    public FlowLayout zdItemLayout;
    /**
     * Holds either pollution-factor or air-group chips, whichever list arrived last; its tag holds
     * the selected PollutionFactor or AirGroup.
     */
    public FlowLayout wryzItemLayout;
    /**
     * Set to the first chip while chips are built, so that chip can be selected once the loop
     * ends; each rebuild overwrites it.
     */
    public TextView firstStationChip;
    public TextView firstFactorChip;

    /**
     * 数据种类 1：废水 2：废气
     */
    public int dataType = 1;

    /**
     * Sent as the type id of the pollution-factor request; selectFsTab sets 3 and selectFqTab sets
     * 2, so the initial 1 is replaced before initData sends any request.
     */
    public int factorType = 1;
    public TextView wryzCancelButton;
    public TextView wryzConfirmButton;
    /**
     * Factor code sent with each map-data request: a tab sets a default, and the confirm button
     * replaces it with the chosen factor's code.
     */
    public String pollutionCode;

    public ParkFragment() {
        // Required empty public constructor
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_park, container, false);
    }

    @Override
    public void initView(View view) {
        searchLayout = (RelativeLayout) view.findViewById(R.id.rlSearch);
        fqTab = (TextView) view.findViewById(R.id.tvFq);
        fsTab = (TextView) view.findViewById(R.id.tvFs);
        fqIndicator = view.findViewById(R.id.view2);
        fsIndicator = view.findViewById(R.id.view3);
        mapView = (TextureMapView) view.findViewById(R.id.bmapView);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);

        airTypeLayout = (LinearLayout) view.findViewById(R.id.airTypeLL);
        mapPollutionLayout = (LinearLayout) view.findViewById(R.id.mapFenYangLL);
        myLocLayout = (LinearLayout) view.findViewById(R.id.myLocLL);
        airTypeName = (TextView) view.findViewById(R.id.airTypeNameTV);
        mapModeLayout = (LinearLayout) view.findViewById(R.id.mapModeLL);
        mapModeName = (TextView) view.findViewById(R.id.mapModeNameTV);
        mapModeIcon = (ImageView) view.findViewById(R.id.mapModeIV);

        //禁止左侧边栏滑动弹出
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        zdItemLayout = view.findViewById(R.id.zdItemFL);
        wryzItemLayout = view.findViewById(R.id.wryzItemFL);
        airZdLayout = view.findViewById(R.id.airZdLL);
        airTuLiLayout = view.findViewById(R.id.airTuLiLL);
        entTuLiLayout = view.findViewById(R.id.entTuLiLL);
        closeSpanIcon = view.findViewById(R.id.closeSpanIV);
        TextView valName = view.findViewById(R.id.valNameTV);
        TextView valAvg = view.findViewById(R.id.valAvgTV);
        jjText = view.findViewById(R.id.jjTV);
        wryzCancelButton = view.findViewById(R.id.wryzItemCancelTV);
        wryzConfirmButton = view.findViewById(R.id.wryzItemConfirmTV);
        TextView drqx = view.findViewById(R.id.drqxTV);
    }

    @Override
    public void initData() {
        // initMap runs first so that baiduMap and its listeners exist before any marker data is
        // drawn.
        initMap();

        //排污单位
        selectFqTab();
    }

    @Override
    public void initListener() {
        searchLayout.setOnClickListener(this);
        fqTab.setOnClickListener(this);
        fsTab.setOnClickListener(this);
        airTypeLayout.setOnClickListener(this);
        myLocLayout.setOnClickListener(this);
        mapPollutionLayout.setOnClickListener(this);
        mapModeLayout.setOnClickListener(this);
        closeSpanIcon.setOnClickListener(this);
        wryzCancelButton.setOnClickListener(this);
        wryzConfirmButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed only if initView found it, and before the superclass tears
        // down the view.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

        switch (event.getMsgWhat()) {
            case 100224:
                List<AirGroup> groups = (List<AirGroup>) event.getMsgObj();
                // Air groups are drawn as type 1 chips into the same layout as pollution factors,
                // replacing whatever chips were there.
                populateChips(1, true, groups, wryzItemLayout, null);
                break;
            case 100222: {
                final List<StationInfo> stations = (List<StationInfo>) event.getMsgObj();
                // Old station chips are removed before the null and size check, so a null or empty
                // list leaves the layout empty and hidden.
                zdItemLayout.removeAllViews();
                if (stations != null && stations.size() > 0) {
                    zdItemLayout.setVisibility(View.VISIBLE);
                    // The padding is used for right and bottom margins and for horizontal padding,
                    // with half of it vertically; integer division means an odd value such as 25
                    // gives 12.
                    final int padding = AppUtils2.dpToPx(mActivity, 10);
                    // One LayoutParams object is shared by every chip built in this pass.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, padding, padding);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;

                    for (int i = 0; i < stations.size(); i++) {
                        TextView tv = new TextView(mActivity);
                        tv.setTextAppearance(mActivity, R.style.TextStyleSmallBlack);
                        tv.setText(stations.get(i).getName());
                        tv.setBackgroundResource(R.drawable.yuanjiao_main_solid_5);
                        tv.setPadding(padding, padding / 2, padding, padding / 2);
                        tv.setOnClickListener(new StationChipClickListener());
                        // The first chip is remembered; after the loop it is selected, which
                        // highlights it and also sends the group request for its station.
                        if (i == 0) {
                            firstStationChip = tv;
                        }
                        tv.setTag(stations.get(i));
                        tv.setLayoutParams(layoutParams);
                        zdItemLayout.addView(tv);
                    }
                    //默认选择第一个
                    selectStationChip(firstStationChip);
                } else {
                    zdItemLayout.setVisibility(View.GONE);
                }

                break;
            }

            case 100218:
                //污染因素
                List<PollutionFactor> factors = (List<PollutionFactor>) event.getMsgObj();
                populateChips(2, true, factors, wryzItemLayout, null);

                break;

            case 100228:
                //企业信息列表
                final List<EntMapInfo> entData = (List<EntMapInfo>) event.getMsgObj();
                // The drawer's tag keeps the latest unit list, null included.
                drawerLayout.setTag(entData);

                // Markers are cleared before the check, so a null or empty list leaves the map
                // without markers.
                baiduMap.clear();
                if (entData != null && entData.size() != 0) {
                    List<OverlayOptions> items = new ArrayList<>();
                    //添加覆盖物
                    for (EntMapInfo emi : entData) {
                        // LatLng takes latitude first, so getYais is used as latitude and getXais
                        // as longitude.
                        LatLng latLng = new LatLng(emi.getYais(), emi.getXais());
                        LinearLayout.LayoutParams markerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView textView = new TextView(mActivity);
                        textView.setTextAppearance(mActivity, R.style.TextStyleSmallWhite);
                        textView.setText(emi.getShortName());
                        //状态
                        int drawableRid = R.drawable.yuanjiao_air_grade_1_solid_5;
                        // An Ischaobiao value of 1 selects the grade-4 background; any other value
                        // keeps grade 1.
                        if (emi.getIschaobiao() == 1) {
                            drawableRid = R.drawable.yuanjiao_air_grade_4_solid_5;
                        }
                        textView.setBackgroundResource(drawableRid);
                        textView.setLayoutParams(markerParams);
                        int padding = DensityUtil.dp2px(5);
                        textView.setPadding(padding, padding, padding, padding);
                        // The styled TextView is rendered into the marker icon here, so changing
                        // the view later does not change the marker.
                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(textView);
                        Bundle bundle = new Bundle();
                        // The unit is stored under "site" so onMarkerClick can read it back from
                        // the marker's extra info; all markers are then added to the map in one
                        // batch.
                        bundle.putSerializable("site", emi);
                        items.add(new MarkerOptions().position(latLng).extraInfo(bundle).icon(bitmapDescriptor));
                    }

                    //在地图上批量添加
                    baiduMap.addOverlays(items);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onMapLoaded() {
        //地图加载完成回调
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(12));
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Relies on the marker carrying an extra-info bundle with an EntMapInfo under "site", as
        // the markers built for event 100228 do.
        final EntMapInfo marker_info = (EntMapInfo) marker.getExtraInfo().getSerializable("site");
        //点的坐标
        LatLng point = new LatLng(marker_info.getYais(), marker_info.getXais());
        //显示气泡样式
        View pop_layer = inflater.inflate(R.layout.view_ent_map_pop_layer, null);

        //标题
        TextView entNameTitle = pop_layer.findViewById(R.id.tvEntName);
        TextView timeTextView = pop_layer.findViewById(R.id.tvTime);
        TextView unitTextView = pop_layer.findViewById(R.id.tvUnit);
        TextView pollutionTextView = pop_layer.findViewById(R.id.tvPoll);
        TextView valTextView = pop_layer.findViewById(R.id.tvVal);
        TextView standardTextView = pop_layer.findViewById(R.id.tvStandard);

        TextView detailTextView = pop_layer.findViewById(R.id.tvDetail);
        //跳转详情
        detailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("entity_key", marker_info);
                // dataType is read when the link is tapped, not when the marker was drawn, so a
                // tab switch in between sends the new type as a string.
                intent.putExtra("other_key", dataType + "");
                toActivity(EntMapDetailActivity.class, intent);
            }
        });

        entNameTitle.setText(marker_info.getEntName());
        String dateStr = marker_info.getDatatime();
        // An empty time shows "--". A time longer than 16 characters keeps its first 16, so a
        // 19-character value loses its last 3. A time of 16 characters or fewer is shown whole.
        if (TextUtils.isEmpty(dateStr)) {
            timeTextView.setText("--");
        } else {
            if (dateStr.length() > 16) {
                timeTextView.setText(dateStr.substring(0, 16));
            } else {
                timeTextView.setText(dateStr);
            }
        }

        // The value is shown red when Ischaobiao is 1, the same test that gives the marker its
        // grade-4 background.
        int textColor = R.color.colorTextSecondary;
        if (marker_info.getIschaobiao() == 1) {
            textColor = R.color.colorTextRed;
        }

        pollutionTextView.setText(marker_info.getCodeName());
        unitTextView.setText(TextUtils.isEmpty(marker_info.getUnit()) ? "--" : marker_info.getUnit());
        standardTextView.setText(marker_info.getStandarValue());
        valTextView.setText(marker_info.getVal());
        // textColor is a resource id, so ContextCompat resolves it to a colour int before it is
        // applied.
        valTextView.setTextColor(ContextCompat.getColor(mActivity, textColor));
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(pop_layer, point, -DensityUtil.dp2px(25));
        //显示InfoWindow
        baiduMap.showInfoWindow(mInfoWindow);
        // Returning false leaves the click unconsumed, so the map's own marker handling may still
        // run after the info window is shown.
        return false;
    }


    /**
     * 添加chip
     */
    public final void populateChips(int type, boolean cleanData, List features, FlowLayout parent, TextView titleTV) {
        // With cleanData false, new chips are added after the existing ones and the title keeps
        // its text until it is set again below.
        if (cleanData) {
            parent.removeAllViews();
            //标题清空
            if (titleTV != null) {
                titleTV.setText(null);
            }
        }
        // A null or empty list hides the parent and clears the title; it keeps any chips left when
        // cleanData was false.
        if (features != null && features.size() > 0) {
            parent.setVisibility(View.VISIBLE);
            if (titleTV != null) {
                // titleTV is null in both calls from this class, so the joined title is set only
                // for callers that pass a view.
                titleTV.setText(AppUtils2.joinWithComma(features));
            }

            final int padding = AppUtils2.dpToPx(mActivity, 10);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, padding, padding);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            for (int i = 0; i < features.size(); i++) {
                TextView tv = new TextView(mActivity);
                tv.setTextAppearance(mActivity, R.style.TextStyleSmallBlack);
                // Type 1 reads AirGroup.getGroup and type 2 reads PollutionFactor.getName; any
                // other type leaves the chip text empty, and a list of the wrong class fails the
                // cast.
                if (type == 1) {
                    AirGroup airGroup = (AirGroup) features.get(i);
                    tv.setText(airGroup.getGroup());
                } else if (type == 2) {
                    PollutionFactor factor = (PollutionFactor) features.get(i);
                    tv.setText(factor.getName());
                }

                tv.setBackgroundResource(R.drawable.yuanjiao_main_solid_5);
                tv.setPadding(padding, padding / 2, padding, padding / 2);
                // Every chip gets its own listener instance; after the loop the first chip is
                // selected, which highlights it and stores its tag on wryzItemLayout.
                tv.setOnClickListener(new FactorChipClickListener());
                if (i == 0) {
                    firstFactorChip = tv;
                }
                tv.setTag(features.get(i));
                tv.setLayoutParams(layoutParams);
                parent.addView(tv);
            }
            //默认选择第一个
            selectFactorChip(firstFactorChip);
        } else {
            parent.setVisibility(View.GONE);
            if (titleTV != null) {
                titleTV.setText(null);
            }
        }
    }

    public final void selectFactorChip(View view) {
        // The tag is a PollutionFactor or an AirGroup. Chips whose tags are equal to it are all highlighted.
        Object current = view.getTag();
        int count = wryzItemLayout.getChildCount();
        // With no chips, the layout's visibility and tag are left as they were.
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                TextView chip = (TextView) wryzItemLayout.getChildAt(i);
                // Matching uses equals on the tag objects, so if several chips hold equal objects,
                // each of them is highlighted.
                if (chip.getTag().equals(current)) {
                    chip.setBackgroundResource(R.drawable.yuanjiao_main_solid_5);
                    chip.setTextAppearance(mActivity, R.style.TextStyleSmallWhite);
                } else {
                    chip.setBackgroundResource(R.drawable.yuanjiao_gray_solid_5);
                    chip.setTextAppearance(mActivity, R.style.TextStyleSmallBlack);
                }
            }
            wryzItemLayout.setVisibility(View.VISIBLE);
            // The confirm button acts only if this tag is a PollutionFactor, so after an AirGroup
            // is selected, confirming does nothing.
            wryzItemLayout.setTag(current);
        }
    }

    /**
     * Highlights the chip whose StationInfo equals the tapped chip's, stores that station on
     * zdItemLayout and sends a zdGroup request built from its code through an AirGroupTask.
     */
    public final void selectStationChip(View view) {
        StationInfo currentStation = (StationInfo) view.getTag();
        int count = zdItemLayout.getChildCount();
        //选中当前选择的选项
        for (int i = 0; i < count; i++) {
            TextView chip = (TextView) zdItemLayout.getChildAt(i);
            if (chip.getTag().equals(currentStation)) {
                chip.setBackgroundResource(R.drawable.yuanjiao_main_solid_5);
                chip.setTextAppearance(mActivity, R.style.TextStyleSmallWhite);
            } else {
                chip.setBackgroundResource(R.drawable.yuanjiao_gray_solid_5);
                chip.setTextAppearance(mActivity, R.style.TextStyleSmallBlack);
            }
        }
        zdItemLayout.setVisibility(View.VISIBLE);
        zdItemLayout.setTag(currentStation);

        //加载组数据
        String code = currentStation.getCode();
        AirGroupTask groupTask = new AirGroupTask(mActivity, false, code);
        try {
            new RetrofitUtil_String(groupTask.activity, groupTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .zdGroup(groupTask.entId), groupTask);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request goes to the task's failed(null), as
            // in the other request methods.
            groupTask.failed(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlSearch:

                break;

            // The close icon and the cancel button both close the drawer without changing the
            // selection or pollutionCode.
            case R.id.closeSpanIV:
            case R.id.wryzItemCancelTV:
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.wryzItemConfirmTV:
                //因素选择完成
                if (!(wryzItemLayout.getTag() instanceof PollutionFactor)) {
                    return;
                }

                drawerLayout.closeDrawer(Gravity.LEFT);
                PollutionFactor factor = (PollutionFactor) wryzItemLayout.getTag();
                airTypeName.setText(factor.getName());
                // The new code is stored before requestEntData, which reads it together with the
                // current dataType.
                pollutionCode = factor.getCode();

                Log.e("TAG", "code = " + pollutionCode);
                //请求地图数据
                requestEntData();
                break;
            case R.id.tvFq:
                selectFqTab();
                break;

            case R.id.tvFs:
                selectFsTab();
                break;

            case R.id.mapFenYangLL:
                // This fragment's onMessageEvent has no case for code 100017, so only other
                // EventBus subscribers act on this post.
                EventBus.getDefault().post(new MessageEvent(100017, "http://m.daqi110.com/map/wapmap.html", "污染地图"));
                break;

            //打开侧边栏
            case R.id.airTypeLL:
                // Code is the only way to open the drawer, because initView locks swiping closed.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;

            //定位到我的位置
            case R.id.myLocLL:
                //重新定位中心
                initMap();
                // initMap moves the map back to the default centre; the selected tab is then
                // selected again so its defaults, factor chips and markers reload. With neither
                // tab selected, only the map is reset.
                if (fsTab.isSelected()) {
                    selectFsTab();
                } else if (fqTab.isSelected()) {
                    selectFqTab();
                }
                break;

            //更改地图模式
            case R.id.mapModeLL:
                // The view's tag records the mode, null for normal and 1 for satellite. The label
                // and icon show the mode that the next tap will switch to.
                if (v.getTag() == null) {
                    //卫星地图
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    mapModeName.setText("普通");
                    mapModeIcon.setImageResource(R.drawable.ico_map_mode_2d);
                    v.setTag(1);
                } else {
                    //普通地图
                    baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    mapModeName.setText("卫星");
                    mapModeIcon.setImageResource(R.drawable.ico_map_mode_wx);
                    v.setTag(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求企业水数据
     */
    public final void selectFsTab() {
        fqTab.setSelected(false);
        fsTab.setSelected(true);
        fqIndicator.setVisibility(View.INVISIBLE);
        fsIndicator.setVisibility(View.VISIBLE);
        jjText.setVisibility(View.GONE);
        //处理侧边栏显示
        airZdLayout.setVisibility(View.GONE);
        airTuLiLayout.setVisibility(View.GONE);
        entTuLiLayout.setVisibility(View.VISIBLE);
        // Both fields must be set before the two requests below, which read them; this tab uses 1
        // and 3, the fq tab uses 2 and 2.
        dataType = 1;
        factorType = 3;
        // The default code and the label are set together, so the side-bar label matches the first
        // request and resets any factor confirmed earlier.
        pollutionCode = "060-Avg";
        airTypeName.setText("NHx");

        //侧边栏污染选项填充
        requestPollutionFactors();
        //默认请求一下氮含量信息
        requestEntData();
    }

    /**
     * 请求企业气数据
     */
    public final void selectFqTab() {
        fqTab.setSelected(true);
        fsTab.setSelected(false);
        fqIndicator.setVisibility(View.VISIBLE);
        fsIndicator.setVisibility(View.INVISIBLE);

        jjText.setVisibility(View.GONE);

        //处理侧边栏显示
        airZdLayout.setVisibility(View.GONE);
        airTuLiLayout.setVisibility(View.GONE);
        entTuLiLayout.setVisibility(View.VISIBLE);

        // Same order rule as selectFsTab: type fields and the default code are set before the
        // requests that read them.
        factorType = 2;
        dataType = 2;
        pollutionCode = "01-Avg";
        airTypeName.setText("烟尘");
        //侧边栏污染选项填充
        requestPollutionFactors();
        //默认加载烟尘 （请求地图数据）
        requestEntData();
    }

    /**
     * 请求污染因素集合
     */
    public final void requestPollutionFactors() {
        // factorType is passed into the task and sent as its typeId, so the fields must be set
        // before this call.
        PollutionFactorTask factorTask = new PollutionFactorTask(mActivity, false, factorType);
        try {
            new RetrofitUtil_String(factorTask.activity, factorTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .pollutionFactor(factorTask.typeId), factorTask);
        } catch (Exception e) {
            e.printStackTrace();
            factorTask.failed(null);
        }
    }

    /**
     * 地图初始化
     */
    public final void initMap() {
        //获取地图管理器对象
        baiduMap = mapView.getMap();

        // Shows the location layer. The location callbacks below do not move the map, which
        // centres on the fixed point set further down.
        baiduMap.setMyLocationEnabled(true);

        //隐藏地图自带控件
        View child = mapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child, or none, is left alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //设置地图加载完成回调
        baiduMap.setOnMapLoadedCallback(this);

        //设置marker点击事件
        baiduMap.setOnMarkerClickListener(this);
        //默认中心点
        LatLng target = new LatLng(36.456025, 115.994463);
        // The map is animated to a fixed centre at latitude 36.456025, longitude 115.994463 on
        // every call, including each my-location tap.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(target);
        baiduMap.animateMapStatus(update);

        //设置地图点击事件
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                //消失
                baiduMap.hideInfoWindow();
            }
        });
    }

    @Override
    public void detecting() {

    }

    @Override
    public void succeed(BDLocation bdLocation) {

    }

    @Override
    public void failed() {

    }

    /**
     * 请求企业数据
     */
    public final void requestEntData() {
        // dataType and pollutionCode are read when the task is built, so callers set them first,
        // as both tabs and the confirm button do.
        EntMapTask entTask = new EntMapTask(mActivity, false, dataType, pollutionCode);
        try {
            new RetrofitUtil_String(entTask.activity, entTask.showDialog)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestSourceService.class)
                    .entData("", entTask.type, entTask.entId), entTask);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request goes to the task's failed(null)
            // rather than propagating to the click or tab handler.
            entTask.failed(null);
        }
    }

    /**
     * An inner, non-static class, so it can call the fragment's selectFactorChip with the tapped
     * chip.
     */
    public class FactorChipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            selectFactorChip(v);
        }
    }

    /**
     * An inner, non-static class, so a tapped station chip both highlights itself and starts its
     * group request through selectStationChip.
     */
    public class StationChipClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            selectStationChip(v);
        }
    }
}
