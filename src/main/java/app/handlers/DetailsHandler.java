/*
 * Dispatches every message the details screen receives: task details, submit and upload outcomes,
 * picker source lists, station readings for the chart, follow state, and responsible units. Most
 * cases store a payload into ZJ_DetailsActivity fields and set a matching loaded flag, or clear
 * that flag on a paired code. Station data turns eight parameter codes into flags that the chart
 * branch and the toggle branch share.
 */
package app.handlers;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.entity.ResponsibleUnit;
import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.StationData;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;
import com.rk.android.dongchangfu.ui.view.ParamLineView;

import java.util.Collection;
import java.util.List;

public class DetailsHandler extends Handler {
    public final ZJ_DetailsActivity activity;

    public DetailsHandler(ZJ_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                TaskDetails taskDetails = (TaskDetails) msg.obj;
                ZJ_DetailsActivity.bindTaskDetails(activity, taskDetails);
                break;
            // The status view is null-checked; nothing else changes for this code.
            case 100082:
                TextView statusText = activity.statusText;
                if (statusText != null) {
                    statusText.setVisibility(View.GONE);
                }
                break;
            // Both 100272 and 100292 finish the activity through finishWithSuccess, and both
            // 100273 and 100293 show the same failure toast.
            case 100272:
                ZJ_DetailsActivity.finishWithSuccess(activity);
                break;
            case 100273:
                ToastUtils2.showToast("提交失败！");
                break;
            case 100274:
                List results = (List) msg.obj;
                ZJ_DetailsActivity.finishUploadedFiles(activity, results);
                break;
            // Code 100275 is accepted and ignored.
            case 100275:
                break;
            // The operator is stored before the dialog opens, so showNextOperatorDialog and later
            // readers see the same object.
            case 100278:
                activity.operatorLoaded = true;
                activity.nextOperator = (NextOperator) msg.obj;
                activity.showNextOperatorDialog(activity.nextOperator);
                break;
            // Cause and event-type lists are cleared and refilled in place, so references to these
            // list objects held elsewhere stay valid.
            case 100280:
                activity.causeLoaded = true;
                activity.causeList.clear();
                activity.causeList.addAll((List) msg.obj);
                break;
            case 100303:
                activity.eventTypeLoaded = true;
                activity.eventTypeList.clear();
                activity.eventTypeList.addAll((Collection) msg.obj);
                break;
            // Station readings are appended to stationList rather than replacing it, then each of
            // the eight codes is checked against the whole list to set its flag.
            case 100291:
                activity.stationList.addAll((List<StationData>)msg.obj);
                activity.hasFirstSignal = activity.containsSignalCode(activity.stationList, "a34004");
                activity.hasSecondSignal = activity.containsSignalCode(activity.stationList, "a34002");
                activity.hasThirdSignal = activity.containsSignalCode(activity.stationList, "a21026");
                activity.hasFourthSignal = activity.containsSignalCode(activity.stationList, "a21004");
                activity.hasFifthSignal = activity.containsSignalCode(activity.stationList, "a21005");
                activity.hasSixthSignal = activity.containsSignalCode(activity.stationList, "a05024");
                activity.hasSeventhSignal = activity.containsSignalCode(activity.stationList, "a01001");
                activity.hasEighthSignal = activity.containsSignalCode(activity.stationList, "a01002");
                // A ParamLineView is added only for codes present in the data, each pairing its
                // code with a display label and a fixed hex colour; e.g. "#" + "d14a61" is parsed
                // as that RGB colour.
                if(activity.hasFirstSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a34004","PM2.5"), Color.parseColor("#" + "d14a61")));
                if(activity.hasSecondSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a34002","PM10"), Color.parseColor("#"  + "7AB6EC")));
                if(activity.hasThirdSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a21026","SO₂"), Color.parseColor("#"  + "F05C7E")));
                if(activity.hasFourthSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a21004","NO₂"), Color.parseColor("#"  + "7F85E7")));
                if(activity.hasFifthSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a21005","CO"), Color.parseColor("#"  + "F3A656")));
                if(activity.hasSixthSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a05024","O₃"), Color.parseColor("#"  + "8AF07A")));
                if(activity.hasSeventhSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a01001","温度"), Color.parseColor("#"  + "424347")));
                if(activity.hasEighthSignal)
                    activity.paramLayout.addView(new ParamLineView(activity,activity.handler,new ParamInfo("a01002","湿度"), Color.parseColor("#"  + "702c76")));
                // The chart is drawn once all flags are set and the line views added.
                activity.showChart(activity.stationList);
                break;
            // A ParamInfo arriving with this code inverts the flag for its code, e.g.
            // hasFirstSignal true becomes false; an unknown code leaves all flags unchanged.
            case 100262:
                ParamInfo paramInfo = (ParamInfo) msg.obj;
                if("a34004".equals(paramInfo.getCode())) {
                    if(activity.hasFirstSignal) {
                        activity.hasFirstSignal = false;
                    }else{
                        activity.hasFirstSignal = true;
                    }
                }else if("a34002".equals(paramInfo.getCode())){
                    if(activity.hasSecondSignal) {
                        activity.hasSecondSignal = false;
                    }else{
                        activity.hasSecondSignal = true;
                    }
                }else if("a21026".equals(paramInfo.getCode())){
                    if(activity.hasThirdSignal) {
                        activity.hasThirdSignal = false;
                    }else{
                        activity.hasThirdSignal = true;
                    }
                }else if("a21004".equals(paramInfo.getCode())){
                    if(activity.hasFourthSignal) {
                        activity.hasFourthSignal = false;
                    }else{
                        activity.hasFourthSignal = true;
                    }
                }else if("a21005".equals(paramInfo.getCode())){
                    if(activity.hasFifthSignal) {
                        activity.hasFifthSignal = false;
                    }else{
                        activity.hasFifthSignal = true;
                    }
                }else if("a05024".equals(paramInfo.getCode())){
                    if(activity.hasSixthSignal) {
                        activity.hasSixthSignal = false;
                    }else{
                        activity.hasSixthSignal = true;
                    }
                }else if("a01001".equals(paramInfo.getCode())){
                    if(activity.hasSeventhSignal) {
                        activity.hasSeventhSignal = false;
                    }else{
                        activity.hasSeventhSignal = true;
                    }
                }else if("a01002".equals(paramInfo.getCode())){
                    if(activity.hasEighthSignal) {
                        activity.hasEighthSignal = false;
                    }else{
                        activity.hasEighthSignal = true;
                    }
                }
                // The chart is redrawn from the same station list after every toggle, including
                // one that matched no code.
                activity.showChart(activity.stationList);
                break;
            // These three codes, plus 100304 below, clear the loaded flag set by the matching data
            // codes 100278, 100280, 100303 and 100300.
            case 100279:
                activity.operatorLoaded = false;
                break;
            case 100281:
                activity.causeLoaded = false;
                break;
            case 100305:
                activity.eventTypeLoaded = false;
                break;
            // The follow state is written both to the cached task details and to the button;
            // currentTaskDetails must not be null here.
            case 100294:
                activity.currentTaskDetails.setIsAttention(1);
                activity.updateAttentionButton(1);
                break;
            case 100295:
                activity.currentTaskDetails.setIsAttention(0);
                activity.updateAttentionButton(0);
                break;
            case 100292:
                ZJ_DetailsActivity.finishWithSuccess(activity);
                break;
            case 100293:
                ToastUtils2.showToast("提交失败！");
                break;
            case 100300:
                activity.responsibleLoaded = true;
                List<ResponsibleUnit> units = (List<ResponsibleUnit>) msg.obj;
                // The map, unit list and responsible list are all rebuilt from scratch, so they
                // reflect only this payload.
                activity.unitMap.clear();
                activity.unitList.clear();
                activity.responsibleList.clear();
                for(ResponsibleUnit unit : units) {
                    // Units are keyed by their id as a string, e.g. id 12 becomes "12";
                    // LeaderSelectListener looks up unitMap by its picked value, which must match
                    // one of these keys.
                    activity.unitMap.put(unit.getId() + "", unit);
                    activity.unitList.add(unit);

                    // With needsUnitSync on, every person of every unit goes straight into
                    // responsibleList; otherwise the list stays empty here and
                    // LeaderSelectListener fills it on a unit pick.
                    if(activity.needsUnitSync) {
                        List<Responsible> responsibles = unit.getPerson();
                        // A unit without a person list is skipped only for people; it was already
                        // added to the map and list above.
                        if(responsibles == null)
                            continue;
                        for (int i = 0; i < responsibles.size(); i++) {
                            activity.responsibleList.add(responsibles.get(i));
                        }
                    }
                }
                break;
            case 100304:
                activity.responsibleLoaded = false;
                break;
            case 100301:
                activity.extraText = (String) msg.obj;
                // Only the exact value "WJFZR_HB" turns on needsUnitSync and hides unitLayout; any
                // other value turns it off and shows unitLayout.
                if(activity.extraText.equals("WJFZR_HB")){
                    activity.needsUnitSync = true;
                    activity.unitLayout.setVisibility(View.GONE);
                } else {
                    activity.needsUnitSync = false;
                    activity.unitLayout.setVisibility(View.VISIBLE);
                }
                // needsUnitSync is set before loadResponsibles, so the 100300 branch reads the new
                // value when its reply is handled.
                activity.loadResponsibles();
                break;
        }
    }
}
