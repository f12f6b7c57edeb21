/*
 * Form for adding a contact, or for editing one when a Contact is passed under "key_entity". Edit
 * mode hides the sex, birthday and login-name rows, prefills name, duty and phone, and carries the
 * contact's oid as the request id. Submit trims the inputs, checks the fields the mode requires,
 * and sends every field to addContacts through DefaultResultRequest with a SaveCallback. A success
 * event 100069 shows a toast, posts event 100073 so listening contact lists reload, and closes the
 * form.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.dialog.CancelClickListener;
import app.dialog.SureClickListener;

import app.json.CommonHelper;

import app.map.handlers.DatePickerDialog;

import app.nav.UserSession;

import app.request.DefaultResultRequest;
import app.request.SaveCallback;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加联系人
 */

public class AddContactsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.edtName)
    public EditText edtName;
    @BindView(R.id.edtDuty)
    public EditText edtDuty;
    @BindView(R.id.rgSex)
    public RadioGroup rgSex;
    @BindView(R.id.rbSexMan)
    public RadioButton rbSexMan;
    @BindView(R.id.rbSexWoMan)
    public RadioButton rbSexWoMan;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.edtPhone)
    public EditText edtPhone;
    @BindView(R.id.edtLoginName)
    public EditText edtLoginName;
    @BindView(R.id.llSex)
    public LinearLayout llSex;
    @BindView(R.id.llBirthday)
    public LinearLayout llBirthday;
    @BindView(R.id.llLoginName)
    public LinearLayout llLoginName;

    /**
     * Sex code sent as "usex". It starts as "0", becomes "1" for any checked button other than
     * rbSexMan, and is cleared to "" in edit mode.
     */
    public String sex = "0";
    public String userName = "";
    public String duty = "";
    public String birthday = "";
    public String mobile = "";
    public String idCard = "";

    public Contact contact;
    /**
     * Empty for a new contact; in edit mode it holds the contact's oid and is sent as "id".
     */
    public String contactId = "";

    @Override
    public void initData() {
        contact = (Contact) getIntent().getSerializableExtra("key_entity");
        if (contact != null) {
            llSex.setVisibility(View.GONE);
            llBirthday.setVisibility(View.GONE);
            llLoginName.setVisibility(View.GONE);
            edtName.setText(contact.getUserName());
            edtDuty.setText(contact.getDuty());
            edtPhone.setText(contact.getTelPhone());
            sex = "";
            contactId = contact.getOid();
        }
    }

    @Override
    public void initListener() {
        tvBirthday.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
    }

    @Override
    public int setLayout() {
        return R.layout.add_contacts_activity;
    }

    @Override
    public void initUI() {
        setTitle("添加新用户");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbSexMan) {
            sex = "0";
        } else {
            sex = "1";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.btnSubmit:
                userName = CommonHelper.trimmedEditText(edtName);
                duty = CommonHelper.trimmedEditText(edtDuty);
                mobile = CommonHelper.trimmedEditText(edtPhone);
                // The login-name input is read into idCard and sent under that key.
                idCard = CommonHelper.trimmedEditText(edtLoginName);


                // Edit mode requires only name, duty and phone, since the other rows are hidden.
                // Checks run in field order and stop at the first empty one, showing its toast.
                if (contact != null) {
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils2.showShortToast("姓名不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(duty)) {
                        ToastUtils2.showShortToast("职务不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils2.showShortToast("手机号不能为空！");
                        return;
                    }
                } else {
                    // A new contact also needs a birthday and a login name. Unlike the other
                    // inputs, birthday is checked as held in the field rather than read from a
                    // view here.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils2.showShortToast("姓名不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(duty)) {
                        ToastUtils2.showShortToast("职务不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(birthday)) {
                        ToastUtils2.showShortToast("生日不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        ToastUtils2.showShortToast("手机号不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        ToastUtils2.showShortToast("登录名称不能为空！");
                        return;
                    }
                }

                // Every key is always sent. In edit mode usex goes as "" and birthday and idCard
                // go as whatever the fields hold; for a new contact id goes as "".
                Map<String, String> params = new HashMap<>();
                params.put("userName", userName);
                params.put("duty", duty);
                params.put("usex", sex);
                params.put("birthday", birthday);
                params.put("mobile", mobile);
                params.put("deptId", UserSession.getDeptId());
                params.put("idCard", idCard);
                params.put("appCode", "02");
                params.put("id", contactId);

                // The request takes its activity, progress flag and params back from the callback,
                // so they match what the callback was built with.
                SaveCallback callback = new SaveCallback(this, true, params);
                try {
                    new DefaultResultRequest(callback, callback.activity, callback.showProgress)
                            .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).addContacts(callback.params), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while building or sending the request is reported through the same
                    // callback, carrying only the exception message.
                    callback.failed(null, e.getMessage(), null);
                }
                break;
            case R.id.tvBirthday:
                // The picker opens on today's date.
                DatePickerDialog dialog = new DatePickerDialog(this, DateUtils.today());
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The buttons are looked up after show(), once the dialog's content exists; both
                // listeners receive this activity and the dialog.
                View mSureBtn = dialog.findViewById(R.id.btnSure);
                mSureBtn.setOnClickListener(new SureClickListener(this, dialog));
                View mCancelBtn = dialog.findViewById(R.id.btnCancel);
                mCancelBtn.setOnClickListener(new CancelClickListener(this, dialog));
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // 100069 signals a successful save. 100073 is posted before closing so that screens
            // listening for it, such as the department list, refresh.
            case 100069:
                ToastUtils2.showShortToast("保存成功！");
                EventBus.getDefault().post(new MessageEvent<String>(100073));
                doFinish();
                break;
        }
    }
}
