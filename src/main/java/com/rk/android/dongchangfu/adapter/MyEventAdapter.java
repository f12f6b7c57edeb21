/*
 * Lists the user's reported events with number, status, title, receiving system and times, and
 * opens the event detail screen when a row is tapped. The item's flag sets the status dot, label,
 * label color and the end-time row. The tap handler passes the task id, upload task id and
 * suggestion type on to MyEventDetailsActivity.
 */
package com.rk.android.dongchangfu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MyEvent;
import com.rk.android.dongchangfu.ui.home.MyEventDetailsActivity;

import java.util.List;

import app.util4.ToastUtils2;

/**
 * 我的事件
 */
public class MyEventAdapter extends BaseQuickAdapter<MyEvent, BaseViewHolder> {

    public Activity activity;

    public MyEventAdapter(Activity activity, @Nullable List<MyEvent> data) {
        super(R.layout.myevent_item, data);
        this.activity = activity;
    }

    /**
     * The Lollipop requirement comes from Activity.getDrawable, used here for the status dot.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, final MyEvent item) {
        LinearLayout llLayout = helper.getView(R.id.llLayout);
        TextView tvEventNumber = helper.getView(R.id.tvEventNumber);
        View circleView = helper.getView(R.id.circleView);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvEnt = helper.getView(R.id.tvEnt);
        TextView tvSTime = helper.getView(R.id.tvSTime);
        TextView tvETime = helper.getView(R.id.tvETime);
        LinearLayout llETime = helper.getView(R.id.llETime);

        tvEventNumber.setText(item.getUploadTaskId());

        // Flag 0 means in progress (red, no end time), 1 handled (green, end time shown), 2 closed
        // (green) and 3 deleted (red). Any other value changes none of these four views, and the
        // flag must be non-null for the comparison.
        if (item.getFlag().equals("0")) {
            circleView.setBackground(activity.getDrawable(R.drawable.circle_red));
            tvState.setText("办理中");
            tvState.setTextColor(activity.getResources().getColor(R.color.red));
            llETime.setVisibility(View.GONE);
        } else if (item.getFlag().equals("1")) {
            circleView.setBackground(activity.getDrawable(R.drawable.circle_green));
            tvState.setText("已办理");
            tvState.setTextColor(activity.getResources().getColor(R.color.green));
            // Only the handled state shows the row holding tvETime.
            llETime.setVisibility(View.VISIBLE);
        } else if (item.getFlag().equals("2")) {
            circleView.setBackground(activity.getDrawable(R.drawable.circle_green));
            tvState.setText("已关闭");
            tvState.setTextColor(activity.getResources().getColor(R.color.green));
            llETime.setVisibility(View.GONE);
        } else if (item.getFlag().equals("3")) {
            circleView.setBackground(activity.getDrawable(R.drawable.circle_red));
            tvState.setText("已删除");
            tvState.setTextColor(activity.getResources().getColor(R.color.red));
            llETime.setVisibility(View.GONE);
        }

        tvTitle.setText(item.getTaskTitle());
        tvEnt.setText(item.getReceiveSystemName());
        // The start field gets the event time and the end field gets the upload time.
        tvSTime.setText(item.getEventTime());
        tvETime.setText(item.getUploadTime());

        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids are required to open the details. If either is empty, a short toast
                // says the event does not exist and nothing opens.
                if (TextUtils.isEmpty(item.getTaskUuid()) || TextUtils.isEmpty(item.getUploadTaskId())) {
                    ToastUtils2.showShortToast("该事件不存在!");
                    return;
                }
                Intent intent = new Intent(activity, MyEventDetailsActivity.class);
                intent.putExtra("taskId", item.getTaskUuid());
                intent.putExtra("uploadTaskId", item.getUploadTaskId());
                intent.putExtra("suggType", item.getSuggType());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
            }
        });
    }
}
