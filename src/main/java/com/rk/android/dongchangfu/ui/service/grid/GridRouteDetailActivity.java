/*
 * Shows one grid worker's recorded positions for a chosen day as a dotted blue path on a Baidu
 * map, then moves a marker along it. initData reads the GridPeopleRoute extra, centres the map on
 * that person and calls doSearch. doSearch clears old state and requests the day's history, and
 * its success callback hands the points to planRoute. planRoute walks consecutive pairs through
 * routeIndex and collects the drawn points in the routeList field, asking walking route search to
 * fill in long gaps, and then draws the path. Playback is a chain of playTimer tasks posting
 * MessageEvents that onMessageEvent turns into marker moves.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import app.json.CommonHelper;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridPeopleHisRoute;
import com.rk.android.dongchangfu.entity.GridPeopleRoute;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.view.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.callback.DataCallback;

import org.greenrobot.eventbus.EventBus;

import app.nav.MapPointLoader;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

public class GridRouteDetailActivity extends BaseActivity
        implements DateTimePickerDialog.OnPickedListener {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.searchTV)
    public TextView searchTV;
    @BindView(R.id.mapView)
    public TextureMapView mapView;

    public BaiduMap baiduMap;
    public GridPeopleRoute gridRoute;
    /**
     * Reused for every playback step; only its position and icon change between steps.
     */
    public MarkerOptions markerOptions;
    /**
     * The marker now on the map, removed before the next one is added so only one marker shows at
     * a time.
     */
    public Overlay currentOverlay;
    public RoutePlanSearch routeSearch;//路线规划
    public String searchDate;
    /**
     * Points actually drawn and played back: the fetched points plus any walking-route points
     * inserted between them. doSearch empties it before each query.
     */
    public List<GridPeopleHisRoute> routeList;
    /**
     * Index into the fetched list of the pair planRoute is working on; doSearch resets it to 0 and
     * each handled pair advances it by one.
     */
    public int routeIndex = 0;
    /**
     * Drives marker playback; it is null whenever no playback is scheduled, and every path that
     * stops playback sets it back to null.
     */
    public Timer playTimer;

    @Override
    public int setLayout() {
        return R.layout.activity_grid_route_detail;
    }

    @Override
    public void initData() {
        // Without the route extra there is nothing to show, so the screen closes; the return keeps
        // the code below from using a null route.
        gridRoute = (GridPeopleRoute) getIntent().getSerializableExtra("entity_key");
        if (gridRoute == null) {
            doFinish();
            return;
        }
        tvTitle.setText(gridRoute.getUserName() + " - 历史轨迹查询");

        routeList = new ArrayList<>();

        // The default query day is today, as DateUtils.todayDate formats it; doSearch appends the
        // start and end times of that day.
        searchDate = DateUtils.todayDate();
        searchTV.setText(searchDate);

        //去掉logo
        View child = mapView.getChildAt(1);
        // Hides the map view's second child only when it is an image or zoom control; any other
        // child there is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //去掉比例尺，显示缩放控件
        mapView.showScaleControl(false);
        mapView.showZoomControls(true);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);//显示当前定位
        //定位图层为普通模式，显示方向
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        CommonHelper.applyUiSettings(baiduMap, false, false , true, false).setZoomGesturesEnabled(true);//能缩放

        // Latitude and longitude arrive as strings; Double.parseDouble throws
        // NumberFormatException if either is not numeric, and the same holds for every point
        // parsed below.
        LatLng centerLatLng = new LatLng(Double.parseDouble(gridRoute.getLatitude()), Double.parseDouble(gridRoute.getLongitude()));
        // Zoom level 16 around the person's position; this view holds only until a fetched path
        // re-fits the map.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, 16);
        baiduMap.animateMapStatus(status, 1300);//动画的方式到地图

        //初始化路径搜索
        routeSearch = RoutePlanSearch.newInstance();

        // The first query runs for today as soon as the map is set up.
        doSearch();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.rlBack, R.id.searchLL, R.id.searchClearRL})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.rlBack:
                // Playback is stopped before leaving so the timer does not keep posting marker
                // events after the screen closes.
                if(playTimer != null){
                    playTimer.cancel();
                    playTimer = null;
                }
                doFinish();
                break;
            case R.id.searchClearRL:
                // Clearing the date goes back to today and queries again.
                searchDate = DateUtils.todayDate();
                searchTV.setText(searchDate);
                doSearch();
                break;
            case R.id.searchLL:
                // The dialog gets parent id 0, which is the only value the four-argument onPicked
                // acts on.
                DateTimePickerDialog dateTimePicKDialog = new DateTimePickerDialog(0,
                        this,
                        R.color.colorPrimary,
                        "请选择时间",
                        this,
                        3,
                        searchTV);
                dateTimePicKDialog.show();
                break;
        }
    }

    /**
     * These two picker callbacks do nothing; only the four-argument form below reacts to a pick.
     */
    @Override
    public void onPicked(int parent, long time) {

    }

    @Override
    public void onPicked(int parent, String originalTime) {

    }

    @Override
    public void onPicked(int parent, long time, String replaceTime, View view) {
        // Only a pick from the dialog opened with parent 0 changes the day; replaceTime then
        // becomes the date at both ends of the query window.
        if(parent == 0){
            searchDate = replaceTime;
            searchTV.setText(replaceTime);
            doSearch();
        }
    }

    /**
     * Stops any running playback, resets routeIndex, empties routeList and clears all overlays
     * before sending the request, so a new query never mixes with an older path. The user key is
     * idcard + "_" + userId, and the window runs from 00:00:00 to 23:59:59 of searchDate. Only a
     * result whose message equals "success" and holds a non-empty list reaches planRoute; any
     * other outcome shows a toast and leaves the map empty.
     */
    public final void doSearch(){
        routeIndex = 0;
        if(playTimer != null){
            playTimer.cancel();
            playTimer = null;
        }

        routeList.removeAll(routeList);
        baiduMap.clear();
        new RetrofitUtil_Data<List<GridPeopleHisRoute>>(this, true){
        }.sendRequest(CommonHelper.createService(RequestService.class).getGridRouteHistory(gridRoute.getIdcard() + "_" + gridRoute.getUserId(), searchDate + " 00:00:00", searchDate + " 23:59:59")
                , new DataCallback<List<GridPeopleHisRoute>>() {
                    @Override
                    public void failed(String msg) {
                        ToastUtils2.showShortToast("数据加载失败");
                    }

                    @Override
                    public void success(DataResult_<List<GridPeopleHisRoute>> data) {
                        if(data != null && "success".equals(data.getMessage())){
                            List<GridPeopleHisRoute> hisRouteList = data.getData();
                            if(hisRouteList != null && hisRouteList.size() != 0){
                                // The full size is passed so planRoute can tell when routeIndex
                                // has reached the last fetched point.
                                planRoute(hisRouteList.size(), hisRouteList);
                            }else{
                                ToastUtils2.showShortToast("该时间段内暂无轨迹");
                            }
                        }else{
                            ToastUtils2.showShortToast("暂无轨迹");
                        }
                    }
                });
    }

    /**
     * Handles the pair (routeIndex, routeIndex + 1) of the fetched list and recurses with
     * routeIndex advanced, stopping once routeIndex + 1 equals size. Near pairs recurse at once,
     * while far pairs recurse only from the walking search callback, so the work can finish
     * asynchronously. Example with three points: index 0 adds point 0; points 0 and 1 lie 50 m
     * apart, so point 1 is added and the index becomes 1; points 1 and 2 lie 500 m apart, so the
     * route's inner points and point 2 are added and the index becomes 2; 2 + 1 == 3, so drawing
     * starts.
     */
    public final void planRoute(final int size, final List<GridPeopleHisRoute> routeList){
        // The first fetched point is added once, on the first call; each later step adds the end
        // point of its pair.
        if(routeIndex == 0){
            this.routeList.add(routeList.get(0));
        }
        // A single-point result reaches this branch on the first call, so it still gets a marker.
        if(routeIndex + 1 == size){
            //显示折线
            List<LatLng> points = new ArrayList<>();
            for(GridPeopleHisRoute hisRoute : this.routeList){
                points.add(new LatLng(Double.parseDouble(hisRoute.getLatitude()), Double.parseDouble(hisRoute.getLongitude())));
            }
            PolylineOptions polylineOptions = new PolylineOptions()
                    .width(10)
                    .color(Color.BLUE)
                    .points(points)
                    .dottedLine(true);
            baiduMap.addOverlay(polylineOptions);

            //调整地图视野，显示所有轨迹点
            MapStatusUpdate status = MapPointLoader.buildFitBounds(points, mapView);
            baiduMap.animateMapStatus(status);

            //添加动态Marker
            LatLng markerLatLng = new LatLng(Double.parseDouble(this.routeList.get(0).getLatitude()), Double.parseDouble(this.routeList.get(0).getLongitude()));
            markerOptions = new MarkerOptions();
            markerOptions.position(markerLatLng).icon(createMarkerIcon(0));
            // currentOverlay keeps this marker so onMessageEvent can remove it; scheduleMarker(0)
            // then queues the move to index 1.
            currentOverlay = baiduMap.addOverlay(markerOptions);
            //Marker循环展示
            scheduleMarker(0);
        }else{
            LatLng fromLatLng = new LatLng(Double.parseDouble(routeList.get(routeIndex).getLatitude()), Double.parseDouble(routeList.get(routeIndex).getLongitude()));
            final LatLng toLatLng = new LatLng(Double.parseDouble(routeList.get(routeIndex + 1).getLatitude()), Double.parseDouble(routeList.get(routeIndex + 1).getLongitude()));

            // Points less than 100 m apart, measured by DistanceUtil in metres, are joined
            // directly without a route query.
            if(DistanceUtil.getDistance(fromLatLng, toLatLng) < 100){
                this.routeList.add(routeList.get(routeIndex + 1));
                routeIndex++;
                planRoute(size, routeList);
            }else{
                //两点相同不补点
                if(fromLatLng.latitude == toLatLng.latitude && fromLatLng.longitude == toLatLng.longitude){
                    Log.e("His_Route", "点位相同不补点");

                    this.routeList.add(routeList.get(routeIndex + 1));
                    routeIndex++;
                    planRoute(size, routeList);
                }else{
                    // For gaps of 100 m or more a walking route between the two points is
                    // requested; the listener below handles the answer and continues the
                    // recursion.
                    routeSearch.walkingSearch(new WalkingRoutePlanOption().from(PlanNode.withLocation(fromLatLng)).to(PlanNode.withLocation(toLatLng)));

                    OnGetRoutePlanResultListener routePlanResultListener = new OnGetRoutePlanResultListener() {
                        @Override
                        public void onGetWalkingRouteResult(WalkingRouteResult result) {
                            // Only the first returned route line is used.
                            if(result.getRouteLines().size() > 0){
                                Log.e("His_Route", "点位补点。。。");
                                WalkingRouteLine routeLine = result.getRouteLines().get(0);
                                List<WalkingRouteLine.WalkingStep> steps = routeLine.getAllStep();

                                //补的开始点要加

                                GridPeopleHisRoute milepoint1 = routeList.get(routeIndex);
                                GridRouteDetailActivity.this.routeList.add(milepoint1);

                                // The first and last way points of each step are skipped because j
                                // runs from 1 to size - 2, so a step with 5 way points adds 3.
                                // Each added record copies the start point's user, department and
                                // insert time, so the marker label keeps showing the start time
                                // while it passes these points.
                                for(int i = 0; i < steps.size(); i++){

                                    List<LatLng> lines = steps.get(i).getWayPoints();
                                    for(int j = 1; j < lines.size() - 1; j++){

                                        milepoint1 = new GridPeopleHisRoute();
                                        milepoint1.setUserId(routeList.get(routeIndex).getUserId());
                                        milepoint1.setUserName(routeList.get(routeIndex).getUserName());
                                        milepoint1.setDeptId(routeList.get(routeIndex).getDeptId());
                                        milepoint1.setDeptName(routeList.get(routeIndex).getDeptName());
                                        milepoint1.setInsertTime(routeList.get(routeIndex).getInsertTime());
                                        milepoint1.setInsertTime(routeList.get(routeIndex).getInsertTime());
                                        milepoint1.setLatitude(lines.get(j).latitude + "");
                                        milepoint1.setLongitude(lines.get(j).longitude + "");

                                        GridRouteDetailActivity.this.routeList.add(milepoint1);
                                    }
                                }

                                // The pair's end point closes the filled-in stretch before the
                                // next pair is handled.
                                GridRouteDetailActivity.this.routeList.add(routeList.get(routeIndex + 1));

                                //递归补点
                                routeIndex++;
                                planRoute(size, routeList);
                            }else{
                                Log.e("His_Route", "点位之间百度无法补点");

                                //无法补点时跳到下一个路径规划
                                GridRouteDetailActivity.this.routeList.add(routeList.get(routeIndex + 1));
                                routeIndex++;
                                planRoute(size, routeList);
                            }
                        }

                        @Override
                        public void onGetTransitRouteResult(TransitRouteResult result) {

                        }

                        @Override
                        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

                        }

                        @Override
                        public void onGetDrivingRouteResult(DrivingRouteResult result) {

                        }

                        @Override
                        public void onGetIndoorRouteResult(IndoorRouteResult result) {

                        }

                        @Override
                        public void onGetBikingRouteResult(BikingRouteResult result) {

                        }
                    };
                    routeSearch.setOnGetRoutePlanResultListener(routePlanResultListener);
                }
            }
        }
    }

    /**
     * Builds a new vertical layout with the grid icon above a small grey label and turns it into a
     * marker bitmap. The label is the second space-separated part of
     * routeList[position].insertTime; for a value of the form date, space, time it is the time. An
     * insertTime with no space makes datetime[1] throw ArrayIndexOutOfBoundsException. position
     * indexes the routeList field, not the fetched list.
     */
    public final BitmapDescriptor createMarkerIcon(int position){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.icon_grid_on);
        iv.setScaleType(ImageView.ScaleType.CENTER);
        linearLayout.addView(iv);

        String[] datetime = routeList.get(position).getInsertTime().split(" ");
        TextView tv = new TextView(this);
        tv.setTextAppearance(this, R.style.TextStyleSmallGray);
        tv.setText(datetime[1]);
        linearLayout.addView(tv);

        return BitmapDescriptorFactory.fromView(linearLayout);
    }

    /**
     * Handles the playback events that scheduleMarker posts with code 100290 and the next index as
     * their object. For an index inside routeList it swaps the old marker for one at that point
     * and queues the next index, so each point shows for about 300 ms. The first index past the
     * end cancels and drops the timer, which ends playback.
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        int what = messageEvent.getMsgWhat();
        if(what == 100290){
            final int index = (int) messageEvent.getMsgObj();

            if(index <= this.routeList.size() - 1){
                currentOverlay.remove();

                LatLng markerLatLng = new LatLng(Double.parseDouble(routeList.get(index).getLatitude()), Double.parseDouble(routeList.get(index).getLongitude()));
                markerOptions.position(markerLatLng).icon(createMarkerIcon(index));
                currentOverlay = baiduMap.addOverlay(markerOptions);
                scheduleMarker(index);
            }else if(playTimer != null){
                playTimer.cancel();
                playTimer = null;
            }
        }
    }

    /**
     * Queues one one-shot task on playTimer that posts the playback event for index + 1 after 300
     * ms, from the timer's own thread. The chain goes on only because onMessageEvent calls back
     * here. A timer is created when none exists, so playback after a doSearch starts on a new
     * timer once the old one was cancelled.
     */
    public final void scheduleMarker(final int index){
        if(playTimer == null){
            playTimer = new Timer();
        }
        if(playTimer != null){
            playTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new MessageEvent(100290, index + 1));
                }
            }, 300);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is told of resume and pause so its rendering follows the activity's
        // lifecycle.
        if(mapView != null){
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the route search, stops playback and destroys the map view. The null checks
        // cover a screen closed early in initData, before routeSearch or any timer existed.
        if(routeSearch != null){
            routeSearch.destroy();
        }
        if(playTimer != null){
            playTimer.cancel();
            playTimer = null;
        }
        if(mapView != null){
            mapView.onDestroy();
        }
    }
}
