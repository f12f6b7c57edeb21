/*
 * Shows command-center task events as markers on a Baidu map, with a right-hand drawer for picking
 * a task mode and an event category, and a pager for result pages. The picks live in three string
 * fields, taskType, statType and eventType, plus the inherited page counter. getData sends them as
 * the list query, and loadStats asks for the category counts of the current mode. Results are
 * handled in onMessageEvent: a CommandCenter result becomes markers, and a list of EventStat
 * relabels the category buttons. Tapping a marker opens CommandCenterDetailsActivity for that
 * task, and the map's lifecycle is forwarded from onPause, onResume and onDestroy.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.CommandCenter;
import com.rk.android.dongchangfu.entity.EventStat;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import app.request.CommandCenterDataCallback;
import app.request.MsgListCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import app.nav.MapPointLoader;

/**
 * Registers itself both as the click listener for the drawer and pager buttons and as the map's
 * marker-tap listener, so onClick and onMarkerClick are the only entry points for those events.
 */
public class CommandCenterNewMapFragment extends BaseFragment implements View.OnClickListener, BaiduMap.OnMarkerClickListener {


    @BindView(R.id.mapView)
    public MapView mapView;//地图控件
    /**
     * Taken from mapView in initData and null before that, which is why onDestroy checks it before
     * use.
     */
    public BaiduMap baiduMap;

    /**
     * Kept locked closed, so it opens only through the message in onMessageEvent and closes
     * through the cancel or confirm buttons or a result message.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.tvCancel)
    public TextView tvCancel;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;

    @BindView(R.id.rgType)
    public RadioGroup rgType;
    @BindView(R.id.rbPaiFa)
    public RadioButton rbPaiFa;
    @BindView(R.id.rbDuBan)
    public RadioButton rbDuBan;
    @BindView(R.id.rbDaiYue)
    public RadioButton rbDaiYue;
    @BindView(R.id.rbCuiBan)
    public RadioButton rbCuiBan;

    @BindView(R.id.rgEvent)
    public RadioGroup rgEvent;
    @BindView(R.id.rbHB)
    public RadioButton rbHB;
    @BindView(R.id.rbCG)
    public RadioButton rbCG;
    @BindView(R.id.rbQT)
    public RadioButton rbQT;
    @BindView(R.id.rbWJ)
    public RadioButton rbWJ;
    @BindView(R.id.rbGG)
    public RadioButton rbGG;

    @BindView(R.id.ivJian)
    public ImageView ivJian;
    @BindView(R.id.ivJia)
    public ImageView ivJia;
    @BindView(R.id.tvPage)
    public TextView tvPage;

    /**
     * The default "2" is the same value the rbHB branch sets, so it matches that button's category
     * until the user picks another.
     */
    public String eventType = "2";
    /**
     * The defaults "10" and "1" form the same pair the rbDaiYue branch sets; each mode always
     * changes taskType and statType together.
     */
    public String taskType = "10";
    public String statType = "1";


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.command_center_new_map_fragment, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Locking closed stops swipe gestures from opening the drawer, while the programmatic
        // openDrawer and closeDrawer calls still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //隐藏比例尺和缩放控件
        View child = mapView.getChildAt(1);
        // The type check hides the map view's second child only when it is an image or zoom
        // control, so any other child at that index is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        //获取地图控制器
        baiduMap = mapView.getMap();

        // Marker taps are routed to onMarkerClick below.
        baiduMap.setOnMarkerClickListener(this);

        baiduMap.setMyLocationEnabled(true);
        // Shows the location layer in NORMAL mode with direction enabled and no custom icon
        // passed.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

        //设置缩放级别范围
        baiduMap.setMaxAndMinZoomLevel(20, 3);
        //缩放手势手势开启
        CommonHelper.applyUiSettings(baiduMap,false,false,true,false).setZoomGesturesEnabled(true);

        //设置最佳显示比例
        MapStatusUpdate u = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 4.5f);
        baiduMap.animateMapStatus(u);

    }

    @Override
    public void initListener() {

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        ivJia.setOnClickListener(this);
        ivJian.setOnClickListener(this);


        // Each mode button stores a taskType and statType pair and reloads only the counts; the
        // marker list is not refreshed until confirm or paging calls getData. For example, rbDuBan
        // stores "30" and "4", so loadStats requests getCommandCenterStatDuBan.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbPaiFa://类型选择派发
                        taskType = "40";
                        statType = "2";
                        loadStats();
                        // The selected flag is set by hand on all four buttons so exactly one is
                        // marked selected in addition to the group's checked state.
                        rbPaiFa.setSelected(true);
                        rbDuBan.setSelected(false);
                        rbDaiYue.setSelected(false);
                        rbCuiBan.setSelected(false);
                        break;
                    case R.id.rbDuBan://类型选择督办
                        taskType = "30";
                        statType = "4";
                        loadStats();
                        rbPaiFa.setSelected(false);
                        rbDuBan.setSelected(true);
                        rbDaiYue.setSelected(false);
                        rbCuiBan.setSelected(false);

                        break;
                    case R.id.rbDaiYue://类型选择待阅
                        taskType = "10";
                        statType = "1";
                        loadStats();
                        rbPaiFa.setSelected(false);
                        rbDuBan.setSelected(false);
                        rbDaiYue.setSelected(true);
                        rbCuiBan.setSelected(false);

                        break;
                    case R.id.rbCuiBan://类型选择催办
                        taskType = "20";
                        statType = "3";
                        loadStats();
                        rbPaiFa.setSelected(false);
                        rbDuBan.setSelected(false);
                        rbDaiYue.setSelected(false);
                        rbCuiBan.setSelected(true);

                        break;
                    default:
                        break;
                }
            }
        });
        // Category buttons only store eventType and flag one button selected; no request is sent
        // until confirm or paging.
        rgEvent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbHB://事件类型环保选择
                        eventType = "2";
                        rbHB.setSelected(true);
                        rbCG.setSelected(false);
                        rbQT.setSelected(false);
                        rbWJ.setSelected(false);
                        rbGG.setSelected(false);
                        break;
                    case R.id.rbCG://事件类型城管选择
                        eventType = "3";
                        rbHB.setSelected(false);
                        rbCG.setSelected(true);
                        rbQT.setSelected(false);
                        rbWJ.setSelected(false);
                        rbGG.setSelected(false);

                        break;
                    case R.id.rbQT://事件类型其他选择
                        eventType = "6";
                        rbHB.setSelected(false);
                        rbCG.setSelected(false);
                        rbQT.setSelected(true);
                        rbWJ.setSelected(false);
                        rbGG.setSelected(false);

                        break;
                    case R.id.rbWJ://事件类型违建选择
                        eventType = "7";
                        rbHB.setSelected(false);
                        rbCG.setSelected(false);
                        rbQT.setSelected(false);
                        rbWJ.setSelected(true);
                        rbGG.setSelected(false);
                        break;
                    case R.id.rbGG://事件类型公共选择
                        eventType = "8";
                        rbHB.setSelected(false);
                        rbCG.setSelected(false);
                        rbQT.setSelected(false);
                        rbWJ.setSelected(false);
                        rbGG.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 获取统计事件数量
     */
    public final void loadStats() {
        // statType becomes the callback's queryKey, and the branches below pick the endpoint from
        // that key, so statType decides which count request is sent.
        MsgListCallback msgListCallback = new MsgListCallback(
                mActivity, false, statType);
        try {
            Call<String>
                    call = null;
            // Takes the activity and progress flag from the callback, so no progress dialog is
            // requested here since false was passed.
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(
                    msgListCallback.activity,
                    msgListCallback.showProgress);
            // Only the four values "1" to "4" map to an endpoint.
            if ("2".equals(msgListCallback.queryKey)) {
                //派发
                RequestService requestService = RequestUtil.getInstance().requestService().create(RequestService.class);
                call = requestService.getCommandCenterStatPaiFa();
            } else if ("1".equals(msgListCallback.queryKey)) {
                //待阅
                RequestService requestService = RequestUtil.getInstance().requestService().create(RequestService.class);
                call = requestService.getCommandCenterStatDaiYue();
            } else if ("4".equals(msgListCallback.queryKey)) {
                //督办
                RequestService requestService = RequestUtil.getInstance().requestService().create(RequestService.class);
                call = requestService.getCommandCenterStatDuBan();
            } else if ("3".equals(msgListCallback.queryKey)) {
                //催办
                RequestService requestService = RequestUtil.getInstance().requestService().create(RequestService.class);
                call = requestService.getCommandCenterStatCuiBan();
            }


            retrofitUtil.sendRequest(call, msgListCallback);
        } catch (Exception e) {
            // Any exception while building or sending is printed and swallowed, so the counts on
            // screen stay as they were.
            e.printStackTrace();
        }
    }

    /**
     * 获取基础数据
     */
    public final void getData() {
        //地图标注清空
        baiduMap.clear();
        // Old markers and any drawn boundaries are cleared before the request; the result handler
        // draws the boundaries again.
        Map<String, String> params = new HashMap<>();
        // Keys follow the server's form names. With the defaults and page 1 the query is type=10,
        // page.pageNo=1, taskEndtype=2, page.pageSize=20, with empty time and name filters.
        params.put("type", taskType);//模式默认待阅
        params.put("page.pageNo", "" + page);
        params.put("taskEndtype", eventType);//事件类型
        params.put("beginTime", "");
        params.put("endTime", "");
        params.put("taskName", "");
        params.put("page.pageSize", "20");

        // The params map travels inside the callback, and the request below reads it back from the
        // callback's params.
        CommandCenterDataCallback commandCenterDataCallback = new CommandCenterDataCallback(mActivity, false, params);

        try {
            RetrofitUtil_String retrofitUtil = new RetrofitUtil_String(
                    commandCenterDataCallback.activity,
                    commandCenterDataCallback.showProgress);

            RequestService requestService = RequestUtil.getInstance().requestService().create(RequestService.class);
            Call<String> call = requestService.getCommandCenterList(commandCenterDataCallback.params);

            retrofitUtil.sendRequest(call, commandCenterDataCallback);
        } catch (Exception e) {
            // Failures are only printed, so after one the map stays cleared from the line above.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel://取消
                // Cancel only closes the drawer and keeps any choices already stored in the
                // fields.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tvConfirm://确认
                mDrawerLayout.closeDrawer(Gravity.RIGHT);

                //事件查询第1页
                page = 1;
                tvPage.setText("" + page);
                getData();
                break;
            case R.id.ivJian://减1
                // The guard stops the page from going below 1; pressing minus on page 1 sends no
                // request.
                if (page > 1) {
                    page--;
                    tvPage.setText("" + page);
                    //事件查询减1页
                    getData();
                }

                break;
            case R.id.ivJia://加1
                // No upper bound is checked, so the page can move past the last page of results.
                page++;
                tvPage.setText("" + page);
                //事件查询+1页
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != baiduMap) {
            // The location layer is turned off before the map view is destroyed.
            baiduMap.setMyLocationEnabled(false);
        }
        if (null != mapView) {
            mapView.onDestroy();
            // Nulling the field makes the later null checks in onPause and onResume skip the
            // destroyed view.
            mapView = null;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first time the fragment is shown it loads page data and counts with the default mode
        // and category.
        getData();
        loadStats();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false for a missing marker or bundle leaves the tap to the map's default
        // handling; true means the tap was handled here.
        if (null == marker) {
            return false;
        }
        Bundle bundle = marker.getExtraInfo();
        if (null == bundle) {
            return false;
        }
        // The entity is the one stored under "key_entity" when the marker was built in
        // onMessageEvent.
        CommandCenter.DataBean.ResultBean entity = (CommandCenter.DataBean.ResultBean) bundle.getSerializable("key_entity");
        if (null != entity) {
            Intent intent = new Intent();
            intent.putExtra("key_entity", entity.getTaskId());
            // Passes the currently selected eventType, which can differ from the tapped marker's
            // own category if the category was changed without confirming.
            intent.putExtra("key_entity_1", eventType);
            intent.putExtra("key_entity_2", "");
            toActivity(CommandCenterDetailsActivity.class, intent);
        }

        return true;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            case 100169://打开侧滑框
                // Opening from code works even though the drawer is locked against swipes.
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case 100160://模式变更
                // The message object must be a String or the cast throws ClassCastException. Only
                // taskType and page change here; statType and the page label are left as they
                // were.
                taskType = (String) messageEvent.getMsgObj();
                page = 1;
                getData();
                break;
            case 100163://列表查询
                getData();
                break;
            case 100157://列表查询返回结果呈现地图上
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // A message of this kind is cast to CommandCenter, so any other object here throws
                // ClassCastException.
                final CommandCenter commandCenter = (CommandCenter) messageEvent.getMsgObj();

                //设置最佳显示比例
                MapStatusUpdate u = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
                // Zooms to 11.6 on the same point as initData over 1200 ms, then redraws the
                // boundaries that getData cleared.
                baiduMap.animateMapStatus(u, 1200);

                MapPointLoader.loadBoundaries(mActivity, baiduMap);

                // Each null or empty level of the result skips marker drawing; the zoom and
                // boundaries above still apply.
                if (null != commandCenter) {
                    if (null != commandCenter.getData()) {
                        if (null != commandCenter.getData().getResult()) {
                            if (commandCenter.getData().getResult().size() > 0) {
                                for (CommandCenter.DataBean.ResultBean event : commandCenter.getData().getResult()) {
                                    int code = -1;
                                    // Maps the category string to an index and the index to an
                                    // icon. For example "7" gives 3, which gives ic_map_wj; an
                                    // unknown string keeps -1 and falls back to ic_map_qt. A null
                                    // taskEndtype throws NullPointerException in this string
                                    // switch.
                                    switch (event.getTaskEndtype()) {
                                        case "2":
                                            code = 0;
                                            break;
                                        case "3":
                                            code = 1;
                                            break;
                                        case "6":
                                            code = 2;
                                            break;
                                        case "7":
                                            code = 3;
                                            break;
                                        case "8":
                                            code = 4;
                                            break;
                                        default:
                                            break;
                                    }
                                    int drawable = R.drawable.ic_map_qt;
                                    switch (code) {
                                        case 0:
                                            drawable = R.drawable.ic_map_hb;
                                            break;
                                        case 1:
                                            drawable = R.drawable.ic_map_cg;
                                            break;
                                        case 2:
                                            drawable = R.drawable.ic_map_qt;
                                            break;
                                        case 3:
                                            drawable = R.drawable.ic_map_wj;
                                            break;
                                        case 4:
                                            drawable = R.drawable.ic_map_gg;
                                            break;
                                    }

                                    // LatLng takes latitude first, so the Y value is used as
                                    // latitude and the X value as longitude; a null coordinate
                                    // throws on doubleValue.
                                    LatLng latLng = new LatLng(event.getTaskYaxes().doubleValue(), event.getTaskXaxes().doubleValue());
                                    MarkerOptions overlayOptions = new MarkerOptions().position(latLng)
                                            .draggable(false);

                                    // The icon bitmap is decoded again for every marker.
                                    BitmapDescriptor bitmapDescriptor=BitmapDescriptorFactory
                                            .fromBitmap(BitmapFactory.decodeResource(mActivity.getResources(),drawable));
                                    overlayOptions.icon(bitmapDescriptor);
                                    overlayOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
                                    // The bundle ties the marker to its event so onMarkerClick can
                                    // read the task id back under the same key.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("key_entity", event);
                                    overlayOptions.extraInfo(bundle);
                                    //添加marker点至地图
                                    baiduMap.addOverlay(overlayOptions);
                                }

                            }
                        }
                    }
                }

                break;

            case 100170://事件统计
                // This is an unchecked cast, and a null list returns from the whole method.
                List<EventStat> eventStats = (List<EventStat>) messageEvent.getMsgObj();
                if (null == eventStats) {
                    return;
                }
                // Each stat is matched to a button by typeId, giving a label such as the category
                // name followed by its count in full-width brackets. Unknown ids are skipped, and
                // buttons with no matching stat keep their previous text.
                for (EventStat eventStat : eventStats) {
                    if ("2".equals(eventStat.getTypeId())) {
                        rbHB.setText(CommonHelper.newBuilderSingle("环保（")
                                .append(eventStat.getTypeCount())
                                .append("）").toString());
                        continue;
                    }
                    if ("3".equals(eventStat.getTypeId())) {
                        rbCG.setText(CommonHelper.newBuilderSingle("城管（")
                                .append(eventStat.getTypeCount())
                                .append("）").toString());
                        continue;
                    }
                    if ("6".equals(eventStat.getTypeId())) {
                        rbQT.setText(CommonHelper.newBuilderSingle("其他（")
                                .append(eventStat.getTypeCount())
                                .append("）").toString());
                        continue;
                    }
                    if ("7".equals(eventStat.getTypeId())) {
                        rbWJ.setText(CommonHelper.newBuilderSingle("违建（")
                                .append(eventStat.getTypeCount())
                                .append("）").toString());
                        continue;
                    }
                    if ("8".equals(eventStat.getTypeId())) {
                        rbGG.setText(CommonHelper.newBuilderSingle("公共（")
                                .append(eventStat.getTypeCount())
                                .append("）").toString());
                        continue;
                    }
                }
                break;
            case 100171://事件统计重置
                // Restores the plain labels with no counts, then runs on into the default branch's
                // break.
                rbHB.setText("环保");
                rbCG.setText("城管");
                rbQT.setText("其他");
                rbWJ.setText("违建");
                rbGG.setText("公共");
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the map; the null check covers the time after onDestroy has
        // released it.
        if (null != mapView) {
            mapView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the map under the same null check as onPause.
        if (null != mapView) {
            mapView.onResume();
        }
    }


}
