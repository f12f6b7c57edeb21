/*
 * Receives result messages for DetailsActivity and applies each one to that activity's state and
 * views, choosing the branch by msg.what. Lookups for operators, causes, responsible units and
 * event types come in pairs of codes. The success code stores the payload and sets the matching
 * "requested" flag to true; the partner code sets it back to false. Station data builds one
 * parameter row per signal present, then draws the chart. Message 100301 sets isHeadPerson before
 * it triggers the responsible request, and the 100300 reply reads that flag. The handler runs on
 * the Looper of the thread that creates it, so its writes to activity fields are serialised there.
 */
package app.ecological.callbacks;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.entity.Responsible;
import com.rk.android.dongchangfu.entity.ResponsibleUnit;
import com.rk.android.dongchangfu.entity.ecological.NextOperator;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.dongchangfu.entity.ecological.StationData;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;
import com.rk.android.dongchangfu.ui.view.ParamLineView;
import app.util4.ToastUtils2;

import java.util.Collection;
import java.util.List;

public class DetailsHandler extends Handler {
	public final DetailsActivity activity;

	public DetailsHandler(DetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;

		// The operator is stored on the activity before the dialog opens, so later code can read
		// activity.operator.
		if (what == 100278) {
			activity.operatorRequested = true;
			activity.operator = (NextOperator) msg.obj;
			activity.showOperatorDialog(activity.operator);
		} else if (what == 100279) {
			activity.operatorRequested = false;
		} else if (what == 100272) {
			activity.showSubmitSuccess();
		} else if (what == 100273) {
			ToastUtils2.showShortMessage("提交失败！");
		} else if (what == 100274) {
			// The payload must be a List; it is passed on unchecked.
			activity.onFilesUploaded((List) msg.obj);
		} else if (what == 100081) {
			// Any payload that is not TaskDetails throws ClassCastException here.
			TaskDetails taskDetails = (TaskDetails) msg.obj;
			activity.showDetails(taskDetails);
		} else if (what == 100082) {
			// tvState may be null, so it is hidden only when it exists.
			if (activity.tvState != null)
				activity.tvState.setVisibility(View.GONE);
		} else if (what == 100280) {
			activity.causesRequested = true;
			// Clearing first makes a repeated delivery replace the causes instead of appending to
			// them.
			activity.causeList.clear();
			activity.causeList.addAll((List) msg.obj);
		} else if (what == 100281) {
			activity.causesRequested = false;
		} else if (what == 100291) {
			// Rows are appended to the existing list without clearing it. A second delivery
			// therefore grows the list and adds another set of rows to paramLayout.
			activity.stationDataList.addAll((List<StationData>) msg.obj);
			List<StationData> stationDataList = activity.stationDataList;
			// 是否存在PM2.5
			activity.pm25Checked = activity.containsSignal(stationDataList, "a34004");
			// 是否存在PM10
			activity.pm10Checked = activity.containsSignal(stationDataList, "a34002");
			// 是否存在SO2
			activity.so2Checked = activity.containsSignal(stationDataList, "a21026");
			// 是否存在NO2
			activity.no2Checked = activity.containsSignal(stationDataList, "a21004");
			// 是否存在CO
			activity.coChecked = activity.containsSignal(stationDataList, "a21005");
			// 是否存在O3
			activity.ozoneChecked = activity.containsSignal(stationDataList, "a05024");
			// 是否存在气温
			activity.temperatureChecked = activity.containsSignal(stationDataList, "a01001");
			// 是否存在湿度
			activity.humidityChecked = activity.containsSignal(stationDataList, "a01002");

			// 准备参数表格
			if (activity.pm25Checked) {
				// Each signal found gets a ParamLineView built from its code, label, colour and
				// the activity's handler. Rows are added in a fixed order: PM2.5, PM10, SO₂, NO₂,
				// CO, O₃, temperature, humidity.
				ParamInfo paramPM25 = new ParamInfo("a34004", "PM2.5");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramPM25, Color.parseColor("#d14a61")));
			}
			if (activity.pm10Checked) {
				ParamInfo paramPM10 = new ParamInfo("a34002", "PM10");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramPM10, Color.parseColor("#7AB6EC")));
			}
			if (activity.so2Checked) {
				ParamInfo paramSO2 = new ParamInfo("a21026", "SO₂");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramSO2, Color.parseColor("#F05C7E")));
			}
			if (activity.no2Checked) {
				ParamInfo paramNO2 = new ParamInfo("a21004", "NO₂");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramNO2, Color.parseColor("#7F85E7")));
			}
			if (activity.coChecked) {
				ParamInfo paramCO = new ParamInfo("a21005", "CO");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramCO, Color.parseColor("#F3A656")));
			}
			if (activity.ozoneChecked) {
				ParamInfo paramO3 = new ParamInfo("a05024", "O₃");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramO3, Color.parseColor("#8AF07A")));
			}
			if (activity.temperatureChecked) {
				ParamInfo paramTemp = new ParamInfo("a01001", "温度");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramTemp, Color.parseColor("#424347")));
			}
			if (activity.humidityChecked) {
				ParamInfo paramHumidity = new ParamInfo("a01002", "湿度");
				activity.paramLayout.addView(new ParamLineView(activity, activity.handler, paramHumidity, Color.parseColor("#702c76")));
			}
			// The chart is set only after every flag and row is ready.
			activity.setChartData(stationDataList);
		} else if (what == 100262) {
			// Flips the flag whose code matches the payload. For example, code "a21005" with
			// coChecked true sets it to false. An unknown code changes no flag, but the chart is
			// still redrawn.
			ParamInfo paramInfo = (ParamInfo) msg.obj;
			if ("a34004".equals(paramInfo.getCode())) {
				if (activity.pm25Checked)
					activity.pm25Checked = false;
				else
					activity.pm25Checked = true;
			} else if ("a34002".equals(paramInfo.getCode())) {
				if (activity.pm10Checked)
					activity.pm10Checked = false;
				else
					activity.pm10Checked = true;
			} else if ("a21026".equals(paramInfo.getCode())) {
				if (activity.so2Checked)
					activity.so2Checked = false;
				else
					activity.so2Checked = true;
			} else if ("a21004".equals(paramInfo.getCode())) {
				if (activity.no2Checked)
					activity.no2Checked = false;
				else
					activity.no2Checked = true;
			} else if ("a21005".equals(paramInfo.getCode())) {
				if (activity.coChecked)
					activity.coChecked = false;
				else
					activity.coChecked = true;
			} else if ("a05024".equals(paramInfo.getCode())) {
				if (activity.ozoneChecked)
					activity.ozoneChecked = false;
				else
					activity.ozoneChecked = true;
			} else if ("a01001".equals(paramInfo.getCode())) {
				if (activity.temperatureChecked)
					activity.temperatureChecked = false;
				else
					activity.temperatureChecked = true;
			} else if ("a01002".equals(paramInfo.getCode())) {
				if (activity.humidityChecked)
					activity.humidityChecked = false;
				else
					activity.humidityChecked = true;
			}
			// The redraw always uses the whole stationDataList, not a filtered copy.
			activity.setChartData(activity.stationDataList);
		} else if (what == 100292) {
			activity.showSubmitSuccess();
		} else if (what == 100293) {
			ToastUtils2.showShortMessage("提交失败！");
		} else if (what == 100294) {
			// The entity is updated before the view, so both agree: 1 on 100294, 0 on 100295.
			activity.taskDetails.setIsAttention(1);
			activity.showAttention(1);
		} else if (what == 100295) {
			activity.taskDetails.setIsAttention(0);
			activity.showAttention(0);
		} else if (what == 100300) {
			activity.responsibleRequested = true;
			List<ResponsibleUnit> responsibleList = (List<ResponsibleUnit>) msg.obj;
			// All three collections are emptied, then rebuilt from the payload. unitMap is keyed
			// by the unit id as a string. If two units share an id, the later one wins in the map,
			// while unitList keeps both.
			activity.unitMap.clear();
			activity.unitList.clear();
			activity.responsibleList.clear();
			for (ResponsibleUnit responsibleUnit : responsibleList) {
				activity.unitMap.put(responsibleUnit.getId() + "", responsibleUnit);
				activity.unitList.add(responsibleUnit);
				// 总负责人时添加各单位的全部人员
				if (activity.isHeadPerson) {
					List<Responsible> pList = responsibleUnit.getPerson();
					// A unit with no person list is still kept in unitMap and unitList; only its
					// people are skipped.
					if (pList == null)
						continue;
					for (int i = 0; i < pList.size(); i++) {
						activity.responsibleList.add(pList.get(i));
					}
				}
			}
		} else if (what == 100301) {
			// A null payload would throw NullPointerException at equals.
			activity.extraText = (String) msg.obj;
			if (activity.extraText.equals("WJFZR_HB")) {
				activity.isHeadPerson = true;
				activity.unitLayout.setVisibility(View.GONE);
			} else {
				activity.isHeadPerson = false;
				activity.unitLayout.setVisibility(View.VISIBLE);
			}
			// The responsible request is sent only after isHeadPerson and the layout visibility
			// are set, so the reply is handled under the right mode.
			activity.requestResponsible();
		} else if (what == 100303) {
			activity.eventTypeRequested = true;
			activity.eventTypeList.clear();
			// The payload must be a Collection.
			activity.eventTypeList.addAll((Collection) msg.obj);
		} else if (what == 100304) {
			activity.responsibleRequested = false;
		} else if (what == 100305) {
			activity.eventTypeRequested = false;
		}
	}
}
