/*
 * Collects a yearly gas report for one unit from a form of EditText fields and posts it to the
 * server as a GasReportInfo with identifier 2. The year and unit are not typed in here:
 * onMessageEvent stores them from bus events, and doSubmit will not go on until both have arrived.
 * doSubmit then reads the fields and turns each blank field into null and each filled one into a
 * Double or Integer. It stops with a toast on the first bad number, before any request is made.
 * The server's integer reply picks the success or failure toast.
 */
package com.rk.android.module_fuelgas.ui.manage.report;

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

import app.util4.DecimalDigitsInputFilter;
import app.util4.ToastUtils2;

// 人工煤气
public class ArtificialGasFragment extends FuelGasBaseFragment {

    /**
     * The six fields from here through etFdgql each get the decimal input filter in initView.
     */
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
    @BindView(R2.id.etFdgql)
    public EditText etFdgql;

    /**
     * The six fields from here through etFdyhs are counts; the ones doSubmit reads go through
     * Integer.parseInt, so a decimal point in them makes the submit fail.
     */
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
    @BindView(R2.id.etFdyhs)
    public EditText etFdyhs;

    /**
     * These six feed setTotalSupply, setTotalNum, setPipe3, setPipe4, setAdjustCount and
     * setValveCount; only etGnzl is parsed as a double, the rest as int.
     */
    @BindView(R2.id.etGnzl)
    public EditText etGnzl;
    @BindView(R2.id.etZyhs)
    public EditText etZyhs;
    @BindView(R2.id.etZgygdcd)
    public EditText etZgygdcd;
    @BindView(R2.id.etDgygdcd)
    public EditText etDgygdcd;
    @BindView(R2.id.etTyzs)
    public EditText etTyzs;
    @BindView(R2.id.etFjs)
    public EditText etFjs;

    /**
     * Set only by onMessageEvent; while it is null or empty, doSubmit shows a prompt and returns.
     */
    public String recordYear;
    /**
     * Unit delivered by event; it supplies the report's company id, name, type and grid id.
     */
    public GasCompany selectEnt;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_report_artificial_gas;
    }

    @Override
    public void initView(View view) {
        // setFilters replaces the view's whole filter list, so a filter set in the layout XML,
        // such as a maxLength, is dropped for these fields; each field gets its own
        // DecimalDigitsInputFilter built with 2.
        etJmgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etSygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etGygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etCngql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etKtgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etFdgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }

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
        // Year is checked before unit, so with neither chosen the user sees only the year prompt.
        if (TextUtils.isEmpty(recordYear)) {
            ToastUtils2.show("请选择年度");
            return;
        }
        if (selectEnt == null) {
            ToastUtils2.show("请选择单位");
            return;
        }
        // 气量/用户数
        String jmgql = etJmgql.getText().toString();
        String sygql = etSygql.getText().toString();
        String gygql = etGygql.getText().toString();
        String cngql = etCngql.getText().toString();
        String ktgql = etKtgql.getText().toString();

        String jmyhs = etJmyhs.getText().toString();
        String syyhs = etSyyhs.getText().toString();
        String gyyhs = etGyyhs.getText().toString();
        String cnyhs = etCnyhs.getText().toString();
        String ktyhs = etKtyhs.getText().toString();

        String gnzl = etGnzl.getText().toString();
        String zyhs = etZyhs.getText().toString();
        String zgygdcd = etZgygdcd.getText().toString();
        String dgygdcd = etDgygdcd.getText().toString();
        String tyzs = etTyzs.getText().toString();
        String fjs = etFjs.getText().toString();

        // Header copied from the selected unit and the stored user; the CNG form builds the same
        // header and differs only in the identifier.
        GasReportInfo info = new GasReportInfo();
        info.setRecordYear(recordYear);
        info.setCompId(selectEnt.getCompId());
        info.setCompName(selectEnt.getUnitName());
        info.setCompType(selectEnt.getUnitType());
        info.setGridId(selectEnt.getGridId());
        info.setCreateId(FuelPreferenceSetting.getUserId());
        info.setCreateName(FuelPreferenceSetting.getUser().getUserName());
        info.setIdentifier(2); // 人工煤气

        // All parsing sits in one try, so one bad field aborts the whole submit and nothing
        // partial is sent. For example, "12.5" becomes 12.5 and "" becomes null, while "3.5" in a
        // count field or "3000000000" (past int range) throws NumberFormatException and shows the
        // toast.
        try {
        info.setResidentSupply(TextUtils.isEmpty(jmgql) ? null : Double.parseDouble(jmgql));
        info.setBusSupply(TextUtils.isEmpty(sygql) ? null : Double.parseDouble(sygql));
        info.setIndustrySupply(TextUtils.isEmpty(gygql) ? null : Double.parseDouble(gygql));
        info.setHeatingSupply(TextUtils.isEmpty(cngql) ? null : Double.parseDouble(cngql));
        info.setAirSupply(TextUtils.isEmpty(ktgql) ? null : Double.parseDouble(ktgql));

        info.setResidentNum(TextUtils.isEmpty(jmyhs) ? null : Integer.parseInt(jmyhs));
        info.setBusNum(TextUtils.isEmpty(syyhs) ? null : Integer.parseInt(syyhs));
        info.setIndustryNum(TextUtils.isEmpty(gyyhs) ? null : Integer.parseInt(gyyhs));
        info.setHeatingNum(TextUtils.isEmpty(cnyhs) ? null : Integer.parseInt(cnyhs));
        info.setAirNum(TextUtils.isEmpty(ktyhs) ? null : Integer.parseInt(ktyhs));

        info.setTotalSupply(TextUtils.isEmpty(gnzl) ? null : Double.parseDouble(gnzl));
        info.setTotalNum(TextUtils.isEmpty(zyhs) ? null : Integer.parseInt(zyhs));
        info.setPipe3(TextUtils.isEmpty(zgygdcd) ? null : Integer.parseInt(zgygdcd));
        info.setPipe4(TextUtils.isEmpty(dgygdcd) ? null : Integer.parseInt(dgygdcd));
        info.setAdjustCount(TextUtils.isEmpty(tyzs) ? null : Integer.parseInt(tyzs));
        info.setValveCount(TextUtils.isEmpty(fjs) ? null : Integer.parseInt(fjs));
        } catch (NumberFormatException e) {
            ToastUtils2.showShortToast("请输入正确的数字");
            return;
        }

        // Reached only after every field has parsed; the subscriber is typed for Integer, so the
        // composed stream is expected to deliver the server's integer code.
        FuelGasApi.gasApiService()
                .submitInfo(info)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<Integer>(mActivity, true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The message handed over by RxSubscriber is shown as is.
                        ToastUtils2.show(msg);
                    }
                    @Override
                    public void onSuccess(Integer res) {
                        // 0 counts as success and any other code gets the failure toast; the form
                        // is left as filled either way.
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
        // Events with other codes are ignored, so the stored year and unit keep their last values
        // until a new event with their code arrives.
        switch (event.getMsgWhat()) {
            // 年度
            case 589825:
                // The cast assumes this code always carries a String; a later event with the same
                // code overwrites the year.
                recordYear = (String) event.getMsgObj();
                Log.e("RK_HTTP", "recordYear = " + recordYear);
                break;
            // 单位
            case 589830:
                // The object under this code must be a GasCompany; Gson is used only to write it
                // to the log.
                selectEnt = (GasCompany) event.getMsgObj();
                Log.e("RK_HTTP", "selectEnt = " + new Gson().toJson(selectEnt));
                break;
        }
    }

}
