/*
 * Shows a monthly report form with seven figures and runs it in one of three modes chosen by the
 * "key_entity_1" intent extra. An empty value starts a new report for the EseyyInfo passed as
 * "entity_key". "修改" edits the YueBaoInfo passed as "key_entity_2". Any other value opens that
 * report read-only for review. initUI looks up the form views, initData fills them and picks which
 * button group is visible, and initListener routes every click to onClick, where each submit
 * button ends in submit. An event with code 100120 then closes the screen.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.YuebaoSubmitCallback;

import app.map.handlers.MonthPickerDialog;

import app.nav.UserSession;

import listener.MonthCancelListener;
import listener.MonthConfirmListener;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class YueBaoNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Held as "year-month" text; submit splits it on "-" into year and month, so it must contain a
     * dash when any submit button is pressed.
     */
    public String yearMonth;
    public EseyyInfo eseyyInfo;

    /**
     * Copied from the EseyyInfo in new mode or from the loaded report otherwise, and passed
     * unchanged into every YueBaoInfo that submit builds.
     */
    public String basicInfoId;
    public String basicInfoName;
    /**
     * Set only from a loaded report, so it stays null when a brand-new report is submitted.
     */
    public String infoId;
    /**
     * Null or empty means new-report mode; initData and submit both compare it against "修改", so
     * the two checks must stay in step.
     */
    public String action;
    public YueBaoInfo yueBaoInfo;

    public RelativeLayout backRL;
    public TextView titleTV;
    public TextView timeTV;
    public EditText mainIncomeET;   //主营业务收入
    public EditText profitET;  //利润
    public EditText taxPaymentET;  //税金实缴
    public EditText productYieldET;   //主营产品产量
    public EditText incomeGrowthET;//主营业务收入同比增幅
    public EditText profitGrowthET;//利润同比增幅
    public EditText taxPaymentGrowthET;//税金实缴同比增幅
    public RelativeLayout submitRL;

    /**
     * These five views are filled by the binding class, not by initUI, and stay null until it has
     * run.
     */
    @BindView(R.id.btnPass)
    public Button btnPass;
    @BindView(R.id.btnSendBack)
    public Button btnSendBack;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.llShenHe)
    public LinearLayout llShenHe;
    @BindView(R.id.llXiuGai)
    public LinearLayout llXiuGai;

    @Override
    public int setLayout() {
        return R.layout.activity_yuebao_new;
    }

    @Override
    public void initData() {
        titleTV.setText("月报上报");
        action = getIntent().getStringExtra("key_entity_1");
        // In new mode the screen cannot work without the EseyyInfo, so it closes early and leaves
        // the remaining fields unset.
        if (TextUtils.isEmpty(action)) {
            eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
            if (eseyyInfo == null) {
                ToastUtils2.showShortToast("数据有误");
                doFinish();
                return;
            }
            // Defaults the reporting period to the month before the current one; the time view can
            // change it through the month picker.
            yearMonth = DateUtils.previousMonth(DateUtils.currentYearMonth());
            timeTV.setText(yearMonth);
            basicInfoId = eseyyInfo.getId();
            basicInfoName = eseyyInfo.getName();
        } else {
            // Existing reports hide the bottom submit bar and show either the edit buttons or the
            // review buttons in its place.
            submitRL.setVisibility(View.GONE);
            if (action.equals("修改")) {
                llXiuGai.setVisibility(View.VISIBLE);
            } else {
                llShenHe.setVisibility(View.VISIBLE);
                // Review mode locks the period and all seven figures, so the reviewer can only
                // pass or send back the values as submitted.
                timeTV.setEnabled(false);
                mainIncomeET.setEnabled(false);
                profitET.setEnabled(false);
                taxPaymentET.setEnabled(false);
                productYieldET.setEnabled(false);
                incomeGrowthET.setEnabled(false);
                profitGrowthET.setEnabled(false);
                taxPaymentGrowthET.setEnabled(false);
            }

            yueBaoInfo = (YueBaoInfo) getIntent().getSerializableExtra("key_entity_2");
            // Rebuilt from the stored year and month with a dash, so that submit can split it back
            // into the same two parts.
            yearMonth = yueBaoInfo.getCreateYear() + "-" + yueBaoInfo.getCreateMonth();
            timeTV.setText(yearMonth);
            mainIncomeET.setText(yueBaoInfo.getIncome());
            profitET.setText(yueBaoInfo.getProfit());
            taxPaymentET.setText(yueBaoInfo.getTaxPayment());
            productYieldET.setText(yueBaoInfo.getProductYield());
            incomeGrowthET.setText(yueBaoInfo.getIncomeGrowth());
            profitGrowthET.setText(yueBaoInfo.getProfitGrowth());
            taxPaymentGrowthET.setText(yueBaoInfo.getTaxPaymentGrowth());
            basicInfoId = yueBaoInfo.getBasicInfoId();
            basicInfoName = yueBaoInfo.getBasicInfoName();
            infoId = yueBaoInfo.getId();
        }
    }

    @Override
    public void initUI() {
        backRL = findViewById(R.id.rlBack);
        titleTV = findViewById(R.id.tvTitle);
        timeTV = findViewById(R.id.tvTime);
        mainIncomeET = findViewById(R.id.etZyywsr);  //主营业务收入
        profitET = findViewById(R.id.etLr);  //利润
        taxPaymentET = findViewById(R.id.etSjsj);  //税金实缴
        productYieldET = findViewById(R.id.etZycpcl);   //主营产品产量
        incomeGrowthET = findViewById(R.id.etZyywsrzf);//主营业务收入同比增幅
        profitGrowthET = findViewById(R.id.etLrzf);//利润同比增幅
        taxPaymentGrowthET = findViewById(R.id.etSjsjzf);//税金实缴同比增幅
        submitRL = findViewById(R.id.rlSubmit);
    }

    @Override
    public void initListener() {
        backRL.setOnClickListener(this);
        timeTV.setOnClickListener(this);
        submitRL.setOnClickListener(this);

        btnPass.setOnClickListener(this);
        btnSendBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                doFinish();
                break;
            }

            case R.id.tvTime: {
                // The picker's own confirm and cancel buttons get listeners that are handed this
                // activity and the dialog. The dialog can also be dismissed with back or an
                // outside touch.
                MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this, "");
                monthPickerDialog.show();
                monthPickerDialog.setCancelable(true);
                monthPickerDialog.setCanceledOnTouchOutside(true);
                monthPickerDialog.findViewById(R.id.btnSure).setOnClickListener(new MonthConfirmListener(this, monthPickerDialog));
                monthPickerDialog.findViewById(R.id.btnCancel).setOnClickListener(new MonthCancelListener(this, monthPickerDialog));
                break;
            }

            case R.id.rlSubmit:
            case R.id.btnSubmit:
                submit("1");
                break;
            case R.id.btnPass:
                submit("2");
                break;
            case R.id.btnSendBack:
                submit("3");
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()) {
            case 100120: {
                ToastUtils2.showShortToast("操作成功");
                EventBus.getDefault().post(new MessageEvent<>(100123));
                doFinish();
                break;
            }
        }
    }

    /**
     * Only main income and profit are required; the other five figures may go out as empty
     * strings. The three branches differ only in who is recorded. A new report carries the
     * reporter's id, name and department from UserSession. An edit sends those four as null. A
     * review also sends null for them, and puts the current user id in the slot just before
     * infoId.
     */
    public final void submit(String submitType) {
        String mainIncome = mainIncomeET.getText().toString();
        String profit = profitET.getText().toString();
        String taxPayment = taxPaymentET.getText().toString();
        String productYield = productYieldET.getText().toString();
        String incomeGrowth = incomeGrowthET.getText().toString();
        String profitGrowth = profitGrowthET.getText().toString();
        String taxPaymentGrowth = taxPaymentGrowthET.getText().toString();
        if (TextUtils.isEmpty(mainIncome)) {
            ToastUtils2.showShortToast("请输入主营业务收入");
            return;
        }
        if (TextUtils.isEmpty(profit)) {
            ToastUtils2.showShortToast("请输入利润");
            return;
        }
        // s[0] is the text before the first dash and s[1] the text after it, taken exactly as they
        // appear in yearMonth.
        String[] s = yearMonth.split("-");
        if (TextUtils.isEmpty(action)) {
            YueBaoInfo yueBaoInfo = new YueBaoInfo(basicInfoId, basicInfoName, UserSession.getUserId(), UserSession.getUserName(),
                    UserSession.getUser().getDeptId(), UserSession.getUser().getDeptNm(), s[0], s[1], mainIncome, profit, taxPayment,
                    productYield, incomeGrowth, profitGrowth, taxPaymentGrowth, submitType, null, infoId);
            YuebaoSubmitCallback subscribe = new YuebaoSubmitCallback(this, true, yueBaoInfo);
            subscribe.submit();
        } else {
            if (action.equals("修改")) {
                YueBaoInfo yueBaoInfo = new YueBaoInfo(basicInfoId, basicInfoName, null, null, null,
                        null, s[0], s[1], mainIncome, profit, taxPayment, productYield,
                        incomeGrowth, profitGrowth, taxPaymentGrowth, submitType, null, infoId);
                YuebaoSubmitCallback subscribe = new YuebaoSubmitCallback(this, true, yueBaoInfo);
                subscribe.submit();
            } else {
                //审核：2 通过，3 驳回
                YueBaoInfo yueBaoInfo = new YueBaoInfo(basicInfoId, basicInfoName, null, null, null,
                        null, s[0], s[1], mainIncome, profit, taxPayment, productYield, incomeGrowth,
                        profitGrowth, taxPaymentGrowth, submitType, UserSession.getUserId(), infoId);
                YuebaoSubmitCallback subscribe = new YuebaoSubmitCallback(this, true, yueBaoInfo);
                subscribe.submit();
            }
        }
    }
}
