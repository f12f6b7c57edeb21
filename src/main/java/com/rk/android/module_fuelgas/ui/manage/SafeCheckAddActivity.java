/*
 * Drives a form for creating or editing a safety inspection record. It reads a SafeCheckInfo from
 * the launching intent's "entity" extra, and when that record has a qcId it loads the full record
 * through FuelGasApi and fills the fields in showData, which then fetches the unit-type
 * dictionary. Company, check list and inspector choices come back through onActivityResult, keyed
 * by the REQUEST_CODE constants, while dates come from DateTimePickerDialog through onPicked.
 * toNext validates the shown texts and copies them and the selected objects into checkInfo. It
 * then calls submitSafeCheck when qcId is empty, or uploadSafeCheck otherwise, and opens
 * SafeCheckListActivity on success.
 */
package com.rk.android.module_fuelgas.ui.manage;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.DictBean;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckList;
import com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util2.AppHelper;
import app.util4.DoubleClickGuard;
import app.util4.ToastUtils2;

public class SafeCheckAddActivity extends FuelGasBaseActivity implements DateTimePickerDialog.OnPickedListener {
    @BindView(R2.id.etCheckContent)
    public EditText etCheckContent;

    @BindView(R2.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R2.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R2.id.tvEntType)
    public TextView tvEntType;
    @BindView(R2.id.tvCheckEnt)
    public TextView tvCheckEnt;
    @BindView(R2.id.tvCheckForm)
    public TextView tvCheckForm;

    @BindView(R2.id.etCheckPeople)
    public TextView etCheckPeople;

    /**
     * Record being edited: it starts as the intent extra, is replaced by the server copy in
     * getData, and toNext writes every form value into it before sending it.
     */
    public SafeCheckInfo checkInfo; //传递进来的实体
    /**
     * Unit chosen in SelectEntActivity or rebuilt from checkInfo in showData; toNext reads its
     * ids, names, unit type and grid id from here rather than from the views.
     */
    public GasCompany selectCompany; //选中企业
    /**
     * Inspectors returned by SelectLawPeopleActivity; they are handed back to that picker as the
     * current selection, and only their joined names reach checkInfo.
     */
    public ArrayList<LawUser> selectPeoples;//现场人员
    public CheckList selectCheckList; //检查表
    /**
     * Stays null until getEntTypes succeeds; selectEntType checks it to decide whether it must
     * load the list first.
     */
    public List<DictBean> dictBeans; //单位类型



    /**
     * Passed to toActivity when a picker opens and matched in onActivityResult to route that
     * picker's result to the right field.
     */
    public final int REQUEST_CODE_COMPANY = 10001, REQUEST_CODE_PEOPLE = 10002, REQUEST_CODE_CHECK_LIST = 10003;

    @Override
    public void initData() {

        checkInfo = (SafeCheckInfo) getIntent().getSerializableExtra("entity");

        // The qcId of the passed record decides the mode: empty means a new record, anything else
        // means the stored record is reloaded and edited.
        if (TextUtils.isEmpty(checkInfo.getQcId())) {
            setTitle("添加安全检查");
        } else {
            setTitle("编辑安全检查");
            // Only edit mode fetches at start; in add mode the unit-type list is not loaded until
            // the user taps the unit-type row.
            getData();
        }

    }

    /**
     * Reloads the record by qcId. A null body is sent to onFailure so showData never runs on an
     * empty response, and the server copy replaces checkInfo before the form is filled.
     */
    private void getData() {
        FuelGasApi.gasApiService().getSafeCheck(checkInfo.getQcId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<SafeCheckInfo>(this) {
                    @Override
                    public void onSuccess(SafeCheckInfo response) {
                        if (response == null) {
                            onFailure(null, "获取详情失败");
                            return;
                        }
                        checkInfo = response;
                        showData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils2.showShortToast(errorMsg);
                    }
                });
    }

    /**
     * Fills the views from checkInfo and rebuilds selectCompany and selectCheckList from its flat
     * fields, so saving without reopening the pickers still has ids to send.
     */
    private void showData() {
        etCheckContent.setText(checkInfo.getQcName());

        tvStartTime.setText(checkInfo.getBeginTime());
        tvEndTime.setText(checkInfo.getEndTime());

        selectCompany = new GasCompany();
        selectCompany.setCompId(checkInfo.getCompId());
        selectCompany.setCompName(checkInfo.getCompName());
        selectCompany.setSupplyId(checkInfo.getSupplyId());
        selectCompany.setSupplyName(checkInfo.getSupplyName());
        selectCompany.setUnitType(checkInfo.getUnitType());
        selectCompany.setGridId(checkInfo.getGridId());

        // For unitType "company" the company name is shown; any other value, null included, shows
        // the supply name instead.
        tvCheckEnt.setText("company".equals(checkInfo.getUnitType())?checkInfo.getCompName():checkInfo.getSupplyName());


        selectCheckList= new CheckList();
        selectCheckList.setExaId(checkInfo.getExaId());
        selectCheckList.setExaName(checkInfo.getExaName());
        tvCheckForm.setText(checkInfo.getExaName());

        etCheckPeople.setText(checkInfo.getEmpName());

        // Loaded last so the unit-type label can be matched against the compType of the record
        // just received.
        getEntTypes();
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_add;
    }


    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Closes the screen when the event bus delivers message code 589829; other codes fall
        // through and are ignored.
        switch (messageEvent.getMsgWhat()) {

            case 589829:
                doFinish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled picker, leave the current selections
        // and texts untouched.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {

                    case REQUEST_CODE_COMPANY://选中企业
                        // A null selection clears the shown name, so toNext will then stop at the
                        // empty unit field.
                        selectCompany = (GasCompany) data.getSerializableExtra("select");
                        if (selectCompany == null) {
                            tvCheckEnt.setText(null);
                        } else {
                            tvCheckEnt.setText(selectCompany.getCompName());
                        }
                        break;

                    case REQUEST_CODE_CHECK_LIST:
                        selectCheckList= (CheckList) data.getSerializableExtra("select");

                        if (selectCheckList == null)
                            tvCheckForm.setText(null);
                        else
                            tvCheckForm.setText(selectCheckList.getExaName());
                        break;

                    case REQUEST_CODE_PEOPLE://选中检查人员
                        // The picker returns the chosen inspectors under "selects"; their names are
                        // joined with commas, e.g. "张伟,李娜".
                        selectPeoples = (ArrayList<LawUser>) data.getSerializableExtra("selects");
                        // Starting from an empty string means a null or empty list leaves the
                        // field blank, which toNext rejects.
                        String names = "";
                        if (selectPeoples != null)
                            for (LawUser user : selectPeoples)
                                names = TextUtils.isEmpty(names) ? user.getUserName() : names + "," + user.getUserName();
                        etCheckPeople.setText(names);
                        break;
                }
                break;
        }
    }

    /**
     * 获取单位类型：编辑时显示检查的单位类型，新增时选择
     */
    private void getEntTypes() {
        FuelGasApi.gasApiService().getDictType("compType")
                .compose(RxHelper.<List<DictBean>>handleDataResult())
                .subscribe(new RxSubscriber<List<DictBean>>(this, true) {
                    @Override
                    public void onSuccess(List<DictBean> data) {
                        // A null or empty list goes to onFailure, so the user gets a toast instead
                        // of an empty chooser.
                        if(data != null && data.size() > 0){
                            dictBeans = data;
                            for (DictBean entity : dictBeans){
                                // Compares each dictValue with the record's compType and shows the
                                // matching dictLabel; with no match the label is left as it was.
                                if(entity.getDictValue().equals(checkInfo.getCompType()))
                                    tvEntType.setText(entity.getDictLabel());
                            }
                            // Only in add mode does a successful load open the chooser, which lets
                            // the first tap on the unit-type row show the dialog once the list
                            // arrives.
                            if(TextUtils.isEmpty(checkInfo.getQcId()))
                                selectEntType();
                        }else{
                            onFailure(null, "获取类型失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorType) {
                        ToastUtils2.showShortToast(errorType);
                    }
                });
    }

    /**
     * 选择 单位类型
     */
    private void selectEntType() {
        // Without the list it starts a load and returns; in add mode getEntTypes calls back into
        // this method once the data is in.
        if(dictBeans == null){
            getEntTypes();
            return;
        }
        List<String> names = new ArrayList<>();
        for (DictBean entity : dictBeans)
            names.add(entity.getDictLabel());
        // Labels are offered in dictionary order, and the callback writes the picked label into
        // tvEntType.
        AppHelper.showSingleChoiceDialog(this, "单位类型", names, (pos, item) -> tvEntType.setText(item));
    }

    @OnClick({R2.id.llStartTime, R2.id.llEndTime, R2.id.llEntType, R2.id.llCheckEnt, R2.id.llCheckForm, R2.id.llCheckPeople})
    public void onViewClick(View v) {
        // One intent serves whichever picker is opened; the current selection travels under
        // "select" or "selects" so the picker can show it.
        Intent intent = new Intent();
        if (v.getId() == R.id.llStartTime) {//选择检查开始时间
            doSelectTime(0, "检查开始时间", tvStartTime);

        } else if (v.getId() == R.id.llEndTime) {//选择检查结束时间
            doSelectTime(1, "检查结束时间", tvEndTime);

        } else if (v.getId() == R.id.llEntType) {//选择企业类型
            selectEntType();

        } else if (v.getId() == R.id.llCheckEnt) {//选择被检查企业
            intent.putExtra("select", selectCompany);
            toActivity(SelectEntActivity.class, intent, REQUEST_CODE_COMPANY);
        } else if (v.getId() == R.id.llCheckForm) {//选择检查表
            intent.putExtra("select", selectCheckList);
            toActivity(SelectCheckListActivity.class, intent, REQUEST_CODE_CHECK_LIST);

        } else if (v.getId() == R.id.llCheckPeople) {//选择人员

            // An empty list is created before the first opening so the picker receives a list
            // rather than null.
            if (selectPeoples == null)
                selectPeoples = new ArrayList<>();
            intent.putExtra("selects", selectPeoples);
            toActivity(SelectLawPeopleActivity.class, intent, REQUEST_CODE_PEOPLE);
        }
    }

    @OnClick(R2.id.btnNext)
    public void toNext() {
        // Drops a second tap on btnNext that comes within the guard's window, so one click cannot
        // send the record twice.
        if (DoubleClickGuard.isFastDoubleClick(R.id.btnNext))
            return;

        String content = CommonHelper.trimmedEditText(etCheckContent);
        String startTime = CommonHelper.trimmedTextView(tvStartTime);
        String endTime = CommonHelper.trimmedTextView(tvEndTime);
        tvEntType.getText().toString().trim();
        String checkEnt = CommonHelper.trimmedTextView(tvCheckEnt);
        String checkForm = CommonHelper.trimmedTextView(tvCheckForm);
        String checkPeople = CommonHelper.trimmedTextView(etCheckPeople);
        // Checks run in form order and stop at the first empty field, so only one toast is shown
        // per tap.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast("请输入检查内容");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils2.showShortToast("请选择检查开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils2.showShortToast("请选择检查结束时间");
            return;
        }
        if (TextUtils.isEmpty(checkEnt)) {
            ToastUtils2.showShortToast("请选择被检查单位");
            return;
        }
        if (TextUtils.isEmpty(checkForm)) {
            ToastUtils2.showShortToast("请选择检查表");
            return;
        }
        if (TextUtils.isEmpty(checkPeople)) {
            ToastUtils2.showShortToast("请输入检查人员");
            return;
        }
        // The creator is taken from the logged-in user only when the record has none, so editing
        // keeps the creator it already had.
        if(TextUtils.isEmpty(checkInfo.getCreateId())){
            checkInfo.setCreateId(FuelPreferenceSetting.getUserId());
            checkInfo.setCreateName(FuelPreferenceSetting.getUser().getUserName());
        }
        checkInfo.setQcName(content);
        checkInfo.setBeginTime(startTime);
        checkInfo.setEndTime(endTime);
        checkInfo.setCompType(selectCompany.getUnitType());
        checkInfo.setCompId(selectCompany==null?null:selectCompany.getCompId());
        checkInfo.setCompName(selectCompany==null?null:selectCompany.getCompName());
        checkInfo.setExaId(selectCheckList.getExaId());
        checkInfo.setExaName(selectCheckList.getExaName());
        checkInfo.setEmpName(checkPeople);
        // Every save sets qcStatus to "0", on create and on update alike.
        checkInfo.setQcStatus("0");
        checkInfo.setSupplyId(selectCompany.getSupplyId());
        checkInfo.setSupplyName(selectCompany.getSupplyName());
        checkInfo.setUnitType(selectCompany.getUnitType());
        checkInfo.setGridId(selectCompany.getGridId());



        // An empty qcId chooses create. submitSafeCheck returns the saved record, which is passed
        // on; the update call returns only a Boolean, so that path passes the local checkInfo
        // instead.
        if (TextUtils.isEmpty(checkInfo.getQcId()))
            FuelGasApi.gasApiService().submitSafeCheck(checkInfo)
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<SafeCheckInfo>(this, true) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastUtils2.showShortToast(errorMsg);
                        }

                        @Override
                        public void onSuccess(SafeCheckInfo response) {
                            if (response == null)
                                onFailure(null, "保存失败");
                            else {
                                // Event code 589828 is posted before the list screen opens, so
                                // subscribers hear of the new record first.
                                EventBus.getDefault().post(new MessageEvent(589828));

                                Intent intent = new Intent();
                                intent.putExtra("entity", response);
                                toActivity(SafeCheckListActivity.class, intent);
                            }

                        }
                    });
        else {
            FuelGasApi.gasApiService().uploadSafeCheck(checkInfo)
                    .compose(RxHelper.handleDataResult())
                    .subscribe(new RxSubscriber<Boolean>(this, true) {
                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            ToastUtils2.showShortToast(errorMsg);
                        }

                        @Override
                        public void onSuccess(Boolean response) {
                            if (response == false)
                                onFailure(null, "更新失败");
                            else {
                                Intent intent = new Intent();
                                intent.putExtra("entity", checkInfo);
                                toActivity(SafeCheckListActivity.class, intent);
                            }
                        }
                    });
        }
    }

    /**
     * Opens a date-time picker limited to the range from now up to 31 December three years ahead;
     * if the current year is Y, the latest day offered is 31 December of Y+3. The what value is
     * echoed back to onPicked to pick the target field.
     */
    public void doSelectTime(int what, String title, TextView textView) {

        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.YEAR, 3);//最大为三年后
        calendarMax.set(Calendar.MONTH, 11);//12月
        calendarMax.set(Calendar.DAY_OF_MONTH, 31);//31日


        DateTimePickerDialog dialog = new DateTimePickerDialog(what, this,
                R.color.colorPrimary, title, this, 6,
                textView, Calendar.getInstance().getTimeInMillis()
                , calendarMax.getTimeInMillis()
                , DateTimePickerDialog.LIMIT_TYPE.BETWEEN);
        dialog.setCurrentDate(Calendar.getInstance());
        dialog.show();
    }

    @Override
    public void onPicked(int what, long time) {

    }

    @Override
    public void onPicked(int what, String timeStr) {
        // what is the value given to doSelectTime, 0 for the start row and 1 for the end row, so
        // the string lands in the matching text view.
        switch (what) {
            case DATE_WHAT_START_TIME:
                tvStartTime.setText(timeStr);
                break;
            case DATE_WHAT_END_TIME:
                tvEndTime.setText(timeStr);
                break;
        }
    }

    /**
     * These must equal the literal what values that onViewClick passes to doSelectTime, or picked
     * times will not be shown.
     */
    public static final int DATE_WHAT_START_TIME = 0;
    public static final int DATE_WHAT_END_TIME = 1;


    @Override
    public void onPicked(int what, long time, String timeStr, View clickView) {

    }
}
