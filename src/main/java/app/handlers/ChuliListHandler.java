/*
 * Turns message codes from ZJ_ChuliListActivity's data requests into list updates and paging.
 * 100081 and 100082 settle a load, 100250 starts a load-more through TaskHandleCallback, 100251
 * and 100252 settle that load-more, and 100314 fills the type list and then calls getData. The
 * activity's loading flag and pageIndex are shared across these branches.
 */
package app.handlers;

import app.ecological.fetch.TaskHandleCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ChuliListActivity;
import com.rk.android.hkvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ChuliListHandler extends Handler {
    public final ZJ_ChuliListActivity activity;

    public ChuliListHandler(ZJ_ChuliListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 100081) {
            List tasks = (List) msg.obj;
            activity.progressBar.setVisibility(View.GONE);
            activity.updateTitle();
            activity.setTasks(tasks);
        } else if (msg.what == 100082) {
            activity.progressBar.setVisibility(View.GONE);
            activity.updateTitle();
            if (activity.taskAdapter != null) {
                activity.taskAdapter.setTasks(new ArrayList());
                activity.taskAdapter.notifyDataSetChanged();
            }
        } else if (msg.what == 100250) {
            // loading stops a second load-more from starting while one is pending; the no-network
            // path, 100251 and 100252 clear it again.
            if (!activity.loading) {
                activity.loading = true;
                if (!AppUtils2.isNetworkConnected()) {
                    ToastUtils2.showToast(activity.getString(R.string.str_connectivity_failed));
                    activity.loading = false;
                } else {
                    activity.footerView.setTip(activity.getString(com.rk.android.dongchangfu.R.string.str_loading_more));
                    // The page advances before the request, e.g. from 2 to 3, and 100252 steps it
                    // back so the next attempt asks for page 3 again.
                    activity.pageIndex++;
                    // Type 3 requests with the filter "8,9"; any other type passes a string built
                    // from chuliType.
                    if (activity.chuliType == 3) {
                        new TaskHandleCallback(activity.entityKey, activity, false, activity.handler, "8,9",
                                activity.pageIndex, true, 100081, 100082,
                                100251, 100252,
                                activity.searchText, activity.startTime, activity.endTime).handleTask();
                    } else {
                        new TaskHandleCallback(activity.entityKey, activity, false, activity.handler, CommonHelper.appendIntString(new StringBuilder(),activity.chuliType,"")
                                , activity.pageIndex, true, 100081, 100082,
                                100251, 100252,
                                activity.searchText, activity.startTime, activity.endTime).handleTask();
                    }
                }
            }
        } else if (msg.what == 100251) {
            activity.loading = false;
            List tasks = (List) msg.obj;
            activity.appendTasks(tasks);
        } else if (msg.what == 100252) {
            activity.loading = false;
            // The floor keeps pageIndex at least 1, e.g. a failure on page 1 leaves it at 1.
            if (activity.pageIndex > 1) {
                activity.pageIndex--;
            }
            // Dropping the footer removes the loading tip set in the 100250 branch.
            activity.listView.removeFooterView(activity.footerView);
        } else if (msg.what == 100314) {
            // The types reach typeAdapter before getData runs.
            List dataList = (List) msg.obj;
            activity.typeAdapter.setNewData(dataList);
            activity.getData();
        }
    }
}
