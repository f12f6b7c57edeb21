/*
 * Lists reported TaskDetails events. Each row shows the title, the start time to the minute, the
 * description, the address, a source label and a status styled through AppUtils2. Tapping a row
 * uses the constructor's activity to open TaskDetailsActivity with the item and the report-history
 * task type, using a slide-in transition.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;

import java.util.List;

import app.nav.AppConstants;
import app.nav.AppUtils2;

import app.util4.DateUtils;

public class ReportHistoryAdapter extends BaseQuickAdapter<TaskDetails, BaseViewHolder>
{
    public Activity activity;

    public ReportHistoryAdapter(Activity activity, @Nullable List<TaskDetails> data)
    {
        super(R.layout.report_history_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, final TaskDetails item)
    {
        LinearLayout llItem = helper.getView(R.id.llItem);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvAddress = helper.getView(R.id.tvAddress);
        TextView tvEventType = helper.getView(R.id.tvEventType);
        TextView tvEvenState = helper.getView(R.id.tvEvenState);

        tvName.setText(item.getEventTitle());
        // The start time is formatted to minutes only when present; otherwise tvTime is
        // cleared.
        if(!TextUtils.isEmpty(item.getEventStartTime()))
            tvTime.setText(DateUtils.toMinuteString(item.getEventStartTime()));
        else
            tvTime.setText("");
        tvContent.setText(item.getEventDesc());
        tvAddress.setText(item.getEventOccurrenceAddress());

        // Source codes map to labels: 3 gives "督查上报", 44 gives "自查上报" and 120 gives "巡查上报"; any
        // other value leaves the label empty.
        int type = item.getEventSource();
        tvEventType.setText(type == 3 ? "督查上报" : type == 44 ? "自查上报" : type == 120 ? "巡查上报" : "");

        AppUtils2.setStatusTextColor(tvEvenState, item.getEventStatus());

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, TaskDetailsActivity.class);
                // Extras are read by key: "key_entity_1" carries the task type and "key_entity"
                // the event itself. The event must therefore be Serializable or Parcelable for
                // this putExtra call to compile.
                intent.putExtra("key_entity_1", AppConstants.REPORT_HISTORY_TASK_TYPE);
                intent.putExtra("key_entity", item);
                activity.startActivity(intent);
                // overridePendingTransition applies the right_in / no_move animation pair to the
                // transition just started, so it has to follow startActivity.
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });
    }
}
