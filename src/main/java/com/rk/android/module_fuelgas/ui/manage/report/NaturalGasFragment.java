/*
 * Collects a gas report form of nineteen numeric text fields and submits it as a GasReportInfo.
 * The reporting year and the company are not typed in; they arrive through onMessageEvent and are
 * kept in recordYear and selectEnt. Clicking the submit button runs doSubmit, which checks those
 * two values, parses every field, fills the report with the company and user details, and posts it
 * through FuelGasApi.submitInfo. The result comes back asynchronously as a toast. Both events must
 * have arrived before a submit can get past the checks.
 */
package com.rk.android.module_fuelgas.ui.manage.report;

import app.util4.DecimalDigitsInputFilter;
import app.util4.ToastUtils2;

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
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.GasReportInfo;

public class NaturalGasFragment extends FuelGasBaseFragment {
    @BindView(R2.id.etJmgql)
    public EditText etJmgql;
    @BindView(R2.id.etSygql)
    public EditText etSygql;
    @BindView(R2.id.etGygql)
    public EditText etGygql;
    @BindView(R2.id.etCngql)
    public EditText etCngql;
    @BindView(R2.id.etKtgql)
    public EditText etKtgql;
    @BindView(R2.id.etJmyhs)
    public EditText etJmyhs;
    @BindView(R2.id.etSyyhs)
    public EditText etSyyhs;
    @BindView(R2.id.etGyyhs)
    public EditText etGyyhs;
    @BindView(R2.id.etCnyhs)
    public EditText etCnyhs;
    @BindView(R2.id.etKtyhs)
    public EditText etKtyhs;
    @BindView(R2.id.etGnzl)
    public EditText etGnzl;
    @BindView(R2.id.etZyhs)
    public EditText etZyhs;
    @BindView(R2.id.etGygdcd)
    public EditText etGygdcd;
    @BindView(R2.id.etCgygdcd)
    public EditText etCgygdcd;
    @BindView(R2.id.etZgygdcd)
    public EditText etZgygdcd;
    @BindView(R2.id.etDgygdcd)
    public EditText etDgygdcd;
    @BindView(R2.id.etMzs)
    public EditText etMzs;
    @BindView(R2.id.etTyzs)
    public EditText etTyzs;
    @BindView(R2.id.etFjs)
    public EditText etFjs;

    /**
     * Set only by onMessageEvent. It stays null until the year event arrives, and doSubmit refuses
     * to submit while it is null or empty.
     */
    public String recordYear;//上报年份
    /**
     * Set only by onMessageEvent. doSubmit reads its id, name, type and grid at click time, so the
     * latest company event decides what is sent.
     */
    public GasCompany selectEnt;//企业

    @Override
    public void initView(View view) {
        // Only these five fields get DecimalDigitsInputFilter(2), and all five are parsed as
        // Double. etGnzl is also parsed as Double but has no filter, and every other field goes
        // through Integer.parseInt.
        etJmgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etSygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etGygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etCngql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etKtgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Each message code writes one field and any other code is ignored. A later event with the
        // same code replaces the earlier value.
        switch (event.getMsgWhat()) {
            case 589825:
                recordYear = (String) event.getMsgObj();
                Log.e("RK_HTTP", "recordYear = " + recordYear);
                break;
            case 589830:
                selectEnt = (GasCompany) event.getMsgObj();
                Log.e("RK_HTTP", "selectEnt = " + new Gson().toJson(selectEnt));
                break;
        }
    }

    /**
     * The year and selectEnt are the only inputs checked before building the report. The stored user
     * is read without a check, so it must already be set when the button is pressed.
     */
    @OnClick(R2.id.btnSubmit)
    public void doSubmit() {
        // The checks run in this order, so with neither value set only the year toast appears.
        // Each failed check returns before any field is read.
        if (TextUtils.isEmpty(recordYear)) {
            ToastUtils2.showShortToast("请选择年度");
            return;
        }
        if (selectEnt == null) {
            ToastUtils2.showShortToast("请选择企业");
            return;
        }
        // Text is not trimmed, so a field holding only spaces is not empty for TextUtils.isEmpty
        // and fails to parse below.
        String jmgql_ed = etJmgql.getText().toString();
        String sygql_ed = etSygql.getText().toString();
        String gygql_ed = etGygql.getText().toString();
        String cngql_ed = etCngql.getText().toString();
        String ktgql_ed = etKtgql.getText().toString();
        String jmyhs_ed = etJmyhs.getText().toString();
        String syyhs_ed = etSyyhs.getText().toString();
        String gyyhs_ed = etGyyhs.getText().toString();
        String cnyhs_ed = etCnyhs.getText().toString();
        String ktyhs_ed = etKtyhs.getText().toString();
        String gnzl_ed = etGnzl.getText().toString();
        String zyhs_ed = etZyhs.getText().toString();
        String gygdcd_ed = etGygdcd.getText().toString();
        String cgygdcd_ed = etCgygdcd.getText().toString();
        String zgygdcd_ed = etZgygdcd.getText().toString();
        String dgygdcd_ed = etDgygdcd.getText().toString();
        String mzs_ed = etMzs.getText().toString();
        String tyzs_ed = etTyzs.getText().toString();
        String fjs_ed = etFjs.getText().toString();

        // The company identity comes from selectEnt as it is at the moment of the click. The
        // creator comes from stored preferences.
        GasReportInfo reportInfo = new GasReportInfo();
        reportInfo.setRecordYear(recordYear);
        reportInfo.setCompId(selectEnt.getCompId());
        reportInfo.setCompName(selectEnt.getUnitName());
        reportInfo.setCompType(selectEnt.getUnitType());
        reportInfo.setGridId(selectEnt.getGridId());
        reportInfo.setCreateId(FuelPreferenceSetting.getUserId());
        reportInfo.setCreateName(FuelPreferenceSetting.getUser().getUserName());
        // Fixed at 1 for every report sent from this form.
        reportInfo.setIdentifier(1);
        // If any field fails to parse, the whole submit stops with a toast, the half-filled
        // reportInfo is dropped and nothing is sent. An empty field becomes null rather than 0: an
        // empty etMzs sends a null siteCount, while "0" sends 0.
        try {
        reportInfo.setResidentSupply(TextUtils.isEmpty(jmgql_ed) ? null : Double.parseDouble(jmgql_ed));
        reportInfo.setBusSupply(TextUtils.isEmpty(sygql_ed) ? null : Double.parseDouble(sygql_ed));
        reportInfo.setIndustrySupply(TextUtils.isEmpty(gygql_ed) ? null : Double.parseDouble(gygql_ed));
        reportInfo.setHeatingSupply(TextUtils.isEmpty(cngql_ed) ? null : Double.parseDouble(cngql_ed));
        reportInfo.setAirSupply(TextUtils.isEmpty(ktgql_ed) ? null : Double.parseDouble(ktgql_ed));
        // Count fields accept only whole numbers. "12" parses, but "12.5", or a value beyond int
        // range such as "3000000000", throws NumberFormatException and ends in the toast.
        reportInfo.setResidentNum(TextUtils.isEmpty(jmyhs_ed) ? null : Integer.parseInt(jmyhs_ed));
        reportInfo.setBusNum(TextUtils.isEmpty(syyhs_ed) ? null : Integer.parseInt(syyhs_ed));
        reportInfo.setIndustryNum(TextUtils.isEmpty(gyyhs_ed) ? null : Integer.parseInt(gyyhs_ed));
        reportInfo.setHeatingNum(TextUtils.isEmpty(cnyhs_ed) ? null : Integer.parseInt(cnyhs_ed));
        reportInfo.setAirNum(TextUtils.isEmpty(ktyhs_ed) ? null : Integer.parseInt(ktyhs_ed));
        // etGnzl is sent as typed and is not computed from the five supply fields above. A total
        // that differs from their sum goes out unchanged.
        reportInfo.setTotalSupply(TextUtils.isEmpty(gnzl_ed) ? null : Double.parseDouble(gnzl_ed));
        reportInfo.setTotalNum(TextUtils.isEmpty(zyhs_ed) ? null : Integer.parseInt(zyhs_ed));
        // The four pipe values are also parsed as integers, so decimal input in these fields is
        // rejected rather than rounded.
        reportInfo.setPipe1(TextUtils.isEmpty(gygdcd_ed) ? null : Integer.parseInt(gygdcd_ed));
        reportInfo.setPipe2(TextUtils.isEmpty(cgygdcd_ed) ? null : Integer.parseInt(cgygdcd_ed));
        reportInfo.setPipe3(TextUtils.isEmpty(zgygdcd_ed) ? null : Integer.parseInt(zgygdcd_ed));
        reportInfo.setPipe4(TextUtils.isEmpty(dgygdcd_ed) ? null : Integer.parseInt(dgygdcd_ed));
        reportInfo.setSiteCount(TextUtils.isEmpty(mzs_ed) ? null : Integer.parseInt(mzs_ed));
        reportInfo.setAdjustCount(TextUtils.isEmpty(tyzs_ed) ? null : Integer.parseInt(tyzs_ed));
        reportInfo.setValveCount(TextUtils.isEmpty(fjs_ed) ? null : Integer.parseInt(fjs_ed));
        } catch (NumberFormatException e) {
            ToastUtils2.showShortToast("请输入正确的数字");
            return;
        }

        // The request is asynchronous: doSubmit returns at once and the result arrives in
        // onSuccess or onFailure. Nothing here disables the button, so every click that passes the
        // checks sends another request.
        FuelGasApi.gasApiService()
                .submitInfo(reportInfo)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<Integer>(mActivity, true) {
                    @Override
                    public void onSuccess(Integer i) {
                        // A result of 0 shows the success toast and any other value shows the
                        // failure toast. The form is not cleared in either case.
                        if (i == 0) {
                            ToastUtils2.showShortToast("上报成功");
                        } else {
                            ToastUtils2.showShortToast("上报失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The message is shown exactly as RxSubscriber passes it.
                        ToastUtils2.showShortToast(errorMsg);
                    }
                });
    }

    @Override
    public int setLayout() {
        // This layout must hold every id that NaturalGasFragment_ViewBinding looks up, or binding
        // fails.
        return R.layout.module_fuel_fragment_report_natural_gas;
    }
}
