/*
 * Applies Message results to a YcFenBuView: it adds station markers, shows a station's info
 * window, and switches the selected parameter. A switch marks the choice in the adapter, resets
 * the map, picks the map type and focus, and refreshes the stations. Other codes do nothing.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.InfoWindow;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.YcFenBuView;
import com.rk.android.hkvideo.R;

public class YcFenBuHandler extends Handler {
    public final YcFenBuView view;
    public YcFenBuHandler(YcFenBuView view) { this.view = view; }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what == 100242) {
            // Markers are labelled with the view's current indexName; arg1 and arg2 are passed
            // through unchanged.
            view.addStationMarker((ZhanDianDetail) msg.obj, msg.arg1, msg.arg2, view.indexName);
        } else if (msg.what == 100245) {
            ZhanDianDetail zhanDianDetail = (ZhanDianDetail) msg.obj;
            // 在此进行地图控件显示
            if (view.baiduMap != null && view.mapInfoView != null && view.curLatLng != null) {
                view.baiduMap.hideInfoWindow();
                view.mapInfoView.bindDetail(zhanDianDetail, view.indexName);
                view.baiduMap.showInfoWindow(new InfoWindow(view.mapInfoView, view.curLatLng, 0 - view.getResources().getDimensionPixelSize(R.dimen.dp_size_22)));
            }
        } else if (msg.what == 100262) {
            if(view.baiduMap == null){
                return;
            }
            ParamInfo paramInfo = (ParamInfo) msg.obj;
            //更改数据源
            for (int i = 0; i < view.paramList.size(); i++) {
                if (view.paramList.get(i).getDisplayName().equals(paramInfo.getDisplayName())) {
                    view.paramList.get(i).setSelectType(1);
                } else {
                    view.paramList.get(i).setSelectType(0);
                }
            }
            //更改数据源
            view.paramAdapter.setParams(view.paramList);
            //刷新列表
            view.paramAdapter.notifyDataSetChanged();
            view.resetMap();
            if ("AQI".equals(paramInfo.getDisplayName()) || "综合指数".equals(paramInfo.getDisplayName()) || "PM2.5".equals(paramInfo.getDisplayName()) ||
                    "PM10".equals(paramInfo.getDisplayName())) {
                // mapType 1 is chosen for AQI, 综合指数, PM2.5 and PM10, and 2 for any other name.
                view.mapType = 1;
            } else {
                view.mapType = 2;
            }
            view.focusMapPoints();
            // indexName changes only after focusMapPoints and before refreshStations, so the
            // refresh runs with the new name set.
            view.indexName = paramInfo.getDisplayName();
            //刷新地图标注物状态
            view.refreshStations();
        }
    }

}
