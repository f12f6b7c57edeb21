/*
 * Shows an enterprise base-information form and saves it to the server, either for a new record or
 * for one passed in under the "ent_detail" extra. initData either binds the passed Ent right away
 * or starts a detail request whose result comes back as message event 100243, which calls
 * bindFormVal. Users fill the fields through text boxes, checkbox pairs that store "1"/"0"/"2"/""
 * strings, radio groups whose tags decide which registration codes are editable, sub-activities
 * returning through onActivityResult, and dictionary lists that background tasks load and deliver
 * as events, which onMessageEvent turns into choice dialogs. Saving validates the fields in
 * onClick, copies them into ent as flat code/name pairs, and posts it as JSON; the save events
 * 100247 and 100248 then decide where navigation goes.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.AreaList;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.Industry;
import com.rk.android.module_yingji.ui.ent.entity.Kind;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.UploadPicView;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.DateTimePickerDialog;

import app.enterprise.CtrlCategoryLoadTask;
import app.enterprise.CtrlTypeLoadTask;
import app.enterprise.CompanyScopeLoadTask;
import app.enterprise.CompanyTypeLoadTask;
import app.enterprise.EntDetailSaveCallback;
import app.enterprise.EntDetailRequest;
import app.enterprise.EntSaveRequest;
import app.enterprise.EntSaveContext;
import app.enterprise.RegistLoadTask;
import app.enterprise.SubjectionLoadTask;

import app.util2.AppHelper;

import app.listeners.CompanyScopeChoiceListener;
import app.listeners.CompanyTypeChoiceListener;
import app.listeners.CtrlCategoryChoiceListener;
import app.listeners.CtrlTypeChoiceListener;
import app.listeners.EntDetailCallListener;
import app.listeners.EntDetailIndustryChoiceListener;
import app.listeners.EntDetailNameChoiceListener;
import app.listeners.EntDetailNatureChoiceListener;
import app.listeners.RegistChoiceListener;
import app.listeners.SubjectionChoiceListener;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 企业基本信息录入界面
 */
public class EntDetailBaseInfoActivity extends BaseActivity implements
        View.OnClickListener, DateTimePickerDialog.OnPickedListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Scrolled back to the top by bindFormVal once a record has been bound.
     */
    public ScrollView scrollView;

    public RelativeLayout backLayout;
    public TextView titleText;
    public RelativeLayout operateLayout;
    public TextView operateText;

    public TextView entNameText;
    public EditText entAddressEdit;
    public EditText operatingAddressEdit;
    public ImageView selectAdsIcon;
    public ImageView selectOperateAdsIcon;
    public ImageView callMobileIcon;
    public EditText gpsEdit;
    public EditText operatingGpsEdit;
    public EditText linkTelEdit;
    public EditText directorEdit;
    public TextView cardTypeText;
    public EditText directorIdEdit;
    public EditText directorBirthdayEdit;
    public EditText sewageLicenceEdit;
    public EditText approvalNoEdit;
    public EditText acceptanceNoEdit;
    public EditText orgCodeEdit;

    public CheckBox approvalYesBox;
    public CheckBox approvalNoBox;
    /**
     * Holds "1" when the yes box is checked, "0" when the no box is checked, and "" when neither
     * is; the checkbox listeners in initListener keep it in step with the boxes, and saving copies
     * it into ent.
     */
    public String isApprovalProcedure = "";
    public CheckBox declareRegisterYesBox;
    public CheckBox declareRegisterNoBox;
    public CheckBox declareRegisterOtherBox;
    /**
     * Same scheme as isApprovalProcedure with three boxes: "1" for yes, "0" for no, "2" for the
     * other box, "" for none.
     */
    public String isDeclareRegister = "";
    public CheckBox recordYesBox;
    public CheckBox recordNoBox;
    /**
     * Same two-box scheme as isApprovalProcedure, driven by recordYesBox and recordNoBox.
     */
    public String isRecord = "";
    /**
     * onCheckedChanged copies the checked radio button's tag onto this group. Saving reads that
     * tag, and "0" switches on the full code, date and kind validation.
     */
    public RadioGroup unlicenseGroup;
    public RadioButton unlicenseYesRadio;
    public RadioButton unlicenseNoRadio;
    /**
     * Its tag, copied from the checked radio, is passed to updateCodeFieldsByType; "1" makes the
     * credit code the only editable registration code.
     */
    public RadioGroup industryGroup;
    public RadioButton industryYesRadio;
    public RadioButton industryNoRadio;

    public EditText entCodeEdit;
    public EditText zhuceCodeEdit;
    public EditText creditCodeEdit;
    public EditText faxEdit;
    public EditText registeredCapitalEdit;
    public EditText businessTypeEdit;
    public EditText scopeEdit;
    public TextView orgFormText;
    public TextView statusText;
    public TextView establishDateText;
    public TextView startWorkDayText;
    public TextView operatingStartText;
    public TextView operatingEndText;
    /**
     * Set only by picker tag 0 in onPicked. Saving writes the displayed establish date into ent
     * only when this is non-zero, so a date that came from the loaded record is not re-written
     * unless the user picks one again.
     */
    public long establishDateTimestamp;
    /**
     * Same rule as establishDateTimestamp, for picker tag 1 and the start-work day.
     */
    public long startWorkDayTimestamp;

    public TextView industryText;
    public TextView kindText;
    public TextView areaText;
    public TextView subjectionText;
    public TextView gridText;
    public TextView regTypeText;
    public TextView ctrlTypeText;
    public TextView entTypeText;
    public TextView entScopeText;
    public TextView ctrlCategoryText;
    /**
     * Codes paired with the names shown in the text views above them. bindFormVal and
     * onActivityResult fill them, and the public fields are also open to the choice listener
     * classes, which receive this activity. Saving sends each code alongside its displayed name.
     */
    public String industryCode;
    public String kindCode;
    public String areaCode;
    public String subjectionCode;
    public String gridId;
    public String regTypeCode;
    public String ctrlType;
    public String entTypeCode;
    public String entScopeCode;
    public String ctrlCategory;
    public String isThreeSimultaneousCheck = "";
    public String isExpansionProject = "";

    public EditText environmentalPersonEdit;
    public EditText personPhoneEdit;
    public EditText emailEdit;
    public EditText directorIdcardEdit;

    /**
     * Required-field markers; updateCodeFieldsByType and onCheckedChanged show or hide them to
     * match the current unlicensed and three-in-one choices.
     */
    public TextView zhuceRequiredText;
    public TextView orgCodeRequiredText;
    public TextView creditCodeRequiredText;
    public TextView kindRequiredText;
    public TextView establishDateRequiredText;

    /**
     * Picture upload view. It is set up with the request pair 1050/1051, and saving reads its tag
     * as the list of attachment strings.
     */
    public UploadPicView attachmentPicView;
    public TextView uploadTitleText;
    public TextView uploadPicText;

    /**
     * Record being edited. It is replaced wholesale by the loaded detail (event 100243) and by the
     * save responses (events 100247 and 100248).
     */
    public Ent ent;

    @Override
    public int setLayout() {
        // Layout that BaseActivity inflates before initUI looks up the views below.
        return R.layout.activity_ent_detail_base_info;
    }

    @Override
    public void initUI() {
        // Only looks up views. Defaults and values are applied later in initData and bindFormVal,
        // so those must run after this.
        scrollView = findViewById(R.id.scrollView);

        backLayout = findViewById(R.id.rlBack);
        titleText = findViewById(R.id.tvTitle);
        operateLayout = findViewById(R.id.rlOperateTxt);
        operateText = findViewById(R.id.tvOperate);
        // Turns the title bar's operate area into the save button; its click is the rlOperateTxt
        // case in onClick.
        operateText.setText("保存");
        operateLayout.setVisibility(View.VISIBLE);

        LinearLayout formGroup1Layout = findViewById(R.id.formGroupp1LL);

        entNameText = findViewById(R.id.entJcTV);
        entAddressEdit = findViewById(R.id.entAdsET);
        operatingAddressEdit = findViewById(R.id.entJyAdsET);
        selectAdsIcon = findViewById(R.id.selectAdsIV);
        selectOperateAdsIcon = findViewById(R.id.selectJyAdsIV);
        callMobileIcon = findViewById(R.id.callMobileIV);
        gpsEdit = findViewById(R.id.entGPSET);
        operatingGpsEdit = findViewById(R.id.entJyGPSET);
        linkTelEdit = findViewById(R.id.entMobileET);
        directorEdit = findViewById(R.id.entFrdbET);
        cardTypeText = findViewById(R.id.cardTypeTV);
        directorIdEdit = findViewById(R.id.entFrdbSfzhET);
        directorBirthdayEdit = findViewById(R.id.entFrdbCsnyET);
        sewageLicenceEdit = findViewById(R.id.entPwxkzET);
        approvalNoEdit = findViewById(R.id.entSpwhET);
        acceptanceNoEdit = findViewById(R.id.entYswhET);
        orgCodeEdit = findViewById(R.id.entZzjgdmET);

        approvalYesBox = findViewById(R.id.blhbspsxRB1);
        approvalNoBox = findViewById(R.id.blhbspsxRB2);
        declareRegisterYesBox = findViewById(R.id.pwsbdjRB1);
        declareRegisterNoBox = findViewById(R.id.pwsbdjRB2);
        declareRegisterOtherBox = findViewById(R.id.pwsbdjRB3);
        unlicenseGroup = findViewById(R.id.wzwzRG);
        unlicenseYesRadio = findViewById(R.id.wzwzRB1);
        unlicenseNoRadio = findViewById(R.id.wzwzRB2);
        industryGroup = findViewById(R.id.szhyRG);
        industryYesRadio = findViewById(R.id.szhyRB1);
        industryNoRadio = findViewById(R.id.szhyRB2);
        recordYesBox = findViewById(R.id.baRB1);
        recordNoBox = findViewById(R.id.baRB2);

        LinearLayout formGroup2Layout = findViewById(R.id.formGroupp2LL);

        entCodeEdit = findViewById(R.id.entCodeET);
        zhuceCodeEdit = findViewById(R.id.entZhuceET);
        creditCodeEdit = findViewById(R.id.entTyshxydmET);
        faxEdit = findViewById(R.id.entCzET);
        registeredCapitalEdit = findViewById(R.id.entZczbET);
        businessTypeEdit = findViewById(R.id.entZtlxET);
        scopeEdit = findViewById(R.id.entJyfwET);
        orgFormText = findViewById(R.id.entZzxsTV);
        establishDateText = findViewById(R.id.entClrqTV);
        startWorkDayText = findViewById(R.id.entTcrqTV);
        operatingStartText = findViewById(R.id.startTimeTV);
        operatingEndText = findViewById(R.id.endTimeTV);

        LinearLayout formGroup3Layout = findViewById(R.id.formGroupp3LL);

        industryText = findViewById(R.id.entGmjjflTV);
        kindText = findViewById(R.id.entHyflTV);
        areaText = findViewById(R.id.entXzqhTV);
        subjectionText = findViewById(R.id.entLsgxTV);
        gridText = findViewById(R.id.entGridTV);
        regTypeText = findViewById(R.id.entZclxTV);
        ctrlTypeText = findViewById(R.id.entGklxTV);
        entTypeText = findViewById(R.id.entQylbTV);
        entScopeText = findViewById(R.id.entQygmTV);
        ctrlCategoryText = findViewById(R.id.entGklbTV);
        statusText = findViewById(R.id.entScztTV);

        LinearLayout formGroup4Layout = findViewById(R.id.formGroupp4LL);

        environmentalPersonEdit = findViewById(R.id.entHbfzrET);
        personPhoneEdit = findViewById(R.id.entHbfzrLxdhET);
        emailEdit = findViewById(R.id.entDzyxET);
        directorIdcardEdit = findViewById(R.id.entHbfzrSfzhET);

        zhuceRequiredText = findViewById(R.id.zhuceNotNullTV);
        orgCodeRequiredText = findViewById(R.id.zzjgdmNotNullTV);
        creditCodeRequiredText = findViewById(R.id.tyshxydmNotNullTV);
        TextView xzqhNotNullText = findViewById(R.id.xzqhNotNullTV);
        kindRequiredText = findViewById(R.id.hyflNotNullTV);
        establishDateRequiredText = findViewById(R.id.clrqNotNullTV);

        attachmentPicView = findViewById(R.id.fjUPV);
        // These views live inside the upload view's own layout, so they are found through it.
        // uploadPicText's label is later compared with "请上传" to decide whether attachments are
        // saved.
        uploadTitleText = attachmentPicView.findViewById(R.id.uploadTitleTV);
        ImageView uploadSubTitleIcon = attachmentPicView.findViewById(R.id.uploadSubTitleIV);
        uploadPicText = attachmentPicView.findViewById(R.id.uploadPicTV);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.ent_detail_base_info_title));

        // The same "ent_detail" key is used for the record passed in and for the record handed on
        // after saving.
        ent = (Ent) getIntent().getSerializableExtra("ent_detail");
        if (ent != null) {
            //有企业编码时先向后台查询详情
            if (TextUtils.isEmpty(ent.getEntCode())) {
                // A record without an entity code is bound at once. Because the defaults below run
                // after this call, its org form text and card type tag are overwritten by them.
                bindFormVal();
            } else {
                // With a code, the full detail is fetched asynchronously. The result arrives as
                // event 100243 and is bound then, replacing the defaults set below.
                String entCode = ent.getEntCode();
                new EntDetailRequest(this, true, entCode).loadEntDetail();
            }
        } else {
            //ent实例没有，功能：新增
            ent = new Ent();

            // A new record starts at the first production-status entry; the tag keeps its index,
            // which the status dialog uses as its preselected item.
            String[] sczt = getResources().getStringArray(R.array.ent_sczt);
            statusText.setText(sczt[0]);
            statusText.setTag(0);
        }

        // Default org form label. bindFormVal can replace it only when it runs after this, that
        // is, on the async detail path.
        orgFormText.setText("公司");

        // The tag is an index into R.array.card_type. The save path casts it straight to int, so
        // it must be an Integer.
        cardTypeText.setTag(0);

        // Starting enable state is the non-three-in-one layout, the same one
        // updateCodeFieldsByType sets for any tag other than "1".
        creditCodeEdit.setEnabled(false);
        zhuceCodeEdit.setEnabled(true);
        orgCodeEdit.setEnabled(true);

        // The owning grid defaults to the logged-in user's grid. Saving rejects an empty gridId,
        // and request 107 can change it.
        gridId = UserSession.getGridId();
        gridText.setText(UserSession.getGridName());

        uploadTitleText.setText(getString(R.string.ent_detail_fj));
        // Selection results for request 1050 are forwarded to the view in onActivityResult, and
        // events 1050 and 1051 feed it selected paths and uploaded pictures.
        attachmentPicView.setRequest(1050, 1051);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        entNameText.setOnClickListener(this);
        selectAdsIcon.setOnClickListener(this);
        selectOperateAdsIcon.setOnClickListener(this);
        callMobileIcon.setOnClickListener(this);
        cardTypeText.setOnClickListener(this);
        industryText.setOnClickListener(this);
        kindText.setOnClickListener(this);
        gridText.setOnClickListener(this);
        areaText.setOnClickListener(this);
        subjectionText.setOnClickListener(this);
        regTypeText.setOnClickListener(this);
        ctrlTypeText.setOnClickListener(this);
        entTypeText.setOnClickListener(this);
        entScopeText.setOnClickListener(this);
        ctrlCategoryText.setOnClickListener(this);
        orgFormText.setOnClickListener(this);
        establishDateText.setOnClickListener(this);
        startWorkDayText.setOnClickListener(this);
        statusText.setOnClickListener(this);
        operatingStartText.setOnClickListener(this);
        operatingEndText.setOnClickListener(this);

        // Both radio groups share this activity's onCheckedChanged, which tells them apart by
        // group id.
        unlicenseGroup.setOnCheckedChangeListener(this);
        industryGroup.setOnCheckedChangeListener(this);

        // Each checkbox set behaves like a radio group that can be cleared. Checking a box stores
        // its value and unchecks its siblings. Unchecking clears the value only when it was this
        // box's own value. The value is written before the siblings are unchecked, so a sibling's
        // else branch sees the new value and keeps it. Example: yes is checked and no is tapped,
        // so the no listener sets "0" and unchecks yes; the yes else branch finds "0" and leaves
        // it.
        approvalYesBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isApprovalProcedure = "1";

                    // Setting this box to the state it already has does not fire the listener
                    // again, so only the sibling change re-enters a listener.
                    approvalYesBox.setChecked(true);
                    approvalNoBox.setChecked(false);
                } else {
                    // Clearing yes turns "1" into "" and keeps "0", so unchecking yes because no
                    // was picked does not lose the no value.
                    if (!TextUtils.isEmpty(isApprovalProcedure)) {
                        if (isApprovalProcedure.equals("1")) {
                            isApprovalProcedure = "";
                        } else if (isApprovalProcedure.equals("0")) {
                            isApprovalProcedure = "0";
                        }
                    }

                    approvalYesBox.setChecked(false);
                }
            }
        });

        // Mirror of the yes listener. It sets "0" and unchecks yes, and when unchecked it clears
        // only its own "0".
        approvalNoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isApprovalProcedure = "0";

                    approvalYesBox.setChecked(false);
                    approvalNoBox.setChecked(true);
                } else {
                    if (!TextUtils.isEmpty(isApprovalProcedure)) {
                        if (isApprovalProcedure.equals("1")) {
                            isApprovalProcedure = "1";
                        } else if (isApprovalProcedure.equals("0")) {
                            isApprovalProcedure = "";
                        }
                    }

                    approvalNoBox.setChecked(false);
                }
            }
        });

        // Three-box version of the same pattern. Example: with "1" stored, checking the other box
        // sets "2" first, and the unchecking of yes then finds "2" and keeps it.
        declareRegisterYesBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDeclareRegister = "1";

                    declareRegisterYesBox.setChecked(true);
                    declareRegisterNoBox.setChecked(false);
                    declareRegisterOtherBox.setChecked(false);
                } else {
                    if (!TextUtils.isEmpty(isDeclareRegister)) {
                        if (isDeclareRegister.equals("0")) {
                            isDeclareRegister = "0";
                        } else if (isDeclareRegister.equals("1")) {
                            isDeclareRegister = "";
                        } else if (isDeclareRegister.equals("2")) {
                            isDeclareRegister = "2";
                        }
                    }

                    declareRegisterYesBox.setChecked(false);
                }
            }
        });

        // Sets "0" and unchecks the two siblings. When unchecked it clears only its own "0" and
        // keeps "1" or "2".
        declareRegisterNoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDeclareRegister = "0";

                    declareRegisterYesBox.setChecked(false);
                    declareRegisterNoBox.setChecked(true);
                    declareRegisterOtherBox.setChecked(false);
                } else {
                    if (!TextUtils.isEmpty(isDeclareRegister)) {
                        if (isDeclareRegister.equals("0")) {
                            isDeclareRegister = "";
                        } else if (isDeclareRegister.equals("1")) {
                            isDeclareRegister = "1";
                        } else if (isDeclareRegister.equals("2")) {
                            isDeclareRegister = "2";
                        }
                    }

                    declareRegisterNoBox.setChecked(false);
                }
            }
        });

        // Sets "2" and unchecks the two siblings. When unchecked it clears only its own "2".
        declareRegisterOtherBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDeclareRegister = "2";

                    declareRegisterYesBox.setChecked(false);
                    declareRegisterNoBox.setChecked(false);
                    declareRegisterOtherBox.setChecked(true);
                } else {
                    if (!TextUtils.isEmpty(isDeclareRegister)) {
                        if (isDeclareRegister.equals("0")) {
                            isDeclareRegister = "0";
                        } else if (isDeclareRegister.equals("1")) {
                            isDeclareRegister = "1";
                        } else if (isDeclareRegister.equals("2")) {
                            isDeclareRegister = "";
                        }
                    }

                    declareRegisterOtherBox.setChecked(false);
                }
            }
        });

        // Two-box pattern for the record flag: checking sets "1", and unchecking clears only "1".
        recordYesBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRecord = "1";

                    recordYesBox.setChecked(true);
                    recordNoBox.setChecked(false);
                } else {
                    if (!TextUtils.isEmpty(isRecord)) {
                        if (isRecord.equals("1")) {
                            isRecord = "";
                        } else if (isRecord.equals("0")) {
                            isRecord = "0";
                        }
                    }

                    recordYesBox.setChecked(false);
                }
            }
        });

        // Checking no sets "0" before unchecking yes, so the yes listener keeps "0".
        recordNoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRecord = "0";

                    recordNoBox.setChecked(true);
                    recordYesBox.setChecked(false);
                } else {
                    if (!TextUtils.isEmpty(isRecord)) {
                        if (isRecord.equals("1")) {
                            isRecord = "1";
                        } else if (isRecord.equals("0")) {
                            isRecord = "";
                        }
                    }

                    recordNoBox.setChecked(false);
                }
            }
        });

        //根据18位身份证计算出生日期（YYYY-MM-DD）
        directorIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // The birthday is derived only while the card type label reads "身份证"; for other
                // card types the user fills it in by hand.
                if (cardTypeText.getText().toString().equals("身份证")) {
                    String idCard = editable == null ? "" : editable.toString();
                    setCsrq(directorBirthdayEdit, idCard);
                }
            }
        });

    }

    /**
     * 准备填充表单的值
     */
    public final void bindFormVal() {
        // Called both directly from initData and from event 100243. A null record leaves the form
        // as it is.
        if (ent == null) {
            return;
        }

        entNameText.setText(ent.getEntName());
        entAddressEdit.setText(ent.getEntAddress());
        operatingAddressEdit.setText(ent.getOperatingAddress());
        // Coordinates are shown as "Yais,Xais" only when both parts exist. Saving splits this text
        // at the comma back into Yais then Xais, so the order must match.
        if (!TextUtils.isEmpty(ent.getYais()) && !TextUtils.isEmpty(ent.getXais())) {
            gpsEdit.setText((ent.getYais() + "," + ent.getXais()));
        }
        if (!TextUtils.isEmpty(ent.getOperationYais()) && !TextUtils.isEmpty(ent.getOperationXais())) {
            operatingGpsEdit.setText((ent.getOperationYais() + "," + ent.getOperationXais()));
        }
        linkTelEdit.setText(ent.getLinkTel());
        directorEdit.setText(ent.getDirector());

        // A missing or non-numeric id type falls back to index 0. The parsed number indexes
        // card_type, so "1" shows the array's second entry and becomes the tag the save path
        // reads.
        int idType = 0;
        try {
            idType = Integer.parseInt(ent.getIdType());
        } catch (Exception e) {
            e.printStackTrace();
            idType = 0;
        }
        cardTypeText.setTag(idType);
        String[] cardTypeList = getResources().getStringArray(R.array.card_type);
        cardTypeText.setText(cardTypeList[idType]);

        directorIdEdit.setText(ent.getPersonIdcard());
        directorBirthdayEdit.setText(ent.getPersonBirthday());
        sewageLicenceEdit.setText(ent.getSewageLicence());
        approvalNoEdit.setText(ent.getApprovalNo());
        acceptanceNoEdit.setText(ent.getAcceptanceNo());
        // The field is assigned before the boxes are toggled, so the listeners fired by setChecked
        // find the stored value and keep it. A value other than "1", "0" or "" leaves the boxes
        // untouched but stays in the field.
        isApprovalProcedure = ent.getIsApprovalProcedure();
        if (!TextUtils.isEmpty(isApprovalProcedure)) {
            if (isApprovalProcedure.equals("1")) {
                approvalYesBox.setChecked(true);
                approvalNoBox.setChecked(false);
            } else if (isApprovalProcedure.equals("0")) {
                approvalYesBox.setChecked(false);
                approvalNoBox.setChecked(true);
            }
        } else {
            approvalYesBox.setChecked(false);
            approvalNoBox.setChecked(false);
        }
        // Same approach for the three declare-register boxes; "1", "0" and "2" each check exactly
        // one box.
        isDeclareRegister = ent.getIsDeclareRegister();
        if (!TextUtils.isEmpty(isDeclareRegister)) {
            if (isDeclareRegister.equals("1")) {
                declareRegisterYesBox.setChecked(true);
                declareRegisterNoBox.setChecked(false);
                declareRegisterOtherBox.setChecked(false);
            } else if (isDeclareRegister.equals("0")) {
                declareRegisterYesBox.setChecked(false);
                declareRegisterNoBox.setChecked(true);
                declareRegisterOtherBox.setChecked(false);
            } else if (isDeclareRegister.equals("2")) {
                declareRegisterYesBox.setChecked(false);
                declareRegisterNoBox.setChecked(false);
                declareRegisterOtherBox.setChecked(true);
            }
        } else {
            declareRegisterYesBox.setChecked(false);
            declareRegisterNoBox.setChecked(false);
            declareRegisterOtherBox.setChecked(false);
        }
        // Two-box record flag, bound the same way as the approval flag.
        isRecord = ent.getIsRecord();
        if (!TextUtils.isEmpty(isRecord)) {
            if (isRecord.equals("1")) {
                recordYesBox.setChecked(true);
                recordNoBox.setChecked(false);
            } else if (isRecord.equals("0")) {
                recordYesBox.setChecked(false);
                recordNoBox.setChecked(true);
            }
        } else {
            recordYesBox.setChecked(false);
            recordNoBox.setChecked(false);
        }

        entCodeEdit.setText(ent.getEntCode());
        zhuceCodeEdit.setText(ent.getZhuceCode());
        orgCodeEdit.setText(ent.getYingYeCode());
        // Spaces are removed from the credit code when it is shown; an empty or missing code shows
        // "".
        creditCodeEdit.setText(!TextUtils.isEmpty(ent.getXinyongCode()) ? ent.getXinyongCode().replace(" ", "") : "");
        registeredCapitalEdit.setText(ent.getZhuceCapital());
        businessTypeEdit.setText(ent.getYingyeType());
        scopeEdit.setText(ent.getScope());
        faxEdit.setText(ent.getFax());
        orgFormText.setText(ent.getOrgForm());

        //生产状态
        String[] sczt = getResources().getStringArray(R.array.ent_sczt);
        // The flag is an index into ent_sczt and is kept as the tag even when null. A null flag
        // leaves the status text unchanged, and the status dialog then preselects 0.
        statusText.setTag(ent.getFlag());
        if (ent.getFlag() != null) {
            statusText.setText(sczt[ent.getFlag()]);
        }

        // Any non-empty value other than "1" selects no. check fires onCheckedChanged, which
        // copies the radio tag onto the group and updates the code fields.
        String isUnlicense = ent.getIsUnlicense();
        if (!TextUtils.isEmpty(isUnlicense)) {
            if (isUnlicense.equals("1")) {
                unlicenseGroup.check(unlicenseYesRadio.getId());
            } else {
                unlicenseGroup.check(unlicenseNoRadio.getId());
            }
        }
        // The three-in-one choice is not stored on the record; it is derived from whether a credit
        // code exists. It is set after the unlicensed group because its handler reads that group's
        // tag.
        String xyCode = ent.getXinyongCode();
        if (!TextUtils.isEmpty(xyCode)) {
            industryGroup.check(industryYesRadio.getId());
        } else {
            industryGroup.check(industryNoRadio.getId());
        }

        // Dates are shown as text only. Their timestamps stay 0, so saving keeps ent's existing
        // dates unless the user picks new ones.
        establishDateText.setText(ent.getEstablishDate());
        startWorkDayText.setText(ent.getStartWorkDay());
        operatingStartText.setText(ent.getYingYeStartDate());
        operatingEndText.setText(ent.getYingYeEndDate());

        // LocalCache "1" means the record carries flat code/name fields, the form saving writes.
        // Empty or "0" means the nested objects from the server are read instead. Any other value
        // binds none of these selectors.
        if (!TextUtils.isEmpty(ent.getLocalCache()) && !"0".equals(ent.getLocalCache())) {
            if ("1".equals(ent.getLocalCache())) {
                industryText.setText(ent.getIndustryName());
                industryCode = ent.getIndustryCode();
                kindText.setText(ent.getKindName());
                kindCode = ent.getKindCode();
                areaText.setText(ent.getAreaName());
                areaCode = ent.getAreaCode();
                subjectionText.setText(ent.getSubjecName());
                subjectionCode = ent.getSubjecCode();
                regTypeText.setText(ent.getRegTypeName());
                regTypeCode = ent.getRegTypeCode();
                entTypeText.setText(ent.getEntTypeName());
                entTypeCode = ent.getEntTypeCode();
                entScopeText.setText(ent.getEntScopeName());
                entScopeCode = ent.getEntScopeCode();
            }
        } else {
            if (ent.getIndustry() != null) {
                industryText.setText(ent.getIndustry().getName());
                industryCode = ent.getIndustry().getCode();
            }
            if (ent.getKind() != null) {
                kindText.setText(ent.getKind().getKindName());
                kindCode = ent.getKind().getKindCode();
            }
            if (ent.getAreasTz() != null) {
                areaText.setText(ent.getAreasTz().getAreaName());
                areaCode = ent.getAreasTz().getAreaCode();
            }
            if (ent.getSubjection() != null) {
                subjectionText.setText(ent.getSubjection().getSubjectionName());
                subjectionCode = ent.getSubjection().getSubjectCode();
            }
            if (ent.getRegType() != null) {
                regTypeText.setText(ent.getRegType().getTypeName());
                regTypeCode = ent.getRegType().getCode();
            }
            if (ent.getEntType() != null) {
                entTypeText.setText(ent.getEntType().getTypeName());
                entTypeCode = ent.getEntType().getTypeCode();
            }
            if (ent.getEntScope() != null) {
                entScopeText.setText(ent.getEntScope().getScopeName());
                entScopeCode = ent.getEntScope().getCode();
            }
        }

        // Control type codes "0" to "3" map to fixed labels. Another value keeps the code in the
        // field but leaves the label unchanged.
        ctrlType = ent.getCtrlType();
        if (!TextUtils.isEmpty(ent.getCtrlType())) {
            if (ent.getCtrlType().equals("0")) {
                ctrlTypeText.setText("国控");
            } else if (ent.getCtrlType().equals("1")) {
                ctrlTypeText.setText("省控");
            } else if (ent.getCtrlType().equals("2")) {
                ctrlTypeText.setText("市控");
            } else if (ent.getCtrlType().equals("3")) {
                ctrlTypeText.setText("其他");
            }
        }
        // Control category codes "0" to "2" map to labels in the same way.
        ctrlCategory = ent.getCtrlCategory();
        if (!TextUtils.isEmpty(ent.getCtrlCategory())) {
            if (ent.getCtrlCategory().equals("0")) {
                ctrlCategoryText.setText("水国控");
            } else if (ent.getCtrlCategory().equals("1")) {
                ctrlCategoryText.setText("气国控");
            } else if (ent.getCtrlCategory().equals("2")) {
                ctrlCategoryText.setText("水气国控");
            }
        }

        environmentalPersonEdit.setText(ent.getEnvironmentalPerson());
        personPhoneEdit.setText(ent.getPersonPhoneTel());
        emailEdit.setText(ent.getEmail());
        directorIdcardEdit.setText(ent.getDirectorIdcard());

        // The stored attachment string is handed to the upload view, which builds its initial
        // picture list from it.
        attachmentPicView.setInitPicList(ent.getAttachmentImage());

        // Scrolls back to the top, since filling the fields can leave the scroll view further
        // down.
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * 根据统一社会信用代码的值[存放于当前单选按钮的tag中]来更新文本框的交互
     */
    public final void updateCodeFieldsByType(String radioTag) {
        // Tag "1" (three-in-one) makes the credit code the only editable and required code and
        // disables the registration and org codes. Any other tag reverses this. Callers pass the
        // radio group's tag, so it must be non-null.
        if (radioTag.equals("1")) {
            zhuceCodeEdit.setHint(getString(R.string.ent_detail_qyzch_hint));
            orgCodeEdit.setHint(getString(R.string.ent_detail_zzjgdm_hint));
            creditCodeEdit.setHint(getString(R.string.ent_detail_tyshxydm_length_check));
            zhuceCodeEdit.setEnabled(false);
            orgCodeEdit.setEnabled(false);
            creditCodeEdit.setEnabled(true);
            creditCodeRequiredText.setVisibility(View.VISIBLE);
            zhuceRequiredText.setVisibility(View.GONE);
            orgCodeRequiredText.setVisibility(View.GONE);
        } else {
            zhuceCodeEdit.setHint(getString(R.string.ent_detail_zhucecode_zzjgdm_check_hint));
            orgCodeEdit.setHint(getString(R.string.ent_detail_zhucecode_zzjgdm_check_hint));
            creditCodeEdit.setHint(getString(R.string.ent_detail_tyshxydm_hint));
            creditCodeEdit.setEnabled(false);
            zhuceCodeEdit.setEnabled(true);
            orgCodeEdit.setEnabled(true);
            creditCodeRequiredText.setVisibility(View.GONE);
            zhuceRequiredText.setVisibility(View.VISIBLE);
            orgCodeRequiredText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the title bar's back button.
        showFinishTip();
    }

    /**
     * 从身份证第7-14位截取出生日期
     *
     * @param idCard   18位身份证
     */
    public final void setCsrq(EditText editText, String idCard) {
        // Only 18-character input is parsed, and its characters are not checked to be digits.
        // Example: "XXXXXX19900307XXXX" gives "1990" from 6 to 10, "03" from 10 to 12 and "07"
        // from 12 to 14, so the field shows "1990-03-07". Any other length leaves the field
        // unchanged.
        if (editText != null && !TextUtils.isEmpty(idCard) && idCard.length() == 18) {
            String year = idCard.substring(6, 10);
            String month = idCard.substring(10, 12);
            String day = idCard.substring(12, 14);
            editText.setText(year + "-" + month + "-" + day);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match those passed to toActivity in onClick, plus 1050 from the upload
        // view's setRequest.
        switch (requestCode) {
            case 100://百度地图选址
                // The map result fills both the registered and the operating address and
                // coordinates. It is ignored when the address is empty or a coordinate is exactly
                // 0.0, which is the default when the extra is missing.
                if (resultCode == RESULT_OK) {
                    String lastAddress = data.getStringExtra("address");
                    double lastLat = data.getDoubleExtra("lat", 0.0);
                    double lastLng = data.getDoubleExtra("lng", 0.0);
                    if (!TextUtils.isEmpty(lastAddress) && lastLat != 0.0 && lastLng != 0.0) {
                        entAddressEdit.setText(lastAddress);
                        operatingAddressEdit.setText(lastAddress);
                        // Latitude is written first, so the save path's split stores latitude in
                        // Yais and longitude in Xais.
                        gpsEdit.setText(lastLat + "," + lastLng);
                        operatingGpsEdit.setText(lastLat + "," + lastLng);
                    }
                }
                break;
            case 101://所属分类
                // Industry selection; the code is kept for saving and the name is only shown.
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_industry_name");
                    String code = data.getStringExtra("ent_industry_code");

                    industryText.setText(name);
                    industryCode = code;
                }
                break;
            case 102://行政区域
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_area_name");
                    String code = data.getStringExtra("ent_area_code");

                    areaText.setText(name);
                    areaCode = code;
                }
                break;
            case 103:
                //企业名称搜索返回
                if (data != null && resultCode == RESULT_OK) {
                    String entNameV = data.getStringExtra("ent_detail");
                    if (!TextUtils.isEmpty(entNameV)) {
                        entNameText.setText(entNameV);
                        ent.setEntName(entNameV);
                    }
                }
                break;
            case 106:
                // Kind selection from EntKindSelectorActivity; kindCode is required on save when
                // the record is not unlicensed.
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_kind_name");
                    String code = data.getStringExtra("ent_kind_code");

                    kindText.setText(name);
                    kindCode = code;
                }
                break;
            case 107:
                // Grid selection; gridId is checked as required on save.
                if (resultCode == RESULT_OK) {
                    String name = data.getStringExtra("ent_grid_name");
                    String code = data.getStringExtra("ent_grid_code");

                    gridText.setText(name);
                    gridId = code;
                }
                break;
            case 1001:
                // Operating-address map pick (1001) updates only the operating fields and keeps
                // the registered address.
                if (resultCode == RESULT_OK) {
                    String lastAddress = data.getStringExtra("address");
                    double lastLat = data.getDoubleExtra("lat", 0.0);
                    double lastLng = data.getDoubleExtra("lng", 0.0);
                    if (!TextUtils.isEmpty(lastAddress) && lastLat != 0.0 && lastLng != 0.0) {
                        operatingAddressEdit.setText(lastAddress);
                        operatingGpsEdit.setText(lastLat + "," + lastLng);
                    }
                }
                break;
            case 1050: {
                // The upload view parses its own selection result.
                if (resultCode == RESULT_OK) {
                    attachmentPicView.handleSelectResult(data);
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Shared intent that the selector branches fill with their current value before launching.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rlBack:
                showFinishTip();
                break;

            // Save path. Checks run in this order: name, operating address, operating coordinates,
            // then the code/date/kind rules for records that are not unlicensed, then industry,
            // area, grid and email. Each failure shows a toast and returns before ent is touched.
            case R.id.rlOperateTxt:
                //name
                String entName = entNameText.getText().toString();
                //address
                String entAddress = entAddressEdit.getText().toString();
                String operatingAddress = operatingAddressEdit.getText().toString();
                String gps = gpsEdit.getText().toString();
                String operatingGps = operatingGpsEdit.getText().toString();
                String linkTel = linkTelEdit.getText().toString();
                String director = directorEdit.getText().toString();
                // Requires the tag to be an Integer, as set in initData, bindFormVal and the card
                // type choice.
                int idType = (int) cardTypeText.getTag();
                String personIdcard = directorIdEdit.getText().toString();
                String personBirthday = directorBirthdayEdit.getText().toString();
                String sewageLicence = sewageLicenceEdit.getText().toString();
                String approvalNo = approvalNoEdit.getText().toString();
                String acceptanceNo = acceptanceNoEdit.getText().toString();
                if (TextUtils.isEmpty(entName)) {
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_name_check));
                    return;
                }
                if (TextUtils.isEmpty(operatingAddress)) {
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_jyads_check));
                    return;
                }
                if (TextUtils.isEmpty(operatingGps)) {
                    ToastUtils2.showShortToast("请选择经营地址经纬度");
                    return;
                }
                String zhuceCode = zhuceCodeEdit.getText().toString();
                String orgCode = orgCodeEdit.getText().toString();
                String creditCode = creditCodeEdit.getText().toString();
                String fax = faxEdit.getText().toString();
                String registeredCapital = registeredCapitalEdit.getText().toString();
                String businessType = businessTypeEdit.getText().toString();
                String scope = scopeEdit.getText().toString();
                String orgForm = orgFormText.getText().toString();
                String statusName = statusText.getText().toString();
                String establishDate = establishDateText.getText().toString();
                String startWorkDay = startWorkDayText.getText().toString();
                String operatingStart = operatingStartText.getText().toString();
                String operatingEnd = operatingEndText.getText().toString();
                // The tag exists only after a radio in the group has been checked, because
                // onCheckedChanged is what copies it.
                String isUnlicense = unlicenseGroup.getTag() != null ? unlicenseGroup.getTag().toString() : null;
                // "0" means not unlicensed, so the registration codes, establish date and kind are
                // validated. An unlicensed record ("1") skips all three checks.
                if (isUnlicense.equals("0")) {
                    //非无证无照
                    if (industryGroup.getTag().toString().equals("1")) {//三证合一
                        //统一社会信用代码必填, 需18位
                        if (!TextUtils.isEmpty(creditCode)) {
                            // Spaces are stripped and the cleaned value is written back, so the
                            // length check and the saved value use the same text; "AB 12" becomes
                            // "AB12".
                            creditCode = creditCode.trim().replaceAll(" ", "");
                            creditCodeEdit.setText(creditCode);
                        }
                        if (TextUtils.isEmpty(creditCode) || creditCode.length() != 18) {
                            ToastUtils2.showShortToast(getString(R.string.ent_detail_tyshxydm_length_check));
                            return;
                        }
                    } else {//组织机构代码不为空, 则需9位; 注册号不为空, 则需15位; 如果都为空, 则提示
                        if (!TextUtils.isEmpty(orgCode)) {
                            orgCode = orgCode.trim().replaceAll(" ", "");
                            orgCodeEdit.setText(orgCode);
                        }
                        if (!TextUtils.isEmpty(zhuceCode)) {
                            zhuceCode = zhuceCode.trim().replaceAll(" ", "");
                            zhuceCodeEdit.setText(zhuceCode);
                        }
                        if (TextUtils.isEmpty(zhuceCode) && TextUtils.isEmpty(orgCode)) {
                            ToastUtils2.showShortToast(getString(R.string.ent_detail_zhucecode_zzjgdm_check));
                            return;
                        }
                        if (!TextUtils.isEmpty(orgCode) && orgCode.length() != 9) {
                            ToastUtils2.showShortToast(getString(R.string.ent_detail_zzjgdm_length_check));
                            return;
                        }
                        if (!TextUtils.isEmpty(zhuceCode) && zhuceCode.length() != 15) {
                            ToastUtils2.showShortToast(getString(R.string.ent_detail_zhucecode_length_check));
                            return;
                        }
                        if (!TextUtils.isEmpty(creditCode) && creditCode.length() != 18 && creditCode.length() != 0) {
                            ToastUtils2.showShortToast(getString(R.string.ent_detail_tyshxydm_length_check));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(establishDate)) {
                        ToastUtils2.showShortToast(getString(R.string.ent_detail_clrq_check));
                        return;
                    }

                    if (TextUtils.isEmpty(kindCode)) {
                        ToastUtils2.showShortToast(getString(R.string.ent_detail_hyfl_check));
                        return;
                    }
                }

                String environmentalPerson = environmentalPersonEdit.getText().toString();
                String personPhone = personPhoneEdit.getText().toString();
                String email = emailEdit.getText().toString();
                String directorIdcard = directorIdcardEdit.getText().toString();

                String industryName = industryText.getText().toString();
                String kindName = kindText.getText().toString();
                String areaName = areaText.getText().toString();
                String subjecName = subjectionText.getText().toString();
                String entTypeName = entTypeText.getText().toString();
                String regTypeName = regTypeText.getText().toString();
                String entScopeName = entScopeText.getText().toString();

                // These checks apply to every record, unlicensed ones included.
                if (TextUtils.isEmpty(industryCode)) {
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_gmjjfl_check));
                    return;
                }

                if (TextUtils.isEmpty(areaCode)) {
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_xzqh_check));
                    return;
                }

                if (TextUtils.isEmpty(gridId)) {
                    ToastUtils2.showShortToast("请选择归属网格");
                    return;
                }

                // Email is optional, but a non-empty value must pass AppUtils2.isEmail.
                if (!TextUtils.isEmpty(email) && !AppUtils2.isEmail(email)) {
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_email_not_right));
                    return;
                }

                if (ent == null) {
                    ent = new Ent();
                }

                ent.setEntName(entName);
                ent.setEntAddress(entAddress);
                ent.setOperatingAddress(operatingAddress);
                // "36.1,116.9" gives Yais "36.1" and Xais "116.9"; anything after a second comma
                // is dropped. Text without a comma leaves the stored values as they were.
                if (!TextUtils.isEmpty(gps) && gps.indexOf(",") != -1) {
                    String[] ary = gps.split(",");
                    ent.setYais(ary[0]);
                    ent.setXais(ary[1]);
                }
                if (!TextUtils.isEmpty(operatingGps) && operatingGps.indexOf(",") != -1) {
                    String[] ary = operatingGps.split(",");
                    ent.setOperationYais(ary[0]);
                    ent.setOperationXais(ary[1]);
                }
                // The index is stored as a string, which bindFormVal parses back.
                ent.setIdType(idType + "");
                ent.setSewageLicence(sewageLicence);
                ent.setApprovalNo(approvalNo);
                ent.setAcceptanceNo(acceptanceNo);
                ent.setIsThreeSimultaneousCheck(isThreeSimultaneousCheck);
                ent.setIsExpansionProject(isExpansionProject);
                ent.setIsApprovalProcedure(isApprovalProcedure);
                ent.setIsDeclareRegister(isDeclareRegister);
                ent.setIsRecord(isRecord);
                ent.setLinkTel(linkTel);
                ent.setDirector(director);
                ent.setPersonIdcard(personIdcard);
                ent.setPersonBirthday(personBirthday);
                ent.setYingYeCode(orgCode);
                ent.setXinyongCode(creditCode);
                ent.setYingYeStartDate(operatingStart);
                ent.setYingYeEndDate(operatingEnd);
                ent.setFax(fax);
                ent.setZhuceCode(zhuceCode);
                ent.setZhuceCapital(registeredCapital);
                ent.setScope(scope);
                ent.setYingyeType(businessType);
                ent.setOrgForm(orgForm);
                ent.setIsUnlicense(isUnlicense);
                String[] sczt = getResources().getStringArray(R.array.ent_sczt);
                // The status is saved as the label's index in ent_sczt; a label not found in the
                // array is saved as 0.
                int sczt2 = Arrays.asList(sczt).indexOf(statusName);
                if (sczt2 == -1) {
                    sczt2 = 0;
                }
                ent.setFlag(sczt2);
                // Only dates picked in this session are written, because the timestamps are set
                // only by onPicked.
                if (establishDateTimestamp != 0L) {
                    ent.setEstablishDate(establishDate);
                }
                if (startWorkDayTimestamp != 0L) {
                    ent.setStartWorkDay(startWorkDay);
                }
                // Flat code/name pairs are written, the form bindFormVal reads when LocalCache is
                // "1".
                ent.setIndustryCode(industryCode);
                ent.setIndustryName(industryName);
                ent.setKindCode(kindCode);
                ent.setKindName(kindName);
                ent.setAreaCode(areaCode);
                ent.setAreaName(areaName);
                ent.setSubjecCode(subjectionCode);
                ent.setSubjecName(subjecName);
                ent.setRegTypeCode(regTypeCode);
                ent.setRegTypeName(regTypeName);
                ent.setCtrlType(ctrlType);
                ent.setEntTypeCode(entTypeCode);
                ent.setEntTypeName(entTypeName);
                ent.setEntScopeCode(entScopeCode);
                ent.setEntScopeName(entScopeName);
                ent.setCtrlCategory(ctrlCategory);
                ent.setEnvironmentalPerson(environmentalPerson);
                ent.setPersonPhoneTel(personPhone);
                ent.setEmail(email);
                ent.setDirectorIdcard(directorIdcard);

                // The nested objects are cleared so the serialized record carries only the flat
                // code/name fields set above.
                ent.setAreasTz(null);
                ent.setIndustry(null);
                ent.setKind(null);
                ent.setRegType(null);
                ent.setEntType(null);
                ent.setEntScope(null);
                ent.setSubjection(null);

                ent.setGridName(gridText.getText().toString());
                ent.setGridId(gridId);
                // The slw flag is saved as "0" on every save from this screen.
                ent.setIsSlw("0");

                // Attachments are serialized only when the upload label is no longer the "请上传"
                // prompt. The view's tag list becomes a Gson JSON array, so ["a.jpg","b.jpg"] is
                // stored as that JSON text.
                if (!"请上传".equals(uploadPicText.getText().toString())) {
                    List<String> attachmentList = ((List<String>) attachmentPicView.getTag());
                    String attachmentJsonStr = new Gson().toJson(attachmentList);
                    ent.setAttachmentImage(attachmentJsonStr);
                }

                //登录信息完整检查
                if (AppHelper.isLoginInfoComplete()) {
                    User user = UserSession.getUser();
                    ent.setUserId(user.getId());

                    //保存企业详情数据至服务端
                    if (AppUtils2.isNetworkAvailable()) {
                        EntSaveContext saveContext = new EntSaveContext(this, true, ent);
                        String jsonStr = new Gson().toJson(saveContext.ent);
                        // The whole record goes as a UTF-8 JSON body to saveEntDetailData.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

                        RequestService requestInterface = CommonHelper.createService(RequestService.class);
                        Call<String> call = requestInterface.saveEntDetailData(body);

                        // EntDetailSaveCallback handles the response; this activity reacts to the
                        // save outcome through events 100247 and 100248 in onMessageEvent.
                        EntSaveRequest request = new EntSaveRequest(saveContext, saveContext.activity, saveContext.showProgress);
                        request.sendRequest(call, new EntDetailSaveCallback(saveContext));
                    }
                } else {
                    ToastUtils2.showShortToast(getString(R.string.tip_not_login));
                }

                break;
            case R.id.entJcTV://企业名称
                // The current record is sent to the name check screen, whose pick returns as
                // request 103.
                intent.putExtra("ent_detail", ent);
                toActivity(EntNameCheckActivity.class, intent, 103);
                break;
            case R.id.selectAdsIV:
                // Online, the map screen is opened (result 100). Offline, the last known location
                // is converted from the GPS coordinate type with the map SDK's CoordinateConverter
                // and fills both coordinate fields, but no address.
                if (AppUtils2.isNetworkAvailable()) {
                    toActivity(MapActivity.class, null, 100);
                } else {
                    Location location = AppHelper.getLastLocation(this);//获取经纬度
                    if (location != null) {
                        LatLng gcj02Point = new LatLng(location.getLatitude(), location.getLongitude());
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.GPS);
                        converter.coord(gcj02Point);
                        LatLng baiduPoint = converter.convert();

                        gpsEdit.setText(baiduPoint.latitude + "," + baiduPoint.longitude);
                        operatingGpsEdit.setText(baiduPoint.latitude + "," + baiduPoint.longitude);
                    } else {
                        ToastUtils2.showShortToast("定位失败");
                    }
                }
                break;
            case R.id.selectJyAdsIV:
                // Same as the address icon, but only the operating coordinates are filled, and the
                // online pick returns as 1001.
                if (AppUtils2.isNetworkAvailable()) {
                    toActivity(MapActivity.class, null, 1001);
                } else {
                    Location location = AppHelper.getLastLocation(this);//获取经纬度
                    if (location != null) {
                        LatLng gcj02Point = new LatLng(location.getLatitude(), location.getLongitude());
                        CoordinateConverter converter = new CoordinateConverter();
                        converter.from(CoordinateConverter.CoordType.GPS);
                        converter.coord(gcj02Point);
                        LatLng baiduPoint = converter.convert();

                        operatingGpsEdit.setText(baiduPoint.latitude + "," + baiduPoint.longitude);
                    } else {
                        ToastUtils2.showShortToast("定位失败");
                    }
                }
                break;
            // The dialog preselects the card type whose label matches the current text, or 0 when
            // none does or the lookup throws.
            case R.id.cardTypeTV:
                //证件类型
                int selIdx = 0;
                //初始化选中证件
                try {
                    String[] cardTypeAry = getResources().getStringArray(R.array.card_type);
                    List<String> cardTypeList = Arrays.asList(cardTypeAry);
                    selIdx = cardTypeList.indexOf(cardTypeText.getText().toString());
                    selIdx = selIdx == -1 ? 0 : selIdx;
                } catch (Exception e) {
                    e.printStackTrace();
                    selIdx = 0;
                }
                MaterialDialog.Builder builder = CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this),
                        Theme.LIGHT, "证件类型", R.array.card_type, R.color.colorPrimary);
                builder.itemsCallbackSingleChoice(selIdx, new EntDetailNatureChoiceListener(this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            // Picker tag 0 comes back to onPicked, which stores both the text and the timestamp.
            case R.id.entClrqTV:
                //成立日期
                DateTimePickerDialog clrqPickerDialog = new DateTimePickerDialog(0, this,
                        R.color.colorPrimary, "成立日期",
                        this, 3, establishDateText);
                clrqPickerDialog.show();
                break;
            // The current kind code and name are passed so the selector can show them; the result
            // returns as 106.
            case R.id.entHyflTV:
                Kind kind = new Kind();
                kind.setKindCode(kindCode);
                kind.setKindName(kindText.getText().toString());
                intent.putExtra("ent_default_kind", kind);
                toActivity(EntKindSelectorActivity.class, intent, 106);
                break;
            case R.id.entGridTV:
                // The grid selector result comes back as 107.
                toActivity(EntGridSelectorActivity.class, intent, 107);//归属网格
                break;
            // The current industry code and displayed name are passed as the default; the result
            // returns as 101.
            case R.id.entGmjjflTV:
                //跳转至行业或同类编码列表页面
                Industry industry = new Industry();
                industry.setCode(industryCode);
                industry.setFullName(industryText.getText().toString());
                intent.putExtra("ent_default_industry", industry);
                toActivity(EntIndustrySelectorActivity.class, intent, 101);
                break;
            // The current area code and name are passed as the default; the result returns as 102.
            case R.id.entXzqhTV:
                //行政区域
                AreaList area = new AreaList();
                area.setId(areaCode);
                area.setName(areaText.getText().toString());
                intent.putExtra("ent_default_area", area);
                toActivity(EntAreaSelectorActivity.class, intent, 102);
                break;
            // Each dictionary task runs on BaseApplication.threadPool with BaseActivity's
            // daoSession. Its list arrives as an event from 100254 to 100259, where the choice
            // dialog is built.
            case R.id.entLsgxTV:
                //隶属关系
                new SubjectionLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            case R.id.entZclxTV:
                //注册类型
                new RegistLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            case R.id.entGklxTV:
                //国控类型
                new CtrlTypeLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            case R.id.entQylbTV:
                //企业类型
                new CompanyTypeLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            case R.id.entQygmTV:
                //企业规模
                new CompanyScopeLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            case R.id.entGklbTV:
                //国控类别
                new CtrlCategoryLoadTask(this, true, daoSession).executeOnExecutor(BaseApplication.threadPool);
                break;
            // Picker tag 1 stores both text and timestamp, like the establish date.
            case R.id.entTcrqTV:
                //投产日期
                DateTimePickerDialog tcrqPickerDialog = new DateTimePickerDialog(1, this,
                        R.color.colorPrimary, "投产日期",
                        this, 3, startWorkDayText);
                tcrqPickerDialog.show();
                break;
            // Tags 10 and 11 set only the text; no timestamp is kept for the operating period, and
            // saving copies these dates unconditionally.
            case R.id.startTimeTV:
                //经营起始日期
                DateTimePickerDialog startPickerDialog = new DateTimePickerDialog(10, this,
                        R.color.colorPrimary, "起始日期",
                        this, 3, operatingStartText);
                startPickerDialog.show();
                break;
            case R.id.endTimeTV:
                //经营终止日期
                DateTimePickerDialog endPickerDialog = new DateTimePickerDialog(11, this,
                        R.color.colorPrimary, "结束日期",
                        this, 3, operatingEndText);
                endPickerDialog.show();
                break;
            // The preselected index comes from the status tag, falling back to 0 when the tag is
            // unset.
            case R.id.entScztTV:
                //生产状态
                int scztIdx = statusText.getTag() != null ? (int) statusText.getTag() : 0;
                MaterialDialog.Builder statusBuilder = CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this),
                        Theme.LIGHT, "生产状态", R.array.ent_sczt, R.color.colorPrimary);
                statusBuilder.itemsCallbackSingleChoice(scztIdx, new EntDetailIndustryChoiceListener(this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            // The org form dialog preselects the entry matching the current label, falling back to
            // 0.
            case R.id.entZzxsTV:
                int selZzxsIdx = 0;
                //初始化选中组织形式
                try {
                    String[] zzxsAry = getResources().getStringArray(R.array.ent_zzxs);
                    List<String> zzxsAryList = Arrays.asList(zzxsAry);
                    selZzxsIdx = zzxsAryList.indexOf(orgFormText.getText().toString());
                    selZzxsIdx = selZzxsIdx == -1 ? 0 : selZzxsIdx;
                } catch (Exception e) {
                    e.printStackTrace();
                    selZzxsIdx = 0;
                }
                MaterialDialog.Builder zzxsBuilder = CommonHelper.buildItemsDialog(new MaterialDialog.Builder(this),
                        Theme.LIGHT, "组织形式", R.array.ent_zzxs, R.color.colorPrimary);
                zzxsBuilder.itemsCallbackSingleChoice(selZzxsIdx, new EntDetailNameChoiceListener(this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            case R.id.callMobileIV://打电话
                String mobile = linkTelEdit.getText().toString();
                // The dialog appears only for a non-empty number; it cannot be dismissed by back
                // or outside taps, and the number goes to EntDetailCallListener.
                if (!TextUtils.isEmpty(mobile)) {
                    final MaterialDialog dialog = new MaterialDialog
                            .Builder(this)
                            .theme(Theme.LIGHT)
                            .title("提示")
                            .content("确认拨打:" + mobile)
                            .positiveText("确认").positiveColorRes(R.color.colorPrimary)
                            .negativeText("取消").negativeColorRes(R.color.colorTextSecondary)
                            .onPositive(new EntDetailCallListener(this, mobile))
                            .build();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // The checked button's tag is copied onto the group, so the rest of the class reads the
        // group tag ("1" or "0") instead of looking up the checked button again.
        RadioButton _rb = findViewById(radioGroup.getCheckedRadioButtonId());
        radioGroup.setTag(_rb.getTag());
        String _rbTag = radioGroup.getTag().toString();

        // A three-in-one change reshapes the code fields only while the record is not unlicensed
        // (tag "0").
        if (radioGroup.getId() == R.id.szhyRG) {//是否三证合一都变化统一社会信用代码
            if (unlicenseGroup.getTag().toString().equals("0")) {
                updateCodeFieldsByType(_rbTag);
            }
        } else if (radioGroup.getId() == R.id.wzwzRG) {
            // Unlicensed clears all three codes, disables them and hides their required markers
            // along with the kind and date markers, matching the save path, which skips those
            // checks for "1".
            if (_rbTag.equals("1")) {
                zhuceCodeEdit.setText(null);
                orgCodeEdit.setText(null);
                creditCodeEdit.setText(null);
                zhuceCodeEdit.setHint(getString(R.string.ent_detail_qyzch_hint));
                orgCodeEdit.setHint(getString(R.string.ent_detail_zzjgdm_hint));
                creditCodeEdit.setHint(getString(R.string.ent_detail_tyshxydm_hint));
                zhuceCodeEdit.setEnabled(false);
                orgCodeEdit.setEnabled(false);
                creditCodeEdit.setEnabled(false);
                creditCodeRequiredText.setVisibility(View.GONE);
                zhuceRequiredText.setVisibility(View.GONE);
                orgCodeRequiredText.setVisibility(View.GONE);

                kindRequiredText.setVisibility(View.GONE);
                establishDateRequiredText.setVisibility(View.GONE);
            } else {
                kindRequiredText.setVisibility(View.VISIBLE);
                establishDateRequiredText.setVisibility(View.VISIBLE);

                // Leaving unlicensed restores the code fields for the current three-in-one choice;
                // the industry group's tag must already be set.
                updateCodeFieldsByType(industryGroup.getTag().toString());
            }
        }
    }

    @Override
    public void onPicked(int tag, String date) {

    }

    @Override
    public void onPicked(int tag, long dateUnix) {

    }

    /**
     * The tag is the first argument given to DateTimePickerDialog in onClick. Only tags 0 and 1
     * keep timestamps, which decide whether saving writes those dates.
     */
    @Override
    public void onPicked(int tag, long dateUnix, String date, View v) {
        switch (tag) {
            case 0:
                establishDateText.setText(date);
                establishDateTimestamp = dateUnix;
                break;
            case 1:
                startWorkDayText.setText(date);
                startWorkDayTimestamp = dateUnix;
                break;
            case 10:
                operatingStartText.setText(date);
                break;
            case 11:
                operatingEndText.setText(date);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // Asynchronous detail load started in initData; the returned record replaces ent and
            // is bound.
            case 100243://企业详情查询成功
                ent = (Ent) event.getMsgObj();
                bindFormVal();
                break;
            // After this save result, success is shown and the detail screen opens with the
            // returned record before this screen closes.
            case 100248:
                ToastUtils2.showShortToast(getString(R.string.tip_save_success));
                ent = (Ent) event.getMsgObj();
                Intent saveEntDetailIntent = new Intent();
                saveEntDetailIntent.putExtra("ent_detail", ent);
                toActivity(EntDetailActivity.class, saveEntDetailIntent);
                doFinish();
                break;
            // This save result posts event 100283. Users whose duty is not "网格员" are sent to the
            // detail screen; a "网格员" user gets the record back through setResult, with IsCheck set
            // to "1". Without complete login info the screen just closes with no result.
            case 100247:
                ToastUtils2.showShortToast(getString(R.string.tip_save_success));
                ent = (Ent) event.getMsgObj();
                EventBus.getDefault().post(new MessageEvent<>(100283));

                //登录信息完整检查
                if (AppHelper.isLoginInfoComplete()) {
                    User user = UserSession.getUser();
                    Intent wgIntent = new Intent();
                    //非网格员跳转至企业详情
                    if (TextUtils.isEmpty(user.getDuty()) || !user.getDuty().equals("网格员")) {
                        wgIntent.putExtra("ent_detail", ent);
                        toActivity(EntDetailActivity.class, wgIntent);
                        doFinish();
                        return;
                    } else {
                        //网格员将结果返回给上一页面
                        ent.setIsCheck("1");
                        wgIntent.putExtra("ent_detail", ent);
                        setResult(RESULT_OK, wgIntent);
                    }
                }
                doFinish();
                break;
            // The loaded subjection list opens a single-choice dialog preselecting the first item;
            // a null or empty list shows nothing. The listener receives the same list so the
            // chosen index can be resolved.
            case 100254://隶属关系加载成功
                List subjectionList = (ArrayList) event.getMsgObj();
                if (subjectionList != null && subjectionList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("隶属关系")
                            .items(subjectionList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new SubjectionChoiceListener(this, subjectionList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Registration type list, handled like the subjection list; RegistChoiceListener gets
            // the list and this activity.
            case 100255:
                //注册类型加载成功
                List rtypeList = (ArrayList) event.getMsgObj();
                if (rtypeList != null && rtypeList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("注册类型")
                            .items(rtypeList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new RegistChoiceListener(this, rtypeList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Control type list, handled the same way; ctrlType and its label are saved as shown.
            case 100256:
                //国控类型加载成功
                List ctrlTypeList = (ArrayList) event.getMsgObj();
                if (ctrlTypeList != null && ctrlTypeList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("国控类型")
                            .items(ctrlTypeList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new CtrlTypeChoiceListener(this, ctrlTypeList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Enterprise type list, handled the same way with CompanyTypeChoiceListener.
            case 100257:
                //企业类别加载成功
                List companyTypeList = (ArrayList) event.getMsgObj();
                if (companyTypeList != null && companyTypeList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("企业类别")
                            .items(companyTypeList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new CompanyTypeChoiceListener(this, companyTypeList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Enterprise scale list, handled the same way with CompanyScopeChoiceListener.
            case 100258:
                //企业规模加载成功
                List companyScopeList = (ArrayList) event.getMsgObj();
                if (companyScopeList != null && companyScopeList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("企业规模")
                            .items(companyScopeList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new CompanyScopeChoiceListener(this, companyScopeList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Control category list, handled the same way with CtrlCategoryChoiceListener.
            case 100259:
                //国控类别加载成功
                List ctrlCategoryList = (ArrayList) event.getMsgObj();
                if (ctrlCategoryList != null && ctrlCategoryList.size() > 0) {
                    MaterialDialog.Builder _builder = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("国控类别")
                            .items(ctrlCategoryList)
                            .widgetColorRes(R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0,
                                    new CtrlCategoryChoiceListener(this, ctrlCategoryList))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认");
                    _builder.show();
                }
                break;
            // Event codes 1050 and 1051 match the request pair given to the upload view in
            // initData; the first adds selected paths and the second appends uploaded pictures.
            case 1050:
                attachmentPicView.addSelectedPaths((List) event.getMsgObj());
                break;
            case 1051:
                attachmentPicView.appendUploadedPics((List) event.getMsgObj());
                break;
        }
    }
}
