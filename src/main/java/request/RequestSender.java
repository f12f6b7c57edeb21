package request;

import android.app.Activity;

import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.PageInfo;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RetrofitUtil_Data;

import org.greenrobot.eventbus.EventBus;

import app.util4.ToastUtils2;

/**
 * 举报跟踪列表请求：成功发出 MessageEvent(90002, PageInfo)，失败发出 MessageEvent(90003)
 */
public class RequestSender extends RetrofitUtil_Data<PageInfo<TaskInfo>> {

    public final WebUrls urls;

    public RequestSender(WebUrls urls, Activity context, boolean showLoading) {
        super(context, showLoading);
        this.urls = urls;
    }

    @Override
    public void success(DataResult<PageInfo<TaskInfo>> result) {
        if (result.getData() == null) {
            EventBus.getDefault().post(new MessageEvent<>(90003));
            return;
        }
        EventBus.getDefault().post(new MessageEvent<>(90002, result.getData()));
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(message);
        EventBus.getDefault().post(new MessageEvent<>(90003));
    }
}
