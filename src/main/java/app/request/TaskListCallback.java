/*
 * Requests an event list for the given GetTaskParam and reports it on the default EventBus.
 * loadTasks sends the request with this object as its callback. success posts the TaskEntity
 * result as 100045. Both failed and any exception while sending go through showError, which posts
 * 100046 and shows a toast.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.GetTaskParam;
import com.rk.android.dongchangfu.entity.TaskEntity;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class TaskListCallback implements ResponseCallBack {
    public GetTaskParam param;
    public Activity activity;
    public boolean showLoading;

    public TaskListCallback(Activity activity, boolean showLoading, GetTaskParam param){
        this.activity = activity;
        this.showLoading = showLoading;
        this.param = param;
    }

    public void loadTasks(){
        try {
            // The empty braces create an anonymous subclass of RetrofitUtil_Result.
            RetrofitUtil_Result<TaskEntity> mRetrofit = new RetrofitUtil_Result<TaskEntity>(activity, showLoading) {};
            mRetrofit.sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getNewMyEventList(param), this);
        } catch (Exception e) {
            e.printStackTrace();
            // A send exception produces the same 100046 event and toast as a failed response. A
            // null exception message falls back to the server-error string.
            showError(e.getMessage());
        }
    }

    @Override
    public void failed(String title, String message, Object extendVal) {
        TaskEntity entity = (TaskEntity) extendVal;

        showError(message);
    }

    @Override
    public void success(RKResponse response) {
        // The result is cast straight to TaskEntity, so a result of another type throws
        // ClassCastException before anything is posted.
        TaskEntity entity = (TaskEntity)response.getResult();
        EventBus.getDefault().post(new MessageEvent<>(100045, entity));
    }

    public void showError(String error){
        // The failure event carries no payload and is posted before the toast. An empty error
        // shows the server-error string instead.
        EventBus.getDefault().post(new MessageEvent(100046));
        ToastUtils2.showShortToast(TextUtils.isEmpty(error) ? activity.getString(R.string.str_server_error) :error);
    }

}
