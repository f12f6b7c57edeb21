/*
 * Submits a progress record and reports the result. submitProgress sends jinduSubmit with fifteen
 * fields read from progressInfo through a RetrofitUtil_String, with this object as the callback.
 * The reply text reaches success, where it is parsed into MessageInfo, and code 100119 is posted
 * when getMsg equals "success". Every other outcome shows the same fixed toast and posts nothing:
 * an exception while building the call, a failed request, or a non-success reply.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.entity.MessageInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class ProgressSubmitTask implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    /**
     * progressInfo must be non-null before submitProgress runs, because every argument of the
     * request is read from it when the call is built.
     */
    public JinDuInfo progressInfo;

    public ProgressSubmitTask(Activity activity, boolean showProgress, JinDuInfo progressInfo){
        this.activity = activity;
        this.showProgress = showProgress;
        this.progressInfo = progressInfo;
    }

    public void submitProgress(){
        try{
            // The getters are passed in the parameter order of jinduSubmit, so reordering them
            // sends values under the wrong fields.
            new RetrofitUtil_String(activity, showProgress).sendRequest
                    (RequestUtil.getInstance()
                            .requestService()
                            .create(RequestService.class)
                            .jinduSubmit
                                    (progressInfo.getBasicInfoId(),
                                            progressInfo.getBasicInfoName(),
                                            progressInfo.getCreateUserId(),
                                            progressInfo.getCreateUserName(),
                                            progressInfo.getCreateDepartmentId(),
                                            progressInfo.getCreateDepartmentName(),
                                            progressInfo.getCreateYear(),
                                            progressInfo.getCreateMonth(),
                                            progressInfo.getMonthInvestmentAmount(),
                                            progressInfo.getSumInvestmentAmount(),
                                            progressInfo.getContent(),
                                            progressInfo.getAttachment(),
                                            progressInfo.getVerifyStatus(),
                                            progressInfo.getVerifyUserId(),
                                            progressInfo.getId()), this);
        }catch (Exception e){
            // This path comes before any response, so failed is not invoked and the toast is shown
            // directly.
            e.printStackTrace();
            ToastUtils2.showShortToast("上报失败");
        }
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast("上报失败");
    }

    @Override
    public void success(String val) {
        MessageInfo message = CommonHelper.fromJsonClass(val, MessageInfo.class);
        // The null check comes first and equals is called on the literal, so an unparsable reply
        // takes the toast branch. This class checks getMsg, while OtherInfoSubmitTask checks
        // getMessage on the same MessageInfo type.
        if (message != null && "success".equals(message.getMsg())){
            CommonHelper.postMessage(100119, EventBus.getDefault());
        }else {
            ToastUtils2.showShortToast("上报失败");
        }
    }
}
