/*
 * Applies progress-list results to ProgressActivity. Message 100081 shows the list and then ends
 * loading. Message 100082 only ends loading.
 */
package app.ecological.callbacks;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.event.ProgressActivity;

import java.util.List;

public class ProgressHandler extends Handler {
	public final ProgressActivity activity;

	public ProgressHandler(ProgressActivity context) {
		this.activity = context;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;

		if (what == 100081) {
			ProgressActivity.showProgressList(activity, (List) msg.obj);
			// Loading ends in both branches, so the indicator stops whether the list arrived or
			// not.
			ProgressActivity.finishLoading(activity);
		} else if (what == 100082) {
			ProgressActivity.finishLoading(activity);
		}
	}
}
