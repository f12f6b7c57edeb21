/*
 * Drives a paged task list on the activity's thread: the first-page and empty results hide the
 * title progress and fill or clear the adapter, a load-more message fetches the next page, and its
 * result appends the page or rolls the counter back. The activity's loading flag keeps load-more
 * requests from overlapping, and the source-list message stores the sources before asking the
 * activity for data.
 */
package app.ecological.callbacks;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.ecological.fetch.TaskHandleCallback;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.ecological.event.ChuliListActivity;
import com.rk.android.hkvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ChuliListHandler extends Handler {

    public final ChuliListActivity activity;

    public ChuliListHandler(ChuliListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081: {
                List tasks = (List) msg.obj;
                activity.titleProgress.setVisibility(View.GONE);
                activity.updateTitle();
                activity.showFirstPage(tasks);
                break;
            }
            // With no data the adapter, if it exists, is emptied and redrawn so no stale tasks
            // remain on screen.
            case 100082:
                activity.titleProgress.setVisibility(View.GONE);
                activity.updateTitle();
                if (activity.taskAdapter != null) {
                    activity.taskAdapter.setItems(new ArrayList<>());
                    activity.taskAdapter.notifyDataSetChanged();
                }
                break;
            case 100250:
                // Set before any work so that repeated load-more messages are dropped until the
                // matching success or failure message clears it.
                if (!activity.loading) {
                    activity.loading = true;
                    // When offline the flag is cleared again; otherwise every later load-more
                    // message would be ignored.
                    if (!AppUtils2.isNetworkAvailable()) {
                        ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
                        activity.loading = false;
                        return;
                    }
                    activity.footerView.setTip(activity.getString(com.rk.android.dongchangfu.R.string.str_loading_more));
                    // Advanced before the request is sent; the failure case below undoes it.
                    activity.page += 1;
                    // Type 3 asks for types "8,9" together, while other types send their own
                    // number as text; the four codes passed are the ones this handler switches on.
                    if (activity.chuliType == 3) {
                        (new TaskHandleCallback(activity.entityId, activity, false, activity.handler,
                                "8,9", activity.page, true, 100081, 100082, 100251, 100252,
                                activity.selectedSource, activity.startTime, activity.endTime)).handleTask();
                    } else {
                        (new TaskHandleCallback(activity.entityId, activity, false, activity.handler,
                                activity.chuliType + "", activity.page, true, 100081, 100082, 100251, 100252,
                                activity.selectedSource, activity.startTime, activity.endTime)).handleTask();
                    }
                }
                break;
            case 100251:
                activity.loading = false;
                List events = (List) msg.obj;
                activity.appendPage(events);
                break;
            // Rolls back the earlier increment only while page is above 1, e.g. page 3 after a
            // failed fetch returns to 2 and page 1 stays 1, then removes the footer.
            case 100252:
                activity.loading = false;
                if (activity.page > 1) {
                    activity.page -= 1;
                }
                activity.lvTask.removeFooterView(activity.footerView);
                break;
            case 100314: {
                List sources = (List) msg.obj;
                activity.sourceAdapter.setNewData(sources);
                activity.getData();
                break;
            }
        }
    }
}
