/*
 * Loads the contacts for one contact type and reports the outcome on the default EventBus.
 * loadContacts sends the request with this object as its callback. success parses the JSON value,
 * drops contacts whose show flag is 1 and posts the rest. failed shows a toast and posts a failure
 * code. Which codes are posted depends only on whether contactType is exactly "0".
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactListCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showLoading;
    /**
     * Passed as the request argument, and also used to pick the event codes in success and failed.
     */
    public String contactType;

    public ContactListCallback(Activity activity, boolean showLoading, String contactType){
        this.activity = activity;
        this.showLoading = showLoading;
        this.contactType = contactType;
    }

    public void loadContacts(){
        try {
            // With no network, no request is sent and failed runs directly with the connectivity
            // message, so listeners still receive the failure event.
            if(AppUtils2.isNetworkAvailable()){
                RetrofitUtil_Result<com.rk.android.dongchangfu.entity.Contact> mRetrofit
                        = new RetrofitUtil_Result<com.rk.android.dongchangfu.entity.Contact>(activity, showLoading);
                mRetrofit.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                        .contactList(contactType), this);
            }else{
                failed(null, activity.getString(R.string.str_connectivity_failed), null);
            }

        } catch (Exception e) {
            // Any exception while building or sending the request becomes a failure carrying its
            // message. A null message later falls back to the load-fail text.
            e.printStackTrace();
            failed(null, e.getMessage(), null);
        }
    }

    @Override
    public void success(RKResponse response) {
        if(response != null && response.getVal() != null){
            // The TypeToken keeps the generic Contact element type, so Gson builds Contact objects
            // inside MsgListResult.
            final Type listType = new TypeToken<MsgListResult<Contact>>(){}.getType();
            Gson gson = new Gson();
            MsgListResult<Contact> mListData = gson.fromJson(response.getVal(), listType);
            if(mListData == null || !mListData.isSuccess()){ // 查询失败
                failed(null, null, null);
                return;
            }

            List<Contact> list = new ArrayList<>();
            // Only contacts whose isShow equals 1 are dropped; values such as 0 or 2 are kept. A
            // successful result with no entries still posts an empty list rather than failing.
            if(mListData.getResult().size() > 0){
                for(int i=0 ; i < mListData.getResult().size() ; i++){
                    if(mListData.getResult().get(i).getIsShow() != 1){
                        list.add(mListData.getResult().get(i));
                    }
                }
            }

            // A null contactType takes the else branch, because equals is called on the literal
            // and not on the field.
            if("0".equals(contactType)) {
                EventBus.getDefault().post(new MessageEvent(100061, list));
            }else{
                EventBus.getDefault().post(new MessageEvent(100063, list));
            }

            return;
        }

        // A null response or a null value is treated as a failure without a message.
        failed(null, null, null);
    }

    @Override
    public void failed(String title, String message, Object extendVal) {
        // A null or empty message is replaced by the generic load-fail string before the toast is
        // shown.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(com.rk.android.dongchangfu.R.string.error_load_fail) :message);

        // A contactType of exactly "0" posts 100062, and any other value posts 100064.
        if("0".equals(contactType)){
            CommonHelper.postMessage(100062, EventBus.getDefault());
        }else{
            CommonHelper.postMessage(100064, EventBus.getDefault());
        }
    }
}
