/*
 * Follows the same report flow as ArtificialGasFragment, here for a GasReportInfo with identifier
 * 5 and three pairs of fields. The year and unit arrive through onMessageEvent, and both must be
 * present before doSubmit goes on. Each pair has a count field, parsed as int into a *Count
 * setter, and an amount field, parsed as double into a *Supply setter. A blank field sends null,
 * and any bad number stops the submit with a toast.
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
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.GasReportInfo;

import app.util4.ToastUtils2;

// CNG加气站
public class CngGasStationFragment extends FuelGasBaseFragment {

    /**
     * The pairs are etMzgs/etMzgql, etZzgs/etZzgql and etCgzgs/etCgzgql; the first of each pair is
     * an int count, the second a double amount.
     */
    @BindView(R2.id.etMzgs)
    public EditText etMzgs;
    @BindView(R2.id.etMzgql)
    public EditText etMzgql;
    @BindView(R2.id.etZzgs)
    public EditText etZzgs;
    @BindView(R2.id.etZzgql)
    public EditText etZzgql;
    @BindView(R2.id.etCgzgs)
    public EditText etCgzgs;
    @BindView(R2.id.etCgzgql)
    public EditText etCgzgql;

    /**
     * Filled only by onMessageEvent; doSubmit stops with a prompt while either one is missing.
     */
    public String recordYear;
    public GasCompany selectEnt;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_report_cng_gas_station;
    }

    @Override
    public void initView(View view) { }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R2.id.btnSubmit)
    public void doSubmit() {
        if (TextUtils.isEmpty(recordYear)) {
            ToastUtils2.show("请选择年度");
            return;
        }
        if (selectEnt == null) {
            ToastUtils2.show("请选择单位");
            return;
        }
        // Text is read through CommonHelper.textOf; the blank-to-null rule below rests on
        // TextUtils.isEmpty of what it returns.
        String mzgs = CommonHelper.textOf(etMzgs);
        String mzgql = CommonHelper.textOf(etMzgql);

        String zzgs = CommonHelper.textOf(etZzgs);
        String zzgql = CommonHelper.textOf(etZzgql);

        String cgzgs = CommonHelper.textOf(etCgzgs);
        String cgzgql = CommonHelper.textOf(etCgzgql);

        GasReportInfo info = new GasReportInfo();
        info.setRecordYear(recordYear);
        info.setCompId(selectEnt.getCompId());
        info.setCompName(selectEnt.getUnitName());
        info.setCompType(selectEnt.getUnitType());
        info.setGridId(selectEnt.getGridId());
        info.setCreateId(FuelPreferenceSetting.getUserId());
        info.setCreateName(FuelPreferenceSetting.getUser().getUserName());
        // identifier -> 5 CNG加气站
        info.setIdentifier(5);

        // One try covers all six parses. For example, "2" in etMzgs gives setSupCount(2) and "2"
        // in etMzgql becomes 2.0, but "2.0" in etMzgs throws and nothing is submitted.
        try {
        info.setSupSupply(TextUtils.isEmpty(mzgql) ? null : Double.parseDouble(mzgql));
        info.setChildSupply(TextUtils.isEmpty(zzgql) ? null : Double.parseDouble(zzgql));
        info.setOtherSupply(TextUtils.isEmpty(cgzgql) ? null : Double.parseDouble(cgzgql));

        // Counts are parsed after the amounts; the order does not matter, since any failure
        // discards the whole report.
        info.setSupCount(TextUtils.isEmpty(mzgs) ? null : Integer.parseInt(mzgs));
        info.setChildCount(TextUtils.isEmpty(zzgs) ? null : Integer.parseInt(zzgs));
        info.setOtherCount(TextUtils.isEmpty(cgzgs) ? null : Integer.parseInt(cgzgs));
        } catch (NumberFormatException e) {
            ToastUtils2.showShortToast("请输入正确的数字");
            return;
        }

        // Submission and reply handling match the artificial gas form: 0 means success, any other
        // integer shows the failure toast, and errors show the subscriber's message.
        FuelGasApi.gasApiService()
                .submitInfo(info)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<Integer>(mActivity, true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        ToastUtils2.show(msg);
                    }
                    @Override
                    public void onSuccess(Integer res) {
                        if (res == 0) {
                            ToastUtils2.show("上报成功");
                        } else {
                            ToastUtils2.show("上报失败");
                        }
                    }
                });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only the two codes for year and unit are handled; the casts assume each code carries the
        // matching type.
        switch (event.getMsgWhat()) {
            // 年度
            case 589825:
                recordYear = (String) event.getMsgObj();
                Log.e("RK_HTTP", "recordYear = " + recordYear);
                break;
            // 单位
            case 589830:
                selectEnt = (GasCompany) event.getMsgObj();
                // Gson serializes the unit just for this log line and has no effect on what is
                // sent.
                Log.e("RK_HTTP", "selectEnt = " + new Gson().toJson(selectEnt));
                break;
        }
    }

}
