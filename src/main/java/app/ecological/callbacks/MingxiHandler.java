/*
 * Applies list results to MingxiActivity on the handler's Looper. Message 100081 replaces the list
 * and rebinds the adapter. Message 100291 reloads the page, leaves batch-selection mode and
 * broadcasts a task-detail action.
 */
package app.ecological.callbacks;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.event.MingxiActivity;

import java.util.List;

public class MingxiHandler extends Handler {
	public final MingxiActivity activity;

	public MingxiHandler(MingxiActivity context) {
		this.activity = context;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		if (what == 100081) {
			// Cleared before addAll, so each delivery replaces the rows.
			activity.mingxiList.clear();
			List mingxiList = (List) msg.obj;
			activity.mingxiList.addAll(mingxiList);
			activity.adapter.setItems(activity.mingxiList);
			activity.adapter.notifyDataSetChanged();
		} else if (what == 100291) {
			// 刷新本页任务列表，取消批量选择
			MingxiActivity.refreshData(activity);
			// Selection mode is switched off before notifying, so rows redraw without selection.
			activity.adapter.selectable = false;
			activity.adapter.notifyDataSetChanged();
			// The broadcast carries operationType 0 to any receiver registered for this action.
			Intent deleteIntent = new Intent("com.rk.android.dongchangfu.ACTION_TASK_DETAIL");
			deleteIntent.putExtra("operationType", 0);
			activity.sendBroadcast(deleteIntent);
		}
	}
}
