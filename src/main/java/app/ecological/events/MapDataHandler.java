package app.ecological.events;

import app.ecological.fetch.PollutionListCallback;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.service.ecological.BigMapActivity;

import java.util.List;

/**
 * Messages of the big map: 100268 parameter list loaded (100269 failed), 100244 point request
 * started, 100246/100291 points loaded, 100247 point load failed, 100242 one point to draw (index in
 * arg1), 100262 a parameter tapped in the grid.
 */
public class MapDataHandler extends Handler {

    public final BigMapActivity activity;

    public MapDataHandler(BigMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100268:
                activity.paramLoading = false;
                BigMapActivity.onParamListLoaded(activity, (List) msg.obj);
                break;
            case 100269:
            case 100082:
                activity.paramLoading = false;
                break;
            case 100244:
                activity.pointLoading = true;
                break;
            case 100246:
            case 100291: {
                activity.pointLoading = false;
                activity.dataLoading = false;
                activity.llMapTip.setOnClickListener(activity);
                // The points of the map's mode (100246: grid or construction points) are the third
                // layer; they bring the standard stations (list type 1, 100291) after them, as the
                // pollution map (FenBuHandler) loads them, and the map is drawn then: control point 1
                // the national stations, the others the standard stations.
                List<ZhanDianDetail> details = (List<ZhanDianDetail>) msg.obj;
                if (msg.what == 100246) {
                    activity.detail3.clear();
                    if (details != null) activity.detail3.addAll(details);
                    new PollutionListCallback(activity, false, this, "1", activity.initMode + "").loadPollutionList();
                    break;
                }
                activity.detail1.clear();
                activity.detail2.clear();
                if (details != null) {
                    for (ZhanDianDetail detail : details) {
                        if (detail.getStrIsControlPoint() == 1) {
                            activity.detail1.add(detail);
                        } else {
                            activity.detail2.add(detail);
                        }
                    }
                }
                activity.resetCurrList();
                break;
            }
            case 100247:
                activity.pointLoading = false;
                activity.dataLoading = false;
                activity.llMapTip.setOnClickListener(activity);
                break;
            case 100242:
                activity.addMaker((ZhanDianDetail) msg.obj, msg.arg1, 1, activity.paramValue);
                break;
            case 100262: {
                ParamInfo param = (ParamInfo) msg.obj;
                if (param == null || activity.paramValue.equals(param.getDisplayName())) {
                    return;
                }
                activity.paramValue = param.getDisplayName();
                for (ParamInfo info : activity.paramInfos) {
                    info.setSelectType(activity.paramValue.equals(info.getDisplayName()) ? 1 : 0);
                }
                activity.paramAdapter.notifyDataSetChanged();
                if (activity.baiduMap != null) {
                    activity.baiduMap.hideInfoWindow();
                    activity.baiduMap.clear();
                }
                activity.resetCurrList();
                break;
            }
            default:
                break;
        }
    }
}
