/*
 * Applies results posted as Message codes to a FenBuView, keeping all of its state in the view's
 * public fields. It stores rank lists, sorts stations into groups by online state and control
 * point, places station and task markers, and opens info windows. Many branches end by posting
 * 100243 to view.handler; in this handler that code hides the progress bar and shows the location
 * button. Code 100269 and any code without a branch do nothing.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.EventMapInfoView;
import com.rk.android.dongchangfu.ui.view.FenBuView;
import com.rk.android.hkvideo.R;

import app.ecological.fetch.PollutionListCallback;
import app.json.CommonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FenBuHandler extends Handler {
    public final FenBuView view;
    public FenBuHandler(FenBuView view) { this.view = view; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 100081) {
            Map<String, Object> datas = (Map<String, Object>) msg.obj;
            // msg.obj must be a map whose "aqi" entry is a list. That list replaces view.rankList
            // as it is, and nothing is redrawn here.
            List rankCellInfos = (List) datas.get("aqi");
            view.rankList = rankCellInfos;
        } else if(msg.what == 100082) {
            // Clears the loaded and mapReady flags and sets the tip layout's click listener again.
            // It then posts 100243 so the loading indicator gives way to the location button.
            view.loaded = false;
            view.mapReady = false;
            view.mapTipLayout.setOnClickListener(view);
            if (view.handler != null) {
                Message message = new Message();
                message.what = 100243;
                view.handler.sendMessage(message);
            }
        } else if(msg.what == 100242) {
            view.addStationMarker((ZhanDianDetail) msg.obj, msg.arg1, msg.arg2, view.selectedParam);
        } else if(msg.what == 100306) {
            //在此添加任务标注
            FenBuView.applyTaskMarker(view, (TaskDetails) msg.obj, msg.arg1);
        } else if (msg.what == 100243) {
            view.progressBar.setVisibility(View.GONE);
            view.locationButton.setVisibility(View.VISIBLE);
        } else if (msg.what == 100244) {
            view.locationButton.setVisibility(View.GONE);
            view.progressBar.setVisibility(View.VISIBLE);
        } else if (msg.what == 100245) {
            // Nothing is shown unless the map, the reusable info view and targetLatLng all exist.
            // The old window is hidden first so only one stays open, and the new one is offset by
            // minus the dp_size_22 dimension in pixels.
            ZhanDianDetail zhanDianDetail = (ZhanDianDetail) msg.obj;
            // 在此进行地图控件显示
            if (view.baiduMap != null && view.mapInfoView != null && view.targetLatLng != null) {
                view.baiduMap.hideInfoWindow();
                view.mapInfoView.bindDetail(zhanDianDetail, view.selectedParam);
                view.baiduMap.showInfoWindow(new InfoWindow(view.mapInfoView, view.targetLatLng, 0 - view.getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
            }
        } else if (msg.what == 100246) {
            // The pollution list request starts before the stations are sorted. It gets
            // indexComprehensive and paramLevel as strings and reports to view.handler.
            new PollutionListCallback(view.activity, false, view.handler, CommonHelper.appendIntString(new StringBuilder(), view.indexComprehensive, ""),
                    CommonHelper.appendIntString(new StringBuilder(), view.paramLevel, "")).loadPollutionList();
            // Both groups are cleared before the empty check, so an empty list leaves them empty.
            view.wgStations.clear();
            view.yiChangStations.clear();
            List<ZhanDianDetail> simpleStations = new ArrayList<>();
            simpleStations.addAll((List<ZhanDianDetail>) msg.obj);
            if (simpleStations.size() <= 0) {
                return;
            }
            for (int i = 0; i < simpleStations.size(); i++) {
                // Online state 0 puts a station in yiChangStations and any other value puts it in
                // wgStations. For example, states 0, 1, 2 give one station in the first group and
                // two in the second.
                if (simpleStations.get(i).getOnLineState() == 0) {
                    view.yiChangStations.add(simpleStations.get(i));
                } else {
                    view.wgStations.add(simpleStations.get(i));
                }
            }
        } else if (msg.what == 100307) {
            // Only dlycStations is cleared here. Entries with online state 0 are appended to
            // yiChangStations on top of whatever earlier messages left there.
            view.dlycStations.clear();
            List<ZhanDianDetail> simpleStations = new ArrayList<>();
            simpleStations.addAll((List<ZhanDianDetail>) msg.obj);
            if (simpleStations.size() <= 0) {
                return;
            }
            for (int i = 0; i < simpleStations.size(); i++) {
                if (simpleStations.get(i).getOnLineState() == 0) {
                    view.yiChangStations.add(simpleStations.get(i));
                } else {
                    view.dlycStations.add(simpleStations.get(i));
                }
            }
        } else if (msg.what == 100247) {
            // Does the same reset as 100082, except that it clears taskLoaded instead of mapReady.
            view.loaded = false;
            view.taskLoaded = false;
            view.mapTipLayout.setOnClickListener(view);
            if (view.handler != null) {
                Message message = new Message();
                message.what = 100243;
                view.handler.sendMessage(message);
            }
        } else if (msg.what == 100291) {
            // These flags are set before the empty check. On an empty list the groups keep their
            // old contents, showStations is not called and 100243 is not posted.
            view.radarEnabled = true;
            view.locating = false;
            List<ZhanDianDetail> simpleStations = new ArrayList<>();
            simpleStations.addAll((List<ZhanDianDetail>) msg.obj);
            if (simpleStations.size() <= 0) {
                return;
            }
            view.gkStations.clear();
            view.skStations.clear();
            view.bzStations.clear();
            // Offline stations go to yiChangStations whatever their control point. Online stations
            // go to gk, sk or bz for control points 1, 3 or 4, and any other value is dropped. For
            // example, an online station with point 3 lands in skStations, while an offline one
            // with point 3 lands in yiChangStations.
            for (int i = 0; i < simpleStations.size(); i++) {
                if (simpleStations.get(i).getOnLineState() == 0) {
                    view.yiChangStations.add(simpleStations.get(i));//离线
                }else if (simpleStations.get(i).getStrIsControlPoint()==1) {
                    view.gkStations.add(simpleStations.get(i));
                } else if (simpleStations.get(i).getStrIsControlPoint()==3) {
                    view.skStations.add(simpleStations.get(i));
                } else if (simpleStations.get(i).getStrIsControlPoint()==4) {
                    view.bzStations.add(simpleStations.get(i));
                }
            }
            view.showStations();
            view.mapTipLayout.setOnClickListener(view);
            if (view.handler != null) {
                Message message = new Message();
                message.what = 100243;
                view.handler.sendMessage(message);
            }
        } else if (msg.what == 100248) {
            if(view.baiduMap == null){
                return;
            }
            view.baiduMap.hideInfoWindow();
        } else if (msg.what == 100262) {
            if(view.baiduMap == null){
                return;
            }
            ParamInfo paramInfo = (ParamInfo) msg.obj;
            //更改数据源
            for (int i = 0; i < view.paramInfos.size(); i++) {
                // Entries whose display name equals the chosen one get select type 1 and all
                // others get 0; the list is then pushed into the adapter.
                if (view.paramInfos.get(i).getDisplayName().equals(paramInfo.getDisplayName())) {
                    view.paramInfos.get(i).setSelectType(1);
                } else {
                    view.paramInfos.get(i).setSelectType(0);
                }
            }
            //更改数据源
            view.paramAdapter.setParams(view.paramInfos);
            //刷新列表
            view.paramAdapter.notifyDataSetChanged();
            view.clearMap();
            // Region 1 is used for AQI, 综合指数, PM2.5 and PM10, and region 2 for any other name. The
            // match is exact and case sensitive.
            if ("AQI".equals(paramInfo.getDisplayName()) || "综合指数".equals(paramInfo.getDisplayName()) || "PM2.5".equals(paramInfo.getDisplayName()) ||
                    "PM10".equals(paramInfo.getDisplayName())) {
                view.regionIndex = 1;
            } else {
                view.regionIndex = 2;
            }
            view.moveToRegion();

            // selectedParam changes only after moveToRegion and before showStations, so the redraw
            // runs with the new name set.
            view.selectedParam = paramInfo.getDisplayName();
            view.showStations();

        } else if (msg.what == 100268) {
            FenBuView.applyParamInfos(view, (List<ParamInfo>) msg.obj);
        } else if (msg.what == 100269) {
            // 无需处理
        } else if (msg.what == 100308) {
            // The task list is replaced, not merged, before markers are added for it.
            view.taskDetails.clear();
            view.taskDetails.addAll((List<TaskDetails>) msg.obj);
            view.addTaskMarkers(view.taskDetails);
            if (view.handler != null) {
                Message message = new Message();
                message.what = 100243;
                view.handler.sendMessage(message);
            }
        } else if (msg.what == 100309) {
            if (view.handler != null) {
                Message message = new Message();
                message.what = 100243;
                view.handler.sendMessage(message);
            }
        } else if (msg.what == 100283) {
            // The event info view is built once and reused for later task windows.
            if(view.eventMapInfoView == null){
                view.eventMapInfoView = new EventMapInfoView(view.activity, view.handler,view);
            }
            TaskDetails details = (TaskDetails) msg.obj;
            view.eventMapInfoView.setTaskDetails(details);
            // The window is anchored at the task site's latitude and longitude, with the same
            // negative dp_size_22 offset used for station windows.
            view.baiduMap.showInfoWindow(new InfoWindow(view.eventMapInfoView,
                    new LatLng(details.getBaMapSite().getSiteLat(), details.getBaMapSite().getSiteLong()),
                    0 - view.getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
        }
    }
}
