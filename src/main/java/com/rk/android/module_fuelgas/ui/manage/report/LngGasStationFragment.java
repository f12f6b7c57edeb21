/*
 * Collects a yearly report of three paired count and supply figures for one company and sends it
 * to the server. The year and the company arrive by MessageEvent into recordYear and selectEnt.
 * doSubmit checks both, fills a GasReportInfo tagged with identifier 7, parses the six fields and
 * posts it. The EditText fields are assigned by LngGasStationFragment_ViewBinding.
 */
package com.rk.android.module_fuelgas.ui.manage.report;

import app.json.CommonHelper;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.GasReportInfo;

import app.util4.ToastUtils2;

public class LngGasStationFragment extends FuelGasBaseFragment {

	/**
	 * The pairs etYjzgs/etYjzgql, etEjzgs/etEjzgql and etSjzgs/etSjzgql feed count1/supply1,
	 * count2/supply2 and count3/supply3 of the report.
	 */
	@BindView(R.id.etYjzgs)
	public EditText etYjzgs;
	@BindView(R.id.etYjzgql)
	public EditText etYjzgql;
	@BindView(R.id.etEjzgs)
	public EditText etEjzgs;
	@BindView(R.id.etEjzgql)
	public EditText etEjzgql;
	@BindView(R.id.etSjzgs)
	public EditText etSjzgs;
	@BindView(R.id.etSjzgql)
	public EditText etSjzgql;

	/**
	 * Set only by onMessageEvent. It is null until a company event arrives and is replaced by each
	 * later one.
	 */
	public GasCompany selectEnt;

	public String recordYear;

	@Override
	public int setLayout() {
		return R.layout.module_fuel_fragment_report_lng_gas_station;
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	/**
	 * A year must have arrived through onMessageEvent, or nothing is sent. The company event
	 * must also have arrived, or nothing is sent.
	 */
	@OnClick(R.id.btnSubmit)
	public void doSubmit() {
		if (TextUtils.isEmpty(recordYear)) {
			ToastUtils2.showShortToast("请选择年度");
			return;
		}
		if (selectEnt == null) {
			ToastUtils2.showShortToast("请选择企业");
			return;
		}
		// Text is read through CommonHelper.textOf here, while the other report fragments call
		// getText().toString() directly.
		String yjzgs = CommonHelper.textOf(etYjzgs);
		String yjzgql = CommonHelper.textOf(etYjzgql);
		String ejzgs = CommonHelper.textOf(etEjzgs);
		String ejzgql = CommonHelper.textOf(etEjzgql);
		String sjzgs = CommonHelper.textOf(etSjzgs);
		String sjzgql = CommonHelper.textOf(etSjzgql);

		GasReportInfo info = new GasReportInfo();
		info.setRecordYear(recordYear);
		info.setCompId(selectEnt.getCompId());
		info.setCompName(selectEnt.getUnitName());
		info.setCompType(selectEnt.getUnitType());
		info.setGridId(selectEnt.getGridId());
		info.setCreateId(FuelPreferenceSetting.getUserId());
		info.setCreateName(FuelPreferenceSetting.getUser().getUserName());
		info.setIdentifier(7);
		// Supplies are parsed as double and counts as int, and an empty field becomes null. The
		// six parses run in this order, so the first bad value stops the rest. For example, "1.5"
		// in a count field shows a toast and nothing is sent.
		try {
		info.setSupply1(TextUtils.isEmpty(yjzgql)?null:Double.valueOf(Double.parseDouble(yjzgql)));
		info.setSupply2(TextUtils.isEmpty(ejzgql)?null:Double.valueOf(Double.parseDouble(ejzgql)));
		info.setSupply3(TextUtils.isEmpty(sjzgql)?null:Double.valueOf(Double.parseDouble(sjzgql)));
		info.setCount1(TextUtils.isEmpty(yjzgs)?null:Integer.valueOf(Integer.parseInt(yjzgs)));
		info.setCount2(TextUtils.isEmpty(ejzgs)?null:Integer.valueOf(Integer.parseInt(ejzgs)));
		info.setCount3(TextUtils.isEmpty(sjzgs)?null:Integer.valueOf(Integer.parseInt(sjzgs)));
		} catch (NumberFormatException e) {
			ToastUtils2.showShortToast("请输入正确的数字");
			return;
		}
		FuelGasApi.gasApiService().submitInfo(info)
				.compose(RxHelper.handleDataResult())
				.subscribe(new RxSubscriber<Integer>(mActivity, true) {
					@Override
					public void onFailure(Throwable e, String message) {
						ToastUtils2.showShortToast(message);
					}

					@Override
					public void onSuccess(Integer integer) {
						// Only a result of 0 counts as success, and any other Integer shows a
						// failure toast. Request errors come through onFailure with the
						// subscriber's message instead.
						if (integer == 0) {
							ToastUtils2.showShortToast("上报成功");
						}else{
							ToastUtils2.showShortToast("上报失败");
						}
					}
				});
	}
	@Override
	public void onFragmentFirstVisible() {
		super.onFragmentFirstVisible();


	}

	@Override
	public void onMessageEvent(MessageEvent msgEvent) {
		switch (msgEvent.getMsgWhat()) {
			// selected report year
			case 589825:
				// Assumes msgObj is a String. Events with other msgWhat values fall through the
				// switch and change nothing.
				recordYear = ((String) msgEvent.getMsgObj());
				Log.e("RK_HTTP", CommonHelper.builder("recordYear = ").append(recordYear).toString());
				break;

			// selected company
			case 589830:
				selectEnt = (GasCompany) msgEvent.getMsgObj();
				Log.e("RK_HTTP", CommonHelper.builder("selectEnt = ").append(new Gson().toJson(selectEnt)).toString());

				break;
		}
	}
}
