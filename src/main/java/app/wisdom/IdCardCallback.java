/*
 * Handles the reply of an ID card recognition request. Both outcomes first release the scanned
 * image path. On success the JSON is parsed into IdCardInfo: with no result, its description is
 * shown as a toast. Otherwise the name, number, birth date, gender, nationality and address words
 * are copied into an IdCard, serialized, and passed on the UI thread to the page's getUser
 * JavaScript function.
 */
package app.wisdom;

import app.json.CommonHelper;

import android.util.Log;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.ui.service.zhsq.IdCard;
import com.rk.android.dongchangfu.ui.service.zhsq.IdCardInfo;
import com.rk.android.dongchangfu.ui.service.zhsq.WisdomCommunityActivity;

import app.callback.StringResultCallback;

import app.util4.FileOpenUtil;
import app.util4.ToastUtils2;

/**
 * 身份证扫描回调
 */
public class IdCardCallback implements StringResultCallback {

    public final WisdomCommunityActivity activity;

    public IdCardCallback(WisdomCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String errorMsg) {
        FileOpenUtil.release(activity.scanCardPath);
        Log.e("http","errorMsg = " + errorMsg);
    }

    @Override
    public void success(String responseData) {
        //身份证识别成功 通知h5扫描结果
        FileOpenUtil.release(activity.scanCardPath);
        Log.e("http", "responseData = " + responseData);
        IdCardInfo userInfo = new Gson().fromJson(responseData, IdCardInfo.class);
        // A missing result is treated as a failed recognition whose reason is in description.
        if (userInfo.getResult() == null) {
            ToastUtils2.showShortToast(userInfo.getDescription());
        } else {
            IdCard user = new IdCard();
            user.setName(userInfo.getResult().getName().getWords());
            user.setIdno(userInfo.getResult().getIdno().getWords());
            user.setBirthdate(userInfo.getResult().getBirthdate().getWords());
            user.setGender(userInfo.getResult().getGender().getWords());
            user.setNationality(userInfo.getResult().getNationality().getWords());
            user.setAddress(userInfo.getResult().getAddress().getWords());
            Log.e("http", "user = " + new Gson().toJson(user));
            // json is final so the Runnable can capture it; nothing is sent when the activity has
            // no WebView.
            final String json = new Gson().toJson(user);
            if (activity.webView != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON is inserted as the bare argument, as in
                        // javascript:getUser({"name":...}), so the page receives an object, not a
                        // string.
                        activity.webView.loadUrl(CommonHelper.newBuilderSingle("javascript:getUser(").append(json).append(")").toString());
                    }
                });
            }
        }
    }

}
