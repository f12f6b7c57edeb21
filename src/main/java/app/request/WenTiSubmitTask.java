/*
 * Submits a WenTi record and reports the result. submitWenTi sends wentiSubmit with eleven fields
 * read from wenTiInfo through a RetrofitUtil_String, with this object as the callback. success
 * parses the reply into MessageInfo and posts code 100121 when getMsg equals "success". A failed
 * request, a non-success reply or an exception while building the call shows the same fixed toast.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MessageInfo;
import com.rk.android.dongchangfu.entity.WenTiInfo;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.http.RetrofitUtil_String;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

public class WenTiSubmitTask implements StringResultCallback{

    public Activity activity;
    public boolean showProgress;
    /**
     * wenTiInfo must be non-null before submitWenTi runs, because every request argument is read
     * from it.
     */
    public WenTiInfo wenTiInfo;

    public WenTiSubmitTask(Activity activity, boolean showProgress, WenTiInfo wenTiInfo) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.wenTiInfo = wenTiInfo;
    }

    public void submitWenTi(){
        try{
            // The getters follow the parameter order of wentiSubmit, so swapping two of them sends
            // values under the wrong fields.
            new RetrofitUtil_String(activity, showProgress).sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class).wentiSubmit(
                    wenTiInfo.getBasicInfoId(),
                    wenTiInfo.getBasicInfoName(),
                    wenTiInfo.getCreateUserId(),
                    wenTiInfo.getCreateUserName(),
                    wenTiInfo.getCreateDepartmentId(),
                    wenTiInfo.getCreateDepartmentName(),
                    wenTiInfo.getTitle(),
                    wenTiInfo.getContent(),
                    wenTiInfo.getVerifyStatus(),
                    wenTiInfo.getVerifyUserId(),
                    wenTiInfo.getId()), this);
        }catch (Exception e){
            // No response arrives in this case, so failed is not invoked and the toast is shown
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
        if (message != null && message.getMsg().equals("success")){
            CommonHelper.postMessage(100121, EventBus.getDefault());
        }else {
            ToastUtils2.showShortToast("上报失败");
        }
    }
}
