/*
 * Shows a command-center map of today's events: four labels show counts per task type, markers for
 * the current task type are drawn from task coordinates, and a right-hand drawer lists event types
 * for a status code so the map can be narrowed to one type. Loading starts in
 * onFragmentFirstVisible. Its getData fetches the counts and, only on success, chains
 * loadEventTasks and loadEventTypes. Clicks and bus messages then change the shared taskType and
 * statusCode fields and reload the matching part. Each marker reload clears the map and calls
 * moveCameraToDefault. Each marker carries its task in a Bundle that onMarkerClick reads to open
 * the details screen.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import app.json.CommonHelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EventStateNum;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.adapter.CommandCenterTypeAdapter;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterEventType;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterTask;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.ArrayList;
import java.util.List;

import app.callback.DataCallback;

import retrofit2.Call;

import app.nav.MapPointLoader;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

/**
 * @描述: 指挥中心 new
 */

public class CommandCenterNewMapFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener {
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.rvEvent)
    public RecyclerView rvEvent;
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm;
    @BindView(R.id.tvReportNum)
    public TextView tvReportNum;
    @BindView(R.id.tvZhiPaiNum)
    public TextView tvZhiPaiNum;
    @BindView(R.id.tvChaYueNum)
    public TextView tvChaYueNum;
    @BindView(R.id.tvBanJieNum)
    public TextView tvBanJieNum;

    /**
     * Set in initData from mapView; every method that draws markers or moves the camera needs
     * initData to have run first.
     */
    public BaiduMap baiduMap;

    // 1上报 2指派 3查阅 4办结
    public String taskType = "1";
    // 具体的状态（0受理 11催办 13派发 1办结）
    public String statusCode = "0";

    /**
     * Holds the event types for the current statusCode and the row the user picked; the tvConfirm
     * branch of onClick reads that pick.
     */
    public CommandCenterTypeAdapter typeAdapter;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_command_center_map, container, false);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // Locked closed so a swipe cannot open the drawer; DrawerLayout still lets openDrawer open
        // it, which the 100169 message does.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        typeAdapter = new CommandCenterTypeAdapter();
        rvEvent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvEvent.setAdapter(typeAdapter);

        // Hides the map's second child view if it is an image or a zoom control; a child of any
        // other class at that index is left visible.
        View zoom = mapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        baiduMap = mapView.getMap();
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setMyLocationEnabled(true);
        // NORMAL mode with direction enabled and a null custom marker, so the my-location layer
        // uses the default icon.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(config);

        // Zoom is clamped to 3–20, so the 11.6 used by moveCameraToDefault lies inside the allowed
        // range.
        baiduMap.setMaxAndMinZoomLevel(20f, 3f);
        CommonHelper.applyUiSettings(baiduMap, false,
                false, true,
                false).setZoomGesturesEnabled(true);

        // Only recenters here; no data is requested until the fragment first becomes visible.
        moveCameraToDefault();
    }

    @Override
    public void initListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CommandCenterEventType event = typeAdapter.getItem(position);
                if (event == null) {
                    return;
                }
                // Only records the tapped type; nothing is requested until tvConfirm is pressed.
                typeAdapter.setSelectedType(event);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getData();
    }

    /**
     * 各状态的事件数量
     */
    public final void getData() {
        // The marker and type loads run only inside a successful answer, so a failed count request
        // leaves the map empty and the drawer list as it was.
        new RetrofitUtil_Data<EventStateNum.DataBean>(mActivity, true) {
        }.sendRequest(CommonHelper.createService(RequestService.class).getEventStateNum(),
                new DataCallback<EventStateNum.DataBean>() {
                    @Override
                    public void failed(String msg) {

                    }

                    @Override
                    public void success(DataResult_<EventStateNum.DataBean> result) {
                        if (result.getData() != null && result.getData() != null) {
                            tvReportNum.setText(result.getData().getTaskCount());
                            tvZhiPaiNum.setText(result.getData().getTaskAPPOINTCount());
                            tvChaYueNum.setText(result.getData().getTaskReadCount());
                            tvBanJieNum.setText(result.getData().getTaskCompleteCount());
                            // Markers use the current taskType and types use the current
                            // statusCode; false is passed as the helper flag here, where the
                            // drawer's status buttons pass true.
                            loadEventTasks();
                            loadEventTypes(false);
                        }
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            //  切换
            case 100160:
                // The message object must be a String, or the cast throws ClassCastException. page
                // is reset to 1 so the next confirm query starts at the first page, then counts,
                // markers and types all reload.
                taskType = (String) event.getMsgObj();
                page = 1;
                getData();
                break;
            case 100163:
                // Reloads counts, markers and types without changing taskType or statusCode.
                getData();
                break;
            case 100169:
                mDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * 加载地图上的事件点
     */
    public final void loadEventTasks() {
        // clear removes every overlay, so moveCameraToDefault runs right after it to recenter and
        // reload the boundaries through MapPointLoader.
        baiduMap.clear();
        moveCameraToDefault();

        // Start and end dates are both today, so only today's tasks of the current taskType are
        // plotted.
        Call<String> call = CommonHelper.createService(RequestService.class)
                .getEventStateList(taskType, DateUtils.today(), DateUtils.today());
        new RetrofitUtil_Data<List<CommandCenterTask>>(mActivity, true) {
        }.sendRequest(call, new DataCallback<List<CommandCenterTask>>() {
            @Override
            public void failed(String msg) {

            }

            @Override
            public void success(DataResult_<List<CommandCenterTask>> result) {
                // A null or empty list leaves the freshly cleared map with no markers.
                if (result.getData() != null && result.getData() != null && result.getData().size() > 0) {
                    addTaskMarkers(result.getData());
                }
            }
        });
    }


    /**
     * 具体的事件类型
     */
    public final void loadEventTypes(boolean show) {
        // Example: statusCode "13" selects getEventPaiFaStat; every branch asks for today only.
        RequestService service = CommonHelper.createService(RequestService.class);
        Call<String> call = null;
        // （0受理 11催办 13 派发 1 办结）
        if ("0".equals(statusCode)) {
            call = service.getEventBanLiStat(DateUtils.today(), DateUtils.today());
        } else if ("13".equals(statusCode)) {
            call = service.getEventPaiFaStat(DateUtils.today(), DateUtils.today());
        } else if ("11".equals(statusCode)) {
            call = service.getEventCuiBanStat(DateUtils.today(), DateUtils.today());
        } else if ("1".equals(statusCode)) {
            call = service.getEventBanJieStat(DateUtils.today(), DateUtils.today());
        }

        // The show flag goes straight to the request helper: getData passes false, the drawer's
        // status buttons pass true.
        new RetrofitUtil_Data<List<CommandCenterEventType>>(mActivity, show) {
        }.sendRequest(call, new DataCallback<List<CommandCenterEventType>>() {
            @Override
            public void failed(String msg) {
                // A failure or an empty answer empties the list, so types from the previous
                // statusCode are not left on offer.
                typeAdapter.setNewData(new ArrayList<>());
            }

            @Override
            public void success(DataResult_<List<CommandCenterEventType>> result) {
                if (result.getData() != null && result.getData() != null && result.getData().size() > 0) {
                    typeAdapter.setNewData(result.getData());
                } else {
                    typeAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    @OnClick({R.id.llReport, R.id.llZhiPai, R.id.llChaYue, R.id.llBanJie,
            R.id.rbPaiFa, R.id.rbBanLi, R.id.rbCuiBan, R.id.rbDuBan, R.id.rbBanJie,
            R.id.rbHB, R.id.rbCG, R.id.rbZJ, R.id.rbGG, R.id.rbQT, R.id.rbAI,
            R.id.tvConfirm
    })
    public void onClick(View v) {
        // Each of the four summary rows only switches taskType and reloads markers; the counts are
        // not fetched again.
        switch (v.getId()) {
            case R.id.llReport:
                taskType = "1";
                loadEventTasks();
                break;
            case R.id.llZhiPai:
                taskType = "2";
                loadEventTasks();
                break;
            case R.id.llChaYue:
                taskType = "3";
                loadEventTasks();
                break;
            case R.id.llBanJie:
                taskType = "4";
                loadEventTasks();
                break;


            // Status buttons change statusCode and reload the drawer's type list; markers stay
            // until tvConfirm is pressed.
            case R.id.rbBanLi:
                statusCode = "0";// 受理
                loadEventTypes(true);
                break;
            case R.id.rbPaiFa:
                statusCode = "13";// 派发
                loadEventTypes(true);
                break;
            case R.id.rbCuiBan:
                statusCode = "11";// 催办
                loadEventTypes(true);
                break;
            case R.id.rbBanJie:
                statusCode = "1";// 办结
                loadEventTypes(true);
                break;

            case R.id.tvConfirm:
                // A type must be picked in the drawer list first; otherwise a toast asks for one
                // and the map stays as it is.
                CommandCenterEventType type = typeAdapter.getSelectedType();
                if (type == null) {
                    ToastUtils2.showShortToast("请选择事件分布情况");
                    return;
                }
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // Clearing before the request drops the taskType markers, so only the chosen
                // type's events remain; the camera reset reloads the boundaries.
                baiduMap.clear();
                moveCameraToDefault();
                Call<String> call = null;
                RequestService service = RequestUtil.getInstance().requestService().create(RequestService.class);
                // Statuses "0" and "1" go to getEventList1, "11" and "13" to getEventList2. The
                // page size is the type's count parsed as an int, e.g. typeCount "25" asks for
                // page 1 with 25 rows, so one page can hold every counted event. typeCount must be
                // a decimal integer string, or parseInt throws NumberFormatException.
                if ("0".equals(statusCode) || "1".equals(statusCode)) {
                    call = service.getEventList1(statusCode,
                            type.getTypeId(),
                            page, Integer.parseInt(type.getTypeCount()),
                            DateUtils.today(), DateUtils.today());

                } else if ("11".equals(statusCode) || "13".equals(statusCode)) {
                    call = service.getEventList2(statusCode,
                            type.getTypeId(),
                            page, Integer.parseInt(type.getTypeCount()),
                            DateUtils.today(), DateUtils.today());
                }
                // findByPageForMap answers one page, as the list tab reads it.
                new RetrofitUtil_Data<Page<CommandCenterTask>>(mActivity, false) {
                }.sendRequest(call, new DataCallback<Page<CommandCenterTask>>() {
                    @Override
                    public void failed(String msg) {

                    }

                    @Override
                    public void success(DataResult_<Page<CommandCenterTask>> result) {
                        // Markers come from the page's result list; an empty page leaves only the
                        // boundaries on the map.
                        if (result.getData() != null && result.getData().getResult() != null && result.getData().getResult().size() > 0) {
                            addTaskMarkers(result.getData().getResult());
                        }
                    }
                });
                break;
            // rbDuBan, rbHB, rbCG, rbZJ, rbGG, rbQT and rbAI are bound to this handler but land
            // here and do nothing.
            default:
                break;
        }
    }


    /**
     * Builds all markers first and adds them in one addOverlays call. Tasks that are null, or
     * whose Y or X coordinate is zero or negative, are skipped and never shown.
     */
    public final void addTaskMarkers(List<CommandCenterTask> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        List<OverlayOptions> options = new ArrayList<>();
        for (CommandCenterTask task : list) {
            if (task == null) {
                continue;
            }
            if (task.getTaskYaxes() <= 0) {
                continue;
            }
            if (task.getTaskXaxes() <= 0) {
                continue;
            }


            // Codes "6", other unlisted codes and the default all use the qt icon; "3" and "10"
            // share the cg icon. A null taskEndtype also uses the qt icon.
            int iconId = R.drawable.icon_command_center_qt;
            // 按 taskEndtype 选择图标
            String type = task.getTaskEndtype();
            // A null type is switched on as the empty string, because switching on a null String
            // throws NullPointerException.
            switch (type == null ? "" : type) {
                case "2":
                    iconId = R.drawable.icon_command_center_hb;
                    break;
                case "3":
                case "10":
                    iconId = R.drawable.icon_command_center_cg;
                    break;
                case "4":
                    iconId = R.drawable.icon_command_center_zj;
                    break;
                case "8":
                    iconId = R.drawable.icon_command_center_gg;
                    break;
                case "6":
                    iconId = R.drawable.icon_command_center_qt;
                    break;
                case "11":
                    iconId = R.drawable.icon_command_center_ai;
                    break;
            }

            // Y is used as latitude and X as longitude; e.g. Y 36.47 and X 115.97 give
            // LatLng(36.47, 115.97).
            LatLng latLng = new LatLng(task.getTaskYaxes(), task.getTaskXaxes());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .draggable(false);

            // Anchor 0.5, 0.5 centres the icon on the point rather than placing its bottom edge
            // there.
            markerOptions.anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(iconId));
            // The whole task goes into the marker's extra info under key_entity; onMarkerClick
            // reads it back from there.
            Bundle bundle = new Bundle();
            // 根据id取详情等
            bundle.putSerializable("key_entity", task);
            markerOptions.extraInfo(bundle);
            options.add(markerOptions);
        }

        baiduMap.addOverlays(options);
    }

    /**
     * Animates over 1200 ms to the fixed default centre at zoom 11.6, then loads the boundaries;
     * each caller that clears the map relies on this second step.
     */
    public final void moveCameraToDefault() {
        // 默认中心 36.470897,115.968118
        MapStatusUpdate update = CommonHelper.newLatLngZoomUpdate(36.470897, 115.968118, 11.6f);
        baiduMap.animateMapStatus(update, 1200);
        MapPointLoader.loadBoundaries(mActivity, baiduMap);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false for a marker without extras leaves the map's default click handling; a
        // marker with extras is always consumed, even when it holds no task.
        if (marker == null) {
            return false;
        }
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return false;
        }
        CommandCenterTask entity = (CommandCenterTask) extraInfo.getSerializable("key_entity");
        if (entity != null) {
            Intent intent = new Intent();
            // Only the task id is passed on, under key_entity, with an empty string under
            // key_entity_2.
            intent.putExtra("key_entity", entity.getTaskId());
            intent.putExtra("key_entity_2", "");
            toActivity(CommandCenterDetailsActivity.class, intent);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Baidu MapView needs the host's resume, pause and destroy calls; the null checks
        // cover calls after onDestroy or unbind has nulled it.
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
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            // Nulled after destruction so the guards in onResume and onPause skip the destroyed
            // view.
            mapView = null;
        }
    }
}
