/*
 * Runs a two-step registration form. Step one checks name, phone and, when AppHelper.isPlaying is
 * set, an ID card number; step two checks account and password and sends the request. The register
 * button's text ("下一步" or "确认") is the state onClick uses to pick the step, and the visibility of
 * register_layout2 tells both back handlers whether to return to step one or close. isPlaying also
 * chooses between two request paths with different parameter names and services. Success arrives
 * as message event 100055, which shows a toast, closes this screen and opens login.
 */
package com.rk.android.dongchangfu.ui.my;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.RegisterCallback;

import app.util2.AppHelper;

import java.util.HashMap;
import java.util.Map;

import my.RegisterRequest;

import app.util4.ToastUtils2;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pwdET1)
    public EditText pwdET1;
    @BindView(R.id.userNameET)
    public EditText userNameET;
    @BindView(R.id.register_layout1)
    public LinearLayout register_layout1;
    @BindView(R.id.pwdET2)
    public EditText pwdET2;
    @BindView(R.id.register_layout2)
    public LinearLayout register_layout2;
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.btnRegister)
    public Button btnRegister;
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.etNum)
    public EditText etNum;
    @BindView(R.id.rgType)
    public RadioGroup rgType;
    @BindView(R.id.llSfCard)
    public LinearLayout llSfCard;
    @BindView(R.id.viewLine)
    public View viewLine;
    /**
     * These six fields are re-read from the inputs on every register-button tap, in both steps.
     */
    public String account;
    public String password;
    public String confirmPassword;
    public String userName;
    public String phone;
    public String idCard;
    @Override
    public void initUI() {
        tvTitle.setText("注册");
        // The ID card row, the type group and the divider are shown only when isPlaying is set;
        // the ID card checks in onClick use the same flag.
        if(AppHelper.isPlaying){
            llSfCard.setVisibility(View.VISIBLE);
            rgType.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }else{
            llSfCard.setVisibility(View.GONE);
            rgType.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Same reset as the rlBack branch in onClick: setting the button back to "下一步" also
        // switches onClick back to step-one handling, so both places must stay in sync.
        if(register_layout2.getVisibility()== View.VISIBLE){
            // 设置标题栏进度状态
            iv1.setImageResource(R.drawable.register_pro_normal1);
            iv2.setImageResource(R.drawable.register_pro_normal2);
            btnRegister.setText("下一步");
            register_layout2.setVisibility(View.GONE);
            register_layout1.setVisibility(View.VISIBLE);
        }else{
            doFinish();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.register_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:// 返回
                if(register_layout2.getVisibility()== View.VISIBLE){
                    // 设置标题栏进度状态
                    iv1.setImageResource(R.drawable.register_pro_normal1);
                    iv2.setImageResource(R.drawable.register_pro_normal2);
                    btnRegister.setText("下一步");
                    register_layout2.setVisibility(View.GONE);
                    register_layout1.setVisibility(View.VISIBLE);
                }else{
                    doFinish();
                }
                break;
            case R.id.btnRegister:// 注册
                // Step-one fields stay in the hidden layout, so the confirm step re-reads name,
                // phone and ID card from them here.
                account = CommonHelper.trimmedEditText(userNameET);
                password = CommonHelper.trimmedEditText(pwdET1);
                confirmPassword = CommonHelper.trimmedEditText(pwdET2);
                userName = CommonHelper.trimmedEditText(etName);
                phone = CommonHelper.trimmedEditText(etPhone);
                idCard = CommonHelper.trimmedEditText(etNum);
                // The label decides the branch; a label that matches neither string makes the tap
                // do nothing.
                String btnContent = btnRegister.getText().toString();
                if(btnContent.equals("下一步")){
                    // Emptiness checks run first, then format checks, and the first failure shows
                    // a toast and stops. For example, a filled name with an empty phone shows
                    // "手机号不能为空" before the name format is ever checked.
                    if (TextUtils.isEmpty(userName)) {
                        ToastUtils2.showShortToast("姓名不能为空");
                        return;
                    }
                    if (AppHelper.isPlaying&&TextUtils.isEmpty(idCard)) {
                        ToastUtils2.showShortToast("身份证不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils2.showShortToast("手机号不能为空");
                        return;
                    }
                    // The name must pass RegexUtils.isZh; the ID card may match either the 15- or
                    // the 18-character form.
                    if (!RegexUtils.isZh(userName)) {
                        ToastUtils2.showShortToast("请输入正确的名字");
                        return;
                    }
                    if (AppHelper.isPlaying&&!RegexUtils.isIDCard15(idCard)&&!RegexUtils.isIDCard18(idCard)) {
                        ToastUtils2.showShortToast("请输入正确的身份证");
                        return;
                    }
                    if (!RegexUtils.isMobileExact(phone)) {
                        ToastUtils2.showShortToast("请输入正确的手机号");
                        return;
                    }
                    // Switching the label to "确认" is what makes the next tap run the confirm
                    // branch.
                    btnRegister.setText("确认");
                    iv1.setImageResource(R.drawable.register_pro_finish1);
                    iv2.setImageResource(R.drawable.register_pro_finish2);
                    register_layout1.setVisibility(View.GONE);
                    register_layout2.setVisibility(View.VISIBLE);
                }else if(btnContent.equals("确认")){
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils2.showShortToast("帐号不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils2.showShortToast("密码不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(confirmPassword)) {
                        ToastUtils2.showShortToast("密码不能为空");
                        return;
                    }
                    // The two password entries must be exactly equal strings after reading; a
                    // mismatch stops before any request is built.
                    if (!password.equals(confirmPassword)) {
                        ToastUtils2.showShortToast("两次输入的密码不一致");
                        return;
                    }
                    Map<String, String> params;
                    if(AppHelper.isPlaying){
                        params = new HashMap<>();
                        // This path sends a map with fixed type and flag values of "2", plus the
                        // login name, password, name, mobile and ID card.
                        params.put("type", "2");
                        params.put("loginNm", account);
                        params.put("password", password);
                        params.put("userName", userName);
                        params.put("mobile", phone);
                        params.put("sfCard", idCard);
                        params.put("flag","2");
                        boolean showProgress = true;
                        // The callback carries the activity, the progress flag and the params, and
                        // the request below reads them back from it.
                        RegisterCallback mCallBack = new RegisterCallback(this, showProgress,params);
                        try {
                            RetrofitUtil_Result<String> retrofitUtilResult = new RetrofitUtil_Result<>(mCallBack.activity, mCallBack.showProgress);
                            retrofitUtilResult.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                                            .register(mCallBack.params)
                                    , mCallBack);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure while building or sending the request is passed to the
                            // callback's failed method with only the message set.
                            mCallBack.failed(null, e.getMessage(), null);
                        }
                    }else{
                        // This path uses other keys (name, mobile, pwd, loginname), omits the ID
                        // card, serializes the map to JSON with Gson, and sends it through the
                        // second service's loginZw call.
                        params = new HashMap<>();
                        params.put("name", userName);
                        params.put("mobile", phone);
                        params.put("pwd", password);
                        params.put("loginname", account);
                        boolean showProgress = true;
                        RegisterRequest mRequest = new RegisterRequest(this, this, showProgress);
                        my.RegisterCallback mCallBack = new my.RegisterCallback(this);
                        mRequest.sendRequest(RequestUtil.getInstance().requestLcService().create(RequestService.class)
                                .loginZw(new Gson().toJson(params)), mCallBack);
                    }
                }
                break;
        }
    }

    /**
     * 接收消息事件
     *
     * @param messageEvent 消息事件
     */
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        int msgWhat = messageEvent.getMsgWhat();
        // Only 100055 is handled: this screen finishes and the login screen opens with extra
        // other_key set to "0".
        if (msgWhat == 100055) {
            ToastUtils2.showShortToast(getString(R.string.str_register_success));
            finish();
            Intent intent = new Intent();
            intent.putExtra("other_key", "0");
            toActivity(LoginActivity.class, intent);
        }
    }
}
