/*
 * Shows grid workers' latest positions as markers on a Baidu map, with each icon marked online or
 * offline by how recent its update time is. initData sets up the map, then getData fetches the
 * full list, caches it in routes and hands it to drawRoutes, which rebuilds every marker from
 * scratch. Picking a worker on SelectGridPeopleActivity (request 101) filters that cache to one
 * worker, and clearing the search redraws the whole cache without a new request. A one-shot Timer
 * task is scheduled after setup, a MessageEvent with code 100289 triggers a fresh fetch, and the
 * timer is cancelled on back or in onDestroy. Tapping a marker opens GridRouteDetailActivity with
 * that marker's entity.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridPeople;
import com.rk.android.dongchangfu.entity.GridPeopleRoute;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

import app.callback.DataCallback;

import app.grid.GridRouteTimerTask;

import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class GridRouteActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.searchTV)
    public TextView searchTV;
    @BindView(R.id.mapView)
    public TextureMapView mapView;

    public List<GridPeopleRoute> routes;//缓存的所有网格员轨迹数据
    public BaiduMap baiduMap;
    /**
     * Worker chosen on the selection screen; set only when that screen returns RESULT_OK with
     * data.
     */
    public GridPeople selectedPeople;
    /**
     * Created once in initData, then cancelled and nulled both on back and in onDestroy; the null
     * checks keep a second cancel from running.
     */
    public Timer timer;

    @Override
    public void initData() {
        tvTitle.setText("网格员轨迹");
        rlOperateTxt.setVisibility(View.GONE);
        tvOperate.setText("区域选择");
        routes = new ArrayList<>();
        // 隐藏百度地图logo
        View childAt = mapView.getChildAt(1);
        // Hides the second child only if it is an image or zoom control, so a map view with a
        // different child layout is left untouched.
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        // 隐藏比例尺
        mapView.showScaleControl(false);
        // 显示地图缩放控件
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);

        //显示定位点
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(configuration);

        UiSettings uiSettings = CommonHelper.applyUiSettings(baiduMap, false, false, true, false);
        // Zoom gestures are switched on after the helper call, so this setting holds whatever
        // flags the helper applied.
        uiSettings.setZoomGesturesEnabled(true);

        //设置地图中心点和缩放比例
        MapStatusUpdate u = CommonHelper.newLatLngZoomUpdate(36.451293, 115.976191, 14f);
        // Moves to the fixed centre at zoom level 14, animated over 1300 ms.
        baiduMap.animateMapStatus(u, 1300);

        // The first fetch runs right away; the timer below only adds a delayed task.
        getData();

        if (timer == null) {
            timer = new Timer();
        }
        if (timer != null) {
            // schedule with a single delay runs the task once, 60000 ms from now, not repeatedly.
            timer.schedule(new GridRouteTimerTask(this), 60000L);
        }
    }

    /**
     * 绘制网格员轨迹
     */
    public final void drawRoutes(List<GridPeopleRoute> data) {
        // A null list returns before clearing, so existing markers stay; an empty list clears the
        // map and adds nothing.
        if (data == null) {
            return;
        }
        // Every call replaces all overlays, so callers must pass the complete set they want shown.
        baiduMap.clear();
        List<OverlayOptions> options = new ArrayList<>();
        for (GridPeopleRoute entity : data) {
            try {
                // Latitude and longitude arrive as strings; an unparsable value jumps to the catch
                // below and only this worker is skipped.
                LatLng latLng = new LatLng(Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude()));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout layout = new LinearLayout(this);
                layout.setLayoutParams(params);
                layout.setOrientation(LinearLayout.VERTICAL);
                ImageView iv = new ImageView(this);
                // The current time is formatted and parsed back with the same pattern, which drops
                // milliseconds so both dates are compared at second precision.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = simpleDateFormat.format(new Date());
                String updateTime = entity.getUpdateTime();
                Date curTime = simpleDateFormat.parse(date);
                Date updateDate = simpleDateFormat.parse(updateTime);
                // Whole minutes between the update and now, in either direction. For example, an
                // update 2 min 59 s ago gives 179000 / 60000 = 2, which is online; 3 min 0 s gives
                // 3, which is offline.
                long d = Math.abs(updateDate.getTime() - curTime.getTime()) / (1000 * 60);
                if (d < 3) {
                    iv.setImageResource(R.drawable.icon_grid_on);//在线
                } else {
                    iv.setImageResource(R.drawable.icon_grid_off);//脱线
                }
                iv.setScaleType(ImageView.ScaleType.CENTER);
                layout.addView(iv);
                TextView tv = new TextView(this);
                tv.setTextAppearance(this, R.style.TextStyleSmallRed);
                tv.setText(entity.getUserName());
                layout.addView(tv);
                // The icon-and-name layout is rendered into a bitmap that becomes the marker icon.
                BitmapDescriptor desc = BitmapDescriptorFactory.fromView(layout);
                Bundle bundle = new Bundle();
                // The entity travels with the marker under entity_key so onMarkerClick can read it
                // back.
                bundle.putSerializable("entity_key", entity);
                MarkerOptions option = new MarkerOptions().position(latLng).extraInfo(bundle).icon(desc);
                options.add(option);
            } catch (Exception e) {
                LogUtil.error("网格员坐标数据有误:" + entity.getUserName());
            }
        }
        // All markers are added in one call after the loop.
        baiduMap.addOverlays(options);
    }

    /**
     * Results arrive in the callbacks below, and routes is replaced only on a successful reply.
     */
    public final void getData() {
        new RetrofitUtil_Data<List<GridPeopleRoute>>(this, true) {}
                .sendRequest(CommonHelper.createService(RequestService.class).getGridPeopleRoute(),
                        new DataCallback<List<GridPeopleRoute>>() {
                            @Override
                            public void failed(String failedCode) {
                                ToastUtils2.showShortToast("数据加载失败");
                            }

                            @Override
                            public void success(DataResult_<List<GridPeopleRoute>> result) {
                                // Only a message equal to success counts; any other reply leaves
                                // routes and the map as they were.
                                if (result == null || !"success".equals(result.getMessage())) {
                                    ToastUtils2.showShortToast("暂无数据");
                                } else {
                                    // Null data becomes an empty list, so later filtering never
                                    // iterates null and drawRoutes clears the map.
                                    routes = result.getData() != null ? result.getData() : new ArrayList<GridPeopleRoute>();
                                    drawRoutes(routes);
                                }
                            }
                        });
    }

    @Override
    public void initUI() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_grid_route;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100289://重新获取网格员轨迹
                getData();
                break;
        }
    }

    @OnClick({R.id.rlBack, R.id.searchClearRL, R.id.searchTV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTV:
                // Request code 101 is the one matched in onActivityResult.
                toActivity(SelectGridPeopleActivity.class, new Intent(), 101);
                break;
            case R.id.rlBack:
                // Stops the pending task before the activity finishes.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                doFinish();
                break;
            case R.id.searchClearRL:
                // Clearing the filter redraws from the cached list without a new request.
                searchTV.setText(null);
                drawRoutes(routes);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled selection keeps the current markers.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101://选择网格员查看轨迹
                if (intent != null) {
                    selectedPeople = (GridPeople) intent.getSerializableExtra("entity_key");
                    searchTV.setText(selectedPeople.getUserName());
                    List<GridPeopleRoute> requiredList = new ArrayList<>();
                    for (GridPeopleRoute entity : routes) {
                        // The worker's login name is matched against each route's idcard; routes
                        // that do not match are left out.
                        if (selectedPeople.getLoginName().equals(entity.getIdcard())) {
                            requiredList.add(entity);
                        }
                    }
                    if (requiredList.size() == 0) {
                        // With no match the map is cleared, so the previous markers do not stay
                        // visible.
                        baiduMap.clear();
                        ToastUtils2.showShortToast("该网格员暂时没有考勤记录");
                    } else {
                        drawRoutes(requiredList);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle bundle = marker.getExtraInfo();
        // Reads back the entity that drawRoutes stored in the marker's bundle.
        GridPeopleRoute entity = (GridPeopleRoute) bundle.getSerializable("entity_key");
        if (entity != null) {
            Intent intent = new Intent();
            intent.putExtra("entity_key", entity);
            toActivity(GridRouteDetailActivity.class, intent);
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            // The map view gets the activity lifecycle forwarded here, in onPause and in
            // onDestroy.
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //activity 暂停时同时暂停地图控件
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Also covers leaving by other routes than rlBack, where that handler's cancel did not
        // run.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
