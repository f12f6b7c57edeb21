/*
 * Edits the basic-info record of one enterprise, held in `ent`, and saves it to the server.
 * initData either starts a detail load for an `Ent` passed in the Intent or starts from a blank
 * one. When a 100243 event carries an `Ent`, its values fill the form. The map, name-check and
 * grid screens return their picks through onActivityResult into the form fields, `location` and
 * `gridId`. Save checks the form, copies every field into `ent`, posts it as JSON, and handles a
 * 100244 event by either returning the record to the caller or opening the detail screen.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.UploadPicView;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.EntDataRequest;
import app.enterprise.EntDetailCallback;
import app.enterprise.EntDetailRequest;
import app.enterprise.EntRequestArgs;

import app.util2.AppHelper;

import app.listeners.EntSlwCallListener;
import app.listeners.EntSlwNatureChoiceListener;

import app.nav.AppUtils2;
import app.nav.UserSession;

import app.util4.ToastUtils2;

import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Handles clicks itself through onClick and form results through onActivityResult. It also reacts
 * to EventBus messages in onMessageEvent.
 */
public class EntSlwDetailBaseInfoActivity extends BaseActivity implements View.OnClickListener{
     /**
      * The record being edited. It is replaced by the loaded record (100243) and by the saved
      * record (100244). It can be null after a 100243 event with no object, so the save and
      * name-check paths re-create it.
      */
     public Ent ent;
    public ScrollView scrollView;
    public RelativeLayout backLayout,saveLayout;
    public TextView titleText,operateText;
    public TextView entNameText,gridText,cardTypeText,uploadTitleText,uploadSubTitleText;
    public EditText operatingAddressEdit,directorEdit,personIdcardEdit,personBirthdayEdit,mobileEdit,environmentalPersonEdit,
            personPhoneEdit,emailEdit,directorIdcardEdit;
    public ImageView selectAddressIcon,callMobileIcon;
    public UploadPicView uploadPicView;
    /**
     * Starts as the session's grid and is replaced by the grid selector (request 1002). Save
     * refuses to run while it is empty.
     */
    public String gridId;
    /**
     * Holds "lat,lng" and is set only by a valid map pick. It stays null otherwise, in which case
     * save leaves the coordinates on `ent` untouched.
     */
    public String location;
    @Override
    public int setLayout() {
        return R.layout.activity_ent_slw_detail_base_info;
    }

    @Override
    public void initUI() {
        scrollView =  (ScrollView)findViewById(R.id.scrollView);
        backLayout = (RelativeLayout)findViewById(R.id.rlBack);
        titleText = (TextView)findViewById(R.id.tvTitle);
        saveLayout = (RelativeLayout)findViewById(R.id.rlOperateTxt);
        operateText  = (TextView)findViewById(R.id.tvOperate);
        // The shared title bar's right-hand slot is made visible and used as the save button.
        operateText.setText("保存");
        saveLayout.setVisibility(View.VISIBLE);

        entNameText = (TextView)findViewById(R.id.entJcTV);
        operatingAddressEdit = (EditText)findViewById(R.id.entJyAdsET);
        gridText = (TextView)findViewById(R.id.entGridTV);
        selectAddressIcon = (ImageView)findViewById(R.id.selectJyAdsIV);
        callMobileIcon = (ImageView)findViewById(R.id.callMobileIV);
        mobileEdit = (EditText)findViewById(R.id.entMobileET);
        directorEdit = (EditText)findViewById(R.id.entFrdbET);
        cardTypeText = (TextView)findViewById(R.id.cardTypeTV);
        personIdcardEdit = (EditText)findViewById(R.id.entFrdbSfzhET);
        personBirthdayEdit = (EditText)findViewById(R.id.entFrdbCsnyET);
        environmentalPersonEdit = (EditText)findViewById(R.id.entHbfzrET);
        personPhoneEdit = (EditText)findViewById(R.id.entHbfzrLxdhET);
        emailEdit = (EditText)findViewById(R.id.entDzyxET);
        directorIdcardEdit = (EditText)findViewById(R.id.entHbfzrSfzhET);
        uploadPicView = (UploadPicView)findViewById(R.id.fjUPV);
        // These two text views live inside the upload widget, so they are looked up on it rather
        // than on the activity.
        uploadTitleText = (TextView)uploadPicView.findViewById(R.id.uploadTitleTV);
        uploadSubTitleText = (TextView)uploadPicView.findViewById(R.id.uploadSubTitleTV);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.ent_detail_base_info_title));
        ent = (Ent) getIntent().getSerializableExtra("ent_detail");
        // With an incoming record, only its code is used to request fresh detail. The form is
        // filled later, from the 100243 event.
        if (ent != null){
            String entCode = ent.getEntCode();
            EntDetailRequest request = new EntDetailRequest(this,true,entCode);
            request.loadEntDetail();
        }else{
            ent = new Ent();
        }
        // The tag holds the selected index into R.array.card_type. Save reads it back as an int,
        // so it must be set before any save click.
        cardTypeText.setTag(0);

        gridId = UserSession.getGridId();
        gridText.setText(UserSession.getGridName());

        uploadTitleText.setText(getString(R.string.ent_detail_fj));
        uploadSubTitleText.setText("");
        // 1050 is the image-pick request code, handled in onActivityResult, and is also the event
        // code for picked paths. 1051 is the event code for uploaded pictures.
        uploadPicView.setRequest(1050,1051);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        entNameText.setOnClickListener(this);
        selectAddressIcon.setOnClickListener(this);
        callMobileIcon.setOnClickListener(this);
        cardTypeText.setOnClickListener(this);
        gridText.setOnClickListener(this);
        personIdcardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A birth date is derived only while the selected card type text equals the
                // ID-card entry. For other types the birthday field stays as typed.
                if(cardTypeText.getText().toString().equals("身份证")){
                    setCsrq(personBirthdayEdit,s == null ? "" : s.toString());
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent per click. Only the name-check and grid cases put it to use.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.rlBack:
                showFinishTip();
                break;
            case R.id.rlOperateTxt:
                String entName = entNameText.getText().toString();
                String operatingAdds = operatingAddressEdit.getText().toString();
                String entMobile = mobileEdit.getText().toString();
                String perName = directorEdit.getText().toString();
                // Index of the chosen card type, for example 0 for the first entry of card_type.
                int cardType = (int) cardTypeText.getTag();
                String perIdcard = personIdcardEdit.getText().toString();
                String perBirthday = personBirthdayEdit.getText().toString();
                String environmentChildName = environmentalPersonEdit.getText().toString();
                String environmentChildPhone = personPhoneEdit.getText().toString();
                String email = emailEdit.getText().toString();
                String environmentChildIdcard = directorIdcardEdit.getText().toString();
                // Checks run in this order and stop at the first failure: name, address, grid.
                // Then email, which may be empty but must be valid if filled.
                if (TextUtils.isEmpty(entName)){
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_name_check));
                    return;
                }
                if (TextUtils.isEmpty(operatingAdds)){
                    ToastUtils2.showShortToast(getString(R.string.ent_detail_jyads_check));
                    return;
                }
                if (TextUtils.isEmpty(gridId)){
                    ToastUtils2.showShortToast("请选择归属网格");
                    return;
                }
                if (!TextUtils.isEmpty(email)){
                    if (!AppUtils2.isEmail(email)){
                        ToastUtils2.showShortToast(getString(R.string.ent_detail_email_not_right));
                        return;
                    }
                }

                // The same operating address fills both the enterprise address and the operating
                // address.
                if (ent == null){
                    ent = new Ent();
                }
                ent.setEntName(entName);
                ent.setEntAddress(operatingAdds);
                ent.setOperatingAddress(operatingAdds);
                // The map result is stored as "lat,lng", so the first part goes to Yais and the
                // second to Xais. For example, "36.5,116.2" gives Yais "36.5" and Xais "116.2".
                if (!TextUtils.isEmpty(location) && location.indexOf(",") != -1){
                    String[] strings = location.split(",");
                    ent.setYais(strings[0]);
                    ent.setXais(strings[1]);
                }

                // The card type is sent as its index in text form, for example tag 2 becomes "2".
                ent.setIdType(cardType + "");
                ent.setLinkTel(entMobile);
                ent.setDirector(perName);
                ent.setPersonIdcard(perIdcard);
                ent.setPersonBirthday(perBirthday);
                ent.setEnvironmentalPerson(environmentChildName);
                ent.setPersonPhoneTel(environmentChildPhone);
                ent.setEmail(email);
                ent.setDirectorIdcard(environmentChildIdcard);
                ent.setIsSlw("1");
                ent.setGridName(gridText.getText().toString());
                ent.setGridId(gridId);
                // The upload widget keeps its picture list in its tag. Gson turns it into a JSON
                // array string, or "null" when no list is set.
                List<String> fjList = (List<String>)uploadPicView.getTag();
                Gson gson = new Gson();
                String fjJsonData = gson.toJson(fjList);
                ent.setAttachmentImage(fjJsonData);
                //上报人的信息
                if (AppHelper.isLoginInfoComplete()){
                    User user = UserSession.getUser();
                    ent.setUserId(user.getId());
                    EntRequestArgs entDetailRequest = new EntRequestArgs(this, true,ent);
                    // The whole `ent` is sent as a UTF-8 JSON request body to
                    // saveEntSlwDetailData. EntDataRequest runs the call with EntDetailCallback
                    // built from the same request arguments.
                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                    String content = new Gson().toJson(entDetailRequest.ent);
                    RequestBody body = RequestBody.create(JSON, content);
                    Call<String> call_web = CommonHelper
                            .createService(RequestService.class).saveEntSlwDetailData(body);
                    EntDataRequest request = new EntDataRequest(entDetailRequest, entDetailRequest.activity,
                            entDetailRequest.loading);
                    request.sendRequest(call_web,new EntDetailCallback(entDetailRequest));
                }else{
                    ToastUtils2.showShortToast(getString(R.string.tip_not_login));
                }
                break;
            case R.id.entJcTV:
                intent.putExtra("ent_detail",ent);
                // Opens the name check with the current record. The chosen name comes back under
                // request code 1212.
                toActivity(EntNameCheckActivity.class,intent, 1212);
                break;
            case R.id.selectJyAdsIV:
                //选取经营地址
                toActivity(MapActivity.class,null, 1001);
                break;
            case R.id.callMobileIV:
                String paramStr = mobileEdit.getText().toString();
                if (!TextUtils.isEmpty(paramStr)){
                    // A dial is only offered when a number is typed. The dialog cannot be
                    // dismissed by back or an outside tap, so the user must confirm or cancel.
                    MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                            .theme(Theme.LIGHT)
                            .title("提示")
                            .content("确认拨打"+":"+paramStr)
                            .positiveText("确认")
                            .positiveColorRes(R.color.colorPrimary)
                            .negativeText("取消")
                            .negativeColorRes(R.color.colorTextSecondary)
                            .onPositive(new EntSlwCallListener(this,paramStr))
                            .build();
                    materialDialog.setCancelable(false);
                    materialDialog.setCanceledOnTouchOutside(false);
                    materialDialog.show();
                }
                break;
            case R.id.cardTypeTV:
                // Preselects the list row matching the current text. Unknown text, or any failure
                // reading the array, falls back to row 0.
                int position = 0;
                try {
                    String contentStr = cardTypeText.getText().toString();
                    List<String> dataList = Arrays.asList(getResources().getStringArray(R.array.card_type));
                    position = dataList.indexOf(contentStr);
                    position = position == -1 ? 0 : position;
                }catch (Exception e){
                    e.printStackTrace();
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                CommonHelper.buildItemsDialog(builder,Theme.LIGHT,"证件类型", R.array.card_type,R.color.colorPrimary)
                        .itemsCallbackSingleChoice(position, new EntSlwNatureChoiceListener(this))
                        .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                        .positiveText("确认").show();
                break;
            case R.id.entGridTV:
                // The grid selector returns name and code under request code 1002.
                toActivity(EntGridSelectorActivity.class,intent,1002);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same exit path as the back button.
        showFinishTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                //选取地址
                if (resultCode == RESULT_OK){
                    // A pick is accepted only with a non-empty address and both coordinates
                    // non-zero. A missing extra reads as 0 and is therefore rejected, leaving the
                    // old address and `location`.
                    String address = data.getStringExtra("address");
                    double lat = data.getDoubleExtra("lat",0);
                    double lng = data.getDoubleExtra("lng",0);
                    if (!TextUtils.isEmpty(address) && lat != 0 && lng != 0){
                        operatingAddressEdit.setText(address);
                        location = lat+","+lng;
                    }
                }
                break;
            case 1212:
                if (data != null && resultCode == RESULT_OK){
                    // The name-check screen returns the chosen name as a String under the same
                    // "ent_detail" key that carried the record out.
                    String name = data.getStringExtra("ent_detail");
                    if (!TextUtils.isEmpty(name)){
                        entNameText.setText(name);
                        if (ent == null){
                            ent = new Ent();
                        }
                        ent.setEntName(name);
                    }
                }
                break;
            case 1002:
                //选择网格的时候
                if (resultCode == RESULT_OK){
                    // The grid name and code are taken together so the shown name and `gridId`
                    // stay in step.
                    String gridName = data.getStringExtra("ent_grid_name");
                    String intent_gridId = data.getStringExtra("ent_grid_code");
                    gridText.setText(gridName);
                    gridId = intent_gridId;
                }
                break;
            case 1050:
                //选择图片
                if (resultCode == RESULT_OK){
                    // Only the image-pick request is passed on to the upload widget. Request 1051
                    // is not handled here.
                    uploadPicView.handleSelectResult(data);
                }
                break;
        }
    }

    /**
     * Empty, and final so subclasses cannot hook in. It runs right after a successful save.
     */
    public final void onSaveFinished(){

    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getMsgWhat()){
            // Save succeeded: the server's record replaces `ent`, and a 100284 event tells other
            // screens that data changed.
            case 100244:
                ToastUtils2.showShortToast(getString(R.string.tip_save_success));
                ent = (Ent) messageEvent.getMsgObj();
                EventBus.getDefault().post(new MessageEvent(100284));
                //保存完成
                onSaveFinished();
                // Without complete login info there is no user to check, so the screen just
                // closes.
                if (!AppHelper.isLoginInfoComplete()){
                    doFinish();
                    break;
                }
                User user = UserSession.getUser();
                Intent intent = new Intent();
                // For a user with the grid-worker duty, the record is marked checked and returned
                // to the caller as the result. Every other user is sent on to the detail screen.
                // Both cases then close this screen.
                if (!TextUtils.isEmpty(user.getDuty()) && user.getDuty().equals("网格员")){
                    //网格员不去详情页面
                    ent.setIsCheck("1");
                    intent.putExtra("ent_detail",ent);
                    setResult(RESULT_OK,intent);
                }else{
                    intent.putExtra("ent_detail",ent);
                    toActivity(EntDetailActivity.class,intent);
                }
                doFinish();
                break;

            case 100243:
                // A loaded record replaces `ent`, and every form field is refilled from it. The
                // scroll view is returned to the top.
                ent =  (Ent) messageEvent.getMsgObj();
                if (ent == null){
                    return;
                }
                entNameText.setText(ent.getEntName());
                operatingAddressEdit.setText(ent.getOperatingAddress());
                mobileEdit.setText(ent.getLinkTel());
                directorEdit.setText(ent.getDirector());
                int cardTypeInt = 0;
                try {
                    // A missing or non-numeric idType falls back to index 0, the first card type.
                    cardTypeInt = Integer.parseInt(ent.getIdType());
                }catch (Exception e){
                    e.printStackTrace();
                }
                cardTypeText.setTag(cardTypeInt);
                String[] array = getResources().getStringArray(R.array.card_type);
                cardTypeText.setText(array[cardTypeInt]);
                personIdcardEdit.setText(ent.getPersonIdcard());
                personBirthdayEdit.setText(ent.getPersonBirthday());
                environmentalPersonEdit.setText(ent.getEnvironmentalPerson());
                personPhoneEdit.setText(ent.getPersonPhoneTel());
                emailEdit.setText(ent.getEmail());
                directorIdcardEdit.setText(ent.getDirectorIdcard());
                // Attachments are restored from the record's stored picture data.
                uploadPicView.setInitPicList(ent.getAttachmentImage());
                scrollView.smoothScrollTo(0,0);
                break;

            case 1051:
                // 1051 carries pictures already uploaded. 1050 carries newly picked local paths.
                uploadPicView.appendUploadedPics((List) messageEvent.getMsgObj());
                break;
            case 1050:
                uploadPicView.addSelectedPaths((List) messageEvent.getMsgObj());
                break;
        }
    }

    /**
     * Fills the given field with a yyyy-MM-dd birth date taken from an 18-character ID number.
     * Null fields, empty input and other lengths are ignored. Characters 6–9 give the year, 10–11
     * the month and 12–13 the day, so "XXXXXX20010203XXXX" gives "2001-02-03".
     */
    public final void setCsrq(EditText editText,String idCardNo){
        if(editText == null || TextUtils.isEmpty(idCardNo)){
            return;
        }
        if (idCardNo.length() == 18){
            String year = idCardNo.substring(6,10);
            String month = idCardNo.substring(10,12);
            String day = idCardNo.substring(12,14);
            editText.setText(year+"-"+month+"-"+day);
        }
    }
}
