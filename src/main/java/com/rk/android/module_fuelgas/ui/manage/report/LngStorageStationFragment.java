/*
 * Collects the longest of the three yearly reports for one company and sends it to the server. It
 * has seventeen fields: six supply figures, six user counts, totals and equipment counts. The year
 * and the company arrive by MessageEvent into recordYear and selectEnt. doSubmit checks both,
 * fills a GasReportInfo tagged with identifier 6, parses every field and posts it through
 * FuelGasApi. initView restricts input on the six supply fields before the user types.
 */
package com.rk.android.module_fuelgas.ui.manage.report;

import app.json.CommonHelper;

import android.text.InputFilter;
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

import app.util4.DecimalDigitsInputFilter;
import app.util4.ToastUtils2;

public class LngStorageStationFragment extends FuelGasBaseFragment {

	/**
	 * The *gql fields feed the six supply values and the *yhs fields feed the matching user
	 * counts, in the same order as the setters below: resident, bus, industry, heating, car,
	 * other.
	 */
	@BindView(R.id.etJmgql)
	public EditText etJmgql;
	@BindView(R.id.etSygql)
	public EditText etSygql;
	@BindView(R.id.etGygql)
	public EditText etGygql;
	@BindView(R.id.etCngql)
	public EditText etCngql;
	@BindView(R.id.etQcgql)
	public EditText etQcgql;
	@BindView(R.id.etQtgql)
	public EditText etQtgql;
	@BindView(R.id.etJmyhs)
	public EditText etJmyhs;
	@BindView(R.id.etSyyhs)
	public EditText etSyyhs;
	@BindView(R.id.etGyyhs)
	public EditText etGyyhs;
	@BindView(R.id.etCnyhs)
	public EditText etCnyhs;
	@BindView(R.id.etQcyhs)
	public EditText etQcyhs;
	@BindView(R.id.etQtyhs)
	public EditText etQtyhs;
	@BindView(R.id.etSqzl)
	public EditText etSqzl;
	@BindView(R.id.etZyhs)
	public EditText etZyhs;
	@BindView(R.id.etCgs)
	public EditText etCgs;
	@BindView(R.id.etCqnl)
	public EditText etCqnl;
	@BindView(R.id.etPzs)
	public EditText etPzs;

	/**
	 * Null until a company event arrives. doSubmit reads it only after checking it.
	 */
	public GasCompany selectEnt;

	public String recordYear;

	@Override
	public int setLayout() {
		return R.layout.module_fuel_fragment_report_liquefied_petroleum_gas;
	}

	@Override
	public void initView(View view) {
		// setFilters replaces the whole filter array, so any filter the layout declares on these
		// six fields, such as a maximum length, no longer applies. The other double field, etSqzl,
		// keeps whatever filters the layout gives it.
		etJmgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		etSygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		etGygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		etCngql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		etQcgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
		etQtgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
	}

	@Override
	public void initData() {

	}

	@Override
	public void initListener() {

	}

	/**
	 * A year must have arrived through onMessageEvent, or nothing is sent. A company must also
	 * have arrived through onMessageEvent, or nothing is sent.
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
		// An empty field yields "" here and is sent as null below.
		String jmgql = etJmgql.getText().toString();
		String sygql = etSygql.getText().toString();
		String gygql = etGygql.getText().toString();
		String cngql = etCngql.getText().toString();
		String qcgql = etQcgql.getText().toString();
		String qtgql = etQtgql.getText().toString();
		String jmyhs = etJmyhs.getText().toString();
		String syyhs = etSyyhs.getText().toString();
		String gyyhs = etGyyhs.getText().toString();
		String cnyhs = etCnyhs.getText().toString();
		String qcyhs = etQcyhs.getText().toString();
		String qtyhs = etQtyhs.getText().toString();
		String sqzl = etSqzl.getText().toString();
		String zyhs = etZyhs.getText().toString();
		String cgs = etCgs.getText().toString();
		String cqnl = etCqnl.getText().toString();
		String pzs = etPzs.getText().toString();

		GasReportInfo info = new GasReportInfo();
		info.setRecordYear(recordYear);
		info.setCompId(selectEnt.getCompId());
		info.setCompName(selectEnt.getUnitName());
		info.setCompType(selectEnt.getUnitType());
		info.setGridId(selectEnt.getGridId());
		info.setCreateId(FuelPreferenceSetting.getUserId());
		info.setCreateName(FuelPreferenceSetting.getUser().getUserName());
		// This value tells this report apart from the forms that send 8 and 7, which share
		// GasReportInfo and submitInfo.
		info.setIdentifier(6);
		// Seven values parse as double (the six supplies and the total supply) and ten as int. For
		// example, "12.50" in etJmgql becomes 12.5 and "" becomes null, but "12.5" in etJmyhs
		// throws. The catch then shows one toast and returns, so nothing is sent and the toast
		// does not name the field.
		try {
		info.setResidentSupply(TextUtils.isEmpty(jmgql) ? null : Double.valueOf(Double.parseDouble(jmgql)));
		info.setBusSupply(TextUtils.isEmpty(sygql) ? null : Double.valueOf(Double.parseDouble(sygql)));
		info.setIndustrySupply(TextUtils.isEmpty(gygql) ? null : Double.valueOf(Double.parseDouble(gygql)));
		info.setHeatingSupply(TextUtils.isEmpty(cngql) ? null : Double.valueOf(Double.parseDouble(cngql)));
		info.setCarSupply(TextUtils.isEmpty(qcgql) ? null : Double.valueOf(Double.parseDouble(qcgql)));
		info.setOtherSupply(TextUtils.isEmpty(qtgql) ? null : Double.valueOf(Double.parseDouble(qtgql)));
		info.setResidentNum(TextUtils.isEmpty(jmyhs) ? null : Integer.valueOf(Integer.parseInt(jmyhs)));
		info.setBusNum(TextUtils.isEmpty(syyhs) ? null : Integer.valueOf(Integer.parseInt(syyhs)));
		info.setIndustryNum(TextUtils.isEmpty(gyyhs) ? null : Integer.valueOf(Integer.parseInt(gyyhs)));
		info.setHeatingNum(TextUtils.isEmpty(cnyhs) ? null : Integer.valueOf(Integer.parseInt(cnyhs)));
		info.setCarNum(TextUtils.isEmpty(qcyhs) ? null : Integer.valueOf(Integer.parseInt(qcyhs)));
		info.setOtherNum(TextUtils.isEmpty(qtyhs) ? null : Integer.valueOf(Integer.parseInt(qtyhs)));
		info.setTotalSupply(TextUtils.isEmpty(sqzl) ? null : Double.valueOf(Double.parseDouble(sqzl)));
		info.setTotalNum(TextUtils.isEmpty(zyhs) ? null : Integer.valueOf(Integer.parseInt(zyhs)));
		info.setGasholderCount(TextUtils.isEmpty(cgs) ? null : Integer.valueOf(Integer.parseInt(cgs)));
		info.setStorageCount(TextUtils.isEmpty(cqnl) ? null : Integer.valueOf(Integer.parseInt(cqnl)));
		info.setBottleCount(TextUtils.isEmpty(pzs) ? null : Integer.valueOf(Integer.parseInt(pzs)));
		} catch (NumberFormatException e) {
			ToastUtils2.showShortToast("请输入正确的数字");
			return;
		}
		// The request is built only after all seventeen fields parsed. The reply passes through
		// RxHelper.handleDataResult before reaching onSuccess.
		FuelGasApi.gasApiService().submitInfo(info)
				.compose(RxHelper.handleDataResult())
				.subscribe(new RxSubscriber<Integer>(mActivity, true) {
					@Override
					public void onFailure(Throwable e, String message) {
						ToastUtils2.showShortToast(message);
					}

					@Override
					public void onSuccess(Integer integer) {
						// 0 is the only success code, and any other Integer shows the failure
						// toast.
						if (integer == 0) {
							ToastUtils2.showShortToast("上报成功");
						} else {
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
		// Events other than these two are ignored. Each matching event overwrites the value kept
		// from the previous one.
		switch (msgEvent.getMsgWhat()) {
			// selected report year
			case 589825:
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
