/*
 * Collects a yearly report for one company from three numeric text fields and sends it to the
 * server. The report year and the company arrive separately as MessageEvents and are kept in
 * recordYear and selectEnt. doSubmit refuses to send until both are present, then builds a
 * GasReportInfo tagged with identifier 8, parses the fields and posts it through FuelGasApi. The
 * EditText fields are filled by LngFactoryFragment_ViewBinding.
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

public class LngFactoryFragment extends FuelGasBaseFragment {

	/**
	 * LngFactoryFragment_ViewBinding assigns these fields directly, so they must stay non-private,
	 * and they are null again after its unbind.
	 */
	@BindView(R.id.etSqzl)
	public EditText etSqzl;
	@BindView(R.id.etCgs)
	public EditText etCgs;
	@BindView(R.id.etCqnl)
	public EditText etCqnl;

	/**
	 * Stays null until a company event reaches onMessageEvent, and each later company event
	 * replaces it.
	 */
	public GasCompany selectEnt;

	public String recordYear;

	@Override
	public int setLayout() {
		return R.layout.module_fuel_fragment_report_lng_factory;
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
	 * Bound to btnSubmit. A year must have arrived through onMessageEvent, or nothing is sent.
	 * A company must also have arrived through onMessageEvent, or nothing is sent.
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
		String cgs = etCgs.getText().toString();
		String cqnl = etCqnl.getText().toString();
		String sqzl = etSqzl.getText().toString();

		GasReportInfo info = new GasReportInfo();
		info.setRecordYear(recordYear);
		info.setCompId(selectEnt.getCompId());
		info.setCompName(selectEnt.getUnitName());
		info.setCompType(selectEnt.getUnitType());
		info.setGridId(selectEnt.getGridId());
		info.setCreateId(FuelPreferenceSetting.getUserId());
		info.setCreateName(FuelPreferenceSetting.getUser().getUserName());
		// The other report fragments send 7 and 6 here through the same GasReportInfo and
		// submitInfo call.
		info.setIdentifier(8);
		// An empty field is sent as null, not zero. Any of these inputs throws
		// NumberFormatException: non-numeric text, a decimal in an int field such as "2.5" in
		// etCgs, or a value beyond int range such as "3000000000". The catch then shows one toast
		// and returns without sending, and the toast does not say which field failed.
		try {
		info.setTotalSupply(TextUtils.isEmpty(sqzl)?null:Double.valueOf(Double.parseDouble(sqzl)));
		info.setGasholderCount(TextUtils.isEmpty(cgs)?null:Integer.valueOf(Integer.parseInt(cgs)));
		info.setStorageCount(TextUtils.isEmpty(cqnl)?null:Integer.valueOf(Integer.parseInt(cqnl)));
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
						// Only 0 is reported as success, and any other Integer shows the failure
						// toast.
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
				// The cast expects the sender to put a String in msgObj. A null or empty year
				// still blocks doSubmit.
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
