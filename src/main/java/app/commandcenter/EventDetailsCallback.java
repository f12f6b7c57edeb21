/*
 * Fills CommandCenterDetailsActivity from a loaded MyEventDetails response. It stores the details
 * and their upload task id, flag and sugg type in activity fields, writes the text views, gives
 * the getXcqz list to the adapter, and makes action views visible by type and category. A failure
 * message, or a null result, is shown as a short toast.
 */
package app.commandcenter;

import android.view.View;

import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.ui.service.command_center.CommandCenterDetailsActivity;
import com.rk.android.library.entity.DataResult_;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

public class EventDetailsCallback implements DataCallback<MyEventDetails> {
    public final CommandCenterDetailsActivity activity;

    public EventDetailsCallback(CommandCenterDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(DataResult_<MyEventDetails> result) {
        if (result.getResult() != null && result.getResult() != null) {
            activity.eventDetails = result.getResult();
            MyEventDetails details = result.getResult();
            activity.uploadId = details.getUploadTaskId();
            activity.category = details.getFlag();
            activity.taskType = details.getSuggType();
            activity.tvTaskTitle.setText(details.getTaskTitle());
            activity.tvArea.setText(details.getRegionAddress());
            activity.tvSource.setText(details.getSendSystemName());
            activity.tvPeople.setText(details.getSenderName());
            activity.tvPhone.setText(details.getLinkPersonTel());
            activity.tvTime.setText(details.getEventTime());
            activity.tvDesc.setText(details.getTaskDescribe());
            activity.tvRemark.setText(details.getRemark());
            // tvMore is only ever hidden here, for three or fewer items; with more it keeps its
            // current visibility. getXcqz must be non-null.
            if (details.getXcqz().size() <= 3) {
                activity.tvMore.setVisibility(View.GONE);
            }
            activity.adapter.setNewData(details.getXcqz());
            // The button rules read taskType and category back from the activity, so the
            // assignments above must come first.
            String taskType = activity.taskType;
            String category = activity.category;

            // Task type "6" or "11" with category "0" shows tvReaded, tvPaiFa and tvClose. Any
            // other type with category "0" shows tvReaded, tvCuiBan and tvDuBan. Other categories
            // change no button, and no button is hidden.
            if ("6".equals(taskType) || "11".equals(taskType)) {
                if ("0".equals(category)) {
                    activity.tvReaded.setVisibility(View.VISIBLE);
                    activity.tvPaiFa.setVisibility(View.VISIBLE);
                    activity.tvClose.setVisibility(View.VISIBLE);
                }
            } else {
                if ("0".equals(category)) {
                    activity.tvReaded.setVisibility(View.VISIBLE);
                    activity.tvCuiBan.setVisibility(View.VISIBLE);
                    activity.tvDuBan.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUtils2.showShortToast("获取详情失败");
        }
    }
}
