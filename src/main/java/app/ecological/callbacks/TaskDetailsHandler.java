/*
 * Applies task-detail results to TaskDetailsActivity. Message 100081 fills the screen from the
 * TaskDetails payload. Message 100082 sets the operate bar to state 0.
 */
package app.ecological.callbacks;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;

public class TaskDetailsHandler extends Handler {
	public final TaskDetailsActivity activity;

	public TaskDetailsHandler(TaskDetailsActivity context) {
		this.activity = context;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;

		if (what == 100081) {
			// A payload of any other type throws ClassCastException.
			TaskDetails taskDetails = (TaskDetails) msg.obj;
			TaskDetailsActivity.applyEntity(activity, taskDetails);
		} else if (what == 100082) {
			activity.updateOperateBar(0);
		}
	}
}
