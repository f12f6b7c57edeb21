/*
 * Submits a YueBaoInfo record and reports the result. submit builds a RetrofitUtil_String with the
 * stored activity and loading flag, creates RequestService from RequestUtil's Retrofit, and sends
 * yuebaoSubmit with this instance as callback. The reply string is parsed into MessageInfo, and a
 * msg of "success" posts event 100120. A failed call, an exception during submit, a null parse or
 * any other msg each show the same submit-failed toast. yuebaoInfo must be set before submit,
 * since every request argument is read from it.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MessageInfo;
import com.rk.android.dongchangfu.entity.YueBaoInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;
import retrofit2.Retrofit;

public class YuebaoSubmitCallback implements StringResultCallback {
    public Activity activity;
    public boolean showLoading;
    public YueBaoInfo yuebaoInfo;

    public YuebaoSubmitCallback(Activity activity, boolean showLoading, YueBaoInfo yuebaoInfo) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.yuebaoInfo = yuebaoInfo;
    }

    public void submit(){
        try {
            RetrofitUtil_String retrofitUtil_string = new RetrofitUtil_String(activity, showLoading);
            Retrofit retrofit = RequestUtil.getInstance().requestService();
            RequestService requestService = retrofit.create(RequestService.class);
            // Eighteen fields are passed by position, so their order must match the yuebaoSubmit
            // parameter list.
            retrofitUtil_string.sendRequest(requestService.yuebaoSubmit(yuebaoInfo.getBasicInfoId(),yuebaoInfo.getBasicInfoName(),yuebaoInfo.getCreateUserId(),yuebaoInfo.getCreateUserName(),yuebaoInfo.getCreateDepartmentId(),yuebaoInfo.getCreateDepartmentName(),yuebaoInfo.getCreateYear(),
                    yuebaoInfo.getCreateMonth(),yuebaoInfo.getIncome(),yuebaoInfo.getProfit(),yuebaoInfo.getTaxPayment(),yuebaoInfo.getProductYield(),yuebaoInfo.getIncomeGrowth(),
                    yuebaoInfo.getProfitGrowth(),yuebaoInfo.getTaxPaymentGrowth(), yuebaoInfo.getVerifyStatus(), yuebaoInfo.getVerifyUserId(), yuebaoInfo.getId()), this);
        }catch (Exception ex){
            // A null yuebaoInfo or any setup exception is caught here, so callers see only the
            // toast and no event.
            ex.printStackTrace();
            ToastUtils2.showShortToast("上报失败");
        }
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast("上报失败");
    }

    @Override
    public void success(String result) {
        MessageInfo messageInfo = CommonHelper.fromJsonClass(result,MessageInfo.class);
        // Only an exact "success" msg counts, and the failure branch posts no event, so listeners
        // hear only about successful submits.
        if (messageInfo == null || !messageInfo.getMsg().equals("success")){
            ToastUtils2.showShortToast("上报失败");
            return;
        }
        CommonHelper.postMessage(100120,EventBus.getDefault());
    }
}
