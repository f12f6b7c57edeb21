/*
 * Collects a gas report from seventeen number fields plus a year and a company, and submits it as
 * one GasReportInfo through FuelGasApi. The year and company are not typed on this form:
 * onMessageEvent stores them in recordYear and selectEnt when matching events arrive. doSubmit
 * will not build a report until both are set. It then parses each field, leaving empty ones null,
 * posts the report and shows the server's status in a toast. The views are assigned by
 * CngStorageStationFragment_ViewBinding before initView filters the six supply fields.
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

public class CngStorageStationFragment extends FuelGasBaseFragment {

    /**
     * The six supply fields from here to etQtgql are parsed as Double in doSubmit, and the six
     * count fields that follow, etJmyhs to etQtyhs, are parsed as Integer.
     */
    @BindView(R2.id.etJmgql)
    public EditText etJmgql;
    @BindView(R2.id.etSygql)
    public EditText etSygql;
    @BindView(R2.id.etGygql)
    public EditText etGygql;
    @BindView(R2.id.etCngql)
    public EditText etCngql;
    @BindView(R2.id.etQcgql)
    public EditText etQcgql;
    @BindView(R2.id.etQtgql)
    public EditText etQtgql;

    @BindView(R2.id.etJmyhs)
    public EditText etJmyhs;
    @BindView(R2.id.etSyyhs)
    public EditText etSyyhs;
    @BindView(R2.id.etGyyhs)
    public EditText etGyyhs;
    @BindView(R2.id.etCnyhs)
    public EditText etCnyhs;
    @BindView(R2.id.etQcyhs)
    public EditText etQcyhs;
    @BindView(R2.id.etQtyhs)
    public EditText etQtyhs;

    /**
     * Sent as the Double total supply exactly as typed; doSubmit does not compare it with the six
     * per-category supply fields.
     */
    @BindView(R2.id.etSqzl)
    public EditText etSqzl;

    /**
     * Sent as the Integer total count as typed, with no check against the six per-category counts.
     */
    @BindView(R2.id.etZyhs)
    public EditText etZyhs;

    /**
     * These three fill the gasholder, storage and bottle counts, each parsed as Integer.
     */
    @BindView(R2.id.etCgs)
    public EditText etCgs;
    @BindView(R2.id.etCqnl)
    public EditText etCqnl;
    @BindView(R2.id.etPzs)
    public EditText etPzs;

    /**
     * Written only by onMessageEvent and never cleared after a submit, so every later press reuses
     * the same year and company until another event replaces them.
     */
    public String recordYear;
    public GasCompany selectEnt;

    /**
     * Wired to btnSubmit by the view binding. The year is checked first and then the company; a
     * failure shows a toast ("select year" or "select unit") and returns without a request. Each
     * press that passes both checks builds a new report and sends it, so pressing again after a
     * success submits a second time.
     */
    @OnClick(R2.id.btnSubmit)
    public void doSubmit() {

        if (TextUtils.isEmpty(recordYear)) {
            ToastUtils2.showShortToast("请选择年度");
            return;
        }
        if (selectEnt == null) {
            ToastUtils2.showShortToast("请选择单位");
            return;
        }

        // Each field's text is read once here; an empty string later becomes null in the report,
        // not zero.
        String residentSupply = etJmgql.getText().toString();
        String busSupply = etSygql.getText().toString();
        String gySupply = etGygql.getText().toString();
        String cngSupply = etCngql.getText().toString();
        String carSupply = etQcgql.getText().toString();
        String otherSupply = etQtgql.getText().toString();

        String residentNum = etJmyhs.getText().toString();
        String busNum = etSyyhs.getText().toString();
        String gyNum = etGyyhs.getText().toString();
        String cngNum = etCnyhs.getText().toString();
        String carNum = etQcyhs.getText().toString();
        String otherNum = etQtyhs.getText().toString();

        String sqzl = etSqzl.getText().toString();
        String zyhs = etZyhs.getText().toString();

        String cgs = etCgs.getText().toString();
        String cqnl = etCqnl.getText().toString();
        String pzs = etPzs.getText().toString();

        GasReportInfo reportInfo = new GasReportInfo();
        reportInfo.setRecordYear(recordYear);
        // selectEnt was checked above, so it has already been delivered by event
        // before the button is pressed.
        reportInfo.setCompId(selectEnt.getCompId());
        reportInfo.setCompName(selectEnt.getUnitName());
        reportInfo.setCompType(selectEnt.getUnitType());
        reportInfo.setGridId(selectEnt.getGridId());
        reportInfo.setCreateId(FuelPreferenceSetting.getUserId());
        reportInfo.setCreateName(FuelPreferenceSetting.getUser().getUserName());
        // Identifier 4 is the only report value fixed in code here; LiquefiedPetroleumGasFragment
        // fills the same fields but sends 3.
        reportInfo.setIdentifier(4);
        // A non-empty text that does not parse, such as "12.5" in a count field, throws
        // NumberFormatException. That shows "enter a correct number" and discards the partly
        // filled report without sending anything.
        try {
        reportInfo.setResidentSupply(TextUtils.isEmpty(residentSupply) ? null : Double.parseDouble(residentSupply));
        reportInfo.setBusSupply(TextUtils.isEmpty(busSupply) ? null : Double.parseDouble(busSupply));
        reportInfo.setIndustrySupply(TextUtils.isEmpty(gySupply) ? null : Double.parseDouble(gySupply));
        // Text from etCngql goes to heating supply, and text from etCnyhs goes to heating count
        // further down.
        reportInfo.setHeatingSupply(TextUtils.isEmpty(cngSupply) ? null : Double.parseDouble(cngSupply));
        reportInfo.setCarSupply(TextUtils.isEmpty(carSupply) ? null : Double.parseDouble(carSupply));
        reportInfo.setOtherSupply(TextUtils.isEmpty(otherSupply) ? null : Double.parseDouble(otherSupply));
        reportInfo.setResidentNum(TextUtils.isEmpty(residentNum) ? null : Integer.parseInt(residentNum));
        reportInfo.setBusNum(TextUtils.isEmpty(busNum) ? null : Integer.parseInt(busNum));
        reportInfo.setIndustryNum(TextUtils.isEmpty(gyNum) ? null : Integer.parseInt(gyNum));
        reportInfo.setHeatingNum(TextUtils.isEmpty(cngNum) ? null : Integer.parseInt(cngNum));
        reportInfo.setCarNum(TextUtils.isEmpty(carNum) ? null : Integer.parseInt(carNum));
        reportInfo.setOtherNum(TextUtils.isEmpty(otherNum) ? null : Integer.parseInt(otherNum));
        reportInfo.setTotalSupply(TextUtils.isEmpty(sqzl) ? null : Double.parseDouble(sqzl));
        reportInfo.setTotalNum(TextUtils.isEmpty(zyhs) ? null : Integer.parseInt(zyhs));
        reportInfo.setGasholderCount(TextUtils.isEmpty(cgs) ? null : Integer.parseInt(cgs));
        reportInfo.setStorageCount(TextUtils.isEmpty(cqnl) ? null : Integer.parseInt(cqnl));
        reportInfo.setBottleCount(TextUtils.isEmpty(pzs) ? null : Integer.parseInt(pzs));
        } catch (NumberFormatException e) {
            ToastUtils2.showShortToast("请输入正确的数字");
            return;
        }

        // The Integer reaching onSuccess has first passed through RxHelper.handleDataResult.
        // mActivity and true are handed to RxSubscriber unchanged.
        FuelGasApi.gasApiService()
                .submitInfo(reportInfo)
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<Integer>(mActivity, true) {
                    @Override
                    public void onSuccess(Integer status) {
                        // A status of 0 shows "reported successfully" and any other value shows
                        // "report failed". The form keeps its contents in both cases.
                        if (status == 0) {
                            ToastUtils2.showShortToast("上报成功");
                        } else {
                            ToastUtils2.showShortToast("上报失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // Shows the error text supplied by RxSubscriber as it is.
                        ToastUtils2.showShortToast(errorMsg);
                    }
                });
    }

    @Override
    public void initView(View mRootView) {
        // Only the six supply fields get DecimalDigitsInputFilter with argument 2. setFilters
        // replaces any filters the layout declared on them. The count and total fields get no
        // filter from this code, so their text reaches the parse step unchanged.
        etJmgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etSygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etGygql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etCngql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etQcgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        etQtgql.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
    }

    /**
     * Nothing is loaded here; the year and company reach this fragment only through
     * onMessageEvent.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Only defers to the inherited behaviour.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    /**
     * Code 589825 must carry a String and 589830 a GasCompany, because each payload is cast
     * without a check and any other type throws ClassCastException. All other codes are ignored. A
     * null payload clears the stored value, so doSubmit stops at its checks again.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 589825:
                recordYear = (String) event.getMsgObj();
                Log.e("RK_HTTP", "recordYear = " + recordYear);
                break;
            case 589830:
                selectEnt = (GasCompany) event.getMsgObj();
                // Logs the whole selected company serialized as JSON with Gson.
                Log.e("RK_HTTP", "selectEnt = " + new Gson().toJson(selectEnt));
                break;
        }
    }

    /**
     * This layout must contain every id the binding looks up, or binding throws;
     * LiquefiedPetroleumGasFragment returns the same layout.
     */
    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_report_liquefied_petroleum_gas;
    }
}
