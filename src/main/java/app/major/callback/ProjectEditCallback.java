/*
 * Reports the result of a project edit submission. Failure shows a fixed error toast. Success
 * shows a confirmation, posts two MessageEvents on the default EventBus and closes the activity
 * through doFinish.
 */
package app.major.callback;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.major_project.MajorProjectEditInfoActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ============================================================================
 * 类说明：项目编辑-提交回调类
 * ============================================================================
 */
public class ProjectEditCallback implements DataCallback<String> {

    public final MajorProjectEditInfoActivity activity;

    public ProjectEditCallback(MajorProjectEditInfoActivity act) {
        activity = act;
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast("提交失败！");
    }

    @Override
    public void success(DataResult_<String> resp) {
        ToastUtils2.showShortToast("提交成功！");
        // Code 100239 is posted with no payload; 100238 is posted with the activity's latitude and
        // longitude, so subscribers for that code receive the edited coordinates.
        MessageEvent<String> messageEvent = new MessageEvent<>(100239);
        EventBus.getDefault().post(messageEvent);
        MessageEvent<String> messageEvent2 = new MessageEvent<>(100238,
                activity.latitude, activity.longitude);
        EventBus.getDefault().post(messageEvent2);
        // doFinish runs after both posts, so the events are out before the activity closes.
        activity.doFinish();
    }
}
