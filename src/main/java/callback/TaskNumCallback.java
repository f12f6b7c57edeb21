package callback;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.TaskNum;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

/**
 * Count of the user's open tasks, shown on the task entry of the IoT home screen. A failure
 * leaves the count as it is.
 */
public class TaskNumCallback implements StringResultCallback {

    public final HbwlwActivty activity;

    public TaskNumCallback(HbwlwActivty activity) {
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        TaskNum taskNum = CommonHelper.fromJsonClass(result, TaskNum.class);
        if (taskNum != null && activity.tvCount != null) {
            activity.tvCount.setText(String.valueOf(taskNum.getWorkNum()));
        }
    }

    @Override
    public void failed(String errorInfo) {
    }
}
